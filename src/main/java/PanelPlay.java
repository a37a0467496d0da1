/*
 * Draws the cards played to the current trick, one FieldPlay per side index, which paint places
 * with index 2 at top, 0 at bottom, 1 left and 3 right. The Play methods change a field by side
 * index and then repaint. mbShow is set only by PlayClearAll and is cleared by PlayCard and
 * PlayQuestion, so a nonzero rotation note appears only after a full clear and before the next
 * card or question.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

class PanelPlay extends Panel
{
	private static final int WIDTH= 50;
	private static final int HEIGHT= 16;
	private FieldPlay[] maFieldPlays;
	private boolean mbShow= false;
	private int mRotate= 0;

	// Constructor
	public PanelPlay()
	{
		maFieldPlays= new FieldPlay[ 4 ];
		for( int i= 0; i < 4; i++ )
			maFieldPlays[ i ]= new FieldPlay();
	}

	// Overridden methods
	public void paint( Graphics g )
	{
		Dimension dim= getSize();
       	int midX= dim.width/2 - WIDTH/2;
       	// With a 200-pixel-high panel, bottomY = 200 - 1 - 20 - 16 = 163, topY = 20 and middleY =
       	// 100 - 8 = 92.
       	int bottomY= dim.height - 1 - dim.height/10 - HEIGHT;
		int middleY= dim.height/2 - HEIGHT/2;
		int topY= dim.height/10;

		maFieldPlays[ 2 ].Render( this, midX, topY, g );
		maFieldPlays[ 0 ].Render( this, midX, bottomY, g );
		maFieldPlays[ 1 ].Render( this, dim.width/10, middleY, g );
		maFieldPlays[ 3 ].Render( this, dim.width - 1 - dim.width/10 - WIDTH, middleY, g );
		if( mbShow && mRotate != 0 )
		{
			String sText= "Rotated x " + mRotate;
			FontMetrics fts= g.getFontMetrics();
			int nWidth= fts.stringWidth( sText );
			int nHeight= fts.getHeight();
			int nX= dim.width/2 - nWidth/2;
			int nY= dim.height/2;

			g.setColor( Color.white );
			g.fillRect( nX - 4, nY - nHeight,
					nWidth + 4 + 4, nHeight + 4 );
			g.setColor( new Color( 0, 100, 200 ) );
			g.drawString( sText, nX, nY );
			g.setColor( PanelTable.ColorBG );
		}
	}

	// Public methods
	public void PlayCard( PbnPlayCard rPlayCard, char cIllegal, int nNote )
	{
		mbShow= false;
		PbnSide rSide= rPlayCard.GetSide();
		PbnCard rCard= rPlayCard.GetCard();

		maFieldPlays[ rSide.Get() ].Draw( rCard, cIllegal, nNote );
		repaint();
	}
	public void PlayClearAll()
	{
		mbShow= true;
		for( int i= 0; i < 4; i++ )
			maFieldPlays[ i ].Clear();
		repaint();
	}
	public void PlayClearSide( PbnSide rSide )
	{
		int nSide= rSide.Get();
		maFieldPlays[ nSide ].Clear();
		repaint();
	}
	public void PlayQuestion( PbnSide rSide )
	{
		mbShow= false;
		int nSide= rSide.Get();
		maFieldPlays[ nSide ].Question();
		repaint();
	}

	public void Rotate( int nSteps )
	{
		// Only stores the count, with no repaint, so the note changes on the next repaint.
		mRotate= nSteps;
	}
}
