import java.util.Calendar;

// the current date and time, for naming files
public class BCalendar
{
	private Calendar m_calendar = Calendar.getInstance();

	// month, 0 to 11
	public int getMonth()
	{
		return(m_calendar.get(Calendar.MONTH));
	}

	// day of the month
	public int getDay()
	{
		return(m_calendar.get(Calendar.DAY_OF_MONTH));
	}

	public int getMinute()
	{
		return(m_calendar.get(Calendar.MINUTE));
	}

	public int getSecond()
	{
		return(m_calendar.get(Calendar.SECOND));
	}
}
