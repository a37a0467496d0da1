/*
 * Three equal rows centre a contract display between two empty labels, and the clear and set calls
 * pass straight to it.
 */
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

class	PanelAuction
	extends		Panel
{
	// ========== attributes (1) ===============

	private TextLabel			mLabelEmpty1;
	private CanvasContract		mCanvasContract;
	private TextLabel			mLabelEmpty2;

	// ========== operations ===================

	//------- construction and operations -----

	public	PanelAuction()
	{
		mLabelEmpty1   = new TextLabel();
		mCanvasContract = new CanvasContract();
		mLabelEmpty2   = new TextLabel();

		this.setLayout(new GridLayout(3,1,0,0));
		this.add(mLabelEmpty1);
		this.add(mCanvasContract);
		this.add(mLabelEmpty2);
	}

	public	Insets	getInsets()
	{
		// Adds 2 pixels above and below and 8 pixels at the sides around the grid.
		return (new Insets (2,8,2,8));
	}

	public	void	ClearContract()
	{
		mCanvasContract.ClearContract();
	}

	public	void	SetContract(PbnContract contract)
	{
		mCanvasContract.SetContract (contract);
	}
}
