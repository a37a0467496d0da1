/*
 * Label that shows text on white with a leading space, and when cleared shows nothing on the table
 * background colour.
 */
import java.awt.Color;
import java.awt.Label;

class TextLabel extends Label
{

	public TextLabel()
	{
		setForeground( Color.black );
		Clear();
	}

	public void Clear()
	{
		setBackground( PanelTable.ColorBG );
		setText( "" );
	}

	public void Draw( String sTxt )
	{
		setBackground( Color.white );
		setText( " " + sTxt );
	}

}
