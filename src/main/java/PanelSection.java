/*
 * Two checkboxes, Auction and Play, act as a choice of at most one. User clicks are reported to
 * the handler as a section code, while SetSection sets the boxes from a code without notifying the
 * handler, since AWT setState fires no item event.
 */
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelSection extends Panel
	implements ItemListener
{
	private Checkbox mCBoxAuction;
	private Checkbox mCBoxPlay;
	private PbnVwHndlr mPbnVwHndlr;

	// Constructor
	public PanelSection( PbnVwHndlr rPbnVwHndlr )
	{
		mPbnVwHndlr= rPbnVwHndlr;
		mCBoxAuction= new Checkbox( "Auction" );
		mCBoxPlay= new Checkbox( "Play   " );

		setLayout( new GridLayout( 1, 0, 2, 2 ) );
		add( mCBoxAuction );
		add( mCBoxPlay );

		// Make connections
		mCBoxAuction.addItemListener( this );
		mCBoxPlay.addItemListener( this );
	}

	// Interfaces
	public void itemStateChanged( ItemEvent rEvent )
	{
		// 0: none, 1: auction, 2: play
		int nWhat= 0;

		Object rItem= rEvent.getItem();
		// getItem returns the checkbox label, so a match on "Auction" identifies that box.
		// Anything else is treated as Play, whose label has trailing spaces.
		if( rItem.equals( "Auction" ) )
		{
			if( mCBoxAuction.getState() )
			{
				mCBoxPlay.setState( false );
				nWhat= 1;
			}
		}
		else
		{
			if( mCBoxPlay.getState() )
			{
				mCBoxAuction.setState( false );
				nWhat= 2;
			}
		}
		// Code 0 is sent whenever the changed box ends unchecked; unticking Play, for example,
		// reports no section.
		mPbnVwHndlr.SetSection( nWhat );
	}

	// Public methods
	public void SetSection( int nSection )
	{
		// Codes other than 0, 1 or 2 leave both boxes as they are.
		switch( nSection )
		{
		case 0:
			mCBoxAuction.setState( false );
			mCBoxPlay.setState( false );
			break;

		case 1:
			mCBoxAuction.setState( true );
			mCBoxPlay.setState( false );
			break;

		case 2:
			mCBoxAuction.setState( false );
			mCBoxPlay.setState( true );
			break;

		}
	}

	// Overridden methods
	public Insets getInsets()
	{
		return new Insets( 2, 16, 2, 4 );
	}

	public void paint( Graphics g )
	{
		Dimension dim= size();

		setBackground( Color.white );
		g.drawRect( 1, 1, dim.width - 2, dim.height - 2 );
	}
}
