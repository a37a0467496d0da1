/*
 * Shows a three-row text column with the NS and EW trick counts above a blank spacer row;
 * ClearNrTricks blanks both count rows.
 */
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

class PanelTricks extends Panel
{
	private TextLabel mLabelNS;
	private TextLabel mLabelEW;
	private TextLabel mLabelEmpty;

	// Constructor
	public PanelTricks()
	{
		mLabelNS= new TextLabel();
		mLabelEW= new TextLabel();
		mLabelEmpty= new TextLabel();

		setLayout( new GridLayout( 3, 1, 0, 0 ) );
		add( mLabelNS );
		add( mLabelEW );
		add( mLabelEmpty );
	}

	// Overridden methods
	public Insets getInsets()
	{
		return new Insets( 2, 8, 2, 8 );
	}

	// Public methods
	public void ClearNrTricks()
	{
		mLabelNS.Clear();
		mLabelEW.Clear();
	}
	public void SetNrTricks( int nNS, int nEW )
	{
		// For 7 and 2, the rows read "NS : 7" and "EW : 2".
		mLabelNS.Draw( "NS : " + nNS );
		mLabelEW.Draw( "EW : " + nEW );
	}
}
