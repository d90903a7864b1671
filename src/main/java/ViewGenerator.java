import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.List;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

/**
 * All state lives in instance fields, so every method reads and writes the same arrays, strings
 * and flags. User actions arrive through action, which calls the private helpers in the order each
 * mode needs, and several helpers leave their result in a field rather than returning it.
 */
public class ViewGenerator extends BApplet
{
	private static final long serialVersionUID = 6194029682191336159L;
	/**
	 * Sizes every per-row and per-file array; rows above m_nLastRow are never given names and keep
	 * null.
	 */
	private final int m_nNumberofRows = 93;                 // number of rows
	/**
	 * Inclusive index of the last filled row: 93 - 20 = 73, the Tracking row. InitArrays raises it
	 * to 80 when m_bFFB adds its seven rows, and loops over rows therefore use <= against it.
	 */
	private int m_nLastRow = m_nNumberofRows -20;           // last valid row
	
	// list of table names arrays
	private String m_sTN[] = new String[m_nNumberofRows];	// table names
	/**
	 * Lower-case names used in SQL text, in the table list and in generated view names; rows
	 * 19/20, 25/26 and 32/33 hold the same name twice.
	 */
	private String m_sDN[] = new String[m_nNumberofRows];	// display name
	/**
	 * Id column of each row's table, or empty when the table has none; an empty id makes the
	 * where-clause steps and the '^' substitution skip that table.
	 */
	private String m_sIN[] = new String[m_nNumberofRows];	// id name
	/**
	 * Two-digit text such as "02"; Integer.parseInt turns it into the file number that indexes
	 * m_nLN, m_sVN and the prefix string, so every entry must stay numeric.
	 */
	private String m_sFN[] = new String[m_nNumberofRows];	// file number
	/**
	 * Indexed by file number, not by row: WorkOnAllViews stores here the viewlist code of the view
	 * it just created, and the userview update reads the codes back slot by slot.
	 */
	private String m_sVN[] = new String[m_nNumberofRows];	// view number
	/**
	 * Indexed by file number: column 0 holds the m_sTN row of that file, e.g. m_nAI[52][0] = 1 for
	 * Activity; column 1 is only ever set to zero.
	 */
	private int    m_nAI[][] = new int[m_nNumberofRows][2];	// alphabet index
	/**
	 * Inverse of m_nAI: the file number of each m_sTN row, e.g. m_nNI[1] = 52.
	 */
	private int    m_nNI[] = new int[m_nNumberofRows];		// name index
	/**
	 * Starts at 1 for every row; InitArrays sets 0 for some rows and -1 for rows 21, 34, 52 and
	 * 58, and only the -1 value is tested, by LoadTableNames and WorkOnAllViews, to leave a row
	 * out.
	 */
	private int    m_nDD[] = new int[m_nNumberofRows];		// drop down indicator
	/**
	 * Indexed by file number: the last view-code counter known for that table. GetViewlistCode
	 * stores 1000 for a table whose latest code is pending, and MaintainViewlistTable raises it by
	 * one before each insert.
	 */
	private int    m_nLN[] = new int[m_nNumberofRows];		// line number of code names

	// declarations for visual objects
	private Button m_b[] = new Button[9];
	/**
	 * Only slots 1 to 13 are created in init; slots 6 to 10 are the five centred message lines
	 * that every handler rewrites.
	 */
	private Label m_a[] = new Label[15];
	/**
	 * init creates slots 0 to 2: slot 1 is the Tag field and slot 2 holds the where-clause text,
	 * enabled only while Add Where Clause is checked.
	 */
	private TextField m_t[] = new TextField[7];
	/**
	 * Query/Results area: SetTextField writes wrapped text here, and the create path in action
	 * reads the edited statement back out of it before executing.
	 */
	private TextArea m_ta1 = new TextArea(4, 100);
	/**
	 * Display names added by LoadTableNames; a double-click, which raises an AWT List action, is
	 * handled like Continue.
	 */
	private List m_list1 = new List(12, false);
	/**
	 * Views of the current table filled by docall flag 1, or two placeholder lines when the reply
	 * has no rows.
	 */
	private List m_list2 = new List(12, false);
	/**
	 * Groups from docall flag 4, in multiple-selection mode so Create All and Drop All can run
	 * over several groups at once.
	 */
	private List m_list3 = new List(12, true);
	/**
	 * Grant level: index 0 is No Access and 1 to 4 add privileges in turn; WorkOnAllViews reads
	 * the index to decide which userview entries get the view code.
	 */
	private Choice m_choice = new Choice();
	
	// checkboxes
	private CheckboxGroup m_group = new CheckboxGroup();
	/**
	 * Radio pair for tag placement; checking before sets m_bTagLoc so the tag goes in front of the
	 * table name.
	 */
	private CheckboxGroup m_group2 = new CheckboxGroup();
	private Checkbox m_check0 = new Checkbox("Select All Groups");
	/**
	 * Radio group of operations; clicking one sets m_nMode and shows its instructions in the
	 * message lines.
	 */
	private Checkbox m_check1 = new Checkbox("View Count", m_group, false);
	private Checkbox m_check2 = new Checkbox("View Names", m_group, true);
	private Checkbox m_check3 = new Checkbox("View Detail", m_group, false);
	private Checkbox m_check4 = new Checkbox("Create One", m_group, false);
	private Checkbox m_check5 = new Checkbox("Drop One", m_group, false);
	private Checkbox m_check6 = new Checkbox("Create All", m_group, false);
	private Checkbox m_check7 = new Checkbox("Drop All", m_group, false);
	private Checkbox m_check8 = new Checkbox("Check View", m_group, false);
	private Checkbox m_check9 = new Checkbox("Add Where Clause");
	private Checkbox m_check10 = new Checkbox("Select Tables");
	private Checkbox m_check11 = new Checkbox("Build Script File");
	private Checkbox m_check12 = new Checkbox("Grant Access");
	private Checkbox m_check13 = new Checkbox("after", m_group2, true);
	private Checkbox m_check14 = new Checkbox("before", m_group2, false);
	private Checkbox m_check15 = new Checkbox("Pending!");

	// declarations for non-visual objects
	private int m_nMode = 0;                                // mode: 6 = view count, 7 = view names, 8 = view detail, 9 = create one, 10 = drop one, 4=create all, 5=drop all
	/**
	 * Reply lines not starting with '-' in the latest docall, reset to 0 at each call; the
	 * check-view path reads 0 after flag 8 as no viewlist entry, and flag 1 uses 0 to add
	 * placeholders.
	 */
	private int m_nRow = 0;                                 // number of rows returned
	/**
	 * Copy of the latest request string built by docall.
	 */
	private String m_stringURL = "";                        // the url string action
	/**
	 * Shared statement buffer: callers set it and docall sends it. Flags 2, 4, 5, 11, 12 and 13
	 * leave it alone, the others run FillBlanks on it in place, so afterwards it holds the encoded
	 * text and must be set again before reuse.
	 */
	private String m_csSelect = "";                         // select statement for url
	/**
	 * Display name of the selected table, with tracking replaced by donor; flag 1 uses it as a
	 * fragment inside a like pattern.
	 */
	private String m_csCurrentTable = "";                   // current table selected
	private String m_csLogin = "sa";                        // login
	/**
	 * init strips a trailing '1' from this value and then compares the rest with "Oracle".
	 */
	private String m_csGenParam = "";                       // generic parameter: database type and platform flag
	/**
	 * Name of the view being created, dropped or checked; MaintainViewlistTable uses it as
	 * vlist_name for both delete and insert.
	 */
	private String m_csViewName = "";                       // temporary view name holder
	/**
	 * Last trimmed line of a flag 8 reply, the view's viewlist code.
	 */
	private String m_csReturn = "";                         // return from unique view code search
	/**
	 * Built by flag 10 from the returned directory, a de subfolder and m_csScriptFileName.
	 */
	private String m_csDirectory = "";                      // directory name for script file
	private String m_csScriptFileName = "";                 // name of script file
	/**
	 * Code written by the last viewlist insert, or empty after a delete; WorkOnAllViews copies it
	 * into m_sVN.
	 */
	private String m_csNewCode = "";                        // new view code
	/**
	 * Set by MaintainViewlistTable flag 3 to the three prefix characters for m_nCurrentFile.
	 */
	private String m_csPrefix = "";                         // current table prefix of view code
	/**
	 * Two-digit table number read by flag 15, set by FixPendingCodes before each call.
	 */
	private String m_csTableNum = "";                       // current two digit table number
	/**
	 * File number of the selected table; reset stores -1, which the Check View click tests before
	 * loading views.
	 */
	private int    m_nCurrentFile = 0;                      // current table file number
	/**
	 * Result of a flag 9 count query; a value of 1 means the view or synonym exists and is dropped
	 * first.
	 */
	private int    m_nCount = 0;                            // number of current records w/this name
	
	private boolean m_bOracle = false;                      // database type: sqlserver or oracle
	private boolean m_bAvail = true;                        // is the checked view available
	private boolean m_bWhereClause = false;                 // is a where clause needed
	private boolean m_bJava = false;                        // is java log enabled
	private boolean m_bScript = false;                      // build script file option
	private boolean m_bTagLoc = false;						// true = before, false = after
	/**
	 * With m_bAvail false, a true value here lets Execute in mode 11 register the checked view in
	 * viewlist.
	 */
	private boolean m_bFixView = false;						// does the view need to be fixed
	/**
	 * Set when GenParam ends in '1'; the Cancel button is then left off the layout.
	 */
	private boolean m_bWin = false;							// is this being run on a windows platform
	/**
	 * Set only by docall flag 13 from the institution name; InitArrays reads it, so that lookup
	 * must come first in init.
	 */
	private boolean m_bFFB = false;							// is this the special customer installation

	
	// Parameter strings
	private final String PARAM_Login	= "Login";		// login parameter
	/**
	 * Applet parameter names; init reads both with getParameter and keeps the field defaults when
	 * a parameter is absent.
	 */
	private final String PARAM_GenParam	= "GenParam";		// generic parameter
	
	/**
	 * Standard Applet description text.
	 */
	public String getAppletInfo()
	{
		return "Name: ViewGenerator\r\n" +
               "Author: Unknown\r\n" +
               "Created with Microsoft Visual J++ Version 1.1";
	}

	/**
	 * Describes the two parameters init reads, as name, type and description triples.
	 */
	public String[][] getParameterInfo()
	{
		String[][] info =
		{
			{ PARAM_Login,	      "String",  "Login"},
			{ PARAM_GenParam,	"String",  "Generic Parameter"},
		};
	return info;
	}

	/**
	 * Rebuilds every table array; init calls it after the institution lookup so the m_bFFB rows
	 * are included when they apply.
	 */
	public void PublicInit ()
	{
		InitArrays ();
	}

	/**
	 * Returns the constant 99 and touches no state.
	 */
	public int PublicTest ()
	{
		return (99);
	}

	// name index of a table name
	public int PublicLocate(String name)
	{
		// Finds the m_sTN row by name, then maps it to its file number; e.g. "Attendance" is row 4
		// and gives 53. The name must be non-empty and capitalised like m_sTN.
		return(m_nNI[LocateTableName(name)]);
	}
	
	// row of a display name
	public int PublicLocateD(String name)
	{
		// Returns the highest row whose display name equals the argument exactly, or -1.
		return(LocateDTableName(name));
	}

	public int GetRowCount()
	{
		// Inclusive last row, so callers loop with <=.
		return(m_nLastRow);
	}

	public int GetDDRow(int row)
	{
		// Row flag from m_nDD; -1 marks rows left out of the table list and of Create All.
		return(m_nDD[row]);
	}

	public String GetRow(int row)
	{
		return(m_sDN[row]);
	}

	public int GetTableRow(int row)
	{
		// The argument is a file number and the result its row in m_sTN, e.g. 52 gives 1.
		return(m_nAI[row][0]);
	}

	// Initialize the table arrays.
	private void InitArrays()
	{
		// clear these out
		for (int i = 0; i < m_nNumberofRows; i++)
		{
			// Column 1 of m_nAI and every m_nNI slot start at 0, and m_nDD starts at 1 so rows not
			// overridden below count as listable.
			m_nAI[i][0] = m_nAI[i][1] = m_nNI[i]= 0;
			m_nDD[i] = 1;
		}

		// row offsets into the name arrays
		int nSubtract = 0;
		// Both offsets are 0, so every index below is the literal row.
		int nOffSet = 0;


		// Each block fills one m_sTN row in alphabetical order and links it both ways,
		// m_nAI[file][0] = row and m_nNI[row] = file, which LocateTableName and PublicLocate rely
		// on.
		m_sTN[0+nSubtract] = new String("Actions");
		m_nAI[11][0] = 0+nSubtract;
		m_nNI[0+nSubtract] = 11;

		m_sTN[1+nSubtract] = new String("Activity");
		m_nAI[52][0] = 1+nSubtract;
		m_nNI[1+nSubtract] = 52;
		// 0 here differs from the default 1 only in value; the shown code tests m_nDD just for -1.
		m_nDD[1+nSubtract] = 0;	

		m_sTN[2+nSubtract] = new String("Address");
		m_nAI[2][0] = 2+nSubtract;
		m_nNI[2+nSubtract] = 2;

		m_sTN[3+nSubtract] = new String("Attachments");
		m_nAI[41][0] = 3+nSubtract;
		m_nNI[3+nSubtract] = 41;
		m_nDD[3+nSubtract] = 0;	

		m_sTN[4+nSubtract] = new String("Attendance");
		m_nAI[53][0] = 4+nSubtract;
		m_nNI[4+nSubtract] = 53;
		m_nDD[4+nSubtract] = 0;

		m_sTN[5+nSubtract] = new String("Attribute");
		m_nAI[3][0] = 5+nSubtract;
		m_nNI[5+nSubtract] = 3;

		m_sTN[6+nSubtract] = new String("Basic Data");
		m_nAI[0][0] = 6+nSubtract;
		m_nNI[6+nSubtract] = 0;

		m_sTN[7+nSubtract] = new String("Benefits");
		m_nAI[40][0] = 7+nSubtract;
		m_nNI[7+nSubtract] = 40;
		m_nDD[7+nSubtract] = 0;	

		m_sTN[8+nSubtract] = new String("Benefit Level");
		m_nAI[63][0] = 8+nSubtract;
		m_nNI[8+nSubtract] = 63;
		m_nDD[8+nSubtract] = 0;	

		m_sTN[9+nSubtract] = new String("Bookmarks");
		m_nAI[80][0] = 9+nSubtract;
		m_nNI[9+nSubtract] = 80;
		m_nDD[9+nSubtract] = 0;	

		m_sTN[10+nSubtract] = new String("Circles");
		m_nAI[82][0] = 10+nSubtract;
		m_nNI[10+nSubtract] = 82;

		m_sTN[11+nSubtract] = new String("Comment");
		m_nAI[9][0] = 11+nSubtract;
		m_nNI[11+nSubtract] = 9;

		m_sTN[12+nSubtract] = new String("Contact Info");
		m_nAI[79][0] = 12+nSubtract;
		m_nNI[12+nSubtract] = 79;

		m_sTN[13+nSubtract] = new String("Correspond");
		m_nAI[22][0] = 13+nSubtract;
		m_nNI[13+nSubtract] = 22;

		m_sTN[14+nSubtract] = new String("Credit Card");
		m_nAI[37][0] = 14+nSubtract;
		m_nNI[14+nSubtract] = 37;
		m_nDD[14+nSubtract] = 0;

		m_sTN[15+nSubtract] = new String("Custom Bio");
		m_nAI[69][0] = 15+nSubtract;
		m_nNI[15+nSubtract] = 69;

		m_sTN[16+nSubtract] = new String("Custom Prospect");
		m_nAI[70][0] = 16+nSubtract;
		m_nNI[16+nSubtract] = 70;

		m_sTN[17+nSubtract] = new String("Death");
		m_nAI[17][0] = 17+nSubtract;
		m_nNI[17+nSubtract] = 17;
		
		m_sTN[18+nSubtract] = new String("Demographic");
		m_nAI[20][0] = 18+nSubtract;
		m_nNI[18+nSubtract] = 20;

		m_sTN[19+nSubtract] = new String("Dues Allocations");
		m_nAI[36][0] = 19+nSubtract;
		m_nNI[19+nSubtract] = 36;
		m_nDD[19+nSubtract] = 0;

		m_sTN[20+nSubtract] = new String("Dues Detail");
		m_nAI[8][0] = 20+nSubtract;
		m_nNI[20+nSubtract] = 8;
		
		m_sTN[21+nSubtract] = new String("Dues Trends");
		m_nAI[92][0] = 21+nSubtract;
		m_nNI[21+nSubtract] = 92;
		// -1 keeps this row out of the table list and out of the Create All and Drop All loop.
		m_nDD[21+nSubtract] = -1;

		m_sTN[22+nSubtract] = new String("Education");
		m_nAI[7][0] = 22+nSubtract;
		m_nNI[22+nSubtract] = 7;

		m_sTN[23+nSubtract] = new String("Employment");
		m_nAI[6][0] = 23+nSubtract;
		m_nNI[23+nSubtract] = 6;

		m_sTN[24+nSubtract] = new String("Event Actions");
		m_nAI[66][0] = 24+nSubtract;
		m_nNI[24+nSubtract] = 66;
		m_nDD[24+nSubtract] = 0;

		m_sTN[25+nSubtract] = new String("Event Log");
		m_nAI[58][0] = 25+nSubtract;
		m_nNI[25+nSubtract] = 58;
		
		m_sTN[26+nSubtract] = new String("Events");
		m_nAI[21][0] = 26+nSubtract;
		m_nNI[26+nSubtract] = 21;
		m_nDD[26+nSubtract] = 0;

		m_sTN[27+nSubtract] = new String("Event Solicitors");
		m_nAI[59][0] = 27+nSubtract;
		m_nNI[27+nSubtract] = 59;
		m_nDD[27+nSubtract] = 0;

		m_sTN[28+nSubtract] = new String("Expenses");
		m_nAI[51][0] = 28+nSubtract;
		m_nNI[28+nSubtract] = 51;
		m_nDD[28+nSubtract] = 0;

		m_sTN[29+nSubtract] = new String("Fee");
		m_nAI[60][0] = 29+nSubtract;
		m_nNI[29+nSubtract] = 60;
		m_nDD[29+nSubtract] = 0;

		m_sTN[30+nSubtract] = new String("Financial");
		m_nAI[19][0] = 30+nSubtract;
		m_nNI[30+nSubtract] = 19;

		m_sTN[31+nSubtract] = new String("Gift in Kind");
		m_nAI[32][0] = 31+nSubtract;
		m_nNI[31+nSubtract] = 32;
		m_nDD[31+nSubtract] = 0;
		
		m_sTN[32+nSubtract] = new String("Giving Allocations");
		m_nAI[35][0] = 32+nSubtract;
		m_nNI[32+nSubtract] = 35;
		m_nDD[32+nSubtract] = 0;

		m_sTN[33+nSubtract] = new String("Giving Detail");
		m_nAI[5][0] = 33+nSubtract;
		m_nNI[33+nSubtract] = 5;
		
		m_sTN[34+nSubtract] = new String("Giving Trends");
		m_nAI[91][0] = 34+nSubtract;
		m_nNI[34+nSubtract] = 91;
		m_nDD[34+nSubtract] = -1;

		m_sTN[35+nSubtract] = new String("Guests");
		m_nAI[54][0] = 35+nSubtract;
		m_nNI[35+nSubtract] = 54;
		m_nDD[35+nSubtract] = 0;		

		m_sTN[36+nSubtract] = new String("Guest Items");
		m_nAI[57][0] = 36+nSubtract;
		m_nNI[36+nSubtract] = 57;
		m_nDD[36+nSubtract] = 0;

		m_sTN[37+nSubtract] = new String("Honoree");
		m_nAI[34][0] = 37+nSubtract;
		m_nNI[37+nSubtract] = 34;
		m_nDD[37+nSubtract] = 0;

		m_sTN[38+nSubtract] = new String("Internet Address");
		m_nAI[81][0] = 38+nSubtract;
		m_nNI[38+nSubtract] = 81;

		m_sTN[39+nSubtract] = new String("Items");
		m_nAI[55][0] = 39+nSubtract;
		m_nNI[39+nSubtract] = 55;
		m_nDD[39+nSubtract] = 0;

		m_sTN[40+nSubtract] = new String("Media");
		m_nAI[13][0] = 40+nSubtract;
		m_nNI[40+nSubtract] = 13;

		m_sTN[41+nSubtract] = new String("Membership");
		m_nAI[28][0] = 41+nSubtract;
		m_nNI[41+nSubtract] = 28;

		m_sTN[42+nSubtract] = new String("Membership Cards");
		m_nAI[65][0] = 42+nSubtract;
		m_nNI[42+nSubtract] = 65;
		m_nDD[42+nSubtract] = 0;

		m_sTN[43+nSubtract] = new String("Name");
		m_nAI[1][0] = 43+nSubtract;
		m_nNI[43+nSubtract] = 1;

		m_sTN[44+nSubtract] = new String("National");
		m_nAI[25][0] = 44+nSubtract;
		m_nNI[44+nSubtract] = 25;
		m_nDD[44+nSubtract] = 0;

		m_sTN[45+nSubtract] = new String("Organizers");
		m_nAI[58][0] = 45+nSubtract;
		m_nNI[45+nSubtract] = 58;
		m_nDD[45+nSubtract] = 0;
		
		m_sTN[46+nSubtract] = new String("Other Info");
		m_nAI[62][0] = 46+nSubtract;
		m_nNI[46+nSubtract] = 62;
		m_nDD[46+nSubtract] = 0;

		m_sTN[47+nSubtract] = new String("Payments");
		m_nAI[38][0] = 47+nSubtract;
		m_nNI[47+nSubtract] = 38;
		m_nDD[47+nSubtract] = 0;

		m_sTN[48+nSubtract] = new String("PGRating");
		m_nAI[30][0] = 48+nSubtract;
		m_nNI[48+nSubtract] = 30;
		m_nDD[48+nSubtract] = 0;

		m_sTN[49+nSubtract] = new String("Phone");
		m_nAI[26][0] = 49+nSubtract;
		m_nNI[49+nSubtract] = 26;
		m_nDD[49+nSubtract] = 0;

		m_sTN[50+nSubtract] = new String("Planned Gifts");
		m_nAI[16][0] = 50+nSubtract;
		m_nNI[50+nSubtract] = 16;
		
		m_sTN[51+nSubtract] = new String("Proposals");
		m_nAI[42][0] = 51+nSubtract;
		m_nNI[51+nSubtract] = 42;
		
		m_sTN[52+nSubtract] = new String("Prospect Tree");
		m_nAI[50][0] = 52+nSubtract;
		m_nNI[52+nSubtract] = 50;
		m_nDD[52+nSubtract] = -1;

		m_sTN[53+nSubtract] = new String("QuidQuoPro");
		m_nAI[29][0] = 53+nSubtract;
		m_nNI[53+nSubtract] = 29;
		m_nDD[53+nSubtract] = 0;

		m_sTN[54+nSubtract] = new String("Rating");
		m_nAI[15][0] = 54+nSubtract;
		m_nNI[54+nSubtract] = 15;
		m_nDD[54+nSubtract] = 0;

		m_sTN[55+nSubtract] = new String("Receipts");
		m_nAI[24][0] = 55+nSubtract;
		m_nNI[55+nSubtract] = 24;
		
		m_sTN[56+nSubtract] = new String("Registration");
		m_nAI[56][0] = 56+nSubtract;
		m_nNI[56+nSubtract] = 56;
		m_nDD[56+nSubtract] = 0;

		m_sTN[57+nSubtract] = new String("Registration Level");
		m_nAI[61][0] = 57+nSubtract;
		m_nNI[57+nSubtract] = 61;
		m_nDD[57+nSubtract] = 0;

		m_sTN[58+nSubtract] = new String("Relation Tree");
		m_nAI[45][0] = 58+nSubtract;
		m_nNI[58+nSubtract] = 45;
		m_nDD[58+nSubtract] = -1;

		m_sTN[59+nSubtract] = new String("Relation");
		m_nAI[4][0] = 59+nSubtract;
		m_nNI[59+nSubtract] = 4;

		m_sTN[60+nSubtract] = new String("Research Source");
		m_nAI[27][0] = 60+nSubtract;
		m_nNI[60+nSubtract] = 27;
		m_nDD[60+nSubtract] = 0;

		m_sTN[61+nSubtract] = new String("Screening");
		m_nAI[14][0] = 61+nSubtract;
		m_nNI[61+nSubtract] = 14;

		m_sTN[62+nSubtract] = new String("Seating Layout");
		m_nAI[68][0] = 62+nSubtract;
		m_nNI[62+nSubtract] = 68;
		m_nDD[62+nSubtract] = 0;

		m_sTN[63+nSubtract] = new String("Securities");
		m_nAI[31][0] = 63+nSubtract;
		m_nNI[63+nSubtract] = 31;
		m_nDD[63+nSubtract] = 0;

		m_sTN[64+nSubtract] = new String("Serial Receipt");
		m_nAI[43][0] = 64+nSubtract;
		m_nNI[64+nSubtract] = 43;
		m_nDD[64+nSubtract] = 0;

		m_sTN[65+nSubtract] = new String("Serial Receipt Payment");
		m_nAI[44][0] = 65+nSubtract;
		m_nNI[65+nSubtract] = 44;
		m_nDD[65+nSubtract] = 0;

		m_sTN[66+nSubtract] = new String("Solicitor");
		m_nAI[33][0] = 66+nSubtract;
		m_nNI[66+nSubtract] = 33;
		m_nDD[66+nSubtract] = 0;

		m_sTN[67+nSubtract] = new String("Speakers");
		m_nAI[67][0] = 67+nSubtract;
		m_nNI[67+nSubtract] = 67;
		m_nDD[67+nSubtract] = 0;

		m_sTN[68+nSubtract] = new String("Subscription");
		m_nAI[39][0] = 68+nSubtract;
		m_nNI[68+nSubtract] = 39;
		m_nDD[68+nSubtract] = 0;

		m_sTN[69+nSubtract] = new String("Subscription Level");
		m_nAI[64][0] = 69+nSubtract;
		m_nNI[69+nSubtract] = 64;
		m_nDD[69+nSubtract] = 0;

		m_sTN[70+nSubtract] = new String("Summaries");
		m_nAI[18][0] = 70+nSubtract;
		m_nNI[70+nSubtract] = 18;

		m_sTN[71+nSubtract] = new String("Sustainer Payments");
		m_nAI[71][0] = 71+nSubtract;
		m_nNI[71+nSubtract] = 71;
		m_nDD[71+nSubtract] = 0;

		m_sTN[72+nSubtract] = new String("Tasks");
		m_nAI[12][0] = 72+nSubtract;
		m_nNI[72+nSubtract] = 12;

		m_sTN[73+nSubtract] = new String("Tracking");
		m_nAI[10][0] = 73+nSubtract;
		m_nNI[73+nSubtract] = 10;

		// special customer installation, add its tables
		if(m_bFFB)
		{
			// Rows 74 to 80 exist only for the m_bFFB installation; they follow Tracking, so the
			// 'F' case in LocateTableName searches back from m_nLastRow for them.
			m_sTN[74+nSubtract] = new String("FFB_intervention");
			m_nAI[78][0] = 74+nSubtract;
			m_nNI[74+nSubtract] = 78;
			m_nDD[74+nSubtract] = 0;

			m_sTN[75+nSubtract] = new String("FFB_medical_history");
			m_nAI[76][0] = 75+nSubtract;
			m_nNI[75+nSubtract] = 76;
			m_nDD[75+nSubtract] = 0;

			m_sTN[76+nSubtract] = new String("FFB_medication");
			m_nAI[77][0] = 76+nSubtract;
			m_nNI[76+nSubtract] = 77;
			m_nDD[76+nSubtract] = 0;

			m_sTN[77+nSubtract] = new String("FFB_personal");
			m_nAI[72][0] = 77+nSubtract;
			m_nNI[77+nSubtract] = 72;
			m_nDD[77+nSubtract] = 0;

			m_sTN[78+nSubtract] = new String("FFB_relatives");
			m_nAI[74][0] = 78+nSubtract;
			m_nNI[78+nSubtract] = 74;
			m_nDD[78+nSubtract] = 0;

			m_sTN[79+nSubtract] = new String("FFB_researcher");
			m_nAI[73][0] = 79+nSubtract;
			m_nNI[79+nSubtract] = 73;
			m_nDD[79+nSubtract] = 0;

			m_sTN[80+nSubtract] = new String("FFB_visual_impair");
			m_nAI[75][0] = 80+nSubtract;
			m_nNI[80+nSubtract] = 75;
			m_nDD[80+nSubtract] = 0;

			// Extends the inclusive range from 73 to 80 for every loop over rows.
			m_nLastRow = 80;
		}

		// display names, id names and file numbers
		m_sDN[0+nOffSet] = new String("actions");
		// This second set of rows pairs each display name with an id column and a two-digit file
		// number; these row numbers are the ones LoadTableNames, WorkOnAllViews and the Continue
		// lookup use.
		m_sIN[0+nOffSet] = new String("actid");
		m_sFN[0+nOffSet] = new String("11");

		m_sDN[1+nOffSet] = new String("activity");
		// Empty id: where clauses and '^' substitution are skipped for this table.
		m_sIN[1+nOffSet] = new String("");
		m_sFN[1+nOffSet] = new String("52");

		m_sDN[2+nOffSet] = new String("address");
		m_sIN[2+nOffSet] = new String("addrid");
		m_sFN[2+nOffSet] = new String("02");
		
		m_sDN[3+nOffSet] = new String("attachments");
		m_sIN[3+nOffSet] = new String("docid");
		m_sFN[3+nOffSet] = new String("41");
		
		m_sDN[4+nOffSet] = new String("attendance");
		m_sIN[4+nOffSet] = new String("");
		m_sFN[4+nOffSet] = new String("53");
		
		m_sDN[5+nOffSet] = new String("attribute");
		m_sIN[5+nOffSet] = new String("attrid");
		m_sFN[5+nOffSet] = new String("03");
		
		m_sDN[6+nOffSet] = new String("benefits");
		m_sIN[6+nOffSet] = new String("benid");
		m_sFN[6+nOffSet] = new String("40");

		m_sDN[7+nOffSet] = new String("benefitlevel");
		m_sIN[7+nOffSet] = new String("benlid");
		m_sFN[7+nOffSet] = new String("63");
		
		m_sDN[8+nOffSet] = new String("bookmarks");
		m_sIN[8+nOffSet] = new String("bkmid");
		m_sFN[8+nOffSet] = new String("80");

		m_sDN[9+nOffSet] = new String("circles");
		m_sIN[9+nOffSet] = new String("cirid");
		m_sFN[9+nOffSet] = new String("82");
		
		m_sDN[10+nOffSet] = new String("contactinfo");
		m_sIN[10+nOffSet] = new String("contid");
		m_sFN[10+nOffSet] = new String("79");

		m_sDN[11+nOffSet] = new String("corebio");
		m_sIN[11+nOffSet] = new String("coreid");
		m_sFN[11+nOffSet] = new String("00");
		
		m_sDN[12+nOffSet] = new String("comments");
		m_sIN[12+nOffSet] = new String("commid");
		m_sFN[12+nOffSet] = new String("09");
		
		m_sDN[13+nOffSet] = new String("correspondence");
		m_sIN[13+nOffSet] = new String("corrid");
		m_sFN[13+nOffSet] = new String("22");
		
		m_sDN[14+nOffSet] = new String("creditcard");
		m_sIN[14+nOffSet] = new String("credid");
		m_sFN[14+nOffSet] = new String("37");
		
		m_sDN[15+nOffSet] = new String("custombio");
		m_sIN[15+nOffSet] = new String("cbioid");
		m_sFN[15+nOffSet] = new String("69");
		
		m_sDN[16+nOffSet] = new String("customprospect");
		m_sIN[16+nOffSet] = new String("cprsid");
		m_sFN[16+nOffSet] = new String("70");
		
		m_sDN[17+nOffSet] = new String("death");
		m_sIN[17+nOffSet] = new String("deathid");
		m_sFN[17+nOffSet] = new String("17");
		
		m_sDN[18+nOffSet] = new String("demogrph");
		m_sIN[18+nOffSet] = new String("demoid");
		m_sFN[18+nOffSet] = new String("20");
		
		m_sDN[19+nOffSet] = new String("dues");
		m_sIN[19+nOffSet] = new String("duesid");
		m_sFN[19+nOffSet] = new String("08");
		
		// Same name and file as row 19; LoadTableNames leaves out row 19 so the list shows it
		// once, and rows 25/26 and 32/33 repeat the same way.
		m_sDN[20+nOffSet] = new String("dues");
		m_sIN[20+nOffSet] = new String("duesid");
		m_sFN[20+nOffSet] = new String("08");
		
		m_sDN[21+nOffSet] = new String("duestrends");
		m_sIN[21+nOffSet] = new String("duesid");
		m_sFN[21+nOffSet] = new String("92");
		
		m_sDN[22+nOffSet] = new String("school");
		m_sIN[22+nOffSet] = new String("schlid");
		m_sFN[22+nOffSet] = new String("07");

		m_sDN[23+nOffSet] = new String("jobs");
		m_sIN[23+nOffSet] = new String("jobsid");
		m_sFN[23+nOffSet] = new String("06");
		
		m_sDN[24+nOffSet] = new String("event_actions");
		m_sIN[24+nOffSet] = new String("");
		m_sFN[24+nOffSet] = new String("66");
		
		m_sDN[25+nOffSet] = new String("event");
		m_sIN[25+nOffSet] = new String("");
		m_sFN[25+nOffSet] = new String("21");
		
		m_sDN[26+nOffSet] = new String("event");
		m_sIN[26+nOffSet] = new String("");
		m_sFN[26+nOffSet] = new String("21");
		
		m_sDN[27+nOffSet] = new String("event_solicitor");
		m_sIN[27+nOffSet] = new String("");
		m_sFN[27+nOffSet] = new String("59");
		
		m_sDN[28+nOffSet] = new String("expenses");
		m_sIN[28+nOffSet] = new String("");
		m_sFN[28+nOffSet] = new String("51");

		m_sDN[29+nOffSet] = new String("event_income");
		m_sIN[29+nOffSet] = new String("");
		m_sFN[29+nOffSet] = new String("60");
	
		m_sDN[30+nOffSet] = new String("finance");
		m_sIN[30+nOffSet] = new String("finid");
		m_sFN[30+nOffSet] = new String("19");
		
		m_sDN[31+nOffSet] = new String("giftinkind");
		m_sIN[31+nOffSet] = new String("gikid");
		m_sFN[31+nOffSet] = new String("32");
		
		m_sDN[32+nOffSet] = new String("gifts");
		m_sIN[32+nOffSet] = new String("giftid");
		m_sFN[32+nOffSet] = new String("05");
		
		m_sDN[33+nOffSet] = new String("gifts");
		m_sIN[33+nOffSet] = new String("giftid");
		m_sFN[33+nOffSet] = new String("05");
			
		m_sDN[34+nOffSet] = new String("givingtrends");
		m_sIN[34+nOffSet] = new String("giftid");
		m_sFN[34+nOffSet] = new String("91");
			
		m_sDN[35+nOffSet] = new String("event_guest");
		m_sIN[35+nOffSet] = new String("");
		m_sFN[35+nOffSet] = new String("54");

		m_sDN[36+nOffSet] = new String("guest_items");
		m_sIN[36+nOffSet] = new String("");
		m_sFN[36+nOffSet] = new String("57");

		m_sDN[37+nOffSet] = new String("honoree");
		m_sIN[37+nOffSet] = new String("honid");
		m_sFN[37+nOffSet] = new String("34");

		m_sDN[38+nOffSet] = new String("internetaddress");
		m_sIN[38+nOffSet] = new String("intid");
		m_sFN[38+nOffSet] = new String("81");
		
		m_sDN[39+nOffSet] = new String("items");
		m_sIN[39+nOffSet] = new String("");
		m_sFN[39+nOffSet] = new String("55");
		
		m_sDN[40+nOffSet] = new String("media");
		m_sIN[40+nOffSet] = new String("mediaid");
		m_sFN[40+nOffSet] = new String("13");
		
		m_sDN[41+nOffSet] = new String("membership");
		m_sIN[41+nOffSet] = new String("membid");
		m_sFN[41+nOffSet] = new String("28");
		
		m_sDN[42+nOffSet] = new String("membershipcards");
		m_sIN[42+nOffSet] = new String("cardid");
		m_sFN[42+nOffSet] = new String("65");

		m_sDN[43+nOffSet] = new String("name");
		m_sIN[43+nOffSet] = new String("nameid");
		m_sFN[43+nOffSet] = new String("01");
		
		m_sDN[44+nOffSet] = new String("nationality");
		m_sIN[44+nOffSet] = new String("natid");
		m_sFN[44+nOffSet] = new String("25");
		
		m_sDN[45+nOffSet] = new String("organizer");
		m_sIN[45+nOffSet] = new String("");
		m_sFN[45+nOffSet] = new String("58");
		
		m_sDN[46+nOffSet] = new String("other_info");
		m_sIN[46+nOffSet] = new String("");
		m_sFN[46+nOffSet] = new String("62");
		
		m_sDN[47+nOffSet] = new String("payments");
		m_sIN[47+nOffSet] = new String("payid");
		m_sFN[47+nOffSet] = new String("38");
		
		m_sDN[48+nOffSet] = new String("pgrating");
		m_sIN[48+nOffSet] = new String("pgrid");
		m_sFN[48+nOffSet] = new String("30");

		m_sDN[49+nOffSet] = new String("phone");
		m_sIN[49+nOffSet] = new String("phnid");
		m_sFN[49+nOffSet] = new String("26");
		
		m_sDN[50+nOffSet] = new String("plannedgifts");
		m_sIN[50+nOffSet] = new String("planid");
		m_sFN[50+nOffSet] = new String("16");
		
		m_sDN[51+nOffSet] = new String("proposal");
		m_sIN[51+nOffSet] = new String("propid");
		m_sFN[51+nOffSet] = new String("42");
		
		m_sDN[52+nOffSet] = new String("prospect tree");
		m_sIN[52+nOffSet] = new String("");
		m_sFN[52+nOffSet] = new String("50");

		m_sDN[53+nOffSet] = new String("quidpro");
		m_sIN[53+nOffSet] = new String("quidid");
		m_sFN[53+nOffSet] = new String("29");
		
		m_sDN[54+nOffSet] = new String("rating");
		m_sIN[54+nOffSet] = new String("rateid");
		m_sFN[54+nOffSet] = new String("15");
		
		m_sDN[55+nOffSet] = new String("receipts");
		m_sIN[55+nOffSet] = new String("recptid");
		m_sFN[55+nOffSet] = new String("24");
		
		m_sDN[56+nOffSet] = new String("registration");
		m_sIN[56+nOffSet] = new String("");
		m_sFN[56+nOffSet] = new String("56");
		
		m_sDN[57+nOffSet] = new String("registration_level");
		m_sIN[57+nOffSet] = new String("");
		m_sFN[57+nOffSet] = new String("61");
		
		m_sDN[58+nOffSet] = new String("relation tree");
		m_sIN[58+nOffSet] = new String("");
		m_sFN[58+nOffSet] = new String("45");
		
		m_sDN[59+nOffSet] = new String("relation");
		m_sIN[59+nOffSet] = new String("relid");
		m_sFN[59+nOffSet] = new String("04");
		
		m_sDN[60+nOffSet] = new String("research_source");
		m_sIN[60+nOffSet] = new String("resid");
		m_sFN[60+nOffSet] = new String("27");
		
		m_sDN[61+nOffSet] = new String("screener");
		m_sIN[61+nOffSet] = new String("scrnid");
		m_sFN[61+nOffSet] = new String("14");

		m_sDN[62+nOffSet] = new String("seating_layout");
		m_sIN[62+nOffSet] = new String("");
		m_sFN[62+nOffSet] = new String("68");

		m_sDN[63+nOffSet] = new String("securities");
		m_sIN[63+nOffSet] = new String("secid");
		m_sFN[63+nOffSet] = new String("31");

		m_sDN[64+nOffSet] = new String("serialreceipt");
		m_sIN[64+nOffSet] = new String("gsolid");
		m_sFN[64+nOffSet] = new String("43");

		m_sDN[65+nOffSet] = new String("serialreceipt_payment");
		m_sIN[65+nOffSet] = new String("gsolid");
		m_sFN[65+nOffSet] = new String("44");

		m_sDN[66+nOffSet] = new String("solicitor");
		m_sIN[66+nOffSet] = new String("gsolid");
		m_sFN[66+nOffSet] = new String("33");
	
		m_sDN[67+nOffSet] = new String("speaker");
		m_sIN[67+nOffSet] = new String("");
		m_sFN[67+nOffSet] = new String("67");

		m_sDN[68+nOffSet] = new String("subscription");
		m_sIN[68+nOffSet] = new String("subid");
		m_sFN[68+nOffSet] = new String("39");

		m_sDN[69+nOffSet] = new String("subscriptionlevel");
		m_sIN[69+nOffSet] = new String("sublid");
		m_sFN[69+nOffSet] = new String("64");

		m_sDN[70+nOffSet] = new String("sustainerpayments");
		m_sIN[70+nOffSet] = new String("susid");
		m_sFN[70+nOffSet] = new String("71");

		m_sDN[71+nOffSet] = new String("memories");
		m_sIN[71+nOffSet] = new String("memid");
		m_sFN[71+nOffSet] = new String("18");

		m_sDN[72+nOffSet] = new String("tasks");
		m_sIN[72+nOffSet] = new String("taskid");
		m_sFN[72+nOffSet] = new String("12");

		m_sDN[73+nOffSet] = new String("tracking");
		m_sIN[73+nOffSet] = new String("donrid");
		m_sFN[73+nOffSet] = new String("10");


		if(m_bFFB)
		{
			// Same rows 74 to 80 as above, added only when m_bFFB is set.
			m_sDN[74+nOffSet] = new String("FFB_intervention"); 
			m_sIN[74+nOffSet] = new String("VIIid");
			m_sFN[74+nOffSet] = new String("78");

			m_sDN[75+nOffSet] = new String("FFB_medical_history");
			m_sIN[75+nOffSet] = new String("Vid");
			m_sFN[75+nOffSet] = new String("76");

			m_sDN[76+nOffSet] = new String("FFB_medication");
			m_sIN[76+nOffSet] = new String("VIid");
			m_sFN[76+nOffSet] = new String("77");

			m_sDN[77+nOffSet] = new String("FFB_personal");
			m_sIN[77+nOffSet] = new String("Iid");
			m_sFN[77+nOffSet] = new String("72");

			m_sDN[78+nOffSet] = new String("FFB_relatives");
			m_sIN[78+nOffSet] = new String("IIIid");
			m_sFN[78+nOffSet] = new String("74");

			m_sDN[79+nOffSet] = new String("FFB_researcher");
			m_sIN[79+nOffSet] = new String("VIIIid");
			m_sFN[79+nOffSet] = new String("73");

			m_sDN[80+nOffSet] = new String("FFB_visual_impair");
			m_sIN[80+nOffSet] = new String("IVid");
			m_sFN[80+nOffSet] = new String("75");
		}
	}

	// Locate a table name in the array
	private int LocateTableName(String csName)
	{
		// Starts at the last m_sTN row for the name's first letter and walks back while rows share
		// that letter, returning the matching row or -1. Example: "Attendance" starts at row 5,
		// Attribute, steps to row 4 and matches there.
		int nEndIndex = 0;
		boolean bKeepGoing = true;
		// Reads the first character, so the name must be non-empty; the search is case-sensitive
		// against m_sTN's capitalised names.
		char cChar = csName.charAt(0);

		// preset the index to the last name starting with this letter
		switch(cChar)
		{
			// Each preset is the last row for that letter, e.g. 'C' is 16, Custom Prospect, and
			// 'T' is 73, Tracking.
			case 'A':
				nEndIndex = 5;
				break;
			case 'B':
				nEndIndex = 9;
				break;
			case 'C':
				nEndIndex = 16;
				break;
			case 'D':
				nEndIndex = 21;
				break;
			case 'E':
				nEndIndex = 28;
				break;
			case 'F':
				// With m_bFFB and an "FFB_" name the walk starts at 80 and covers rows 80 down to
				// 74, stopping at row 73 because Tracking begins with another letter.
				nEndIndex = 30;
				// the special customer's tables follow the last row
				if ((m_bFFB) && (csName.startsWith("FFB_")))
					nEndIndex = m_nLastRow;
				break;
			case 'G':
				nEndIndex = 36;
				break;
			case 'H':
				nEndIndex = 37;
				// Only one row starts with 'H', so the loop is skipped and row 37 is returned
				// without comparing the name; 'Q' works the same way with row 53.
				bKeepGoing = false;
				break;
			case 'I':
				nEndIndex = 39;
				break;
			case 'M':
				nEndIndex = 42;
				break;
			case 'N':
				nEndIndex = 44;
				break;
			case 'O':
				nEndIndex = 46;
				break;
			case 'P':
				nEndIndex = 52;
				break;
			case 'Q':
				nEndIndex = 53;
				bKeepGoing = false;
				break;
			case 'R':
				nEndIndex = 60;
				break;
			case 'S':
				nEndIndex = 71;
				break;
			case 'T':
				nEndIndex = 73;
				break;
		}

		// walk back while the names still start with the same letter
		while ((bKeepGoing) && (cChar == (m_sTN[nEndIndex].charAt(0))))
		{
			// A mismatch steps one row back; the loop ends on a match or when the row reached
			// starts with another letter, and bKeepGoing then tells which.
			if (! (csName.equals(m_sTN[nEndIndex])))
				nEndIndex--;
			else
				bKeepGoing = false;
		}

		// if a match was found, then bKeepGoing will be false, otherwise, it'll be true.
		if (!(bKeepGoing))
			return(nEndIndex);
		else
			return(-1);
	}

	// Locate a table name in the DISPLAY NAME list.
	private int LocateDTableName(String csName)
	{
		// this is done in a linear fashion and from the bottom up
		int nEndIndex = m_nLastRow;
		// Walks from m_nLastRow down to 0 comparing whole strings, so a duplicated name returns
		// its higher row: "dues" gives 20, not 19.
		boolean bKeepGoing = true;

		while ((bKeepGoing) && (nEndIndex >= 0))
		{
			String csDisplayName = m_sDN[nEndIndex];
			csDisplayName.trim();
			if (csName.compareTo(csDisplayName) != 0)
			{
				nEndIndex--;
			}
			else// exit loop
				bKeepGoing = false;
		}

		// if a match was found, then bKeepGoing will be false, otherwise, it'll be true.
		if (!(bKeepGoing))
			return(nEndIndex);
		else
			return(-1);
	}
	
	/**
	 * Lifecycle hook with no work.
	 */
	public void destroy()
	{
	}

	// Draw a border around the applet.
	public void paint(Graphics g)
	{
		// Outlines the applet with a black rectangle one pixel inside its bounds.
		g.setColor(Color.black);
		Rectangle rcBounds = getBounds();
		g.drawRect((rcBounds.x + 1), rcBounds.y + 1, rcBounds.width - 2, rcBounds.height - 2);
	}

	public void start()
	{
	}

	public void stop()
	{
	}

	// Fill the table name list.
	private void LoadTableNames()
	{
		// Adds the display names of rows 0 to m_nLastRow to the table list, leaving out rows
		// flagged -1 and rows 19, 25 and 32, whose names repeat in the row after them.
		int nRow;

		int nEnd = GetRowCount();

		for (nRow=0; nRow <= nEnd; nRow++)
		{
			// The -1 value identifies records that don't contain a table name.
			if ((GetDDRow(nRow)) > -1)
			{
				// these items are not to be used directly for vgs
				if ((nRow != 19) && (nRow != 25) && (nRow != 32) )
				{
					// Names are appended in row order with gaps, so list positions do not equal
					// row numbers; Continue therefore matches the selected text against m_sDN.
					String sZTmp2 = GetRow(nRow).trim();
					m_list1.add(sZTmp2);
				}
			}
		}
	}

	public void show_message(String Message)
	{
		// Shows text in the browser status bar through the applet context.
		getAppletContext().showStatus(Message);
	}

	/**
	 * Rewrites m_csSelect in place so it can travel in a query string: space becomes '~', '%'
	 * becomes '}', '&' becomes '|', an apostrophe becomes '^', and '+' becomes '{', or two
	 * currency signs in Oracle mode. Example: "where a = 'x y'" becomes "where~a~=~^x~y^". A
	 * second pass would turn each '|' into a currency sign, so each statement is encoded once.
	 */
	private void FillBlanks()
	{
		// encode the characters that can't be sent in the url as placeholder characters
		int nLength = m_csSelect.length();
		String csZTmp = "";

		for (int nX=0; nX < nLength; nX++)
		{
			if (m_csSelect.charAt(nX) == ' ')
			{
				csZTmp = csZTmp + '~';
			}
			else
				if (m_csSelect.charAt(nX) == '%')
				{
					csZTmp = csZTmp + '}';
				}
				else
					if (m_csSelect.charAt(nX) == '&')
					{
						csZTmp = csZTmp + '|';
					}
					else
						if (m_csSelect.charAt(nX) == '\'')
						{
							csZTmp = csZTmp + '^';
						}
						else
							if (m_csSelect.charAt(nX) == '|')
							{
								// A literal '|' gets its own sign so it cannot be confused with
								// the '|' that now stands for '&'.
								csZTmp = csZTmp + '\u00a4';
							}
							else
								if (m_csSelect.charAt(nX) == '+')
								{
									if (m_bOracle)
									{
										csZTmp = csZTmp + "\u00a4\u00a4";
									}
									else
									{
										csZTmp = csZTmp + "{";
									}
								}
								else
									csZTmp = csZTmp + m_csSelect.charAt(nX);
		}

		// set the encoded string back
		m_csSelect = "";
		m_csSelect = csZTmp;
	}

	/**
	 * Reverses four of FillBlanks' substitutions (~, }, | and ^) for readable log output; the
	 * currency sign and '{' are left as they are.
	 */
	private String MakeBlanks(String csTmp)
	{
		// decode the placeholder characters used for the url transfer
		int nLength = csTmp.length();
		String csZTmp = "";

		for (int nX=0; nX < nLength; nX++)
		{
			if (csTmp.charAt(nX) == '~')
			{
				csZTmp = csZTmp + ' ';
			}
			else
				if (csTmp.charAt(nX) == '}')
				{
					csZTmp = csZTmp + '%';
				}
				else
					if (csTmp.charAt(nX) == '|')
					{
						csZTmp = csZTmp + '&';
					}
					else
						if (csTmp.charAt(nX) == '^')
						{
							csZTmp = csZTmp + '\'';
						}
						else
							csZTmp = csZTmp + csTmp.charAt(nX);
		}

		csTmp = "";
		csTmp = csZTmp;
		return(csTmp);
	}

	/**
	 * Decodes the text and prints it to standard output, but only while m_bJava is set.
	 */
	private void SendTextOut(String csOut)
	{
		String csZTmp = new String(csOut);

		// m_bJava starts false and nothing in this class assigns it.
		if (m_bJava)
		{
			csZTmp = MakeBlanks(csZTmp);
			System.out.println(csZTmp);
		}
	}

	// Wrap the text at spaces so it fits the text area, then show it.
	private void SetTextField(String csIn)
	{
		// Wraps csIn into CRLF-separated lines about 520 pixels wide in a 10-point Dialog font,
		// breaking just after the last space seen, then replaces the results area text with the
		// wrapped result.
		final int nSize = 520;
		String csTemp = "";
		String csTemp2 = "";
		int nBegin = 0;
		int nEnd = 0;
		int nSaveLast = 0;
		FontMetrics fm = getFontMetrics(new Font("Dialog", Font.PLAIN, 10));

		int nLength = csIn.length();
		for (int nX = 0; nX < nLength; nX++)
		{
			// Measures the text added since the last break, before the current character is
			// appended.
			if (nEnd > nBegin)
			{
				int nLen1 = fm.stringWidth(csIn.substring(nBegin, nEnd));
				if (nLen1 > nSize)
				{
					// No space since the last break: the whole pending text becomes a line, so a
					// long word is cut where the width ran out.
					if (nSaveLast == 0)
						nSaveLast = csTemp2.length();

					csTemp = csTemp + csTemp2.substring(0, nSaveLast);
					csTemp = csTemp + "\r\n";

					// The characters after the last space are carried into the next line; nBegin
					// jumps to nEnd, so the next width measure starts at the current character and
					// leaves the carried part out.
					if (nSaveLast < csTemp2.length())
						csTemp2 = csTemp2.substring(nSaveLast);
					else
						csTemp2 = "";

					// reset the variables
					nBegin = nEnd;
					nSaveLast = 0;
				}
			}
			csTemp2 = csTemp2 + csIn.charAt(nX);

			// Records the break point just after this space, so the space stays at the end of the
			// emitted line.
			if (csIn.charAt(nX) == ' ')
				nSaveLast = csTemp2.length();

			nEnd++;
		}

		// Whatever is pending after the last character becomes the final line, with no trailing
		// CRLF.
		csTemp = csTemp + csTemp2;

		// set the text
		m_ta1.setText(csTemp);
		csTemp = "";
	}

	/**
	 * Parses one reply line into m_nLN[table number] = code number. The line starts with the
	 * digits of the table number and holds the code from index 4, as flag 15 builds it with
	 * "NN--". Example: "05--abc012" stores 12 in m_nLN[5], and "05--abcpen" stores 1000, the
	 * pending marker.
	 */
	private void GetViewlistCode(String csIn)
	{
		int nLength = csIn.length();
		int nX=csIn.length()-1;
		int nCode = 0;
		int nNumber = 0;

		csIn.trim();
		// find out if this a pending view
		String csZTmp = "";
		// Characters 7 to 9 are positions 4 to 6 of the code, the same slice the flag 15 query
		// excludes with <> 'pen'; lines shorter than 10 characters skip the check.
		if (csIn.length() >= 10)
			csZTmp = csIn.substring(7, 10);

		if (csZTmp.compareTo("pen") == 0)
			nCode = 1000;
		else
		{
			// go back until the last number is found
			while ( (nX > 0) && !(Character.isDigit(csIn.charAt(nX))))
				nX--;
			// After skipping trailing non-digits this walks left over the last digit run, leaving
			// nX one place before it, so substring(nX + 1) is exactly that run; a line with no
			// digits makes parseInt throw.
			while ((nX > 0) && (Character.isDigit(csIn.charAt(nX))))
				nX--;

			nCode = Integer.parseInt(csIn.substring(nX + 1).trim());
		}
		nX = 0;
		// then get the leading table number
		while ((nX < nLength) && Character.isDigit(csIn.charAt(nX)))
			nX++;

		// The leading digit run is the table number; it must be below 93 to index m_nLN.
		nNumber = Integer.parseInt(csIn.substring(0, nX).trim());

		m_csSelect = "";
		// set in the array for this table
		m_nLN[nNumber] = nCode;
	}

	/**
	 * For every table whose counter holds the pending marker 1000, pads its index to two digits (7
	 * becomes "07") and runs docall flag 15, which asks for the highest non-pending code and
	 * stores it through GetViewlistCode. It depends on flag 6 having filled m_nLN first.
	 */
	private void FixPendingCodes()
	{
		int nLength = m_nLN.length;
		int nX=0;
		String csTmp = "";

		csTmp = "";
		// find any pending, and set the number in the correct record.
		for(nX=0; nX < nLength; nX++)
		{
			if(m_nLN[nX] == 1000)
			{
				csTmp = Integer.toString(nX);
				m_csTableNum = "";
				if(nX < 10)
					m_csTableNum = "0";
				m_csTableNum = m_csTableNum + csTmp;
				// m_csTableNum must be set before the call because flag 15 builds both its query
				// and the parsed line from it; the call also overwrites m_csSelect and m_nRow.
				docall(15);
			}
		}
	}

	// every returned view name is currently accepted
	private boolean MatchesCurrentTable(String csLoad)
	{
		// Returns true for every line, so flag 1 adds each returned name to the view list.
		return(true);
	}

	/**
	 * Builds one request for nFlag, sends it and handles the reply. It returns false when the URL,
	 * connection, stream or a read fails, or when a reply line starts with '*', and true
	 * otherwise. Flags 0, 1, 6, 7, 8, 9 and 15 send a query to GenFun, flag 3 sends a changing
	 * statement, flag 14 posts the same fields, flag 5 replaces the page, and the rest call fixed
	 * endpoints.
	 */
	private boolean docall(int nFlag)
	{
		// Endpoints are resolved relative to the applet's code base, two folders up.
		String csCodeBase = new String(getCodeBase().toString());
		String stringRet = "";
		String csReturned = "";
		String csFinder = "";
		String csTemp = "";
		String csZTmp = "";
		String csMillsys = "";

		// Create a URL string to send the data request to millsys.dll.
		csMillsys = csCodeBase + "../../scripts/mill/millsys.dll?";

		// Cases 0, 1, 6, 7, 8, 9 and 15 share one query path; only 1, 6 and 15 build their own
		// SELECT, the others send whatever the caller left in m_csSelect.
		switch (nFlag)
		{
			case 0:// fall-through is intentional
			case 1:// retrieve the view names for a particular table
			case 6:// view counts
			case 7:
			case 8:
			case 9:
			case 15:
				// Flag 15 asks for the highest code of one table that is not pending; the two
				// branches differ only in the substring function each database provides.
				if (nFlag == 15)
				{
					csTemp = "";
					if (! (m_bOracle))
						csTemp = "select max(vlist_code) from viewlist where vlist_tnum = '" + m_csTableNum + "' and substring(vlist_code, 4, 3) <> 'pen'";
					else
						csTemp = "select max(vlist_code) from viewlist where vlist_tnum = '" + m_csTableNum + "' and substr(vlist_code, 4, 3) <> 'pen'";

					m_csSelect = "";
					m_csSelect = csTemp.trim();
				}

				// Flag 6 fetches the highest code per table number; on SQL Server it is converted
				// to char(10) first.
				if (nFlag == 6)
				{
					csTemp = "";
					if (! (m_bOracle))
						csTemp = "select vlist_tnum, convert(char(10), max(vlist_code)) from viewlist group by vlist_tnum";
					else
						csTemp = "select vlist_tnum, max(vlist_code) from viewlist group by vlist_tnum";

					m_csSelect = "";
					m_csSelect = csTemp.trim();
				}

				// Flag 1 lists views of m_nCurrentFile padded to two digits (5 becomes "05"). On
				// SQL Server outside mode 11 it keeps names that contain the table name and have a
				// viewlist row for that table; mode 11 drops the viewlist join so unregistered
				// views show up too; Oracle reads viewlist alone.
				if (nFlag == 1)
				{
					csTemp = "";

					String csTemp2 = "";

					// two digit table number
					if (m_nCurrentFile < 10)
						csTemp2 = csTemp2 + "0";
					csTemp2 = csTemp2 + m_nCurrentFile;
					csTemp2.trim();

					if (! (m_bOracle))
					{
						if (m_nMode != 11)
						{
							// cross reference syscomments, sysobjects, and viewlist
							// when looking for name fragment, unique names only
							csTemp = csTemp + "select name from syscomments, sysobjects, viewlist where type = 'V' and sysobjects.id = syscomments.id and name like '%";
							csTemp = csTemp + m_csCurrentTable + "%' and vlist_tnum = '" + csTemp2 + "' and vlist_name = name group by name";
							csTemp.trim();
						}
						else
							csTemp = "select name from syscomments, sysobjects where type = 'V' and sysobjects.id = syscomments.id and name like '%" + m_csCurrentTable + "%' order by name";
					}
					else
					{
						csTemp = "select vlist_name from viewlist where vlist_tnum = '" + csTemp2 + "' order by vlist_name";
					}

					m_csSelect = "";
					m_csSelect = csTemp.trim();
				}

				// Encodes the statement in m_csSelect just before it is placed in the URL.
				FillBlanks();
				csReturned = "GenFun--";
				stringRet = "";
				stringRet = csMillsys + "GenFun?gfLogin=" + m_csLogin;

				// gfArg2 is 6 only for the per-table code query; every other query on this path
				// uses C.
				if (nFlag == 6)
					stringRet = stringRet + "&gfArg1=" + m_csSelect + "&gfArg2=6&gfMode=4";
				else
					stringRet = stringRet + "&gfArg1=" + m_csSelect + "&gfArg2=C&gfMode=4";
				break;

			// The view name goes into the URL as it is, without FillBlanks.
			case 2:// get view detail for a view
				csReturned = "GetViewDetail--";
				stringRet = "";
				stringRet = csMillsys + "GetViewDetail?gvdLogin=" + m_csLogin + "&gvdView=" + m_csSelect;
				break;

			// Statements that change the database use gfArg2 I.
			case 3:// either drop a view, or create a view
				FillBlanks();
				csReturned = "GenFun--";
				stringRet = "";
				stringRet = csMillsys + "GenFun?gfLogin=" + m_csLogin;
				stringRet = stringRet + "&gfArg1=" + m_csSelect + "&gfArg2=I&gfMode=4";
				break;

			case 4:// get the database groups
				csReturned = "GetDBGroups--";
				stringRet = "";
				stringRet = csMillsys + "GetDBGroups?gdbLogin=" + m_csLogin;
				stringRet = stringRet + "&gdbUser=" + "databasegroups";
				break;

			case 5:// display main menu
				csReturned = "DisplayUser--";
				stringRet = "";
				stringRet = csMillsys + "DisplayUser?duLogin=" + m_csLogin + "&duMode=" + "short";
				break;

			// Flag 10 sends gfMode 5 with an empty gfArg1; its reply line is the directory name.
			case 10:// get the temp dir name for script code
				FillBlanks();
				csReturned = "GenFun--";
				stringRet = "";
				stringRet = csMillsys + "GenFun?gfLogin=" + m_csLogin;
				stringRet = stringRet + "&gfArg1=" + "&gfArg2=C&gfMode=5";
				break;

			// Flags 11 and 12 call a different extension to refresh a cached file; their reply
			// lines are read and counted but not otherwise used.
			case 11:// refresh the cached viewlist
				csTemp = "";
				csTemp = csCodeBase + "../../scripts/mill/millinet.dll?";
				stringRet = csTemp + "CacheMe?File=viewlist";
				break;

			case 12:// refresh the cached userview
				csTemp = "";
				csTemp = csCodeBase + "../../scripts/mill/millinet.dll?";
				stringRet = csTemp + "CacheMe?File=userview";
				break;

			// The reply line is compared with one institution name to set m_bFFB.
			case 13:// get the customer name
				csReturned = "GetInstitution--";
				stringRet = "";
				stringRet = csMillsys + "GetInstitution?";
				break;

			// Flag 14 uses the bare GenFun URL; its fields are posted in the body further down.
			case 14:
				stringRet = csMillsys + "GenFun";
				break;

			// Unknown flags request the extension's base URL and ignore the reply.
			default:
				stringRet = csMillsys;
				break;
		}

		// Set into variable for status to see
		m_stringURL = "";
		m_stringURL = stringRet;
		m_stringURL.trim();
		// m_nRow counts this call's rows only, so callers read it right after the call.
		m_nRow = 0;

		URL url;

		try
		{
			url = new URL(stringRet);
		}
		catch (MalformedURLException e)
		{
			show_message("URL Error: " + csReturned +  e);
			csZTmp = "ViewGenerator Error -- URL: " + csReturned +  e;
			SendTextOut(csZTmp);
			SetTextField(csZTmp);
			return(false);
		}

		// the connection to the URL will not be cached.
		URLConnection conn;
		try
		{
			conn = url.openConnection();
		}
		catch (IOException e)
		{
			show_message("Connection Error: " + csReturned +  e);
			csZTmp = "ViewGenerator Error -- openconnection: " + csReturned +  e;
			SendTextOut(csZTmp);
			SetTextField(csZTmp);
			return(false);
		}

		// Disables caching so repeated queries are not answered from a cached reply.
		conn.setUseCaches(false);

		// Flag 14 writes the form fields as the request body, after encoding m_csSelect, and
		// returns true without reading any reply.
		if (nFlag == 14)
		{
			conn.setDoOutput(true);

			PrintStream psPost;
			try
			{
				psPost = new PrintStream(conn.getOutputStream());
			}
			catch (IOException e)
			{
				// Output error notice
				System.out.println("Output Error: " + e);
				show_message("Output Error: " + e);
				return(false);
			}

			String Data = "";
			FillBlanks();
			Data = "gfLogin=" + m_csLogin + "&gfArg1=" + m_csSelect +
				   "&gfArg2=I&gfMode=4";

			psPost.println(Data);
			psPost.close();
			return(true);
		}
		else
			if (nFlag == 5)
			{
				// Flag 5 replaces the current page with the URL and returns at once, before any
				// reply is read.
				getAppletContext().showDocument(url, "_self");
				return(true);
			}

		// If the URL is good, the following datastream opens up.
		BufferedReader dis;
		try
		{
			// For every other flag, opening the input stream sends the request.
			dis = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		}
		catch (IOException e)
		{
			show_message("Stream Error: " + csReturned + e + "--" + stringRet);
			csZTmp = "ViewGenerator Error -- datainputstream: " + csReturned + e + "--" + stringRet;
			SendTextOut(csZTmp);
			SetTextField(csZTmp);
			return(false);
		}

		String queryresult = "";

		// While we have not got a null line, keep reading
		do
		{
			// readLine returns null at the end of the reply, which ends the loop.
			try
			{
				// Get the next line
				queryresult = dis.readLine();
			}
			catch (IOException e)
			{
				// Output error notice
				show_message("readline Error: " + csReturned + e);
				csZTmp = "ViewGenerator Error -- readline: " + csReturned + e;
				SendTextOut(csZTmp);
				try
				{
					dis.close();
				}
				catch (IOException e2)
				{
				}
				return(false);
			}

			if (queryresult != null)
			{
				// A line starting with '*' is an error reported by the server: it is shown in the
				// results area, logged, and the call returns false after closing the stream.
				if (queryresult.charAt(0) == '*')
				{
					SetTextField(queryresult);
					csZTmp = "ViewGenerator Error -- ODBC error: " + csReturned + queryresult;
					SendTextOut(csZTmp);
					try
					{
						dis.close();
					}
					catch (IOException e)
					{
					}

					return(false);
				}
				else
				{
					// Lines starting with '-' are not counted, but they still reach the switch
					// below.
					if (!(queryresult.charAt(0) == '-'))
						m_nRow++;
				}

				switch (nFlag)
				{
					// Flag 0 wraps each line in a sentence; the gathered text is shown once the
					// reply ends.
					case 0:
						csFinder = csFinder + "There are " + queryresult;
						csFinder = csFinder + " view(s) in the database for this table.";
						break;
					case 1:// retrieve the view names for a particular table
						if (MatchesCurrentTable(queryresult))
							m_list2.add(queryresult.trim());
						break;
					case 6:
					case 15:
						// Flag 15 prefixes the table number and "--" so the line has the shape
						// GetViewlistCode expects; flag 6 lines are passed as they arrive.
						if (nFlag == 15)
							GetViewlistCode((m_csTableNum + "--" + queryresult));
						else
							GetViewlistCode(queryresult);
						break;
					case 2:// get view detail for a view
						csFinder = csFinder + queryresult.toLowerCase();
						csFinder.trim();
						break;
					// Each line overwrites m_csReturn, so the last line wins.
					case 8:
						m_csReturn = "";
						m_csReturn = queryresult.trim();
						break;
					case 9:// Get count of records for this table
						// Each line must be a plain integer; anything else makes parseInt throw.
						m_nCount = Integer.parseInt(queryresult);
						break;
					case 4:// Get list of database groups
						// Group names are lower-cased and cut before any "--": "Admins -- note"
						// becomes "admins -- note", "--" is found at 7, and "admins" is added.
						csZTmp = queryresult.toLowerCase().trim();
						int nVal = csZTmp.indexOf("--");
						if (nVal > -1)
							m_list3.add(csZTmp.substring(0, nVal).trim());
						else
							m_list3.add(csZTmp);
						break;
					case 10:// get the temp dir name for script code
						m_csDirectory = "";
						// The last line sets the directory; e.g. "c:\temp" gives "c:\temp\de\"
						// followed by the script file name.
						m_csDirectory = queryresult.toLowerCase().trim();
						m_csDirectory = m_csDirectory + "\\de\\";
						m_csDirectory = m_csDirectory + m_csScriptFileName;
						m_csDirectory.trim();
						break;
					case 13:
						csZTmp = "";
						// Any other reply, including an empty one, leaves m_bFFB false.
						if (queryresult.compareTo("Example Customer Foundation") == 0)
							m_bFFB = true;
						else
							m_bFFB = false;
						break;
				}
			}
		} while (queryresult != null);

		try
		{
			dis.close();
		}
		catch (IOException e)
		{
		}

		// Flags 0 and 2 show their gathered text only after the whole reply is read.
		if ((nFlag == 0) || (nFlag == 2))
			SetTextField(csFinder);

		// An empty view list gets two placeholder lines, which can then be selected like view
		// names.
		if ((nFlag == 1) && (m_nRow == 0))
		{
			m_list2.add("No Views Defined");
			m_list2.add("On This Table");
		}

		return(true);
	}

	/**
	 * Returns true for any tag and file number, so WorkOnAllViews drops and creates a view for
	 * every listable row.
	 */
	private boolean IsOneOfFew(String csTagCheck, int nFile)
	{
		// work on all of the views
		return true;
	}

	/**
	 * Runs Drop All (mode 5) or Create All (mode 4). For each group it builds a view name per
	 * table, drops any existing view and its viewlist row, and in mode 4 creates the view,
	 * registers a new code and applies the chosen grant; with a grant it then rewrites the group's
	 * userview row from m_sVN. A false result kept in bContinue stops both loops and is returned.
	 */
	private boolean WorkOnAllViews()
	{
		int nGroupCounter = 0;
		boolean bContinue = true;
		String csZTmp = "";
		String csZTmp4 = "";
		String csTagCheck = "";
		String csTemp = "";
		String csTemp2 = "";
		String csTemp3 = "";
		String csTemp4 = "";
		String csGroupName = "";
		String csViewName = "";
		int nValue = 0;
		int nValue3 = 0;
		int nSkipIt = 0;
		int nLoopCntr2 = 0;
		int nRadioAccess = 0;
		Date dDate5 = new Date();

		m_a[7].setText("");
		m_a[8].setText("");
		m_a[9].setText("");
		m_a[10].setText("");
		csZTmp = "Started Process At " + dDate5.toString();
		m_a[8].setText(csZTmp);
		csZTmp = "";

		// get the where clause text before hand, to check for the special tag
		csZTmp4 = m_t[2].getText().trim();
		// The first seven characters of the where-clause text act as a tag; the value "goodsam"
		// switches on a corebio-based clause below.
		if (csZTmp4.length() >= 7)
			csTagCheck = csZTmp4.substring(0, 7);

		// Counts selected groups to decide between the Tag field and the list.
		int nGroupCount = m_list3.getItemCount();
		int nMaxGroups = 1;

		for (int i = 0; i < nGroupCount; i++)
		{
			if (m_list3.isIndexSelected(i))
			{
				nGroupCounter++;
			}
		}

		// with fewer than two groups selected, use the tag field
		if ((nGroupCounter < 2))
		{
			// With zero or one group selected, the Tag field alone names the group and the loop
			// below runs once.
			csGroupName = m_t[1].getText();
			nMaxGroups = 1;
		}
		else
		{
			// With two or more, the loop runs once per selected group.
			nMaxGroups = nGroupCounter;
		}

		// position in the group list
		int nCur = 0;

		// for each group, drop and create the views
		for (nGroupCounter = 0; (nGroupCounter < nMaxGroups) && (bContinue); nGroupCounter++)
		{
			// check to see if more than one group is selected at one time
			if (nMaxGroups > 1)
			{
				// if so, go through using the selected groups
				csGroupName = "";
				// Advances nCur past unselected rows to the next selected group; nCur is kept
				// across iterations, so each selected group is visited once, in list order.
				while (( nCur < nGroupCount) && (csGroupName.compareTo("") == 0))
				{
					// until a selected field is found
					if (m_list3.isIndexSelected(nCur))
						csGroupName = m_list3.getItem(nCur).trim();
					nCur++;
				}
			}

			// view codes for the group's user view access
			String csNewAccess = "";
			// Update text for the group's userview row; each table's view code is appended later,
			// column by column.
			String csUserviewUpdate = "update userview set uviews1 = '";

			// Build all table name rows
  			for (int nBuildLoop = 0; (nBuildLoop <= m_nLastRow) && (bContinue); nBuildLoop++)
			{
				// skip rows without a table, and treat tracking like donor
				if ((GetDDRow(nBuildLoop)) > -1)
				{
					// Rows are taken from m_sDN; tracking maps to donor for the view name.
					// Example: row 2 with the tag "sales" placed after gives "addresssales",
					// placed before gives "salesaddress".
					csTemp = GetRow(nBuildLoop).trim();
					if (csTemp.compareTo("tracking") == 0)
						csTemp = "donor";
					
					// append group tag, check location
					if (! (m_bTagLoc))
						csViewName = csTemp + csGroupName;
					else
						csViewName = csGroupName + csTemp;
					
					csViewName.trim();
					
					// drop the existing view first
					m_csSelect = ""; 
					m_csViewName = "";
					m_csViewName = csViewName.trim();
					// nSkipIt 1 means a drop statement is ready; the Oracle branch sets 0 when no
					// such view exists.
					nSkipIt = 1;
					if (IsOneOfFew(csTagCheck, Integer.parseInt(m_sFN[nBuildLoop])))
					{
						// Oracle doesn't "drop if exists" in one statement
						if (!(m_bOracle))
						{
							// SQL Server drops conditionally in one statement.
							csTemp2 = "if exists (select name from sysobjects where name = '" + csViewName + "')";
							m_csSelect = (csTemp2 + " drop view " + csViewName).trim();
						}
						else
						{
							// Oracle keeps unquoted names in upper case, so the count compares the
							// upper-cased view name.
							m_csSelect = "select count(*) from all_views where view_name = '" + m_csViewName.toUpperCase() + "'";
							m_csSelect.trim();
							bContinue = docall(9);

							if (m_nCount == 1)
							{
								m_csSelect = "";
								m_csSelect = "drop view " + m_csViewName.toUpperCase();
							}
							else
								nSkipIt = 0;
						}

						// m_nCurrentFile must be set before MaintainViewlistTable, which builds
						// the code and the table number from it.
						m_nCurrentFile = Integer.parseInt(m_sFN[nBuildLoop]);

						if ((nSkipIt == 1) && (bContinue))
						{
							bContinue = docall(3);
							// The viewlist row is deleted only after the drop succeeded.
							if (bContinue)
								MaintainViewlistTable(0, false);
						}

						m_a[9].setText(csViewName + "--dropping");
					}

					// Creation happens only in mode 4; the view selects every column of its table,
					// with tracking again read from donor.
					if ((bContinue) && (m_nMode == 4) && (IsOneOfFew(csTagCheck, Integer.parseInt(m_sFN[nBuildLoop]))))
					{
						csTemp2 = "";
						if (m_sDN[nBuildLoop].trim().compareTo("tracking") == 0)
							csTemp2 = csTemp2 + "create view " + csViewName + " as select " + "donor.* from donor";
						else
							csTemp2 = csTemp2 + "create view " + csViewName + " as select " + m_sDN[nBuildLoop].trim() + ".* from " + m_sDN[nBuildLoop].trim();
						
						// check if a Where clause has been entered
						if (m_bWhereClause)
						{
							// special tag: restrict all views by the core bio field
							if (csTagCheck.compareTo("goodsam") == 0)
							{
								// With the special tag, corebio is filtered directly and every
								// other table is joined to corebio on its id column; tables
								// without an id get no where clause.
								if (csTemp.compareTo("corebio") == 0)
									csTemp2 = csTemp2 + " where corecfae = '" + csGroupName + "'";
								else
								{
									if (m_sIN[nBuildLoop].length() > 0)
										csTemp2 = csTemp2 + ", corebio where corecfae = '" + csGroupName + "' and coreid = " + m_sIN[nBuildLoop].trim();
								}

								m_csSelect = "";
								m_csSelect = csTemp2.trim();
							}
							else// everyone else - where clause validation
							{
								int nStart = 0;
								int nEnd = 0;

								// Generic path: the where text may name a table after its first
								// comma. Example for table gifts: ", gifts where gifts.amt > 5" is
								// cut to " where gifts.amt > 5", while for address the full text
								// is appended and joins gifts.
								csTemp3 = m_t[2].getText();

								// read the table name after the first comma
								if ((nStart = csTemp3.indexOf(",")) > -1)
								{
									csTemp4 = "";
									nEnd = csTemp3.length();

									// get the next alpha characters
									while ((nStart < nEnd) && !(Character.isLetter(csTemp3.charAt(nStart))))
										nStart++;

									if (nStart < nEnd)
									{
										// for as long as a letter is found, continue
										while ((nStart < nEnd) && (Character.isLetter(csTemp3.charAt(nStart))))
										{
											csTemp4 = csTemp4 + csTemp3.charAt(nStart);
											nStart++;
										}
									}

									csTemp4.trim();
								
									// if it is the current table, remove the redundant table name
									if (csTemp4.compareTo(csTemp) == 0)
									{
										// The clause names the current table again, so the part up
										// to that name is dropped to avoid "from gifts , gifts".
										csTemp4 = csTemp3.substring(nStart);
										csTemp3 = " " + csTemp4.trim();
									}
								}

								// if there is an ID for this table, append the clause
								if (m_sIN[nBuildLoop].length() > 0)
									csTemp2 = csTemp2 + " " + csTemp3.trim();

								// if the id placeholder is there, then replace it
								if (((nValue3 = csTemp2.indexOf("^")) > -1) && (m_sIN[nBuildLoop].length() > 0))
								{
									// '^' marks where the id column goes, and only the first one
									// is replaced; this runs before docall because FillBlanks
									// later turns every apostrophe into '^' as well.
									csTemp3 = csTemp2;
									csTemp2 = csTemp3.substring(0, nValue3) +
											  m_sIN[nBuildLoop].trim() + " " +
											  csTemp3.substring(nValue3 + 1);
								}

								// build the query
								m_csSelect = "";
								m_csSelect = csTemp2.trim();
								// Removes a "from x, x where" repetition left by the steps above.
								RemoveDuplicateTables();
							}
						}
						else// No Where clause for the view
						{
							m_csSelect = "";
							m_csSelect = csTemp2.trim();
						}

						m_a[8].setText("Started Process At " + dDate5.toString());
						m_a[9].setText(csViewName + "--creating");
						// The new view is registered only if creation succeeded: the old viewlist
						// row is deleted and a new code inserted, which also sets m_csNewCode.
						bContinue = docall(3);
						if (bContinue)
						{
							MaintainViewlistTable(0, false);
							MaintainViewlistTable(1, false);
						}

						// Check for access level
						nValue = m_choice.getSelectedIndex();
						// The grant level is read again for every table; "No Access" clears it so
						// no grant is sent.
						if (nValue > -1)
						{
							csTemp3 = m_choice.getSelectedItem();

							if (csTemp3.compareTo("No Access") == 0)
								csTemp3 = "";
						}

						// if a grant selected, create grant statement
						if (csTemp3.compareTo("") != 0)
						{
							nRadioAccess = 1;
							m_csSelect = "";
							m_csSelect = "grant " + csTemp3.trim() + " on " + csViewName + " to " + csGroupName;
							m_csSelect.trim();
							bContinue = docall(3);

							// Records the code from the insert just made under this table's file
							// number, for the userview update after the loop.
							m_sVN[Integer.parseInt(m_sFN[nBuildLoop])] = m_csNewCode;

							if ((bContinue) && (m_bOracle))
							{
								// build a public synonym for the view, dropping an existing one
								m_csSelect = "select count(*) from all_synonyms where synonym_name = '" + m_csViewName.toUpperCase() + "'";
								m_csSelect.trim();
								// On Oracle a public synonym named like the view is made, after
								// dropping one that already exists.
								bContinue = docall(9);
								if ((m_nCount == 1) && (bContinue))
								{
									m_csSelect = "";
									m_csSelect = "drop public synonym " + csViewName;
									m_csSelect.trim();
									bContinue = docall(3);
								}

								m_csSelect = "";
								m_csSelect = "create public synonym " + csViewName + " for " + csViewName;
								m_csSelect.trim();
								if (bContinue)
									bContinue = docall(3);
							}
						}

						// grant millennium_admin select on the view, with grant option
						if (m_bOracle)
						{
							m_csSelect = "";
							// On Oracle a fixed admin account receives select with grant option on
							// the new view whenever the earlier steps succeeded, whatever the
							// grant level.
							m_csSelect = "grant select on " + csViewName + " to millennium_admin with grant option";
							m_csSelect.trim();
							if (bContinue)
								bContinue = docall(3);
						}
					}// end if create all
				}// endif table names not < 0
			}// end for loop through TABLE NAMES

			// update the group's user views
			if (nRadioAccess == 1)
			{
				// Appends three codes per slot to the uviews columns and one to uvinsert, for
				// slots 0 to 71 except 23 and 45 to 50; slots 35 and 36 reuse the codes of files 5
				// and 8. After slots 13, 27, 41, 55 and 69 the text moves on to the next uviews
				// column.
				for (nLoopCntr2 = 0; nLoopCntr2 < 72; nLoopCntr2++)
				{
					// three view codes per table go into the uviews columns,
					// the view code alone into uvinsert
  					if (((nLoopCntr2 != 23) && (nLoopCntr2 < 45)) || ((nLoopCntr2 > 50)))
					{
						nValue3 = nLoopCntr2;
						if (nLoopCntr2 == 35)
             				nValue3 = 5;
						else
							if (nLoopCntr2 == 36)
								nValue3 = 8;

						// For grant level nValue the first code is always written, a level above 1
						// puts the code in uvinsert, level 3 or more writes the second and level 4
						// the third; each absent one becomes "(none)". Example: level 2 writes the
						// code, (none), (none) and adds the code to uvinsert.
						csUserviewUpdate = csUserviewUpdate + m_sVN[nValue3];
						// put in all of the view names
						if (nValue > 1)
							csNewAccess = csNewAccess + m_sVN[nValue3];
						else
							csNewAccess = csNewAccess + "(none)";
						
						// put in all of the update view names
						if (nValue >= 3)
							csUserviewUpdate = csUserviewUpdate + m_sVN[nValue3];
						else
							csUserviewUpdate = csUserviewUpdate + "(none)";
						
						// put in all the admin view names
						if (nValue == 4)
							csUserviewUpdate = csUserviewUpdate + m_sVN[nValue3];
						else
							csUserviewUpdate = csUserviewUpdate + "(none)";
						
						// uviews2
						if (nLoopCntr2 == 13)
							csUserviewUpdate = csUserviewUpdate + "', uviews2 = '";
						
						// required for spaces
						if (nLoopCntr2 == 22)
						{
							// Fills the place of the skipped slot 23: one slot is three update
							// entries and one uvinsert entry.
							csUserviewUpdate = csUserviewUpdate + "(none)(none)(none)";
							csNewAccess = csNewAccess + "(none)";
						}
						
						// uviews3
						if (nLoopCntr2 == 27)
							csUserviewUpdate = csUserviewUpdate + "', uviews3 = '";
						
						// uviews4
						if (nLoopCntr2 == 41)
							csUserviewUpdate = csUserviewUpdate + "', uviews4 = '";
						
						// required for spaces
						if (nLoopCntr2 == 44)
						{
							// Fills the places of the six skipped slots 45 to 50: 6 × 3 = 18
							// update entries and 6 uvinsert entries.
							csUserviewUpdate = csUserviewUpdate + "(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)";
							csNewAccess = csNewAccess + "(none)(none)(none)(none)(none)(none)";
						}
						
						// uviews5
						if (nLoopCntr2 == 55)
							csUserviewUpdate = csUserviewUpdate + "', uviews5 = '";
						
						// uviews6
						if (nLoopCntr2 == 69)
							csUserviewUpdate = csUserviewUpdate + "', uviews6 = '";
					}
				}// end for loop

				// special customer installation, process the additional views
				if(m_bFFB)
				{
					// Slots 72 to 78 take this installation's seven extra codes.
					for (nLoopCntr2 = 72; nLoopCntr2 < 79; nLoopCntr2++)
					{
						// put in all of the view names
						if (nValue > 1)
						{
							csNewAccess = csNewAccess + m_sVN[nLoopCntr2];
						}
						else
							csNewAccess = csNewAccess + "(none)";

						// put in all of the update view names
						csUserviewUpdate = csUserviewUpdate + m_sVN[nLoopCntr2];
						if (nValue >= 3)
						{
							csUserviewUpdate = csUserviewUpdate + m_sVN[nLoopCntr2];
						}
						else
							csUserviewUpdate = csUserviewUpdate + "(none)";

						// put in all the admin view names
						if (nValue == 4)
						{
							csUserviewUpdate = csUserviewUpdate + m_sVN[nLoopCntr2];
						}
						else
							csUserviewUpdate = csUserviewUpdate + "(none)";
					}// end for loop
				}
				else// otherwise fill these slots with placeholders
				{
					// Without m_bFFB the seven slots are padded: 7 uvinsert entries and 7 × 3 = 21
					// update entries.
					csNewAccess = csNewAccess + "(none)(none)(none)(none)(none)(none)(none)";
					csUserviewUpdate = csUserviewUpdate +
									   "(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)(none)";
				}

				// these next 4 slots for every installation
				for (nLoopCntr2 = 79; nLoopCntr2 < 83; nLoopCntr2++)
				{
					// put in all of the view names
					if (nValue > 1)
					{
						// Slots 79 to 82 are filled for every installation.
						csNewAccess = csNewAccess + m_sVN[nLoopCntr2];
					}
					else
						csNewAccess = csNewAccess + "(none)";

					// put in all of the update view names
					csUserviewUpdate = csUserviewUpdate + m_sVN[nLoopCntr2];
					if (nValue >= 3)
					{
						csUserviewUpdate = csUserviewUpdate + m_sVN[nLoopCntr2];
					}
					else
						csUserviewUpdate = csUserviewUpdate + "(none)";

					// put in all the admin view names
					if (nValue == 4)
					{
						csUserviewUpdate = csUserviewUpdate + m_sVN[nLoopCntr2];
					}
					else
						csUserviewUpdate = csUserviewUpdate + "(none)";
				}// end for loop

        		// uvinsert and process update statement for user views
				csNewAccess = csNewAccess + "(none)";
				// One more padded slot closes the update text, then uvinsert and the where clause
				// on uv_user are added, with the group name upper-cased on Oracle.
				csUserviewUpdate = csUserviewUpdate + "(none)(none)(none)',";
				csUserviewUpdate = csUserviewUpdate + "uvinsert = '" + csNewAccess;
				if (!(m_bOracle))
					csUserviewUpdate = csUserviewUpdate + "' where uv_user = '" + csGroupName + "'";
				else
					csUserviewUpdate = csUserviewUpdate + "' where uv_user = '" + csGroupName.toUpperCase() + "'";
					
				m_csSelect = ""; 
				m_csSelect = csUserviewUpdate;

				if (bContinue)
				{
					// The update runs and the cached userview is refreshed only if every earlier
					// step succeeded; their own results do not change the return value.
					docall(3);
					// refresh the cached userview
					docall(12);
				}
			}
		}// end for groups

		return(bContinue);
	}

	public void init () {
		// The parent init runs first; the order of what follows matters because docall and
		// InitArrays read the flags set here.
		super.init();

		// Get Colors and present
		String BackgroundColor = getParameter("background");
		// Without a background parameter, "FFFFFF" is passed to stringToColor instead.
		if (BackgroundColor != null)
			setBackground(stringToColor(BackgroundColor));
		else
			setBackground(stringToColor("FFFFFF"));

		// use a calendar object for the created files
		BCalendar calendar = new BCalendar();

		// Get the login parameter
		String csParam = getParameter(PARAM_Login);
		// Parameters replace the field defaults only when present.
		if(csParam != null)
			m_csLogin = csParam;

		csParam = getParameter(PARAM_GenParam);
		if(csParam != null)
			m_csGenParam = csParam;

		int nVal = m_csGenParam.length();
		if(nVal > 0)
		{
			// A trailing '1' marks Windows and is stripped, so "Oracle1" sets m_bWin and leaves
			// "Oracle", which turns on m_bOracle below.
			if(m_csGenParam.charAt(nVal-1) == '1')
			{
				// this is a windows system
				m_bWin = true;
				// pull off the ending one for processing
				csParam = m_csGenParam.substring(0,nVal-1);
				m_csGenParam = "";
				m_csGenParam = csParam;
			}
			else
				m_bWin = false;
		}

		// determine whether it's oracle or not.
		if (m_csGenParam.compareTo("Oracle") == 0)
			m_bOracle = true;
		else
			m_bOracle = false;

		// Builds an eight-digit name from month, day, minute and second, each padded to two
		// digits: a getMonth() of 2 (plus one), day 5, minute 7 and second 30 give "03050730.sql".
		m_csScriptFileName = "";
		// build a name for the script file.
		if ((calendar.getMonth() + 1) < 10)
			m_csScriptFileName = m_csScriptFileName + "0";

		m_csScriptFileName = m_csScriptFileName + (calendar.getMonth() + 1);

		if (calendar.getDay() < 10)
			m_csScriptFileName = m_csScriptFileName + "0";

		m_csScriptFileName = m_csScriptFileName + calendar.getDay();

		if (calendar.getMinute() < 10)
			m_csScriptFileName = m_csScriptFileName + "0";

		m_csScriptFileName = m_csScriptFileName + calendar.getMinute();
		
		if (calendar.getSecond() < 10)
			m_csScriptFileName = m_csScriptFileName + "0";
		
		m_csScriptFileName = m_csScriptFileName + calendar.getSecond() + ".sql";
		m_csScriptFileName.trim();

		// Only button slots 1 to 5 are created.
		m_b[1] = new Button("Continue");
		m_b[2] = new Button("Cancel");
		m_b[3] = new Button("Reset");
		m_b[4] = new Button("Execute");
		// Execute stays hidden until Continue reaches a mode that needs it.
		m_b[4].setVisible(false);
		m_b[5] = new Button("How Do I Use This?");
		m_a[6] = new Label("");
		m_a[7] = new Label("");
		m_a[7].setText("To Display a Tables' Views, double-click a Table Name.");
		m_a[8] = new Label("");
		m_a[9] = new Label("");
		m_a[10] = new Label("");

		m_t[0] = new TextField("");
		m_t[1] = new TextField("");
		m_t[2] = new TextField("");

		m_a[1] = new Label("Table Names");
		m_a[2] = new Label("Existing Views");
		m_a[3] = new Label("Database Groups");
		m_a[4] = new Label("Query/Results");
		m_a[5] = new Label("Tag:");
		m_a[11] = new Label("View Options");
		m_a[12] = new Label("Tag Loc:");
		m_a[13] = new Label("Grant Access:");

		// add the ANSI SQL choices for grant access
		m_choice.add("No Access");
		m_choice.add("select");
		m_choice.add("select, insert");
		m_choice.add("select, insert, update");
		m_choice.add("select, insert, update, delete");

		// find out which customer this is
		docall(13);

		// Generic initialize call
		PublicInit();
		// LoadTableNames reads m_nLastRow and m_nDD, so it must follow PublicInit, which in turn
		// follows the institution lookup above because InitArrays reads m_bFFB.
		LoadTableNames();

		// Absolute layout
		setLayout(null);

		// column header labels
		addObject(m_a[1], 5, 10, 100, 15);						// 1st column - Table Names
		addObject(m_list1, 5, 25, 130, 150);
		addObject(m_a[11], 145, 10, 100, 15);					// 2nd column - View Options
		addObject(m_check2, 148, 30, 80, 15);
		addObject(m_check3, 148, 45, 80, 15);
		addObject(m_check8, 148, 60, 80, 15);
		addObject(m_check4, 148, 75, 80, 15);
		addObject(m_check5, 148, 90, 80, 15);
		addObject(m_check6, 148, 105, 80, 15);
		addObject(m_check7, 148, 120, 80, 15);
		addObject(m_a[2], 248, 10, 100, 15);					// 3rd column - Existing Views
		addObject(m_list2, 248, 25, 130, 150);
		addObject(m_a[3], 382, 10, 100, 15);					// 4th column - Database Groups
		addObject(m_list3, 384, 25, 130, 150);
		addObject(m_check0, 384, 178, 120, 20);					// Select all groups checkbox
		addObject(m_b[5], 5, 178, 120, 17);						// How do I Use
		if (! (m_bWin))
			addObject(m_b[2], 5, 212, 120, 17);					// Cancel, not shown on windows
		addObject(m_b[1], 129, 178, 120, 17);					//Continue
		addObject(m_b[4], 129, 195, 120, 17);					//Execute
		addObject(m_b[3], 129, 212, 120, 17);					//Reset
		addObject(m_a[5], 252, 196, 24, 15);					// 6th column - Tag:
		addObject(m_t[1], 279, 194, 93, 19);					// 7th column - Tag TextField
		addObject(m_a[13], 252, 215, 83, 15);					// left header Grant Access
		addObject(m_choice, 342, 214, 173, 15);					// Choice object
		addObject(m_a[12], 374, 196, 45, 15);					// Tag Loc: label
		addObject(m_check13, 421, 197, 42, 15);					// after checkbox
		addObject(m_check14, 464, 197, 52, 15);					// before checkbox
		addObject(m_a[6], 10, 230, 500, 15);					// middle message area
		addObject(m_a[7], 10, 245, 500, 15);					// middle  message area2
		addObject(m_a[8], 10, 260, 500, 15);					// middle  message area3
		addObject(m_a[9], 10, 275, 500, 15);					// middle message area4
		addObject(m_a[10], 10, 290, 500, 15);					// middle  message area5
		m_a[6].setAlignment(Label.CENTER);						// aligned meesages in center
		m_a[7].setAlignment(Label.CENTER);						// aligned meesages in center
		m_a[8].setAlignment(Label.CENTER);						// aligned meesages in center
		m_a[9].setAlignment(Label.CENTER);						// aligned meesages in center
		m_a[10].setAlignment(Label.CENTER);						// aligned meesages in center
		
		// The where-clause field starts disabled; checking Add Where Clause enables it.
		m_t[2].setEnabled(false);								// where clause textfield
		addObject(m_check9, 114, 313, 120, 20);					// add Where clause checkbox
		addObject(m_t[2], 241, 312, 273, 20);
		addObject(m_a[4], 5, 320, 100, 15);						// Query/Results label
		// After the layout, flag 4 fills the group list and flag 6 fills m_nLN with each table's
		// highest code; FixPendingCodes must come after flag 6 because it looks for the 1000
		// markers flag 6 leaves.
		addObject(m_ta1, 5, 335, 510, 60);						// text area

		// call groups
		docall(4);

		// get the highest view code of each table
		docall(6);

		// this section handles 'pending' views
		FixPendingCodes();

	}
							
	private void MaintainGroupList(boolean State)
	{
		// Selects or deselects every group according to State.
		int nLooper = m_list3.getItemCount();

		for (int i = 0; i < nLooper; i++)
		{
			if (State)
				m_list3.select(i);
			else
				m_list3.deselect(i);
		}
	}

	private int CountSelectedGroups()
	{
		// Counts the selected groups by index, so a group list with no selection gives 0.
		int nCur = 0;
		int nLooper2 = m_list3.getItemCount();

		for (int i = 0; i < nLooper2; i++)
		{
			if (m_list3.isIndexSelected(i))
				nCur++;
		}

		return(nCur);
	}

	private boolean MaintainViewlistTable(int nFlag, boolean bResetCounters)
	{
		// Keeps the viewlist table in step with views. nFlag 3 only sets m_csPrefix and returns
		// true; 0 deletes the row named by m_csViewName; any other value raises this table's
		// counter and inserts a new code. The SQL is sent through docall flag 7, whose result is
		// returned.
		String csTempVPS = "";
		String csTempNL = "";
		String csTempSTag = "";

		m_csPrefix = "";
		// table view code prefixes, three characters per file number
		String csCodePrefixes = "cornamaddattrelgifjobschduecomdonacttasmedscrratpladeamemfindemevecrrvolrecnatphoresmmbquipgrsecgffsolhongftdsscrepaysubbenatapro";

		// The prefix string holds three characters per file number; the two variants differ only
		// in the slots the m_bFFB tables use, which hold placeholders otherwise.
		if (!m_bFFB)
			csCodePrefixes = csCodePrefixes + "srespaxxxxxxxxxxxxxxxxxxexpacveatevgitereggueorgesoeinrlvothblvslvmcdeacspklaycbicprsusxxxxxxxxxxxxxxxxxxxxxcotbkmintcir";
		else
			csCodePrefixes = csCodePrefixes + "srespaxxxxxxxxxxxxxxxxxxexpacveatevgitereggueorgesoeinrlvothblvslvmcdeacspklaycbicprsusperreereavismehmeiinvcotbkmintcir";

		// Get the prefix and return
		if (nFlag == 3)
		{
			// File 5 takes characters 15 to 17; the file number must be below the string length
			// divided by three, or substring throws.
			m_csPrefix = csCodePrefixes.substring(m_nCurrentFile * 3, (m_nCurrentFile * 3) + 3);
			return(true);// prefix returned, get out
		}

		// use delete or insert as appropriate
		m_csSelect = ""; 
		// Deletes by view name, so every viewlist row carrying that name is removed.
		if (nFlag == 0)
		{
			m_csSelect = "delete from viewlist where vlist_name = '" + m_csViewName + "'";
		}
		else
		{
			csTempNL = "";
			// Table number padded to two digits, e.g. 7 gives "07".
			if (m_nCurrentFile < 10)
				csTempNL = "0" + m_nCurrentFile;
			else
				csTempNL = csTempNL + m_nCurrentFile;

			int nPrefixStart = m_nCurrentFile * 3;
			csTempVPS = csCodePrefixes.substring(nPrefixStart, nPrefixStart + 3);

			// The counter is raised before use, so the new code is one above the highest known,
			// padded to three digits: with m_nLN[5] at 12 the code is the prefix plus "013", and
			// at 6 it is the prefix plus "007".
			m_nLN[m_nCurrentFile]++;

			if (m_nLN[m_nCurrentFile] < 10)
				csTempVPS = csTempVPS + '0';

			if (m_nLN[m_nCurrentFile] < 100)
				csTempVPS = csTempVPS + '0';

			csTempSTag = csTempVPS + m_nLN[m_nCurrentFile]; 

			m_csSelect = "insert into viewlist(vlist_code, vlist_name, vlist_tnum)"; 

			m_csSelect = m_csSelect + " values('" + csTempSTag + "','" + m_csViewName + "','" + csTempNL + "')"; 
		}

		m_csSelect.trim();

		boolean bContinue = docall(7); 

		m_csNewCode = "";
		// For a delete this leaves m_csNewCode empty.
		m_csNewCode = csTempSTag.trim();

		return(bContinue);
	}

	void RemoveDuplicateTables () {
		// Turns "from x, x where" into "from x where" in m_csSelect, using the first "from", the
		// first "where" and the first comma after "from". Nothing changes when either word is
		// missing, the comma comes after "where", the two names differ, or the where text starts
		// with the special tag.
		int nWhere, nComma, nBeginTable;
		String csTagCheck = "";

		// remove redundant "[table name]" from "from [table name], [table name] where"
		String csStatement = m_csSelect.trim();
		nBeginTable = (csStatement.indexOf("from")); 
		nWhere = (csStatement.indexOf("where"));

		// Get tag name before hand, to check
		String csWhere = m_t[2].getText().trim();
		if (csWhere.length() >= 7)
			csTagCheck = csWhere.substring(0, 7);

		if ((nBeginTable != -1) && (nWhere != -1) && (nWhere >= nBeginTable) && (csTagCheck.compareTo("goodsam") != 0))
		{
			nComma = csStatement.indexOf(",", nBeginTable);
			if ((nComma != -1) && (nComma <= nWhere))
			{
				// Example: "select gifts.* from gifts, gifts where a = 1" gives "gifts" on both
				// sides of the comma and becomes "select gifts.* from gifts where a = 1".
				String csTable = csStatement.substring(nBeginTable + 4, nComma).trim();
				if (csTable.compareTo(csStatement.substring(nComma + 1, nWhere).trim()) == 0)
				{
					// set blank it out
					m_csSelect = "";
					m_csSelect = csStatement.substring(0, nBeginTable + 4) + " " + csTable + " " + csStatement.substring(nWhere);
					m_csSelect.trim();
				}
			}
		}
	}

	void GetSelectedTableNumber()
	{
		// Looks up the selected table in m_sDN rows 0 to m_nLastRow and sets m_nCurrentFile from
		// the first exact match; with no match the field keeps its earlier value.
		int nZLooks = 0;
		int nZFlagFound = 1;

		m_csCurrentTable = m_list1.getSelectedItem();

		while ((nZFlagFound == 1) && (nZLooks <= m_nLastRow))
		{
			if ((m_csCurrentTable.compareTo(m_sDN[nZLooks]) == 0) && (m_csCurrentTable.length() == m_sDN[nZLooks].length()))
				nZFlagFound = 0;
			else
				nZLooks++;
		}

		if (nZFlagFound == 0)
		{
			m_nCurrentFile = Integer.parseInt(m_sFN[nZLooks]);
		}
	}

	public boolean action (Event evt, Object arg) {
		// Handles every AWT action event with one if-else chain on evt.target, so at most one
		// branch runs per event. Option checkboxes set m_nMode and instructions; Continue or a
		// table double-click prepares a statement or picks a view; Execute, or a view double-click
		// outside check mode, runs what the mode prepared; Reset and help clear the state. It
		// returns true except when Cancel's page change or a viewlist insert in check mode fails.
		int nCur = 0;
		String csZTmp2 = "";
		String csZTmp = "";

		// The grant choice only shows guidance; WorkOnAllViews reads its index when it runs.
		if (evt.target == m_choice)
		{
			m_a[6].setText("Grant Access");
			m_a[7].setText("Grant Access is only available for the Create All option, not during single views creation. A");
			m_a[8].setText("valid Database Group must be selected from the Group List as the View Tag.  Choose the");
			m_a[9].setText("level of Grant Access to be applied to the Views that will be created. To grant access to ");
			m_a[10].setText("single views, use the Edit Group option of User Security, after the view has been created.");
		}// end choice list
		else if (evt.target == m_check11)
		{
			// Build Script File fetches the script directory with flag 10 each time it is turned
			// on and sets m_bScript.
			if (!(m_check11.getState()))
			{
				m_a[7].setText("");
				m_a[8].setText("The Build Script Option has been turned off.");
				m_a[9].setText("");
				m_a[10].setText("");
				m_bScript = false;
			}
			else
			{
				m_a[6].setText("Build Script File");
				docall(10);

				m_a[7].setText("This option Creates a Script File: " +  m_csDirectory);
				m_a[8].setText("that can run at a later time from SQL Server Query Analyzer,");
				m_a[9].setText("or Oracle's SQL Worksheet.");
				m_a[10].setText("");
				m_bScript = true;
			}
		}
		else if (evt.target == m_check12)
		{
			if (!(m_check12.getState()))
			{
				m_a[7].setText("");
				m_a[8].setText("Grant Access has been turned off.");
				m_a[9].setText("");
				m_a[10].setText("");
				m_bScript = false;
			}
			else
			{
				m_a[6].setText("Grant Access");
				docall(10);

				m_a[7].setText("When Grant Access is enabled, the selected Group(s) from the");
				m_a[8].setText("Database Groups list will be granted full access to the views");
				m_a[9].setText("that are created.  This option is only available during Create All,");
				m_a[10].setText("and only on Database Groups selected from the list.");
			}
		}
		else if ((evt.target == m_check13) || (evt.target == m_check14))
		{
			// Both radios share one handler; the state of before decides m_bTagLoc.
			if (m_check14.getState())
				m_bTagLoc = true;
			else
				m_bTagLoc = false;

			m_a[6].setText("Tag Loc(Tag Location)");
			m_a[7].setText("When Views are created, a Tag is required to uniquely identify the Views amongst other");
			m_a[8].setText("Views in the Database.  The default Tags are the selected Groups from the Groups list.");
			m_a[9].setText("Tag Loc(before) creates View Name: Tag+table_name(ex:milladdress).  Tag Loc(after) creates ");
			m_a[10].setText("View Name: table_name+Tag(ex:addressmill).  View Names cannot start with numbers. ");
		}// end tag location checkbox
		else if (evt.target == m_check9)
		{
			// Add Where Clause enables the field and seeds it with "where " when empty, so a typed
			// condition starts with the keyword.
			if (m_check9.getState())
			{
				m_bWhereClause = true;
				m_t[2].setEnabled(true);

				if (m_t[2].getText().length() == 0)
					m_t[2].setText("where ");

				m_t[2].requestFocus();
			}
			else
			{
				m_bWhereClause = false;
				m_t[2].setEnabled(false);
			}
		}
		else if (evt.target == m_b[2])// cancel button
		{
			return (docall(5));
		}
		else if ((evt.target == m_check0) && ((m_check6.getState()) || (m_check7.getState())))
		{
			// Select All Groups acts only while Create All or Drop All is checked; otherwise no
			// branch matches and nothing happens.
			MaintainGroupList(m_check0.getState());
		}
		else if (evt.target == m_check1)
		{
			m_a[6].setText("Count the Number of Views that exist on a Table.");
			m_a[7].setText("To Count Views, Click a Table");
			m_a[8].setText("Name and Click Continue. Then Click");
			m_a[9].setText("Execute or Reset.");
			m_a[10].setText("");
			m_nMode = 6;
		}
		else if (evt.target == m_check2)
		{
			m_list2.removeAll();
			m_a[6].setText("Retrieve a Table's View Names.");
			m_a[7].setText("To View Names, Click a Table Name and Click Continue.");
			m_a[8].setText("You may also double-click a Table Name to retrieve the views for the table.");
			m_a[9].setText("Click Reset to End this function.");
			m_a[10].setText("");
			m_nMode = 7;
		}
		else if (evt.target == m_check3)
		{
			m_a[6].setText("View the Detail of a View.");
			m_a[7].setText("To View Detail, Click a View Name from the Existing Views List, then click");
			m_a[8].setText("Execute.  You may also double-click a View to see its detail.");
			m_a[9].setText("Click Reset to Quit.");
			m_a[10].setText("");
			m_nMode = 8;
		}
		else if (evt.target == m_check4)
		{
			m_a[6].setText("Create One New View.");
			m_a[7].setText("Click a Table to Create a New View");
			m_a[8].setText("Click Continue to proceed to the next step.");
			m_a[9].setText("Click Reset to Quit.");
			m_a[10].setText("");
			m_nMode = 9;
		}
		else if (evt.target == m_check5)
		{
			m_a[6].setText("Drop One Existing View.");
			m_a[7].setText("Click the View to Drop, then Click Continue");
			m_a[8].setText("to see the Detail of the View.");
			m_a[9].setText("Click Reset to Quit.");
			m_a[10].setText("");
			m_nMode = 10;
		}
		else if (evt.target == m_check8)
		{
			m_a[6].setText("Check a View.");
			m_a[7].setText("Click a View and Click Continue to verify");
			m_a[8].setText("it is defined for Example Suite's use.");
			m_a[9].setText("Click Reset to Quit.");
			m_a[10].setText("");
			// Check View reloads the view list in mode 11, where flag 1 also returns views that
			// have no viewlist row.
			m_nMode = 11;
			m_list2.removeAll();

			// call to get the View list populated
			if (m_nCurrentFile > -1)
				docall(1);
		}
		else if (evt.target == m_check10)
		{
			// Select Tables switches the table list between single and multiple selection.
			if (m_check10.getState())
				m_list1.setMultipleMode(true);
			else
				m_list1.setMultipleMode(false);
		}
		else if (((evt.target == m_check6) && (m_nMode != 4)) || ((evt.target == m_check7) && (m_nMode != 5)))
		{
			// Entered only when the mode is not already 4 or 5, so a repeated click on the same
			// option does nothing.
			m_list2.removeAll();

			m_check0.setEnabled(true);

			int nSelectedGroups = CountSelectedGroups();

			// change the message to reflect the task
			if (evt.target == m_check6)
			{
				m_a[6].setText("Create All Views for One or Multiple Groups.");
				if (nSelectedGroups > 1)
				{
					m_a[7].setText("Warning!! Create All will affect ALL Selected Groups");
					m_a[8].setText("Create All is a reserved function, and should not be used");
					m_a[9].setText("unless Example Software has been contacted first !!!");
					m_a[10].setText("Click Continue if you are certain you wish to Create All.");
				}
				else
				{
					m_a[7].setText("To Create All, enter a Tag or double click a Group from the Group List.");
					m_a[8].setText("For multiple groups, single click each group as necessary.  Warning!! Create All is a ");
					m_a[9].setText("reserved function, and should not be used unless Example Software has been contacted first !!!");
					m_a[10].setText("Click Continue if you are certain you wish to Create All.");
				}
				m_nMode = 4;
			}
			else// drop all selected
			{
				m_a[6].setText("Drop All Views for One or Multiple Groups.");
				if (nSelectedGroups > 1)
				{
					m_a[7].setText("Warning!! Drop All will affect ALL Selected Groups. Drop All is a ");
					m_a[8].setText("reserved function, and should not be used unless Example Software has been contacted first !!!");
				}
				else
				{
					m_a[7].setText("To Drop All, enter a Tag or");
					m_a[8].setText("double click a Database Group.");
				}
				m_a[9].setText("Click Continue if you are certain you wish to start Drop All.");
				m_a[10].setText("");
				m_nMode = 5;
			}
		}
		else if ((evt.target == m_list3) && ((m_nMode == 1) || (m_check6.getState()) || (m_check7.getState())))
		{
			// A group click copies its name into the Tag field while Create One (mode 1), Create
			// All or Drop All is active.
			m_t[1].setText("");
			m_t[1].setText(m_list3.getSelectedItem());
			m_t[1].setEnabled(true);
			m_t[1].requestFocus();
		}
		else if ((evt.target == m_b[4]) || ((evt.target == m_list2) && (m_nMode != 11)))
		{
			// Execute
			if (m_nMode == 11)
			{
				// make the checked view available
				if ((!(m_bAvail)) && (m_bFixView))
				{
					// Registers a checked view only when the check found no viewlist row and the
					// view's text names the selected table: detail is shown, a code is inserted,
					// and the new code is read back with flag 8.
					docall(2);

					// Flag 2 takes the insert path in MaintainViewlistTable; a failure there ends
					// the event with false.
					if (!MaintainViewlistTable(2, false))
						return(false);

					// call to get the code for the selected view
					csZTmp2 = "";
					csZTmp2 = "select vlist_code from viewlist where vlist_name = '" + m_csViewName + "'";
					m_csSelect = "";
					m_csSelect = csZTmp2.trim();

					m_a[6].setText("");
					m_a[7].setText("");
					m_a[8].setText("");
					m_a[9].setText("");
					m_a[10].setText("");
					if (docall(8))
					{
						m_ta1.setText("View Name: " + m_csViewName + " Code is: " + m_csReturn);
						m_a[6].setText("Check a Table View.");
						m_a[7].setText("This View will now be Available to Example Suite.  Highlight another");
						m_a[8].setText("view and click Continue to check if it is available to Example Suite.  Hit Reset to Exit.");
						m_a[9].setText("");
						m_bAvail = true;
					}

					// refresh the cached viewlist
					docall(11);
				}

				return(true);
			}
			else if ((m_nMode == 3) || (m_nMode == 10))
			{
				// if there is a view to drop, drop it.
				if (m_csViewName.length() > 0)
				{
					// Drops the view chosen in Continue; m_csSelect already holds its drop
					// statement. The viewlist row is deleted and the list reloaded whatever the
					// drop returned, and m_csViewName is cleared so a second Execute only
					// refreshes the cache.
					if (docall(3))
					{
						m_b[4].setVisible(false);
						m_a[6].setText("Drop an Existing View.");
						m_a[7].setText("The View was Dropped! To drop another view, choose");
						m_a[8].setText("another View, and Click Continue.  Click Reset when Complete.");
						m_a[9].setText("");
						m_a[10].setText("");
					}

					m_list2.removeAll();

					// deletes the viewlist entry of the dropped view
					MaintainViewlistTable(0, true);
					docall(1);
					m_csViewName = "";
				}

				// refresh the cached viewlist
				docall(11);
				return(true);
			}
			else if (m_nMode == 2)
			{
				// Mode 2 creates the view from the statement in the results area; nFlag 1 means a
				// drop of any old view with that name is sent first.
				int nFlag = 1;

				m_a[6].setText("Create a New View.");

				// drop an existing view of that name first
				m_csSelect = "";
				if (!(m_bOracle))
				{
					m_csSelect = "if exists (select name from sysobjects where name = '" + m_csViewName + "')";
					m_csSelect = m_csSelect + "drop view " + m_csViewName;
				}
				else
				{
					m_csSelect = "select count(*) from all_views where view_name = '" + m_csViewName.toUpperCase() + "'";
					m_csSelect.trim();
					docall(9);

					if (m_nCount == 1)
					{
						m_csSelect = "";
						m_csSelect = "drop view " + m_csViewName.toUpperCase();
						m_csSelect.trim();
					}
					else
						nFlag = 0;
				}

				m_csSelect.trim();
				if (nFlag == 1)
				{
					docall(3);
				}

				m_csSelect = "";
				// The text area is read back, so edits made to the statement before Execute are
				// used.
				m_csSelect = m_ta1.getText().trim();

				// append the where clause
				if ((m_bWhereClause) && (m_t[2].getText().length() > 0))
				{
					// A space is inserted only when the clause does not start with one.
					if (m_t[2].getText().charAt(0) != ' ')
						m_csSelect = m_csSelect + " " + m_t[2].getText();
					else
						m_csSelect = m_csSelect + m_t[2].getText();
					m_csSelect.trim();

					m_ta1.setText(m_csSelect);

					// remove [table name] from "from [table name] where", just in case
					RemoveDuplicateTables();
				}

				// see if ^ is still in there
				int nValue2 = m_csSelect.indexOf("^");
				// A leftover '^' is replaced by the id column of the selected table, found by
				// display name; this must happen before docall, whose FillBlanks maps apostrophes
				// to '^'.
				if (nValue2 > -1)
				{
					int nValue3 = -1;
					nCur = 0;
					csZTmp2 = m_list1.getSelectedItem().trim();

					// check all the names, just to make sure
					while ((nValue3 == -1) && (nCur < m_nNumberofRows))
					{
						// The first exact display-name match wins, e.g. "dues" finds row 19 and
						// its id column.
						if ((m_sDN[nCur]).trim().compareTo(csZTmp2) == 0)
							nValue3 = 1;
						else
							nCur++;
					}

					// replace the placeholder with the id name
					if ((nValue3 != -1) && (m_sIN[nCur].length() > 0))
					{
						csZTmp2 = "";
						csZTmp2 = m_csSelect;

						m_csSelect = "";
						m_csSelect = csZTmp2.substring(0, nValue2) +
									 m_sIN[nCur].trim() + " " +
									 csZTmp2.substring(nValue2 + 1);
					}
				}// endif ^ still there

				// On success the viewlist row is replaced, Oracle gets a synonym and grant, the
				// list is reloaded, the mode returns to 0 and the cache is refreshed.
				if (docall(3))
				{
					m_list2.removeAll();
					m_list3.deselect(m_list3.getSelectedIndex());
					m_a[6].setText("Create a New View.");
					m_a[7].setText("Create was successful! Click Continue to");
					m_a[8].setText("Create another View.");
					m_a[9].setText("Click Reset when Complete.");
					m_a[10].setText("");

					// replace the viewlist entry
					MaintainViewlistTable(0, false);
					// Delete first, then insert, so the view ends with one row carrying a new
					// code.
					MaintainViewlistTable(1, false);

					// create a public synonym for the view
					if (m_bOracle)
					{
						// drop an existing one first
						m_csSelect = "select count(*) from all_synonyms where synonym_name = '" + m_csViewName.toUpperCase() + "'";
						m_csSelect.trim();
						docall(9);
						if (m_nCount == 1)
						{
							m_csSelect = "";
							m_csSelect = "drop public synonym " + m_csViewName;
							m_csSelect.trim();
							docall(3);
						}

						// create public synonym
						m_csSelect = "";
						m_csSelect = "create public synonym " + m_csViewName + " for " + m_csViewName;
						m_csSelect.trim();
						boolean bContinue = docall(3);

						// grant millennium_admin select on the view, with grant option
						m_csSelect = "";
						m_csSelect = "grant select on " + m_csViewName + " to millennium_admin with grant option";
						m_csSelect.trim();
						if (bContinue)
							docall(3);
					}

					docall(1);// Retrieve the View names for this select

					m_nMode = 0;
					docall(11);
					return(true);
				}

				m_b[4].setVisible(false);
				m_a[6].setText("Create a New View");
				m_a[7].setText("An error has occured.  See the Query/Results message for more information.");
				m_a[8].setText("There is likely a syntax error.  If 'Add Where Clause' is checked, make sure");
				m_a[9].setText("that 'where' appears in the clause.  Also, verify the field name(s) and syntax.");
				m_a[10].setText("Click Continue or Reset.");
				// On failure the mode goes back to 9, so Continue starts the create-one steps
				// again.
				m_nMode = 9;
				return(true);
			}
			else if ((!(m_check3.getState())) && (evt.target != m_list2))
			{
				// Reached by Execute in the other modes: flag 0 sends the count statement Continue
				// prepared, or flag 1 reloads the view names.
				m_ta1.setText("");
				if ((m_nMode == 4) || (m_nMode == 5))
				{
					m_a[7].setText("");
					m_a[8].setText("");
					m_a[9].setText("");
					m_a[10].setText("");
				}
				else
				{
					m_a[7].setText("To continue this function,");
					m_a[8].setText("click another table and");
					m_a[9].setText("Click Continue, otherwise Reset.");
					m_a[10].setText("");
				}

				m_nMode = 0;
				if (m_check1.getState())
					docall(0);
				else
					if (m_check2.getState())
					{
						m_list2.removeAll();
						docall(1);
					}
			}
			else
			{
				// view detail
				if ((m_list2.getItemCount() == 0) || (m_list2.getSelectedIndex() == -1))
				{
					// View detail needs a selected view; without one only instructions are shown.
					m_a[6].setText("");
					m_a[7].setText("I need a View Name.");
					m_a[8].setText("Choose one from the View List and Click Continue.");
					m_a[9].setText("");
					m_a[10].setText("");
				}
				else
				{
					m_csSelect = "";
					m_csSelect = m_list2.getSelectedItem();
					docall(2);// Retrieve View Detail for this select
					m_check3.setState(true);
					m_a[6].setText("View the Detail of a View.");
					m_a[7].setText("To continue this function,");
					m_a[8].setText("click another View Name and");
					m_a[9].setText("Click Execute, otherwise Reset.");
					m_a[10].setText("");
				}
			}
		}
		else if ((evt.target == m_b[3]) || (evt.target == m_b[5]))
		{
			// reset or help
			m_nMode = 0;
			// Reset and help share the clearing steps; m_nCurrentFile -1 means no table is
			// selected.
			m_b[4].setVisible(false);

			m_list1.setMultipleMode(false);

			SetTextField("");
			m_a[6].setText("");
			m_a[7].setText("");
			m_a[8].setText("");
			m_a[9].setText("");
			m_a[10].setText("");
			m_list2.deselect(m_list2.getSelectedIndex());
			m_list3.deselect(m_list3.getSelectedIndex());

			m_csSelect = "";
			m_csCurrentTable = "";
			m_nCurrentFile = -1;

			m_check2.setState(true);

			// maintain group selection
			m_check0.setState(false);
			MaintainGroupList(false);

			if (evt.target == m_b[5])
			{
				m_a[6].setText("This applet is used to maintain views.  Views may be created and deleted using this applet.  The options,");
				m_a[7].setText("View Names, View Count, and Create require a Table Name to continue; View Detail, Check View, and");
				m_a[8].setText("Drop require a Table Name, as well as a View Name to continue.  The buttons, Continue, Execute, Reset");
				m_a[9].setText("and Exit control program flow.  The Create All and Drop All functions are only available for special");
				m_a[10].setText("purposes. Select an Option or a Table to start, and follow the onscreen directions.");
			}
			else
			{
				// if a reset was required due to a finish, then let the user know that here.
				if (m_b[3].getLabel().compareTo("Reset") == 0)
				{
					m_a[7].setText("To Display a Tables' Views, double-click a Table Name.");
					m_a[9].setText("The Last Function was Reset.");
				}

				// After Create All or Drop All the button reads Close; pressing it skips the reset
				// message and restores the Reset label.
				m_b[3].setLabel("Reset");
			}
		}
		else if ((evt.target == m_b[1]) || (evt.target == m_list1))
		{
			// Continue
			if ((m_nMode == 3) || (m_nMode == 9) || (m_nMode == 10) || (m_nMode == 11))
				m_b[4].setVisible(true);

			m_a[9].setText("");
			m_a[10].setText("");
			m_ta1.setText("");

			// nSelected is kept for the create, drop and check branch at the end.
			int nSelected = m_list1.getSelectedIndex();
			m_csCurrentTable = "";
			if ((m_nMode != 4) && (m_nMode != 5))// if not create or drop all
			{
				if (m_list1.getSelectedIndex() == -1)
				{
					m_a[6].setText("");
					m_a[7].setText("");
					m_a[8].setText("");
					m_a[9].setText("Please select a Table Name and click Continue.");
					m_a[10].setText("");
					return(true);
				}

				// select the table name from the list box
				m_csCurrentTable = m_list1.getSelectedItem();

				// locate the table name and get the file number
				int nZLooks = 0;
				int nZFlagFound = 1;

				// Finds the file number of the chosen table by exact display-name match, first row
				// first, e.g. "event" gives row 25 and file 21; with no match m_nCurrentFile keeps
				// its earlier value.
				while ((nZFlagFound == 1) && (nZLooks <= m_nLastRow))
				{
					if ((m_csCurrentTable.compareTo(m_sDN[nZLooks]) == 0) && (m_csCurrentTable.length() == m_sDN[nZLooks].length()))
						nZFlagFound = 0;
					else
						nZLooks++;
				}

				if (nZFlagFound == 0)
				{
					m_nCurrentFile = Integer.parseInt(m_sFN[nZLooks]);
				}

				// tracking is queried and named as donor, here and in WorkOnAllViews.
				if (m_csCurrentTable.compareTo("tracking") == 0)
					m_csCurrentTable = "donor";
			}

			if ((m_nMode == 1) || (m_nMode == 4) || (m_nMode == 5))
			{
				// The tag may have at most 12 characters because its length plus 18 must stay
				// within 30: a 13-character tag gives 31 and is refused.
				String csZTmp6 = m_t[1].getText();

				// the tag may be at most twelve characters
				if ((csZTmp6.length() + 18) > 30)
				{
					m_a[6].setText("");
					m_a[7].setText("The length of the Tag cannot exceed twelve characters.");
					m_a[8].setText("");
					m_a[9].setText("Click Continue to continue.");
					m_t[1].setEnabled(true);
					m_t[1].requestFocus();
					return(true);
				}

				int nSelectedGroups = CountSelectedGroups();

				// with one group selected, use it as the tag
				if (nSelectedGroups == 1)
				{
					// With exactly one group selected its name replaces whatever was typed.
					m_t[1].setText("");
					m_t[1].setText(m_list3.getSelectedItem());
					csZTmp6 = m_t[1].getText();
				}

				// An empty tag passes only when groups are selected, whose names WorkOnAllViews
				// then uses.
				if ((csZTmp6.compareTo("") == 0) && (nSelectedGroups == 0))
				{
					m_a[6].setText("");
					m_a[7].setText("Please enter a non-blank Tag,");
					m_a[8].setText("double click a group, or select all");
					m_a[9].setText("Groups. Click Continue to continue.");
					m_t[1].setEnabled(true);
					m_t[1].requestFocus();
					return(true);
				}

				if ((m_nMode != 4) && (m_nMode != 5))
				{
					m_csViewName = "";
					if (m_bTagLoc)
						csZTmp = csZTmp6 + m_csCurrentTable;
					else
						csZTmp = m_csCurrentTable + csZTmp6;

					m_csViewName = csZTmp;

					m_csViewName.trim();
					// Builds the default statement; with Pending! checked the source becomes the
					// table name plus "_pending".
					csZTmp2 = "create view " + m_csViewName + " as select * from " + m_csCurrentTable;

					// check for the pending flag
					if (m_check15.getState())
						csZTmp2 = csZTmp2 + "_pending";

					csZTmp2.trim();

					m_a[6].setText("Create a New View");
					if (! (m_bWhereClause))
					{
						m_a[7].setText("Add a Where clause if necessary, by adding manually to the view statement, or use");
						m_a[8].setText("the Add Where Clause Checkbox and text field to remember a Where clause between views.");
					}
					else
					{
						m_a[7].setText("The Where Clause entered below will automatically be used in the view creation, unless");
						m_a[8].setText("you uncheck the Add Where Checkbox.  Then you may enter a where clause, if needed.");
					}
					m_a[9].setText("Click Execute to Create!");
					m_a[10].setText("");

					SetTextField(csZTmp2);

					m_csSelect = "";
					m_csSelect = csZTmp2;

					// Mode 2 makes the next Execute run the create path.
					m_nMode = 2;
					return(true);
				}

				// create or drop all
				m_a[6].setText("");

				// Modes 4 and 5 reach here after the tag checks; the whole batch runs inside this
				// event handler before it returns.
				boolean bContinue = WorkOnAllViews();

				Date dDate8 = new Date();
				csZTmp6 = "Completed At " + dDate8.toString();
				m_a[9].setText(csZTmp6);
				// The Close label tells the reset branch that a batch has just finished.
				m_b[3].setLabel("Close");

				if ((m_nMode == 4) && (bContinue))
				{
					m_a[10].setText("Create All has successfully completed. Click Close to continue.");
				}
				else
					if (bContinue)
					{
						m_a[10].setText("Drop All has successfully completed. Click Close to continue.");
					}
					else
						m_a[10].setText("An error has occurred during processing. Click Close to continue.");

				// End of create or drop all
				m_nMode = 0;
				docall(11);
				return(true);
			}

			// Without Create One, Drop One or Check View checked, Continue serves View Names, View
			// Count and View Detail.
			if (!m_check4.getState() && !m_check5.getState() && !m_check8.getState())
			{
				// View counts or View Names
				if ((m_check1.getState()) || (m_check2.getState()) || (evt.target == m_list1))
				{
					m_nMode = 0;
					m_a[6].setText("");
					m_a[7].setText("");
					m_a[8].setText("");
					m_a[9].setText("");
					m_a[10].setText("");

					// The statement built here is the one flag 0 sends on Execute; flag 1 builds
					// its own.
					csZTmp= "select ";
					if ((m_check2.getState()) || (evt.target == m_list1))
					{
						csZTmp = csZTmp + "name ";
						m_a[6].setText("Retrieve a Table's View Names.");
						m_a[7].setText("To View Names, Click a Table Name and Click Continue.");
						m_a[8].setText("You may also double-click a Table Name to retrieve the views for the table.");
						m_a[9].setText("Click Reset to End this function.");
						m_a[10].setText("");
					}
					else
					{
						csZTmp = csZTmp + "count(*) ";
						m_a[6].setText("Count the Number of Views that exist on a Table.");
						m_a[7].setText("To Count Views, Click a Table");
						m_a[8].setText("Name and Click Continue. Then Click");
						m_a[9].setText("Execute or Reset.");
						m_a[10].setText("");
					}

					csZTmp2 = "";

					// SQL Server matches the table name after " from " in the view text and keeps
					// only names with a viewlist row for this table number.
					if (! (m_bOracle))
					{
						if (m_nCurrentFile < 10)
							csZTmp2 = csZTmp2 + "0";
   						csZTmp2 = csZTmp2 + m_nCurrentFile;
						csZTmp2.trim();

						// cross reference syscomments, sysobjects, and viewlist
						// when looking for the table name, unique view names only
						if (m_check1.getState())
							csZTmp = "select count(*) from syscomments, sysobjects, viewlist where type = 'V' and sysobjects.id = syscomments.id and text like '% from ";
						else
							csZTmp = "select name from syscomments, sysobjects, viewlist where type = 'V' and sysobjects.id = syscomments.id and text like '% from ";
						
						csZTmp = csZTmp + m_csCurrentTable + "%' and vlist_tnum = '" + csZTmp2 + "' and vlist_name = name group by name";
					}
					else
					{
						// Oracle matches the table name anywhere in the view name.
						csZTmp = csZTmp + "from all_views where view_name like '%" + m_csCurrentTable + "%'";
					}

					if ((m_check2.getState()) || (evt.target == m_list1))
					{
						if (!(m_bOracle))
							csZTmp = csZTmp + " order by name";
						else
							csZTmp = csZTmp + " order by view_name";
					}

					m_csSelect = "";
					m_csSelect = csZTmp;

					// For names, flag 1 runs at once and overwrites m_csSelect with its own query,
					// so the statement built above serves only the count.
					if ((evt.target == m_list1) || (m_check2.getState()))
					{
						m_list2.removeAll();
						docall(1);
						m_check2.setState(true);
					}
				}// end if View count or view name
				else if (m_check3.getState())
				{
					// View detail needs a selected view in the list.
					if ((m_list2.getItemCount() != 0) && (m_list2.getSelectedIndex() != -1))
					{
						m_csSelect = "";
						m_csSelect = m_list2.getSelectedItem();
						docall(2);
						m_check3.setState(true);
						m_a[6].setText("View the Detail of a View.");
						m_a[7].setText("To continue this function,");
						m_a[8].setText("click another View Name and");
						m_a[9].setText("Click Continue, otherwise Reset.");
						m_a[10].setText("");
					}
					else
					{
						m_a[6].setText("");
						m_a[7].setText("I need a View Name.");
						m_a[8].setText("Choose one from the View List and Click Continue.");
						m_a[9].setText("");
						m_a[10].setText("");
					}
				}
			}
			else
			{
				// create one, drop one or check view: require a table be picked
				if (nSelected == -1)
				{
					// Create One, Drop One and Check View need a table selected first.
					m_a[9].setText("Please choose a Table Name and click Continue.");
				}
				else
					if (m_check4.getState())
					{
						m_a[6].setText("Create a New View.");
						m_a[7].setText("Enter a Tag to id the view, or");
						m_a[8].setText("double click a Database Group.");
						m_a[9].setText("Click Continue to continue.");
						m_a[10].setText("");
						m_t[1].setEnabled(true);
						m_t[1].requestFocus();
						// Mode 1 waits for a tag; the next Continue builds the statement.
						m_nMode = 1; // create one view mode

						// go get all of the views for this table again
						m_list2.removeAll();
						docall(1);
					}
					else
					{
						// require a view click
						m_csViewName = "";
						if ((m_list2.getItemCount() == 0) || (m_list2.getSelectedIndex() == -1))
						{
							m_a[6].setText("");
							m_a[7].setText("I need a View Name.");
							m_a[8].setText("Choose one from the View List and Click Continue.");
							m_a[9].setText("");
							m_a[10].setText("");
						}
						else
						{
							String csZTmp4 = "";
							csZTmp4 = m_list2.getSelectedItem().trim();
							// m_csViewName was cleared above and is set here, so later steps act
							// on this view only.
							m_csViewName = csZTmp4.trim();

							if (m_check5.getState())
							{
								// retrieve all of the view info for this view
								m_csSelect = "";
								// Drop One shows the view's detail, stores its drop statement and
								// sets mode 3; Execute then sends it.
								m_csSelect = csZTmp4;
								docall(2);

								m_csSelect = "";
								m_csSelect = "drop view " + csZTmp4;

								m_nMode = 3;// drop the view mode

								m_a[6].setText("");
								m_a[7].setText("Click Execute to ");
								m_a[8].setText("Drop the View.");
								m_a[9].setText("");
								m_a[10].setText("");
							}
							else
							{
								// Check View asks viewlist for the view's code with flag 8.
								csZTmp = "select vlist_code from viewlist where vlist_name = '" + m_csViewName + "'";

								// call to get the code for the selected view
								m_csSelect = "";
								m_csSelect = csZTmp.trim();

								m_a[6].setText("");
								m_a[7].setText("");
								m_a[8].setText("");
								m_a[9].setText("");
								m_a[10].setText("");
								if (docall(8))
								{
									// No rows means the view has no viewlist entry; its detail is
									// fetched to see whether it reads the selected table.
									if (m_nRow == 0)
									{
										// no record exists at all so let them add it.
										m_bAvail = false;

										// retrieve all of the view info for this view
										m_csSelect = "";
										m_csSelect = m_list2.getSelectedItem();
										docall(2);
										csZTmp = "";
										csZTmp = m_ta1.getText().trim();
										// find "from" and then table name
										int nCurrentOne = csZTmp.indexOf("from");

										if (nCurrentOne > -1)
										{
											// Looks for the table name after the first "from" in
											// the detail text; a letter right before or after the
											// hit means it belongs to a longer name, so "gifts"
											// inside "giftsx" is rejected.
											String csTemp6 = csZTmp.substring(nCurrentOne);

											// find table name in there
											nCurrentOne = csTemp6.indexOf(m_list1.getSelectedItem().trim());
											int nCutSize = m_list1.getSelectedItem().length();

											// letters around the located name mean it's another table
											if (nCurrentOne > 0)
											{
												if (Character.isLetter(csTemp6.charAt(nCurrentOne - 1)) || ((nCurrentOne + nCutSize) < csTemp6.length()) && Character.isLetter(csTemp6.charAt(nCurrentOne + nCutSize)))
													nCurrentOne = -1;
											}
										}

										// Only a view whose text names the selected table is
										// offered for registration, through m_bFixView.
										if (nCurrentOne == -1)
										{
											m_a[6].setText("This View is not available in Example Suite.");
											m_a[7].setText("You cannot add this view to the currently selected table, because the");
											m_a[8].setText("current table(" + m_list1.getSelectedItem() +
														   ") is not the first table in the 'FROM' clause of the view.");
											m_a[9].setText("Click Reset to Exit.");
											m_bFixView = false;
										}
										else
										{
											m_a[6].setText("This View is not available");
											m_a[7].setText("in Example Suite.  Click Execute");
											m_a[8].setText("to make this View available.");
											m_a[9].setText("Click Reset to Exit.");
											m_a[10].setText("");
											m_bFixView = true;
										}
									}
									else
									{
										// has a record
										String csZTmp3 = m_csViewName + " has View Code: " + m_csReturn;

										// compare the code prefix with the current table's prefix
										MaintainViewlistTable(3, false);
										// With an entry, the code's first three characters are
										// compared with the selected table's prefix to warn about
										// a view registered to another table.
										if (m_csPrefix.compareTo(m_csReturn.substring(0, 3)) != 0)
											csZTmp3 = csZTmp3 + "\r\n" + "**WARNING** This view belongs to another table.  This view cannot be used with the currently\r\nselected Table Name.  If you have questions about this warning, contact Example Software.";
										else
											csZTmp3 = csZTmp3 + "\r\n" + "This view is correctly assigned to the currently selected Table Name.";

										m_ta1.setText(csZTmp3);
										m_a[7].setText("This View is Available to Example Suite.  Highlight another");
										m_a[8].setText("view and click Continue to Check the View,");
										m_a[9].setText("Reset to Exit.");
										m_a[10].setText("");
										m_bAvail = true;
									}
								}
							}// end if a drop or a check view.
						}
					}
			}
		}

		// Events not matched above are reported as handled.
		return(true);
	}// end of action method
			
}// end class ViewGenerator
