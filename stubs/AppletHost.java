// Stand-in for the browser's applet host (no applet viewer runs on this Java):
// opens a frame, gives ViewGenerator its code base and page parameters, then calls init() and start().
// Settings (system properties): port, codebase, Login, GenParam (default: dbtype), background.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

public class AppletHost implements AppletStub, AppletContext
{
	final Frame m_frame = new Frame("ViewGenerator");
	final ViewGenerator m_applet = new ViewGenerator();
	private final URL m_codeBase;
	private final Map<String, String> m_params;

	public AppletHost(URL codeBase, Map<String, String> params)
	{
		m_codeBase = codeBase;
		m_params = params;
		m_applet.setStub(this);
		m_applet.setPreferredSize(new Dimension(520, 400));
		m_frame.add(m_applet);
		m_frame.pack();
		m_frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				close();
			}
		});
		m_applet.init();
		m_frame.setVisible(true);
		m_applet.start();
	}

	// the page is left
	void close()
	{
		m_applet.stop();
		m_applet.destroy();
		m_frame.dispose();
	}

	public static void main(String[] args) throws MalformedURLException
	{
		String csCodeBase = System.getProperty("codebase", "http://127.0.0.1:" + System.getProperty("port", "8080") + "/mill/de/");
		new AppletHost(new URL(csCodeBase), Map.of("Login", System.getProperty("Login", "sa"),
			"GenParam", System.getProperty("GenParam", System.getProperty("dbtype", "")),
			"background", System.getProperty("background", "FFFFFF")));
	}

	public boolean isActive()
	{
		return(m_frame.isDisplayable());
	}

	public URL getDocumentBase()
	{
		return(m_codeBase);
	}

	public URL getCodeBase()
	{
		return(m_codeBase);
	}

	public String getParameter(String name)
	{
		return(m_params.get(name));
	}

	public AppletContext getAppletContext()
	{
		return(this);
	}

	public void appletResize(int width, int height)
	{
	}

	public AudioClip getAudioClip(URL url)
	{
		return(null);
	}

	/**
	 * Browsers return an Image and an AudioClip from these calls; this stub returns null for both.
	 */
	public Image getImage(URL url)
	{
		return(null);
	}

	public Applet getApplet(String name)
	{
		return(null);
	}

	public Enumeration<Applet> getApplets()
	{
		return(Collections.enumeration(Collections.<Applet>singletonList(m_applet)));
	}

	public void showDocument(URL url)
	{
		showDocument(url, "_self");
	}

	/**
	 * A browser would navigate to the URL, but this stub only prints it and closes the applet.
	 */
	public void showDocument(URL url, String target)
	{
		System.out.println("showDocument: " + url + " " + target);
		close();
	}

	public void showStatus(String status)
	{
		System.out.println("status: " + status);
	}

	public void setStream(String key, InputStream stream)
	{
	}

	public InputStream getStream(String key)
	{
		return(null);
	}

	public Iterator<String> getStreamKeys()
	{
		return(Collections.emptyIterator());
	}
}
