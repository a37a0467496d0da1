/*
 * Lays out NUMBER (6) control buttons in one row; each button is built with the handler and its
 * index.
 */
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

class	PanelControl
	extends		Panel
{
	// ========== attributes (1) ===============

	private final static int	NUMBER  = 6;

	ControlButton[]	maControlButtons;

	// ========== operations ===================

	//------- construction and operations -----

	public	PanelControl(PbnVwHndlr pbnVwHndlr)
	{
		// Zero columns with one row lets the row take all the buttons.
		this.setLayout(new GridLayout(1,0,2,0));
		maControlButtons = new ControlButton[NUMBER];
		for (int i=0; i<NUMBER; i++)
		{
			maControlButtons[i] = new ControlButton(pbnVwHndlr, i);
			this.add(maControlButtons[i]);
		}
	}

	public	Insets	getInsets()
	{
		return (new Insets (2,8,0,4));
	}
}
