/*
 * Builds the viewer screen from table, history, settings and annotation-area panels in a GridBag
 * and forwards each display call to the one panel that owns that data. Only the annotation area is
 * given weight, so it takes any extra space. Reset chains the clearing calls to return the display
 * to an empty board with no names, hands, history or annotation.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

public class PanelScreen extends GridPanel
{
	public static final Font FontCards= new Font( "Dialog", Font.BOLD, 16 );
	public static final Font FontNames= new Font( "SansSerif", Font.PLAIN, 16 );
	public static final Font FontNote= new Font( "Dialog", Font.PLAIN, 10 );
	public static final Color ColorPink= new Color( 255, 0, 255 );
	public static final Color ColorDarkGreen= new Color( 0, 128, 0 );

	/**
	 * Annotation mode codes for SetAnno, passed on to PanelArea unchanged.
	 */
	public static final int ANNO_EMPTY= 0;
	public static final int ANNO_FILE= 1;
	public static final int ANNOTATION= 2;
	public static final int ANNO_TABLE= 3;

	private PanelTable mPanelTable;
	private PanelHist mPanelHist;
	private PanelArea mPanelArea;
	private PanelSet mPanelSet;

	// Constructor
	public PanelScreen( PbnVwHndlr rPbnVwHndlr )
	{
		// In applet mode this constructor loads no images.
		if( !PbnViewer.mbApplet )
			MyImages.Load( this );

		mPanelTable= new PanelTable();
		mPanelHist= new PanelHist();
		// PanelSet hands the handler to its controls, which call back into it; PanelSection, for
		// example, reports section changes.
		mPanelArea= new PanelArea( rPbnVwHndlr );
		mPanelSet= new PanelSet( rPbnVwHndlr );
		// Layout manager
		GridBagLayout rBag= new GridBagLayout();
		GridBagConstraints rConstraints= new GridBagConstraints();
		setLayout( rBag );
		rConstraints.anchor= GridBagConstraints.CENTER;
		rConstraints.fill= GridBagConstraints.BOTH;

		// Make connections
		rConstraints.weighty= 0.0;
		rConstraints.weightx= 0.0;
		addGrid( mPanelTable, rConstraints, 0, 0, 1, 1 );
		addGrid( mPanelHist, rConstraints, 1, 0, 1, 1 );
		addGrid( mPanelSet, rConstraints, 1, 1, 1, 1 );
		// The weights change only after the first three panels are added, so only mPanelArea gets
		// nonzero weights.
		rConstraints.weighty= 1.0;
		rConstraints.weightx= 1.0;
		addGrid( mPanelArea, rConstraints, 0, 1, 1, 1 );
	}

	// Public methods
	public void SetBoard( String sBoard )
	{
		mPanelTable.SetBoard( sBoard );
	}
	public void SetSituation( PbnSituation rSituation )
	{
		mPanelTable.SetSituation( rSituation );
	}
	public void ClearContract()
	{
		mPanelTable.ClearContract();
	}
	public void SetContract( PbnContract rContract )
	{
		mPanelTable.SetContract( rContract );
	}
	public void ClearResult()
	{
		mPanelTable.ClearResult();
	}
	public void SetResult( PbnResult rResult )
	{
		mPanelTable.SetResult( rResult );
	}
	public void ClearNrTricks()
	{
		mPanelTable.ClearNrTricks();
	}
	/**
	 * The table also keeps these counts as the base for later SetOptNrTricks calls.
	 */
	public void SetNrTricks( int nNS, int nEW )
	{
		mPanelTable.SetNrTricks( nNS, nEW );
	}
	public void PlayCard( PbnPlayCard rPlayCard, char cIllegal, int nNote )
	{
		mPanelTable.PlayCard( rPlayCard, cIllegal, nNote );
	}
	public void PlayClearAll()
	{
		mPanelTable.PlayClearAll();
	}
	public void PlayClearSide( PbnSide rSide )
	{
		mPanelTable.PlayClearSide( rSide );
	}
	public void PlayQuestion( PbnSide rSide )
	{
		mPanelTable.PlayQuestion( rSide );
	}
	public void SetName( PbnSide rSide, String sName )
	{
		mPanelTable.SetName( rSide, sName );
	}
	public void ClearHand( PbnSide rSide )
	{
		mPanelTable.ClearHand( rSide );
	}
	public void SetHand( PbnSide rSide, PbnHand rHand )
	{
		mPanelTable.SetHand( rSide, rHand );
	}
	public void SetHand( PbnSide rSide, PbnHand rHand, PbnHand rBlank )
	{
		mPanelTable.SetHand( rSide, rHand, rBlank );
	}
	public void ClearOptNrTricks()
	{
		mPanelTable.ClearOptNrTricks();
	}
	/**
	 * The table adds the stored NS or EW count for the side's partnership, so SetNrTricks should
	 * come first.
	 */
	public void SetOptNrTricks( PbnSide rSide, int nTricks )
	{
		mPanelTable.SetOptNrTricks( rSide, nTricks );
	}
	/**
	 * Hides hands on the table, whereas SetHidden below only updates the hide controls in the
	 * settings panel; neither calls the other.
	 */
	public void TableHidden( boolean[] abHidden )
	{
		mPanelTable.SetHidden( abHidden );
	}

	public void HistClearAll()
	{
		mPanelHist.ClearAll();
	}
	public void HistClearAll( PbnSide rSide )
	{
		mPanelHist.ClearAll( rSide );
	}
	public void HistClear( PbnSide rSide, int nWhat )
	{
		mPanelHist.Clear( rSide, nWhat );
	}
	public void HistBar( PbnSide rSide, int nWhat )
	{
		mPanelHist.Bar( rSide, nWhat );
	}
	public void HistQuestion( PbnSide rSide, int nWhat )
	{
		mPanelHist.Question( rSide, nWhat );
	}
	public void HistShow( int nWhat, PbnCall rCall, char cIllegal, int nNote )
	{
		mPanelHist.Show( nWhat, rCall, cIllegal, nNote );
	}
	public void HistShow( int nWhat, PbnPlayCard rPlayCard, char cIllegal, int nNote )
	{
		mPanelHist.Show( nWhat, rPlayCard, cIllegal, nNote );
	}

	public void SetGameTexts( String[] sGameTexts )
	{
		mPanelArea.SetGameTexts( sGameTexts );
	}
	public void SetTableTexts( String[] sTableTexts )
	{
		mPanelArea.SetTableTexts( sTableTexts );
	}
	public void ClearAnno()
	{
		mPanelArea.ClearAnno();
	}
	public void SetAnno( int nAnno )
	{
		mPanelArea.SetAnno( nAnno );
	}
	public void SetAnnoRange( AnnoRange rAnnoRange )
	{
		mPanelArea.SetAnnoRange( rAnnoRange );
	}
	public void SetAnnoImage( Image rAnnoImage )
	{
		mPanelArea.SetAnnoImage( rAnnoImage );
	}
	public int GetAreaWidth()
	{
		return mPanelArea.GetAreaWidth();
	}

	public void SetSection( int nSection )
	{
		mPanelSet.SetSection( nSection );
	}
	public void SetGameNr( int nGameNr )
	{
		mPanelSet.SetGameNr( nGameNr );
	}
	public void SetGameMax( int nMax )
	{
		mPanelSet.SetGameMax( nMax );
	}
	public void SetHidden( boolean[] abHidden )
	{
		mPanelSet.SetHidden( abHidden );
	}

	public void Reset()
	{
		// Board and situation are reset by passing null rather than through a Clear method.
		SetBoard( null );
		SetSituation( null );
		ClearContract();
		ClearResult();
		ClearNrTricks();
		PlayClearAll();
		// One PbnSide stepped by Next visits sides 0 to 3, clearing each hand and blanking each
		// name.
		PbnSide rSide= new PbnSide( 0 );
		for( int i= 0; i < 4; i++ )
		{
			ClearHand( rSide );
			SetName( rSide, "" );
			rSide.Next();
		}
		HistClearAll();
		// A game maximum of 0 resets the game counter in the settings panel.
		SetGameMax( 0 );
		ClearAnno();
	}

	public void Rotate( int nSteps )
	{
		mPanelTable.Rotate( nSteps );
	}
}
