/*
 * Draws one 56×18 cell in one of four modes: blank, a call, a played card, or a question mark.
 * Clear, Question and the two Show overloads store the mode and its data and then call repaint,
 * and paint reads them back. For a call or card, paint adds the width of the optional illegal
 * marker to the content width, centres the total, and draws the marker, the content and an
 * optional note number in that order. Each Width helper must match its Draw partner pixel for
 * pixel, or the centring drifts.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

class CanvasCell extends Canvas {
	/**
	 * Content is drawn in a band HEIGHT pixels tall at the bottom of the cell, and the constructor
	 * adds 2 pixels above it for the bar strip.
	 */
	private final static int WIDTH = 56;
	private final static int HEIGHT = 16;

	/**
	 * Mode codes are kept in mWhat and chosen by the switch in paint.
	 */
	private final static int CLEAR = 0;
	private final static int CALL = 1;
	private final static int CARD = 2;
	private final static int QUESTION = 3;

	private int mWhat = 0;
	private PbnCall mCall;
	private PbnCard mCard;
	/**
	 * Zero means no marker; any other char is drawn as "^" plus that char in pink, ahead of the
	 * content.
	 */
	private char mcIllegal = 0;
	private int mNote = 0;
	/**
	 * Set only by Bar and cleared only by Clear, so a bar stays on across later Show calls.
	 */
	private boolean mbBar = false;

	/**
	 * Recomputed at the start of every paint from getSize; the private helpers read these, so they
	 * are only valid while paint is running.
	 */
	private int cellWidth, cellHeight;
	private int textBaseline;

	public CanvasCell() {
		setSize(WIDTH, HEIGHT+2);
	}

	public void Clear() {
		mWhat = CLEAR;
		mbBar = false;
		repaint();
	}

	public void Bar() {
		mbBar = true;
		repaint();
	}

	public void Question() {
		mWhat = QUESTION;
		repaint();
	}

	public void Show(PbnCall call, char cIllegal, int nNote) {
		mWhat = CALL;
		mCall = call;
		mcIllegal = cIllegal;
		mNote = nNote;
		repaint();
	}

	public void Show(PbnCard card, char cIllegal, int nNote) {
		mWhat = CARD;
		mCard = card;
		mcIllegal = cIllegal;
		mNote = nNote;
		repaint();
	}

	public void paint(Graphics g) {
		Dimension dim = getSize();
		cellWidth = dim.width;
		cellHeight = dim.height;
		// The baseline is 3 pixels above the bottom; at the default height of 18 it is y=15.
		textBaseline = (cellHeight-3);

		switch (mWhat) {
		case CLEAR:
			g.setColor(Color.blue);
			g.fillRect(0, 0, cellWidth, cellHeight);
			if (mbBar) {
				g.setColor(Color.white);
				// cellHeight-HEIGHT is the strip above the content band, 2 pixels high at the
				// default size.
				g.fillRect(0, 0, cellWidth, cellHeight-HEIGHT);
			}
			break;
		case CALL:
			g.setColor(Color.white);
			g.fillRect(0, cellHeight-HEIGHT, cellWidth, HEIGHT);
			int nWidth = WidthIllegal(g) + WidthCall(g);
			// Example: with a 56-pixel cell, a 12-pixel marker and a 20-pixel call, the width is
			// 32 and drawing starts at x=12.
			int nLeft = (cellWidth-nWidth)/2;
			// WidthIllegal already includes the 2-pixel gap after the marker, so the content
			// starts just past it.
			DrawIllegal(g, nLeft); nLeft += WidthIllegal(g);	
			DrawCall(g, nLeft);
			DrawNote(g);
			break;
		case CARD:
			g.setColor(Color.white);
			// With a bar, the whole cell is whitened, including the top strip; otherwise only the
			// content band is.
			if (mbBar)
				g.fillRect(0, 0, cellWidth, cellHeight);
			else
				g.fillRect(0, cellHeight-HEIGHT, cellWidth, HEIGHT);

			nWidth = WidthIllegal(g) + WidthCard(g);
			nLeft = (cellWidth-nWidth)/2;
			DrawIllegal(g, nLeft); nLeft += WidthIllegal(g);
			DrawCard(g, nLeft);
			DrawNote(g);
			break;
		case QUESTION:		
			FontMetrics fm = g.getFontMetrics();
			g.setColor(Color.white);
			g.fillRect(0, cellHeight-HEIGHT, cellWidth, HEIGHT);
			g.setColor(Color.black);
			nWidth = fm.stringWidth("?");
			g.drawString("?", (cellWidth-nWidth)/2, textBaseline );
			break;
		}

	}

	private int WidthIllegal(Graphics g) {
		if (mcIllegal==0)
			return(0);
		// Must build the same string as DrawIllegal, or the measured width and the drawn width
		// differ.
		String str = "^"+mcIllegal;
		FontMetrics fm = g.getFontMetrics();
		return(fm.stringWidth(str)+2);
	}

	private int WidthCall(Graphics g) {
		int nWidth = 0;
		String str = null;
		switch (mCall.GetType()) {
		case 0:
		case 1:
		case 2:
			str = mCall.toString();
			break;
		// Types 3 and 4 are drawn as the trick count, then a 2-pixel gap, then the trump image, so
		// the image width and the gap are added here.
		case 3:
		case 4:
			str = ""+mCall.GetNrTricks();
			Image img = MyImages.Get(mCall.GetTrump());
			nWidth +=2 + img.getWidth(this);
			break;
		}
		// A call type outside 0–4 measures as zero width and is not drawn by DrawCall either.
		if (str==null)
			return(0);
		FontMetrics fm = g.getFontMetrics();
		return(fm.stringWidth(str)+nWidth);
	}

	private int WidthCard(Graphics g) {
		PbnSuit suit = mCard.GetSuit();
		PbnRank rank = mCard.GetRank();
		FontMetrics fm = g.getFontMetrics();
		int nWidth;
		// Only a valid suit with a normal rank gets the image plus rank; anything else is shown as
		// a single "-".
		if (suit.IsValid() && rank.IsNormal()) {
			nWidth = 2 + MyImages.Get(suit).getWidth(this)
				+ fm.stringWidth(rank.toCharacter());
		}
		else
			nWidth = fm.stringWidth("-");
		return(nWidth);
	}

	private void DrawIllegal(Graphics g, int nLeft) {
		if (mcIllegal == 0)
			return;
		g.setColor(PanelScreen.ColorPink);
		String strIllegal = "^"+mcIllegal;
		g.drawString(strIllegal, nLeft, textBaseline );
	}

	private void DrawCall(Graphics g, int nLeft) {
		FontMetrics fm = g.getFontMetrics();
		Image img;
		g.setColor(Color.black);
		switch (mCall.GetType()) {
		case 0:
		case 1:
		case 2:
			g.drawString(mCall.toString(), nLeft, textBaseline);
			break;
		case 3:
		case 4:
			String strTricks = ""+mCall.GetNrTricks();
			g.drawString(strTricks, nLeft, textBaseline );
			nLeft += fm.stringWidth(strTricks)+2;
			img = MyImages.Get(mCall.GetTrump());
			// Images are top-aligned to the content band, while text sits on the shared baseline.
			g.drawImage(img, nLeft, cellHeight-HEIGHT, this);
			break;
		}
	}

	private void DrawCard(Graphics g, int nLeft) {
		PbnSuit suit = mCard.GetSuit();
		PbnRank rank = mCard.GetRank();
		Image img;
		g.setColor(Color.black);
		if (suit.IsValid() && rank.IsNormal()) {
			img = MyImages.Get(suit);
			g.drawImage(img, nLeft, cellHeight-HEIGHT, this);
			nLeft += 2 + img.getWidth(this);
			g.drawString(rank.toCharacter(), nLeft, textBaseline );
		}
		else {
			g.drawString("-", nLeft, textBaseline );
		}
	}

	private void DrawNote(Graphics g) {
		if (mNote!=0) {
			g.setFont(PanelScreen.FontNote);
			g.setColor(PanelScreen.ColorDarkGreen);
			String str = ""+mNote;
			int nStringWidth = g.getFontMetrics().stringWidth(str);
			// The note is right-aligned with a 1-pixel margin and drawn at a fixed baseline of
			// y=14 in the smaller note font.
			int nLeft = cellWidth - 1 - nStringWidth;
			g.drawString(str, nLeft, 14);
			// Switches back to the card font so later text on this Graphics is not drawn in the
			// note font.
			g.setFont(PanelScreen.FontCards);
		}
	}


}
