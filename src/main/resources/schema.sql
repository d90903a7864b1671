-- the application's tables that ViewGenerator reads, writes and builds views on

-- a code per view: 3-letter table prefix and a 3-digit number, and the two-digit table number
create table viewlist (vlist_code varchar(10), vlist_name varchar(128), vlist_tnum varchar(2));

-- the view codes of each database group
create table userview (uv_user varchar(128), uviews1 varchar(252), uviews2 varchar(252), uviews3 varchar(252),
	uviews4 varchar(252), uviews5 varchar(252), uviews6 varchar(252), uvinsert varchar(510));

-- the core bio record, and each table with the id column that refers to it
create table corebio (coreid int, corecfae varchar(30));
create table actions (actid int);
create table activity (id int);
create table address (addrid int);
create table attachments (docid int);
create table attendance (id int);
create table attribute (attrid int);
create table benefits (benid int);
create table benefitlevel (benlid int);
create table bookmarks (bkmid int);
create table circles (cirid int);
create table contactinfo (contid int);
create table comments (commid int);
create table correspondence (corrid int);
create table creditcard (credid int);
create table custombio (cbioid int);
create table customprospect (cprsid int);
create table death (deathid int);
create table demogrph (demoid int);
create table dues (duesid int);
create table duestrends (duesid int);
create table school (schlid int);
create table jobs (jobsid int);
create table event_actions (id int);
create table event (id int);
create table event_solicitor (id int);
create table expenses (id int);
create table event_income (id int);
create table finance (finid int);
create table giftinkind (gikid int);
create table gifts (giftid int);
create table givingtrends (giftid int);
create table event_guest (id int);
create table guest_items (id int);
create table honoree (honid int);
create table internetaddress (intid int);
create table items (id int);
create table media (mediaid int);
create table membership (membid int);
create table membershipcards (cardid int);
create table name (nameid int);
create table nationality (natid int);
create table organizer (id int);
create table other_info (id int);
create table payments (payid int);
create table pgrating (pgrid int);
create table phone (phnid int);
create table plannedgifts (planid int);
create table proposal (propid int);
create table quidpro (quidid int);
create table rating (rateid int);
create table receipts (recptid int);
create table registration (id int);
create table registration_level (id int);
create table relation (relid int);
create table research_source (resid int);
create table screener (scrnid int);
create table seating_layout (id int);
create table securities (secid int);
create table serialreceipt (gsolid int);
create table serialreceipt_payment (gsolid int);
create table solicitor (gsolid int);
create table speaker (id int);
create table subscription (subid int);
create table subscriptionlevel (sublid int);
create table sustainerpayments (susid int);
create table memories (memid int);
create table tasks (taskid int);
create table donor (donrid int);

-- the special customer's tables
create table FFB_intervention (VIIid int);
create table FFB_medical_history (Vid int);
create table FFB_medication (VIid int);
create table FFB_personal (Iid int);
create table FFB_relatives (IIIid int);
create table FFB_researcher (VIIIid int);
create table FFB_visual_impair (IVid int);
