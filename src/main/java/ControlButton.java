/*
 * A 34×34 image button for playback control. Its index picks both the image it paints and the
 * handler method it calls. The handler is called on mouse press, not on click, and indexes outside
 * 0–5 do nothing.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ControlButton extends Canvas implements MouseListener {
	private PbnVwHndlr mPbnVwHndlr;
	private int mIndex;

	public ControlButton(PbnVwHndlr pbnVwHndlr, int index) {
		mPbnVwHndlr = pbnVwHndlr;
		mIndex = index;
		addMouseListener(this);
		setSize(34, 34);
	}

	public void mouseClicked(MouseEvent event) { }
	public void mouseEntered(MouseEvent event) { }
	public void mouseExited(MouseEvent event) { }
	/**
	 * Acting on press fires the command at once, even if the mouse is later released outside the
	 * button.
	 */
	public void mousePressed(MouseEvent event) { 
		switch (mIndex) {
		case 0: mPbnVwHndlr.PlayHead(); break;
		case 1: mPbnVwHndlr.PlayBack(); break;
		case 2: mPbnVwHndlr.PlayStop(); break;
		case 3: mPbnVwHndlr.PlayExec(); break;
		case 4: mPbnVwHndlr.PlayAuto(); break;
		case 5: mPbnVwHndlr.PlayTail(); break;
		}
	}
	public void mouseReleased(MouseEvent event) { }
	public void paint(Graphics g) { 
    	// MyImages.Get(int) shifts the index past the suit and no-trump slots, so index 0 paints
    	// cmd_0.gif.
    	g.drawImage(MyImages.Get(mIndex), 0, 0, this);
	}

}
