/*
 * Holds the display state of one play field and draws it into a panel's Graphics at a position the
 * caller gives. Clear, Question and Draw only change the state; the owner must trigger a repaint
 * and call Render itself. A card is shown as an optional pink illegal marker, the suit image and
 * the rank, centred as one group in a 50×16 box, with an optional note at the top right.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class FieldPlay {
	private final static int WIDTH = 50;
	private final static int HEIGHT = 16;

	private final static int CLEAR = 0;
	private final static int QUESTION = 1;
	private final static int CARD = 2;

	private int mWhat;
	private PbnCard mCard;
	private char mcIllegal;
	private int mNote;

	public FieldPlay() {
		// Starts blank, so Render fills the box with the table background until Draw or Question
		// is called.
		mWhat = CLEAR;
	}

	public void Render(Panel panel, int nLeft, int nTop, Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		switch (mWhat) {
		case CLEAR:
			g.setColor(PanelTable.ColorBG);
			g.fillRect(nLeft, nTop, WIDTH, HEIGHT);
			break;
		case QUESTION:
			g.setColor(Color.white);
			g.fillRect(nLeft, nTop, WIDTH, HEIGHT);
			String str = "?";
			g.setColor(Color.black);
			g.drawString(str, nLeft+(WIDTH-fm.stringWidth(str))/2, nTop+HEIGHT-3);
			break;
		case CARD:
			g.setColor(Color.white);
			g.fillRect(nLeft, nTop, WIDTH, HEIGHT);
			g.setColor(Color.black);
			PbnSuit suit = mCard.GetSuit();
			PbnRank rank = mCard.GetRank();
			if (suit.IsValid() && rank.IsNormal()) {
				// Adds up the pieces with a 2-pixel gap after the marker and after the image.
				// Example: no marker, a 12-pixel image and an 8-pixel rank give 22, so drawing
				// starts at nLeft+14.
				int nWidth=0;
				if ( mcIllegal!=0 )
					nWidth += 2+fm.stringWidth("^"+mcIllegal);
				Image img = MyImages.Get(suit);
				// If the suit image is missing, both the image and its gap are skipped here and
				// again when drawing, so the centring stays consistent.
				if ( img!=null ) {
					nWidth += 2+img.getWidth(panel);
				}
				nWidth += fm.stringWidth(rank.toCharacter());
				int nLf = nLeft + (WIDTH - nWidth)/2;
				if ( mcIllegal!=0 ) {
					String strIllegal = "^"+mcIllegal;
					g.setColor(PanelScreen.ColorPink);
					g.drawString(strIllegal, nLf, nTop+HEIGHT-3);
					nLf += 2+fm.stringWidth(strIllegal);
					g.setColor(Color.black);
				}
				if ( img!=null ) {
					g.drawImage(img, nLf, nTop, panel);
					nLf += 2+img.getWidth(panel);
				}
				g.drawString(rank.toCharacter(), nLf, nTop+HEIGHT-3);

				if (mNote!=0) {
					g.setFont(PanelScreen.FontNote);
					g.setColor(PanelScreen.ColorDarkGreen);
					str = ""+mNote;
					nWidth = g.getFontMetrics().stringWidth(str);
					// Right-aligns the note 1 pixel inside the box, at a baseline 12 pixels below
					// the top.
					int nLeftNote = nLeft + WIDTH - 1 - nWidth;
					g.drawString(str, nLeftNote, nTop+12);
					g.setFont(PanelScreen.FontCards);
				}
			}
			else {
				str = "-";
				g.drawString(str, nLeft+(WIDTH-fm.stringWidth(str))/2,
						nTop+HEIGHT-3);
			}
			break;
		}
	}

	public void Clear() {
		mWhat = CLEAR;
	}

	public void Draw(PbnCard card, char cIllegal, int nNote) {
		mWhat = CARD;
		// Keeps a new PbnCard built from the argument, not the argument itself.
		mCard = new PbnCard(card);
		mcIllegal=cIllegal;
		mNote = nNote;
	}

	public void Question() {
		mWhat = QUESTION;
	}

}
