import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;

// base applet: absolute placement of the controls and colors from parameters
public class BApplet extends Applet
{
	private static final long serialVersionUID = 1L;

	// add a control at the given bounds, for a null layout
	public void addObject(Component cObject, int x, int y, int nWidth, int nHeight)
	{
		add(cObject);
		cObject.setBounds(x, y, nWidth, nHeight);
	}

	// turn a hex string such as "FFFFFF" into a color
	public Color stringToColor(String csColor)
	{
		return(new Color(Integer.parseInt(csColor.trim(), 16)));
	}
}
