/*
 * Builds a settings column that stacks the control, section, game and hide panels in a GridBag,
 * with every panel given the same handler for callbacks. The setters pass values on to the
 * matching subpanel.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public class PanelSet extends GridPanel
{
	/**
	 * The white background is set before the subpanels are created.
	 */
	public static final Color ColorBG= Color.white;

	private PanelControl mPanelControl;
	private PanelSection mPanelSection;
	private PanelGame mPanelGame;
	private PanelHidden mPanelHidden;
	private PanelFiles mPanelFiles;

	// Constructor
	public PanelSet( PbnVwHndlr rPbnVwHndlr )
	{
		setBackground( ColorBG );

		mPanelControl= new PanelControl( rPbnVwHndlr );
		mPanelSection= new PanelSection( rPbnVwHndlr );
		mPanelGame= new PanelGame( rPbnVwHndlr );
		mPanelHidden= new PanelHidden( rPbnVwHndlr );
		mPanelFiles= new PanelFiles( rPbnVwHndlr );
		// Layout manager
		GridBagLayout rBag= new GridBagLayout();
		GridBagConstraints rConstraints= new GridBagConstraints();
		setLayout( rBag );
		rConstraints.anchor= GridBagConstraints.CENTER;
		rConstraints.fill= GridBagConstraints.BOTH;

		// Make connections
		addGrid( mPanelControl, rConstraints, 0, 0, 1, 1 );
		addGrid( mPanelSection, rConstraints, 0, 1, 1, 1 );
		addGrid( mPanelGame, rConstraints, 0, 2, 1, 1 );
		addGrid( mPanelHidden, rConstraints, 0, 3, 1, 1 );
	}

	// Public methods
	public void SetSection( int nSection )
	{
		mPanelSection.SetSection( nSection );
	}
	/**
	 * Game number and maximum go to the same game panel, and the screen's Reset sets the maximum
	 * to 0.
	 */
	public void SetGameNr( int nGameNr )
	{
		mPanelGame.SetGameNr( nGameNr );
	}
	public void SetGameMax( int nMax )
	{
		mPanelGame.SetGameMax( nMax );
	}
	public void SetHidden( boolean[] abHidden )
	{
		mPanelHidden.Set( abHidden );
	}
}
