/*
 * Draws a white, bordered panel holding one button labelled file1. The panel itself listens for
 * that button's action and matches on its command text.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelFiles
	extends		GridPanel
	implements	ActionListener
{
	// ========== attributes ===================

	private PbnVwHndlr		mPbnVwHndlr;
	private Button			mFile1;

	// ========== operations ===================

	//------- construction and operations -----

	public	PanelFiles (PbnVwHndlr pbnVwHndlr)
	{
		mPbnVwHndlr = pbnVwHndlr;
		mFile1		= addButton ("file1");

		this.setLayout(new GridLayout(1,0,2,2));
		this.add(mFile1);
	}

	/**
	 * Only creates the button and registers this panel as its listener; the caller adds it to the
	 * layout.
	 */
	public	Button	addButton(String s)
	{
		Button button = new Button(s);
		button.addActionListener (this);
		return (button);
	}

	public	void	actionPerformed (ActionEvent actionEvent)
	{
		if (actionEvent.getActionCommand().equals ("file1"  ))
		{
		}
	}

	public	void	paint(Graphics g)
	{
		Dimension d = this.getSize();
		this.setBackground(Color.white);
		// The border is drawn 1 pixel inside the panel's edge.
		g.drawRect (1,1,d.width-2,d.height-2);
	}
}
