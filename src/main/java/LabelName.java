/*
 * A centred white label in the names font that shows empty text for a null name, reserves a
 * 1-pixel top inset and draws a black line across its top edge.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Label;

class LabelName extends Label {

	public LabelName() {
		setAlignment(Label.CENTER);
		setBackground(Color.white);
		setFont(PanelScreen.FontNames);
	}

	public void SetName(String name) {
		if ( name==null )
			name = "";
		setForeground(Color.black);
		setText(name);
	}

	public Insets getInsets() {
		return(new Insets(1,0,0,0));
	}

	public void paint(Graphics g) {
		Dimension dim = getSize();
		g.setColor(Color.black);
		// The line fills the row kept free by the 1-pixel top inset from getInsets.
		g.drawLine(0, 0, dim.width-1, 0);
	}

}
