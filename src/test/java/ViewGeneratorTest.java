/*
 * Runs ViewGenerator inside an AppletHost frame against a MillServer that each test starts on a
 * free port and fills with the schema, the groups script and its own setup SQL. The helpers read
 * the applet's private controls by field name through reflection. A click is imitated by setting a
 * control's state and then calling the applet's action handler directly. Each test then checks the
 * outcome in three places: the message labels, the results text area, and SQL run on the server.
 * Every test must call start or startAs before any helper, because the helpers and close() use
 * m_host and m_server.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Event;
import java.awt.Label;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextField;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// ViewGenerator in the host stand-in against the server stand-in, driven as AWT drives the 1.0 event model
class ViewGeneratorTest
{
	/**
	 * The view definition and its viewlist row, with code add001, go in together so the applet
	 * sees address as having one registered view.
	 */
	private static final String ADDRESSSALES = "create view addresssales as select * from address";
	private static final String REGISTERED = "insert into viewlist values ('add001', 'addresssales', '02')";

	private MillServer m_server;
	private AppletHost m_host;

	@AfterEach
	void close() throws Exception
	{
		m_host.close();
		m_server.close();
	}

	private void start(String... statements) throws Exception
	{
		startAs("", "Example University", statements);
	}

	// the server stand-in on a free port with the schema, the groups and these statements, then the applet
	private void startAs(String csGenParam, String csInstitution, String... statements) throws Exception
	{
		// Port 0 lets the server pick a free port, read back through getPort(). The boolean passed
		// is whether GenParam is "Oracle", so the server's mode always matches the applet
		// parameter.
		m_server = new MillServer(0, csGenParam.equals("Oracle"), csInstitution, "src/main/resources/schema.sql", "stubs/groups.sql");
		// Each setup statement must give an empty row list, so any output fails the test before
		// the applet exists.
		for (String csSql : statements)
			assertEquals(java.util.List.of(), m_server.run(csSql));
		// The applet is built only after the setup rows exist, so its init() loads them. Its code
		// base points at the server's chosen port.
		m_host = new AppletHost(new URL("http://127.0.0.1:" + m_server.getPort() + "/mill/de/"),
			Map.of("Login", "sa", "GenParam", csGenParam, "background", "FFFFFF"));
	}

	@SuppressWarnings("unchecked")
	private <T> T get(String csField)
	{
		try
		{
			// The field is looked up on ViewGenerator and read from the running applet. A wrong T
			// only fails at the caller, with a ClassCastException.
			Field field = ViewGenerator.class.getDeclaredField(csField);
			field.setAccessible(true);
			return((T) field.get(m_host.m_applet));
		}
		catch (ReflectiveOperationException e)
		{
			// Reflection errors are rethrown unchecked so the helpers need no throws clauses.
			throw new IllegalStateException(e);
		}
	}

	private List list(int n)
	{
		return(get("m_list" + n));
	}

	private Button button(int n)
	{
		// By the tests' use, index 1 is Continue, 2 Cancel, 3 Reset, 4 Execute and 5 Help.
		return(this.<Button[]>get("m_b")[n]);
	}

	private TextField field(int n)
	{
		return(this.<TextField[]>get("m_t")[n]);
	}

	private void act(Component target)
	{
		// The handler runs synchronously on the test thread with no event queue, so the next
		// assertion already sees its effects.
		m_host.m_applet.action(new Event(target, Event.ACTION_EVENT, null), null);
	}

	// a click on a checkbox: its state, then its action
	private void check(int n, boolean bState)
	{
		Checkbox checkbox = get("m_check" + n);
		// setState fires no event, so the action is sent explicitly afterwards.
		checkbox.setState(bState);
		act(checkbox);
	}

	private void select(int nList, String... items)
	{
		// Each item is selected by its text's index. Several items stay selected together only in
		// a multiple-selection list, as list 3 is in createAll.
		for (String csItem : items)
			list(nList).select(Arrays.asList(list(nList).getItems()).indexOf(csItem));
	}

	private String messages()
	{
		Label[] labels = get("m_a");
		StringBuilder sb = new StringBuilder();
		// Labels 6 to 10 of m_a hold the message lines. They are joined with newlines, so the
		// tests match with contains.
		for (int i = 6; i <= 10; i++)
			sb.append(labels[i].getText()).append('\n');
		return(sb.toString());
	}

	private String results()
	{
		return(this.<TextArea>get("m_ta1").getText());
	}

	private String query(String csSql)
	{
		// Rows come back one per line with columns joined by "--", for example
		// "add001--addresssales--02".
		return(String.join("\n", m_server.run(csSql)));
	}

	// table, Continue, tag, optional where clause, Continue, Execute
	private void createOne(String csTable, String csTag, String csWhere)
	{
		// Checkbox 4 picks Create One. The first Continue accepts the table and the second accepts
		// the tag.
		check(4, true);
		select(1, csTable);
		act(button(1));
		field(1).setText(csTag);
		if (csWhere != null)
		{
			// Checkbox 9 enables the where clause typed into field 2.
			check(9, true);
			field(2).setText(csWhere);
		}
		act(button(1));
		act(button(4));
	}

	// Create All for the selected groups with a grant level, then Continue
	private void createAll(String csLevel, String... groups)
	{
		check(6, true);
		select(3, groups);
		// The grant level is chosen by its visible text.
		this.<Choice>get("m_choice").select(csLevel);
		act(button(1));
		assertTrue(messages().contains("Create All has successfully completed."), messages());
	}

	// double-click address, pick a view option and one of the listed views, Continue
	private void pickView(int nOption, String csView)
	{
		select(1, "address");
		// The action on list 1 plays the double-click that fills list 2 with the table's views.
		act(list(1));
		check(nOption, true);
		select(2, csView);
		act(button(1));
	}

	@Test
	void startLoadsTableNamesGroupsAndHighestCodes() throws Exception
	{
		// add004 is the highest address code, so m_nLN[2] becomes 4. Index 2 is address's
		// position, the same as PublicLocateD("address") later.
		start("insert into viewlist values ('add004', 'addressold', '02')");
		assertEquals(67, list(1).getItemCount());
		assertEquals("[marketing, sales]", Arrays.toString(list(3).getItems()));
		assertEquals(4, this.<int[]>get("m_nLN")[2]);
	}

	@Test
	void viewNamesListsTheTablesRegisteredViews() throws Exception
	{
		// addressextra exists but has no viewlist row, so it is not listed. A table with no
		// registered views shows two placeholder lines.
		start(ADDRESSSALES, REGISTERED, "create view addressextra as select * from address");
		select(1, "address");
		act(list(1));
		assertEquals("[addresssales]", Arrays.toString(list(2).getItems()));

		select(1, "phone");
		act(list(1));
		assertEquals("[No Views Defined, On This Table]", Arrays.toString(list(2).getItems()));
	}

	@Test
	void viewDetailShowsTheDefinition() throws Exception
	{
		start(ADDRESSSALES, REGISTERED);
		pickView(3, "addresssales");
		assertEquals(ADDRESSSALES, results());
	}

	@Test
	void checkViewTellsWhoseCodeAViewHas() throws Exception
	{
		start(ADDRESSSALES, REGISTERED, "create view addressname as select * from name",
			"insert into viewlist values ('nam001', 'addressname', '01')");
		pickView(8, "addresssales");
		assertTrue(results().startsWith("addresssales has View Code: add001\r\nThis view is correctly assigned"), results());

		select(2, "addressname");
		act(button(1));
		assertTrue(results().contains("**WARNING** This view belongs to another table."), results());
	}

	@Test
	void createOneWithTagAndWhereClause() throws Exception
	{
		start();
		// "^" becomes the table's id column: "where ^ > 0" is stored as "where addrid  > 0". The
		// code is add001 because no address view is registered.
		createOne("address", "sales", "where ^ > 0");
		assertTrue(messages().contains("Create was successful!"), messages());
		assertEquals("create view addresssales as select * from address where addrid  > 0",
			query("select text from syscomments, sysobjects where syscomments.id = sysobjects.id and name = 'addresssales'"));
		assertEquals("add001--addresssales--02", query("select * from viewlist"));
		assertEquals("[addresssales]", Arrays.toString(list(2).getItems()));
	}

	@Test
	void createOneWithOneGroupSelectedTakesItAsTheTag() throws Exception
	{
		start();
		// With a blank tag and one group selected, the group name becomes the tag, giving
		// benefitsmarketing. Its row ends in 40 rather than the 02 seen with a typed tag.
		select(3, "marketing");
		createOne("benefits", "", null);
		assertTrue(messages().contains("Create was successful!"), messages());
		assertEquals("ben001--benefitsmarketing--40", query("select * from viewlist"));
	}

	@Test
	void createOneRefusesNoTableABlankOrLongTagAndReportsTheDatabasesError() throws Exception
	{
		start();
		check(4, true);
		// Continue without a table selected is refused.
		act(button(1));
		assertTrue(messages().contains("Please select a Table Name and click Continue."), messages());

		select(1, "address");
		act(button(1));
		// The second Continue, with field 1 empty, is refused for a blank tag.
		act(button(1));
		assertTrue(messages().contains("Please enter a non-blank Tag,"), messages());

		// Thirteen characters is one over the twelve allowed.
		field(1).setText("thirteenchars");
		act(button(1));
		assertTrue(messages().contains("The length of the Tag cannot exceed twelve characters."), messages());

		field(1).setText("sales");
		check(9, true);
		field(2).setText("where nosuchcolumn > 0");
		act(button(1));
		act(button(4));
		// The database's error reaches the results area starting with "*". Neither a view nor a
		// viewlist row is left behind.
		assertTrue(results().startsWith("*"), results());
		assertTrue(messages().contains("An error has occured."), messages());
		assertEquals("0", query("select count(*) from sysobjects"));
		assertEquals("0", query("select count(*) from viewlist"));
	}

	@Test
	void dropOneRemovesTheViewAndItsCode() throws Exception
	{
		start(ADDRESSSALES, REGISTERED);
		// Option 5 is Drop. The definition is shown first, and Execute then performs the drop.
		pickView(5, "addresssales");
		assertEquals(ADDRESSSALES, results());
		act(button(4));
		assertTrue(messages().contains("The View was Dropped!"), messages());
		assertEquals("0", query("select count(*) from sysobjects"));
		assertEquals("0", query("select count(*) from viewlist"));
		// Querying the dropped view gives an error row starting with "*".
		assertTrue(query("select * from addresssales").startsWith("*"));
	}

	@Test
	void createAllForTwoGroupsGrantsAndUpdatesTheirUserViews() throws Exception
	{
		start();
		// Each group gets one view per table, 67 each. The level text "select, insert" becomes one
		// SELECT and one INSERT grant to the group.
		createAll("select, insert", "marketing", "sales");
		assertEquals("67", query("select count(*) from viewlist where vlist_name like '%sales'"));
		assertEquals("67", query("select count(*) from sysobjects where name like '%marketing'"));
		assertEquals("sales--SELECT\nsales--INSERT", query("select grantee, privilege_type from information_schema.table_privileges where table_name = 'donorsales'"));
		String csViews = query("select uviews1, uvinsert from userview where uv_user = 'sales'");
		// sales expects 002 codes after marketing's views from the same run, while the Oracle test
		// with sales alone expects 001. The "--" part checks the uvinsert column.
		assertTrue(csViews.startsWith("cor002(none)(none)nam002(none)(none)add002(none)(none)"), csViews);
		assertTrue(csViews.contains("--cor002nam002add002"), csViews);
	}

	@Test
	void createAllAddsTheWhereClauseToEachTableWithAnId() throws Exception
	{
		start();
		check(9, true);
		field(2).setText("where ^ > 0");
		createAll("No Access", "sales");
		// Create All writes "table.*". The where clause is added only where the table has an id
		// column, so activity's view has none and address's gets addrid.
		assertEquals("create view activitysales as select activity.* from activity\n" +
			"create view addresssales as select address.* from address where addrid  > 0",
			query("select text from syscomments, sysobjects where syscomments.id = sysobjects.id and name in ('activitysales', 'addresssales') order by name"));
	}

	@Test
	void dropAllDropsTheTagsViews() throws Exception
	{
		start(ADDRESSSALES, REGISTERED, "create view namesales as select * from name",
			"create view addressmarketing as select * from address");
		// Checkbox 7 is Drop All. It removes the views named with the typed tag, addresssales and
		// namesales, and keeps addressmarketing.
		check(7, true);
		field(1).setText("sales");
		act(button(1));
		assertTrue(messages().contains("Drop All has successfully completed."), messages());
		assertEquals("addressmarketing", query("select name from sysobjects"));
		assertEquals("0", query("select count(*) from viewlist"));
	}

	@Test
	void selectAllGroupsResetHelpAndCancel() throws Exception
	{
		start();
		check(6, true);
		// With Create All chosen, checkbox 0 selects both groups.
		check(0, true);
		assertEquals(2, list(3).getSelectedIndexes().length);

		act(button(3));
		assertEquals(0, list(3).getSelectedIndexes().length);
		assertTrue(messages().contains("The Last Function was Reset."), messages());

		act(button(5));
		assertTrue(messages().startsWith("This applet is used to maintain views."), messages());

		act(button(2));
		// Cancel ends in showDocument, which in AppletHost closes and disposes the frame.
		assertFalse(m_host.m_frame.isDisplayable());
	}

	@Test
	void oracleCreateOneKeepsTheViewItsSynonymAndCode() throws Exception
	{
		startAs("Oracle", "Example University");
		// In Oracle mode the dictionary names are upper case, and the view also gets a synonym and
		// a SELECT grant to MILLENNIUM_ADMIN. The viewlist row and list 2 keep lower case.
		createOne("address", "sales", null);
		assertTrue(messages().contains("Create was successful!"), messages());
		assertEquals("ADDRESSSALES", query("select view_name from all_views"));
		assertEquals("ADDRESSSALES", query("select synonym_name from all_synonyms"));
		assertEquals("MILLENNIUM_ADMIN--SELECT", query("select grantee, privilege_type from information_schema.table_privileges where table_name = 'ADDRESSSALES'"));
		assertEquals("add001--addresssales--02", query("select * from viewlist"));
		assertEquals("[addresssales]", Arrays.toString(list(2).getItems()));
	}

	@Test
	void oracleCreateAllForAGroupGrantsAndUpdatesItsUserViews() throws Exception
	{
		startAs("Oracle", "Example University");
		createAll("select", "sales");
		assertEquals("67", query("select count(*) from all_views"));
		assertEquals("67", query("select count(*) from all_synonyms"));
		assertEquals("MILLENNIUM_ADMIN--SELECT\nSALES--SELECT", query("select grantee, privilege_type from information_schema.table_privileges where table_name = 'DONORSALES' order by grantee"));
		assertTrue(query("select uviews1 from userview where uv_user = 'SALES'").startsWith("cor001(none)(none)nam001(none)(none)"));
	}

	@Test
	void specialCustomerListsAndBuildsSevenMoreTables() throws Exception
	{
		// This institution name adds seven FFB tables to list 1 without listing items or gifts
		// twice.
		startAs("", "Example Customer Foundation");
		java.util.List<String> tables = Arrays.asList(list(1).getItems());
		assertTrue(tables.containsAll(java.util.List.of("FFB_intervention", "FFB_medical_history", "FFB_medication", "FFB_personal",
			"FFB_relatives", "FFB_researcher", "FFB_visual_impair")), tables.toString());
		assertEquals(1, java.util.Collections.frequency(tables, "items"), tables.toString());
		assertEquals(1, java.util.Collections.frequency(tables, "gifts"), tables.toString());
		// PublicLocate numbers an internal table list, which is not list 1's order; compare
		// PublicLocateD.
		assertEquals(78, m_host.m_applet.PublicLocate("FFB_intervention"));
		assertEquals(19, m_host.m_applet.PublicLocate("Financial"));
		check(6, true);
		field(1).setText("sales");
		// No group is selected, so Create All uses the tag typed in field 1. Seven FFB views prove
		// the extra tables were included.
		act(button(1));
		assertTrue(messages().contains("Create All has successfully completed."), messages());
		assertEquals("7", query("select count(*) from sysobjects where name like 'FFB%sales'"));
	}

	@Test
	void pageScriptCallsLocateEachLettersLastNameAndAgreeWithTheList() throws Exception
	{
		start();
		ViewGenerator applet = m_host.m_applet;
		// These are the entry points a page script calls, checked against fixed values for this
		// schema.
		applet.PublicInit();
		String[] last = { "Actions", "Attribute", "Bookmarks", "Custom Prospect", "Dues Trends", "Expenses", "Financial", "Guest Items",
			"Honoree", "Items", "Membership Cards", "National", "Other Info", "Prospect Tree", "QuidQuoPro", "Research Source",
			"Sustainer Payments", "Tracking" };
		int[] numbers = { 11, 3, 80, 70, 92, 51, 19, 57, 34, 55, 65, 25, 62, 50, 29, 27, 71, 10 };
		for (int i = 0; i < last.length; i++)
			assertEquals(numbers[i], applet.PublicLocate(last[i]), last[i]);

		assertEquals(99, applet.PublicTest());
		assertEquals(73, applet.GetRowCount());
		assertEquals(2, applet.PublicLocateD("address"));
		assertEquals("address", list(1).getItem(applet.PublicLocateD("address")));
		assertEquals(2, applet.GetTableRow(2));
		// Row 21 of the internal list has no drop-down row, so GetDDRow gives -1 and GetRow(21) is
		// absent from list 1.
		assertEquals(-1, applet.GetDDRow(21));
		assertFalse(Arrays.asList(list(1).getItems()).contains(applet.GetRow(21)));
		assertTrue(applet.getAppletInfo().startsWith("Name: ViewGenerator"));
		assertEquals("GenParam", applet.getParameterInfo()[1][0]);
	}

	@Test
	void checkViewRegistersAnUnregisteredViewWithExecute() throws Exception
	{
		start(ADDRESSSALES, REGISTERED, "create view addressextra as select * from address");
		// A view missing from viewlist makes Check View offer Execute. Registering it takes the
		// next address code, add002.
		pickView(8, "addressextra");
		assertTrue(messages().contains("to make this View available."), messages());
		assertTrue(button(4).isVisible());
		act(button(4));
		assertEquals("View Name: addressextra Code is: add002", results());
		assertEquals("add001--addresssales--02\nadd002--addressextra--02", query("select * from viewlist order by vlist_code"));
	}
}
