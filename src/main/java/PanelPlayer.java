/*
 * Shows one player's hand as four suit rows of PanelCards above a name label, stacked in a
 * GridBag. SetHand gathers each suit's rank string, plus marks taken from a second hand, and packs
 * them into the rows. SetHidden only sets a flag, which makes the next SetHand clear the rows and
 * show nothing.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

class PanelPlayer extends GridPanel
{
	private PanelCards[] maPanelCards;
	private LabelName mLabelName;
	private boolean mbHidden;
	private int[] maPeerRanks= { 1, 0, 1, 2 };

	// Constructor
	public PanelPlayer()
	{
		PbnSuit rSuit= new PbnSuit( 3 );
		maPanelCards= new PanelCards[ 4 ];
		for( int i= 0; i < 4; i++ )
		{
			maPanelCards[ i ]= new PanelCards( rSuit );
			rSuit.Previous();
		}

		mLabelName= new LabelName();
		// Layout manager
		GridBagLayout rBag= new GridBagLayout();
		GridBagConstraints rConstraints= new GridBagConstraints();
		setLayout( rBag );
		rConstraints.anchor= GridBagConstraints.CENTER;
		rConstraints.fill= GridBagConstraints.BOTH;

		// Make connections
		for( int i= 0; i < 4; i++ )
			addGrid( maPanelCards[ i ], rConstraints, 0, i, 1, 1 );
		addGrid( mLabelName, rConstraints, 0, 4, 1, 1 );
	}

	// Overridden methods
	public Insets getInsets()
	{
		return new Insets( 1, 1, 0, 0 );
	}

	public void paint( Graphics g )
	{
		Dimension dim= size();

		setBackground( Color.black );
		g.drawRect( 0, 0, dim.width - 1, dim.height - 1 );
	}

	public void update( Graphics g )
	{
		paint( g );
	}

	// Public methods
	public void SetName( String sName )
	{
		mLabelName.SetName( sName );
	}

	public void SetHidden( boolean bHidden )
	{
		mbHidden= bHidden;
	}

	public void ClearHand()
	{
		for( int i= 0; i < 4; i++ )
			maPanelCards[ i ].ClearRanks();
	}

	public void SetHand( PbnHand rHand )
	{
		SetHand( rHand, new PbnHand() );
	}

	/**
	 * Builds a mark string as long as sIn, with "O" where that rank character also occurs in
	 * sBlank and a space otherwise; for example, sIn "AKQ" with sBlank "K" gives " O ".
	 */
	private String FilterRanks( String sIn, String sBlank )
	{
		int nLen= sIn.length();
		StringBuffer sb= new StringBuffer();

		for( int i= 0; i < nLen; i++ )
			if( sBlank.indexOf( sIn.substring( i, i + 1 ) ) >= 0 )
				sb.append( "O" );
			else
				sb.append( " " );

		return sb.toString();
	}

	public void SetHand( PbnHand rHand, PbnHand rBlank )
	{
		String[] sRanks= new String[ 4 ];
		String[] sMarks= new String[ 4 ];

		ClearHand();
		if( mbHidden )
			return;

		PbnSuit rSuit= new PbnSuit( 0 );
		for( int i= 0; i < 4; i++ )
		{
			PbnRanks rRanks= rHand.GetRanks( rSuit );
			sRanks[ i ]= rRanks.toString();

			rRanks= rBlank.GetRanks( rSuit );
			String sBlank= rRanks.toString();
			// An empty blank suit uses the PanelCards.NO_OPT_CARDS marker instead of a string of
			// spaces.
			if( sBlank.equals( "" ) )
				sMarks[ i ]= PanelCards.NO_OPT_CARDS;
			else
				sMarks[ i ]= FilterRanks( sRanks[ i ], sBlank );
			rSuit.Next();
		}

		// Rows are filled in reverse suit order. Row 3 takes suits 0 and 1, row 2 takes suit 1
		// with suit 2 or with suit 0 again, row 1 takes suits 2 and 3, and row 0 takes suit 3
		// alone.
		maPanelCards[ 3 ].SetRanks(
			sRanks[ 0 ], sRanks[ 1 ],
			sMarks[ 0 ], sMarks[ 1 ] );

		// the second row repeats suit 0 when it is longer than 9 characters, else shows suit 2
		int nSecond= 2;
		if( sRanks[ 0 ].length() > PanelCards.NR_CARDS )
			nSecond= 0;
		maPanelCards[ 2 ].SetRanks( sRanks[ 1 ], sRanks[ nSecond ],
			sMarks[ 1 ], sMarks[ nSecond ] );
		maPanelCards[ 1 ].SetRanks(
			sRanks[ 2 ], sRanks[ 3 ],
			sMarks[ 2 ], sMarks[ 3 ] );
		maPanelCards[ 0 ].SetRanks( sRanks[ 3 ], sMarks[ 3 ] );
	}
}
