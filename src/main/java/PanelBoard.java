/*
 * Stacks three labels: the board number, a blank spacer, and the dealer with the vulnerability.
 */
import java.awt.GridLayout;
import java.awt.Insets;

class	PanelBoard
	extends		GridPanel
{
	// ========== attributes (1) ===============

	private TextLabel		mLabelBoard;
	private TextLabel		mLabelEmpty;
	private TextLabel		mLabelSituation;

	// ========== operations ===================

	//------- construction and operations -----

	public	PanelBoard()
	{
		mLabelBoard     = new TextLabel();
		mLabelEmpty     = new TextLabel();
		mLabelSituation = new TextLabel();

		this.setLayout(new GridLayout(3,1,0,0));
		this.add(mLabelBoard);
		this.add(mLabelEmpty);
		this.add(mLabelSituation);
	}

	public	Insets	getInsets()
	{
		return (new Insets (2,8,2,8));
	}

	public	void	SetBoard(String board)
	{
		// A null board shows "Board: " with nothing after it.
		if (board == null)
			board = "";
		mLabelBoard.Draw("Board: " + board);
	}

	public	void	SetSituation(PbnSituation situation)
	{
		String s = "";
		// A null situation clears the label by drawing an empty string.
		if (situation != null)
		{
			s = situation.GetDealer().toCharacter() + " / " + situation.GetVulner().toString();
		}
		mLabelSituation.Draw(s);
	}
}
