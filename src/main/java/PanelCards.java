/*
 * Draws one suit: its image on a green strip, followed by up to NR_CARDS rank characters. A cell
 * is highlighted yellow where the matching character of the steps string is not blank. SetRanks
 * pads or cuts both strings to NR_CARDS characters and repaints.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

//============================================================================
// 1 suit of cards
//============================================================================

class	PanelCards
	extends		Canvas
{
	// ========== attributes (1) ===============

	public static final int		NR_CARDS  = 9;
	/**
	 * Thirteen blanks; as the initial mOptCards with an empty mSuitCards, paint draws no ranks
	 * before the first SetRanks.
	 */
	public static final String	NO_OPT_CARDS  = "             ";

	private static final int	HEIGHT    = 18;
	private static final int	W_IMAGE   = 18;
	private static final int	W_CARDS   = 12;

	// ========== attributes (2) ===============

	private	Image		mSuitImage;
	private	String		mSuitCards	= "";
	/**
	 * Nine blanks, matching NR_CARDS, used as the padding source.
	 */
	private	String		mNoCards	= "         ";
	private String		mOptCards	= NO_OPT_CARDS;

	// ========== operations ===================

	//------- construction and operations -----

	public	PanelCards (PbnSuit suit)
	{
		mSuitImage = MyImages.Get(suit);
		this.setFont(PanelScreen.FontCards);

		// Width is 18 + 9 × 12 + 4 = 130 pixels.
		this.setSize (W_IMAGE + NR_CARDS * W_CARDS + 4,  HEIGHT);
	}

	public	void		ClearRanks()
	{
		mSuitCards	= mNoCards;
		mOptCards	= mNoCards;
		repaint();
	}

	public	void		SetRanks(String sCards, String sSteps)
	{
		int	nCards = sCards.length();
		// Longer input is cut to 9 characters and shorter input is padded. Example: "AKQ" becomes
		// "AKQ" plus 6 blanks. sSteps is padded by the same count, so it needs the same length as
		// sCards.
		if (NR_CARDS <= nCards)
		{
			mSuitCards	= sCards.substring(0, NR_CARDS);
			mOptCards	= sSteps.substring(0, NR_CARDS);
		}
		else
		{
			mSuitCards	= sCards + mNoCards.substring(0, NR_CARDS - nCards);
			mOptCards	= sSteps + mNoCards.substring(0, NR_CARDS - nCards);
		}
		repaint();
	}

	public	void		SetRanks(String sCards, String sRunCards, String sSteps, String sRunSteps)
	{
		//	Are the input data correctly adjusted with blanks?
		int		nCards = sCards.length();
		if (NR_CARDS <= nCards)
		{
			mSuitCards	= sCards.substring(0, NR_CARDS);
			mOptCards	= sSteps.substring(0, NR_CARDS);
		}
		else
		{
			mSuitCards	= sCards + mNoCards.substring(0, NR_CARDS - nCards);
			mOptCards	= sSteps + mNoCards.substring(0, NR_CARDS - nCards);

			int		nRunCards = sRunCards.length();
			// When the run string is longer than 9, its tail past position 9 replaces the end of
			// the padded cards. Example: "AK" padded with an 11-character run keeps 7 characters
			// and appends run characters 9 and 10.
			if (NR_CARDS < nRunCards)
			{
				mSuitCards = mSuitCards.substring(0, NR_CARDS - (nRunCards - NR_CARDS)) + sRunCards.substring(NR_CARDS, nRunCards);
				mOptCards  = mOptCards .substring(0, NR_CARDS - (nRunCards - NR_CARDS)) + sRunSteps.substring(NR_CARDS, nRunCards);
			}
		}
		repaint();
	}

	public	void		paint(Graphics g)
	{
		g.setColor(Color.green);
		g.fillRect  (0, 0, W_IMAGE + NR_CARDS*W_CARDS + 4, HEIGHT);
		g.drawImage (mSuitImage,1,1,this);

		int x				= W_IMAGE+4;
		int nSigns			= mSuitCards.length();
		for (int n=0; n<nSigns; n++)
		{
			g.setColor(Color.black);
			if (mOptCards.charAt(n) != ' ')
			{
				g.setColor(Color.yellow);
				g.fillRect (x, 1, W_CARDS, HEIGHT-2);
				g.setColor(Color.black);
			}
			// The baseline sits 3 pixels above the bottom of the strip.
			g.drawString (""+mSuitCards.charAt(n), x, HEIGHT-3);
			x += W_CARDS;
		}
	}
}
