/*
 * Shows a game index label above a horizontal scrollbar. Moving the scrollbar reports a zero-based
 * game index to the handler, while the label and scrollbar use one-based numbers.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class	PanelGame
	extends		GridPanel
	implements	AdjustmentListener
{
	// ========== attributes ===================

	private Label		mLabelText;
	private Label		mLabelGameNr;
	private Scrollbar	mSbGameNr;
	private PbnVwHndlr	mPbnVwHndlr;

	// ========== operations ===================

	//------- construction and operations -----

	public	PanelGame (PbnVwHndlr pbnVwHndlr)
	{
		mPbnVwHndlr = pbnVwHndlr;
		mLabelText  = new Label("Game Index");
		mLabelGameNr= new Label("0");
		mSbGameNr   = new Scrollbar (Scrollbar.HORIZONTAL, 0, 10, 0, 0);

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		this.setLayout (layout);

		constraints.anchor	= GridBagConstraints.CENTER;
		constraints.fill	= GridBagConstraints.BOTH;
		addGrid(mLabelText,  constraints, 0,0,2,1);
		addGrid(mLabelGameNr,constraints, 2,0,1,1);
		addGrid(mSbGameNr,   constraints, 0,1,3,1);

		mSbGameNr.addAdjustmentListener(this);
	}

	public	void		adjustmentValueChanged(AdjustmentEvent evt)
	{
		int	n = mSbGameNr.getValue();
		// Converts the one-based scrollbar value to zero-based. Example: value 5 sends index 4 to
		// the handler, and SetGameNr(4) shows "5".
		n--;
		SetGameNr(n);
		mPbnVwHndlr.SetGameIndex(n);
	}

	public	void		SetGameNr (int aGame)
	{
		// Converts back to one-based for display and for the scrollbar position.
		aGame++;
		mLabelGameNr.setText("" + aGame);
		mSbGameNr.setValue(aGame);
	}

	public	void		SetGameMax(int aGameTotal)
	{
		mLabelGameNr.setText("0");
		// The visible amount of 10 is why the maximum is total + 10, so the value can reach
		// aGameTotal. Example: 12 games allow values 1 to 12. With zero games the range collapses
		// to 0.
		mSbGameNr.setValues(0, 10, (aGameTotal == 0) ? 0 :1, (aGameTotal == 0) ? 0 : aGameTotal+10);
	}

	public	Insets		getInsets()
	{
		return (new Insets (2,4,2,4));
	}

	public	void		paint(Graphics g)
	{
		Dimension d = this.getSize();
		this.setBackground(Color.white);
		g.drawRect (1,1,d.width-2,d.height-2);
	}
}
