/*
 * Shows a contract line, or an empty background while no contract is set. SetContract stores the
 * contract and ClearContract drops the flag, and both repaint. paint builds one text of the form "
 * [^]declarer: tricks", then draws the trump image and the risk text after it, all inside a
 * 16-pixel band centred vertically.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

class CanvasContract extends Canvas {
	private final static int HEIGHT = 16;
	private boolean mbContract = false;
	private PbnContract mContract;

	public CanvasContract() {
	}

	public void paint(Graphics g) {
		Dimension dim = getSize();
		int nWidth = dim.width;
		int nHeight = dim.height;
		if ( !mbContract ) {
			g.setColor(PanelTable.ColorBG);
			g.fillRect(0, 0, nWidth, nHeight);
		}
		else {
			int nLeft = 0;
			String str = " ";
			// Centres the 16-pixel band; for example, a height of 20 gives a top of 2 and a text
			// baseline of 15.
			int nTop = (nHeight-HEIGHT)/2;
			FontMetrics fm = g.getFontMetrics();
			g.setColor(Color.white);
			g.fillRect(0, 0, nWidth, nHeight);
			g.setColor(Color.black);
			if ( mContract.GetIrregularDeclarer() )
				str += "^";
			str += mContract.GetDeclarer().toCharacter() + ": ";
			// A trick count of zero is left out of the text.
			if ( mContract.GetNrTricks()!=0 )
				str += mContract.GetNrTricks();
			g.drawString(str, nLeft, nTop+HEIGHT-3);
			nLeft += (fm.stringWidth(str)+2);
			int nTrumpWidth = 0;
			Image img = MyImages.Get(mContract.GetTrump());
			if ( img!=null ) {
				nTrumpWidth = img.getWidth(this);
				g.drawImage(img, nLeft, nTop, this );
			}
			// The 2-pixel gap is kept even when there is no trump image, so the risk text starts
			// at 2 pixels past the text gap.
			nLeft += (nTrumpWidth+2);
			g.drawString(mContract.GetRisk().toString(), nLeft, nTop+HEIGHT-3);
		}
	}

	public void ClearContract() {
		mbContract = false;
		repaint();
	}

	public void SetContract(PbnContract contract) {
		mbContract = true;
		mContract = contract;
		repaint();
	}

}
