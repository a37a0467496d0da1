/*
 * Builds the Game, View and Analyse menus on the frame and routes their events to PbnVwHndlr.
 * Plain items arrive in actionPerformed and are told apart by their labels, so a label changed in
 * the constructor must change there too. The Analyse checkbox and the View items arrive in
 * itemStateChanged. RadioMenu makes the View items act as radio buttons.
 */
import java.awt.CheckboxMenuItem;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The frame's menu bar, with the handler's calls that no screen makes: Game, View and Analyse.
 */
class PbnMenu implements ActionListener, ItemListener
{
	private Frame mFrame;
	private PbnVwHndlr mPbnVwHndlr;
	private RadioMenu mViewMenu;
	private CheckboxMenuItem mAnalyse;

	public PbnMenu( Frame rFrame, PbnVwHndlr rPbnVwHndlr )
	{
		mFrame= rFrame;
		mPbnVwHndlr= rPbnVwHndlr;
		MenuBar rMenuBar= new MenuBar();

		Menu rGame= new Menu( "Game" );
		for( String s : new String[] { "First", "Previous", "Next", "Last", "Rotate" } )
			AddItem( rGame, s );
		rMenuBar.add( rGame );

		// the handler starts with the annotation view
		mViewMenu= new RadioMenu( "View", false );
		mViewMenu.add( "File", this );
		mViewMenu.add( "Annotation", this ).setState( true );
		mViewMenu.add( "Table", this );
		rMenuBar.add( mViewMenu );

		Menu rAnalyse= new Menu( "Analyse" );
		mAnalyse= new CheckboxMenuItem( "Analyse" );
		mAnalyse.addItemListener( this );
		rAnalyse.add( mAnalyse );
		AddItem( rAnalyse, "Analyse once" );
		rMenuBar.add( rAnalyse );

		rFrame.setMenuBar( rMenuBar );
	}

	private void AddItem( Menu rMenu, String sLabel )
	{
		MenuItem rItem= new MenuItem( sLabel );
		rItem.addActionListener( this );
		rMenu.add( rItem );
	}

	public void actionPerformed( ActionEvent rEvent )
	{
		String s= rEvent.getActionCommand();
		if( s.equals( "First" ) )
			mPbnVwHndlr.GameFirst();
		else if( s.equals( "Previous" ) )
			mPbnVwHndlr.GamePrev();
		else if( s.equals( "Next" ) )
			mPbnVwHndlr.GameNext();
		else if( s.equals( "Last" ) )
			mPbnVwHndlr.GameLast();
		else if( s.equals( "Rotate" ) )
			mPbnVwHndlr.Rotate();
		else if( s.equals( "Analyse once" ) )
			mPbnVwHndlr.AnalyseOnce( mFrame );
	}

	public void itemStateChanged( ItemEvent rEvent )
	{
		// The only checkbox items here are mAnalyse and the View items, so any other source is
		// taken as a view.
		CheckboxMenuItem rItem= (CheckboxMenuItem)rEvent.getSource();
		if( rItem == mAnalyse )
		{
			// Checking passes the frame to the handler; unchecking passes null.
			mPbnVwHndlr.Analyse( mAnalyse.getState() ? mFrame : null );
			return;
		}
		// one view stays checked
		mViewMenu.SelectItem( rItem );
		// AWT has already toggled the clicked item, which clears it when it was the checked one.
		rItem.setState( true );
		String s= rItem.getLabel();
		if( s.equals( "File" ) )
			mPbnVwHndlr.AnnoFile();
		else if( s.equals( "Annotation" ) )
			mPbnVwHndlr.Annotation();
		else
			mPbnVwHndlr.AnnoTable();
	}
}
