/*
 * Draws a fixed 56×20 name tag: a coloured frame, a white inner area inset 4 pixels left and right
 * and 2 pixels top and bottom, and the name centred in that area.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

class CanvasName extends Canvas {
	private final static int WIDTH = 56;
	private final static int HEIGHT = 20;

	private String mName;

	public CanvasName(String name) {
		mName = name;
		setSize(WIDTH, HEIGHT);
		setFont(PanelScreen.FontCards);
	}

	public void paint(Graphics g) {
		Dimension dim = getSize();
		int nWidth = dim.width;
		int nHeight = dim.height;
		Color colorFrame;
		// Only the length of the name picks the frame colour: exactly 4 characters gives one
		// colour, any other length gives the other.
		if ( mName.length()==4 )
			colorFrame = new Color(0,255,128);
		else
			colorFrame = new Color(255,0,128);
		g.setColor(colorFrame);
		g.fillRect(0, 0, nWidth, nHeight);
		g.setColor(Color.white);
		g.fillRect(4, 2, nWidth-4-4, nHeight-2-2);
		FontMetrics fm = g.getFontMetrics();
		int nStringWidth = fm.stringWidth(mName);
		g.setColor(Color.black);
		// Example: with a width of 56 and a 30-pixel name, x = 4 + (48−30)/2 = 13; the baseline
		// sits 4 pixels above the bottom.
		g.drawString(mName, 4+(nWidth-4-4-nStringWidth)/2, nHeight-2-2 );
	}

}
