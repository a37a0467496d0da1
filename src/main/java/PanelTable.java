/*
 * Builds the card table as a 3 by 3 GridBag of board info, trick counts, auction, result, the
 * played-trick panel and four player panels. Each setter routes to the panel that owns that data,
 * choosing a player panel by the side index from PbnSide.Get. The table's only state of its own is
 * the last NS and EW trick counts, kept so SetOptNrTricks can show taken plus possible tricks.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class PanelTable extends GridPanel
{
	/**
	 * PanelPlay also uses this colour to restore the drawing colour after its rotation note.
	 */
	public static final Color ColorBG= new Color( 128, 64, 0 );

	private PanelBoard mPanelBoard;
	private PanelTricks mPanelTricks;
	private PanelAuction mPanelAuction;
	private PanelResult mPanelResult;
	private PanelPlay mPanelPlay;
	private PanelPlayer[] maPlayers;
	/**
	 * Last counts given to SetNrTricks; they start at 0, and ClearNrTricks does not reset them.
	 */
	private int mNrTricksNS;
	private int mNrTricksEW;

	// Constructor
	public PanelTable()
	{
		setBackground( ColorBG );
		setFont( PanelScreen.FontCards );

		mPanelBoard= new PanelBoard();
		mPanelTricks= new PanelTricks();
		mPanelAuction= new PanelAuction();
		mPanelResult= new PanelResult();
		mPanelPlay= new PanelPlay();
		maPlayers= new PanelPlayer[ 4 ];
		for( int i= 0; i < 4; i++ )
			maPlayers[ i ]= new PanelPlayer();
		// Layout manager
		GridBagLayout rBag= new GridBagLayout();
		GridBagConstraints rConstraints= new GridBagConstraints();
		setLayout( rBag );
		rConstraints.anchor= GridBagConstraints.CENTER;
		rConstraints.fill= GridBagConstraints.BOTH;

		// Make connections
		addGrid( mPanelBoard, rConstraints, 0, 0, 1, 1 );
		addGrid( mPanelTricks, rConstraints, 2, 0, 1, 1 );
		addGrid( mPanelAuction, rConstraints, 0, 2, 1, 1 );
		addGrid( mPanelResult, rConstraints, 2, 2, 1, 1 );
		addGrid( mPanelPlay, rConstraints, 1, 1, 1, 1 );
		addGrid( maPlayers[ 2 ], rConstraints, 1, 0, 1, 1 );
		addGrid( maPlayers[ 1 ], rConstraints, 0, 1, 1, 1 );
		addGrid( maPlayers[ 3 ], rConstraints, 2, 1, 1, 1 );
		addGrid( maPlayers[ 0 ], rConstraints, 1, 2, 1, 1 );
	}

	// Overridden methods
	public Insets getInsets()
	{
		return new Insets( 2, 0, 2, 0 );
	}

	// Public methods
	public void SetBoard( String sBoard )
	{
		mPanelBoard.SetBoard( sBoard );
	}
	public void SetSituation( PbnSituation rSituation )
	{
		mPanelBoard.SetSituation( rSituation );
	}
	public void ClearContract()
	{
		mPanelAuction.ClearContract();
	}
	public void SetContract( PbnContract rContract )
	{
		mPanelAuction.SetContract( rContract );
	}
	public void ClearResult()
	{
		mPanelResult.ClearResult();
	}
	public void SetResult( PbnResult rResult )
	{
		mPanelResult.SetResult( rResult );
	}
	public void ClearNrTricks()
	{
		mPanelTricks.ClearNrTricks();
	}
	public void SetNrTricks( int nNS, int nEW )
	{
		mNrTricksNS= nNS;
		mNrTricksEW= nEW;
		mPanelTricks.SetNrTricks( mNrTricksNS, mNrTricksEW );
	}
	public void ClearOptNrTricks()
	{
		mPanelResult.ClearOptNrTricks();
	}
	public void SetOptNrTricks( PbnSide rSide, int nTricks )
	{
		// After SetNrTricks(5, 3), an EW side with 4 possible tricks shows "EW: 3 + 4".
		if( rSide.IsNS() )
			mPanelResult.SetOptNrTricks( "NS", mNrTricksNS, nTricks );
		else
			mPanelResult.SetOptNrTricks( "EW", mNrTricksEW, nTricks );
	}
	public void SetHidden( boolean[] abHidden )
	{
		// abHidden must hold at least four entries, indexed by side like maPlayers; hiding takes
		// effect only at that player's next SetHand.
		for( int i= 0; i < 4; i++ )
			maPlayers[ i ].SetHidden( abHidden[ i ] );
	}
	public void PlayCard( PbnPlayCard rPlayCard, char cIllegal, int nNote )
	{
		mPanelPlay.PlayCard( rPlayCard, cIllegal, nNote );
	}
	public void PlayClearAll()
	{
		mPanelPlay.PlayClearAll();
	}
	public void PlayClearSide( PbnSide rSide )
	{
		mPanelPlay.PlayClearSide( rSide );
	}
	public void PlayQuestion( PbnSide rSide )
	{
		mPanelPlay.PlayQuestion( rSide );
	}
	public void SetName( PbnSide rSide, String sName )
	{
		// Get must yield 0 to 3, the bounds of maPlayers.
		int nSide= rSide.Get();
		maPlayers[ nSide ].SetName( sName );
	}
	public void ClearHand( PbnSide rSide )
	{
		int nSide= rSide.Get();
		maPlayers[ nSide ].ClearHand();
	}
	public void SetHand( PbnSide rSide, PbnHand rHand )
	{
		int nSide= rSide.Get();
		maPlayers[ nSide ].SetHand( rHand );
	}
	public void SetHand( PbnSide rSide, PbnHand rHand, PbnHand rBlank )
	{
		int nSide= rSide.Get();
		maPlayers[ nSide ].SetHand( rHand, rBlank );
	}

	public void Rotate( int nSteps )
	{
		mPanelPlay.Rotate( nSteps );
	}

}
