/*
 * Shows a three-row text column, with the optional-tricks line on top, a blank spacer row and the
 * result at the bottom. ClearResult empties both text rows, while ClearOptNrTricks empties only
 * the top one.
 */
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

class PanelResult extends Panel
{
	private TextLabel mLabelTricks;
	private TextLabel mLabelEmpty;
	private TextLabel mLabelResult;

	// Constructor
	public PanelResult()
	{
		mLabelTricks= new TextLabel();
		mLabelEmpty= new TextLabel();
		mLabelResult= new TextLabel();

		setLayout( new GridLayout( 3, 1, 0, 0 ) );
		add( mLabelTricks );
		add( mLabelEmpty );
		add( mLabelResult );
	}

	public Insets getInsets()
	{
		return new Insets( 2, 8, 2, 8 );
	}

	public void ClearResult()
	{
		mLabelResult.Clear();
		mLabelTricks.Clear();
	}
	public void ClearOptNrTricks()
	{
		mLabelTricks.Clear();
	}
	public void SetOptNrTricks( String sSide, int nTaken, int nOpt )
	{
		// For sSide "NS", 5 taken and 3 possible, this shows "NS: 5 + 3".
		mLabelTricks.Draw( sSide + ": " + nTaken + " + " + nOpt );
	}
	public void SetResult( PbnResult rResult )
	{
		mLabelResult.Draw( "Result: " + rResult );
	}
}
