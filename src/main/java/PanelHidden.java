/*
 * Shows four checkboxes under a caption that mark hands as hidden. The boxes are ordered from side
 * 1 onward, following PbnSide.Next. The boolean array exchanged with the handler is indexed by
 * side number, not by box position.
 */
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class	PanelHidden
	extends		GridPanel
	implements	ItemListener
{
	// ========== attributes (1) ===============

	private	Label		mLabelHidden;
	private	Checkbox[]	maCBoxHidden;
	private	PbnVwHndlr	mPbnVwHndlr;

	// ========== operations ===================

	//------- construction and operations -----

	public	PanelHidden (PbnVwHndlr pbnVwHndlr)
	{
		mPbnVwHndlr		= pbnVwHndlr;
		mLabelHidden	= new Label("Hidden Hands", Label.CENTER);
		maCBoxHidden	= new Checkbox[4];
		PbnSide	side	= new PbnSide(1);
		for (int i=0; i<4; i++)
		{
			// Each label is the side's character padded with spaces.
			maCBoxHidden[i] = new Checkbox(side.toCharacter() + "     ");
			side.Next();
		}

		GridBagLayout layout			= new GridBagLayout();
		GridBagConstraints constraints	= new GridBagConstraints();
		this.setLayout (layout);

		constraints.anchor	= GridBagConstraints.CENTER;
		constraints.fill	= GridBagConstraints.BOTH;

		addGrid(mLabelHidden, constraints, 0,0,4,1);

		for (int i=0; i<4; i++)
		{
			addGrid(maCBoxHidden[i], constraints, i,1,1,1);
			maCBoxHidden[i].addItemListener(this);
		}
	}

	public	void	itemStateChanged(ItemEvent event)
	{
		boolean[] aHidden	= new boolean[4];
		PbnSide side		= new PbnSide(1);
		for (int i=0; i<4; i++)
		{
			 // Every change rebuilds the whole array from all four boxes, not only the box that
			 // changed.
			 aHidden[side.Get()] = maCBoxHidden[i].getState (); 
			 side.Next();
		}
		 mPbnVwHndlr.SetHidden(aHidden);
	}

	/**
	 * Checkbox.setState fires no item event, so loading states here does not call the handler
	 * back. aHidden needs an entry for each side number.
	 */
	public	void	Set(boolean[] aHidden)
	{
		PbnSide side = new PbnSide(1);
		for (int i=0; i<4; i++)
		{
			 maCBoxHidden[i].setState(aHidden[side.Get()]);
			 side.Next();
		}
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
