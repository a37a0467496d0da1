/*
 * Drives the whole viewer as a user would. One PbnViewer frame is built and shown once, and each
 * test reloads examples/sample.pbn and works it through menu clicks, handler calls and panel
 * listeners. What is shown is read back by reflection from private panel fields through F. Hand,
 * Cell and Trick turn those fields into short strings that asserts can compare. The frame, handler
 * and screen are shared, so LoadSample must bring every test back to game 1 with analysis off. The
 * last tests start the viewer through main and through the applet, and run GibProcess in a
 * separate JVM.
 */
import static org.junit.Assert.*;

import java.awt.CheckboxMenuItem;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The viewer's jobs, through PbnViewer, its handler and a real PanelScreen in a shown frame.
 */
public class ViewerTest
{
	/**
	 * Shared by every test and set up once in Start.
	 */
	static PbnViewer mViewer;
	static PbnVwHndlr mHndlr;
	static PanelScreen mScreen;

	@BeforeClass
	public static void Start() throws Exception
	{
		mViewer= new PbnViewer();
		// The viewer serves as its own frame.
		mViewer.SetFrame( mViewer );
		mViewer.init();
		mViewer.pack();
		mViewer.setVisible( true );
		// A private field, reached only through F.
		mHndlr= (PbnVwHndlr)F( mViewer, "mPbnVwHndlr" );
		mScreen= (PanelScreen)F( mViewer, "mPanelScreen" );
	}

	@Before
	public void LoadSample() throws Exception
	{
		Load( "examples/sample.pbn" );
		( (CheckboxMenuItem)Item( "Analyse", "Analyse" ) ).setState( false );
		// setState alone fires no item event, so the handler's Analyse is called directly to match
		// the unticked box.
		mHndlr.Analyse( null );
	}

	static void Load( String sName ) throws Exception
	{
		// LoadFile is private, so reflection opens it and passes the path.
		Method rLoad= PbnViewer.class.getDeclaredMethod( "LoadFile", String.class );
		rLoad.setAccessible( true );
		rLoad.invoke( mViewer, sName );
	}

	static Object F( Object o, String... asNames ) throws Exception
	{
		for( String sName : asNames )
		{
			// A name is looked up in the object's class, then in each superclass in turn. If no
			// class declares it, the loop runs past Object to a null class and throws
			// NullPointerException.
			Class<?> c= o.getClass();
			Field f= null;
			for( ; f == null; c= c.getSuperclass() )
				try { f= c.getDeclaredField( sName ); } catch( NoSuchFieldException e ) { }
			f.setAccessible( true );
			// Each name reads a field of the previous value, so F(mScreen, "mPanelTable",
			// "mPanelBoard") reads mScreen.mPanelTable.mPanelBoard.
			o= f.get( o );
		}
		return o;
	}

	static String Text( Object o, String... asNames ) throws Exception
	{
		return ( (Label)F( o, asNames ) ).getText();
	}

	static Object Player( int nSide ) throws Exception
	{
		// maPlayers is indexed by side number, 0 South to 3 East.
		return ( (Object[])F( mScreen, "mPanelTable", "maPlayers" ) )[ nSide ];
	}

	/**
	 * A hand as shown, "spades.hearts.diamonds.clubs"; a mark is shown as the rank in lower case.
	 */
	static String Hand( int nSide ) throws Exception
	{
		StringBuffer sb= new StringBuffer();
		for( Object rCards : (Object[])F( Player( nSide ), "maPanelCards" ) )
		{
			// The two strings run in parallel. A space in mSuitCards is an empty slot, and any
			// non-space in mOptCards marks the card at that place.
			String sCards= (String)F( rCards, "mSuitCards" ), sMarks= (String)F( rCards, "mOptCards" );
			for( int i= 0; i < sCards.length(); i++ )
				if( sCards.charAt( i ) != ' ' )
					sb.append( sMarks.charAt( i ) == ' ' ? sCards.charAt( i ) : Character.toLowerCase( sCards.charAt( i ) ) );
			sb.append( '.' );
		}
		// Drops the last dot, so four empty suits give "...".
		return sb.substring( 0, sb.length() - 1 );
	}

	/**
	 * A history cell: its call or card with its irregularity and note, "?", or ""; a bar adds "|".
	 */
	static String Cell( int nSide, int nRow ) throws Exception
	{
		Object rCell= ( (Object[])F( mScreen, "mPanelHist", "maColumns" ) )[ nSide ];
		rCell= ( (Object[])F( rCell, "maCanvasCells" ) )[ nRow ];
		int nWhat= (Integer)F( rCell, "mWhat" ), nNote= (Integer)F( rCell, "mNote" );
		char cIrregular= (Character)F( rCell, "mcIllegal" );
		// mWhat picks the text: 0 empty, 1 the call, 2 the card, 3 "?".
		String s= new String[] { "", "" + F( rCell, "mCall" ), "" + F( rCell, "mCard" ), "?" }[ nWhat ];
		if( nWhat == 1 || nWhat == 2 )
			s= ( cIrregular == 0 ? "" : "^" + cIrregular ) + s + ( nNote == 0 ? "" : "=" + nNote + "=" );
		return ( (Boolean)F( rCell, "mbBar" ) ? "|" : "" ) + s;
	}

	/**
	 * The trick area: a card, "?" or "" for each side.
	 */
	static String Trick() throws Exception
	{
		StringBuffer sb= new StringBuffer();
		// The fields run by side, South, West, North, East, not in play order. "DA DJ D3 D9" lists
		// South's ace first although West led.
		for( Object rField : (Object[])F( mScreen, "mPanelTable", "mPanelPlay", "maFieldPlays" ) )
		{
			int nWhat= (Integer)F( rField, "mWhat" );
			// mWhat 0 is an empty field, 1 is a "?", and anything else is a card.
			sb.append( nWhat == 0 ? "" : nWhat == 1 ? "?" : "" + F( rField, "mCard" ) ).append( ' ' );
		}
		// trim drops the space of an empty last field, as in "SK S4 ?".
		return sb.toString().trim();
	}

	static MenuItem Item( String sMenu, String sItem )
	{
		MenuBar rBar= mViewer.getMenuBar();
		for( int i= 0; i < rBar.getMenuCount(); i++ )
		{
			Menu rMenu= rBar.getMenu( i );
			// The menu label is checked for every item, so the first item matching both labels
			// wins, and null is returned when none does.
			for( int k= 0; k < rMenu.getItemCount(); k++ )
				if( rMenu.getLabel().equals( sMenu ) && rMenu.getItem( k ).getLabel().equals( sItem ) )
					return rMenu.getItem( k );
		}
		return null;
	}

	static void Click( String sMenu, String sItem )
	{
		MenuItem rItem= Item( sMenu, sItem );
		// A checkbox item is toggled first, as a click would, so its event carries the new state.
		// Any other item gets an action event whose command is its label.
		if( rItem instanceof CheckboxMenuItem )
		{
			CheckboxMenuItem rCheck= (CheckboxMenuItem)rItem;
			rCheck.setState( !rCheck.getState() );
			rItem.dispatchEvent( new ItemEvent( rCheck, ItemEvent.ITEM_STATE_CHANGED, sItem,
				rCheck.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED ) );
		}
		else
			rItem.dispatchEvent( new ActionEvent( rItem, ActionEvent.ACTION_PERFORMED, sItem ) );
	}

	@Test
	public void ShowsTheFirstGame() throws Exception
	{
		assertEquals( " Board: 1", Text( mScreen, "mPanelTable", "mPanelBoard", "mLabelBoard" ) );
		assertEquals( " N / None", Text( mScreen, "mPanelTable", "mPanelBoard", "mLabelSituation" ) );
		assertEquals( "Dirk", Text( Player( 0 ), "mLabelName" ) );
		assertEquals( "KQT9652.4.AKQ5.K", Hand( 0 ) );
		assertEquals( "J73.AQ765.32.642", Hand( 2 ) );
		// East is hidden by the Hidden tag
		assertEquals( "...", Hand( 3 ) );
		assertEquals( " Result: 10", Text( mScreen, "mPanelTable", "mPanelResult", "mLabelResult" ) );
		PbnContract rContract= (PbnContract)F( mScreen, "mPanelTable", "mPanelAuction", "mCanvasContract", "mContract" );
		assertEquals( "S 4S", rContract.GetDeclarer().toCharacter() + " " + rContract.GetNrTricks() + rContract.GetTrump() );
		// the whole auction, from North's column; the bar marks the dealer's first cell
		assertEquals( "", Cell( 1, 0 ) );
		// North is the dealer and column 1 is West, so West's row 0 stays empty. Row 0 then runs
		// North, East and South, and 1S carries note 1.
		assertEquals( "|Pass Pass 1S=1=", Cell( 2, 0 ) + " " + Cell( 3, 0 ) + " " + Cell( 0, 0 ) );
		assertEquals( "Pass 3S Pass 4S", Cell( 1, 1 ) + " " + Cell( 2, 1 ) + " " + Cell( 3, 1 ) + " " + Cell( 0, 1 ) );
		// After three closing passes, South's last cell is empty.
		assertEquals( "Pass Pass Pass ", Cell( 1, 2 ) + " " + Cell( 2, 2 ) + " " + Cell( 3, 2 ) + " " + Cell( 0, 2 ) );
		// Area 2 is the annotation view, the number ViewMenuSwitchesTheArea gets for Annotation.
		assertEquals( 2, F( mScreen, "mPanelArea", "mWhat" ) );
		assertNotNull( F( mScreen, "mPanelArea", "mAnnoImage" ) );
		assertTrue( ( (java.awt.Checkbox)F( mScreen, "mPanelSet", "mPanelSection", "mCBoxAuction" ) ).getState() );
	}

	@Test
	public void MissingOrEmptyFileLeavesAnEmptyTable() throws Exception
	{
		File rEmpty= File.createTempFile( "empty", ".pbn" ), rNoTags= File.createTempFile( "notags", ".pbn" );
		Files.writeString( rNoTags.toPath(), "% PBN 2.1\n{just a comment}\n" );
		// The sample is loaded first, so each case shows that the load clears the table.
		for( String sName : new String[] { "no/such/file.pbn", rEmpty.getPath(), rNoTags.getPath() } )
		{
			Load( "examples/sample.pbn" );
			Load( sName );
			assertEquals( " Board: ", Text( mScreen, "mPanelTable", "mPanelBoard", "mLabelBoard" ) );
			assertEquals( "...", Hand( 0 ) );
			assertEquals( "", Cell( 2, 0 ) );
			// nothing reaches a game
			mHndlr.GameNext();
			mHndlr.Rotate();
			mHndlr.SetSection( 2 );
			mHndlr.PlayExec();
			mHndlr.Analyse( mViewer );
			mHndlr.Analyse( null );
			mHndlr.AnalyseOnce( mViewer );
		}
	}

	@Test
	public void MenuAndScrollbarChooseTheGame() throws Exception
	{
		// The steps are pairs of menu item and expected board. With three games, Next at the last
		// game stays on 3.
		String[] asSteps= { "Next", "2", "Last", "3", "Next", "3", "Previous", "2", "First", "1" };
		for( int i= 0; i < asSteps.length; i+= 2 )
		{
			Click( "Game", asSteps[ i ] );
			assertEquals( " Board: " + asSteps[ i + 1 ], Text( mScreen, "mPanelTable", "mPanelBoard", "mLabelBoard" ) );
			assertEquals( asSteps[ i + 1 ], Text( mScreen, "mPanelSet", "mPanelGame", "mLabelGameNr" ) );
		}
		// A Scrollbar's setValue fires no adjustment event, so the panel's listener is called by
		// hand. The value is the game number, and 3 shows board 3.
		Object rGame= F( mScreen, "mPanelSet", "mPanelGame" );
		( (java.awt.Scrollbar)F( rGame, "mSbGameNr" ) ).setValue( 3 );
		( (PanelGame)rGame ).adjustmentValueChanged( null );
		assertEquals( " Board: 3", Text( mScreen, "mPanelTable", "mPanelBoard", "mLabelBoard" ) );
		assertEquals( " S / All", Text( mScreen, "mPanelTable", "mPanelBoard", "mLabelSituation" ) );
		// game 2 is doubled in notrump
		Click( "Game", "Previous" );
		PbnContract rContract= (PbnContract)F( mScreen, "mPanelTable", "mPanelAuction", "mCanvasContract", "mContract" );
		assertEquals( "3NTX", rContract.GetNrTricks() + rContract.GetTrump().toString() + rContract.GetRisk() );
	}

	@Test
	public void RotateTurnsTheTable() throws Exception
	{
		Click( "Game", "Rotate" );
		// One clockwise step moves South's hand to West (1) and moves the dealer from North to
		// East.
		assertEquals( "KQT9652.4.AKQ5.K", Hand( 1 ) );
		assertEquals( "Dirk", Text( Player( 1 ), "mLabelName" ) );
		assertEquals( " E / None", Text( mScreen, "mPanelTable", "mPanelBoard", "mLabelSituation" ) );
		// East's hidden hand is now South's, and the auction starts in East's column
		assertEquals( "...", Hand( 0 ) );
		assertEquals( "|Pass Pass", Cell( 3, 0 ) + " " + Cell( 0, 0 ) );
		// mRotate counts the steps. The three further turns below bring it to four, which shows as
		// 0.
		assertEquals( 1, F( mScreen, "mPanelTable", "mPanelPlay", "mRotate" ) );
		// the play turns with it: West's lead is now North's, and the tricks change sides
		mHndlr.SetSection( 2 );
		mHndlr.PlayTail();
		// The first lead, once West's, now shows in North's column.
		assertEquals( "|DJ", Cell( 2, 0 ) );
		// NS now shows 3, the count EW had before the turn.
		assertEquals( " NS : 3", Text( mScreen, "mPanelTable", "mPanelTricks", "mLabelNS" ) );
		for( int i= 0; i < 3; i++ )
			Click( "Game", "Rotate" );
		assertEquals( 0, F( mScreen, "mPanelTable", "mPanelPlay", "mRotate" ) );
		assertEquals( "KQT9652.4.AKQ5.K", Hand( 0 ) );
	}

	@Test
	public void ViewMenuSwitchesTheArea() throws Exception
	{
		String[] asViews= { "File", "Table", "Annotation", "Annotation" };
		int[] anWhat= { 1, 3, 2, 2 };
		for( int i= 0; i < asViews.length; i++ )
		{
			// Annotation is clicked twice. Click unticks its box, and the viewer must tick it back
			// and stay on view 2. After every click only the chosen view's box is ticked.
			Click( "View", asViews[ i ] );
			assertEquals( anWhat[ i ], F( mScreen, "mPanelArea", "mWhat" ) );
			for( String s : new String[] { "File", "Annotation", "Table" } )
				assertEquals( s.equals( asViews[ i ] ), ( (CheckboxMenuItem)Item( "View", s ) ).getState() );
		}
		// game 1 has a table of five lines, game 2 none
		int nHeight= ( (java.awt.Dimension)F( mScreen, "mPanelArea", "mTableSize" ) ).height;
		// The height is measured on game 1 and compared after the step to game 2.
		mHndlr.GameNext();
		assertTrue( nHeight > 4 * ( (java.awt.Dimension)F( mScreen, "mPanelArea", "mTableSize" ) ).height );
	}

	@Test
	public void StepsThroughTheAuction() throws Exception
	{
		mHndlr.SetSection( 1 );
		// The "?" marks the next call: North's, in row 0 under the bar.
		assertEquals( "|?", Cell( 2, 0 ) );
		int nTop= (Integer)F( mScreen, "mPanelArea", "mAnnoLast", "End" );
		mHndlr.PlayExec();
		mHndlr.PlayExec();
		mHndlr.PlayExec();
		// Three steps play Pass, Pass and 1S, and "?" moves on to West in row 1.
		assertEquals( "1S=1= ?", Cell( 0, 0 ) + " " + Cell( 1, 1 ) );
		// the annotation follows the call
		assertTrue( (Integer)F( mScreen, "mPanelArea", "mAnnoLast", "End" ) > nTop );
		mHndlr.PlayTail();
		// The last Pass is East's, in row 2.
		assertEquals( "Pass", Cell( 3, 2 ) );
		mHndlr.PlayBack();
		// One step back turns East's last cell into "?".
		assertEquals( "? Pass", Cell( 3, 2 ) + " " + Cell( 2, 2 ) );
		mHndlr.PlayHead();
		// Back at the start, "?" sits at North and South's 1S is cleared.
		assertEquals( "|? ", Cell( 2, 0 ) + " " + Cell( 0, 0 ) );
	}

	@Test
	public void StepsThroughThePlay() throws Exception
	{
		mHndlr.SetSection( 2 );
		// In the play section "?" waits at West, the leader.
		assertEquals( "?", Cell( 1, 0 ) );
		// Six steps play the four cards of trick 1 and two cards of trick 2.
		for( int i= 0; i < 6; i++ )
			mHndlr.PlayExec();
		// South won the first trick with the ace and led the king with a note
		assertEquals( "|DJ D3 D9 DA", Cell( 1, 0 ) + " " + Cell( 2, 0 ) + " " + Cell( 3, 0 ) + " " + Cell( 0, 0 ) );
		assertEquals( "|SK=1= S4 ?", Cell( 0, 1 ) + " " + Cell( 1, 1 ) + " " + Cell( 2, 1 ) );
		assertEquals( "SK S4 ?", Trick() );
		assertEquals( " NS : 1", Text( mScreen, "mPanelTable", "mPanelTricks", "mLabelNS" ) );
		// West's spade four has left the hand, and PlayBack below returns it.
		assertEquals( ".K92.T764.9753", Hand( 1 ) );
		mHndlr.PlayBack();
		assertEquals( "SK ?", Trick() );
		assertEquals( "4.K92.T764.9753", Hand( 1 ) );
		mHndlr.PlayTail();
		// PlayTail shows the last trick with all four cards.
		assertEquals( "S5 H9 HQ CJ", Trick() );
		assertEquals( " NS : 10", Text( mScreen, "mPanelTable", "mPanelTricks", "mLabelNS" ) );
		assertEquals( " EW : 3", Text( mScreen, "mPanelTable", "mPanelTricks", "mLabelEW" ) );
		// North's hand is empty once all thirteen tricks are played.
		assertEquals( "...", Hand( 2 ) );
		// the Score tag's comment, the last lines, fits in the annotation image
		assertTrue( (Integer)F( mScreen, "mPanelArea", "mAnnoLast", "End" ) <= ( (java.awt.Image)F( mScreen, "mPanelArea", "mAnnoImage" ) ).getHeight( null ) );
		// a complete trick stays until the next lead
		mHndlr.PlayHead();
		for( int i= 0; i < 4; i++ )
			mHndlr.PlayExec();
		assertEquals( "DA DJ D3 D9", Trick() );
		// the irregular card of game 2
		mHndlr.GameNext();
		mHndlr.SetSection( 2 );
		// Three steps reach East's irregular HK, shown with ^R.
		mHndlr.PlayExec();
		mHndlr.PlayExec();
		mHndlr.PlayExec();
		assertEquals( "|HQ HJ ^RHK", Cell( 1, 0 ) + " " + Cell( 2, 0 ) + " " + Cell( 3, 0 ) );
	}

	@Test
	public void AutoStepsUntilTheEndOrStop() throws Exception
	{
		mHndlr.SetSection( 1 );
		mHndlr.PlayAuto();
		// Stopped at once. After 1.5 seconds the "?" is still at North, so no call was played.
		mHndlr.PlayStop();
		Thread.sleep( 1500 );
		assertEquals( "|?", Cell( 2, 0 ) );
		mHndlr.PlayTail();
		// Two calls from the end, Auto has two steps to make.
		mHndlr.PlayBack();
		mHndlr.PlayBack();
		mHndlr.PlayAuto();
		// Waits up to five seconds for the handler to drop its timer when the auction ends.
		for( int i= 0; i < 50 && F( mHndlr, "mTimer" ) != null; i++ )
			Thread.sleep( 100 );
		assertNull( F( mHndlr, "mTimer" ) );
		assertEquals( "Pass", Cell( 3, 2 ) );
	}

	@Test
	public void HiddenHandsBoxesHideAndShow() throws Exception
	{
		PanelHidden rHidden= (PanelHidden)F( mScreen, "mPanelSet", "mPanelHidden" );
		java.awt.Checkbox[] aBoxes= (java.awt.Checkbox[])F( rHidden, "maCBoxHidden" );
		// the boxes run W N E S; East's is ticked by the Hidden tag
		assertTrue( aBoxes[ 2 ].getState() );
		aBoxes[ 0 ].setState( true );
		aBoxes[ 2 ].setState( false );
		// setState fires no item event, so the panel's listener is called directly with null.
		rHidden.itemStateChanged( null );
		assertEquals( "...", Hand( 1 ) );
		// East's hand shows once its box is cleared.
		assertEquals( "A8.JT83.98.AQJT8", Hand( 3 ) );
		aBoxes[ 0 ].setState( false );
		rHidden.itemStateChanged( null );
		assertEquals( "4.K92.JT764.9753", Hand( 1 ) );
	}

	/**
	 * Hands run West, North, East, South. Ten tricks are played, leaving three cards in each hand.
	 */
	static final String ENDING= "[Deal \"W:T92.AKT9.AKQ.AKQ AK87.872.JT9.JT9 65.QJ65.876.8762 QJ43.43.5432.543\"]\n"
		+ "[Declarer \"S\"]\n[Contract \"3NT\"]\n[Play \"W\"]\nCA CJ C8 C5\nCK CT C7 C4\nCQ C9 C6 C3\n"
		+ "DA DJ D8 D5\nDK DT D7 D4\nDQ D9 D6 D3\nHT H8 H6 H4\nH9 H7 H5 H3\nST S8 S6 S4\nS9 S7 S5 S3\n*\n";

	@Test
	public void AnalyseMarksTheBestCards() throws Exception
	{
		File rFile= File.createTempFile( "ending", ".pbn" );
		Files.writeString( rFile.toPath(), ENDING );
		Load( rFile.getPath() );
		mHndlr.SetSection( 2 );
		// PlayTail reaches the position after the tenth trick.
		mHndlr.PlayTail();
		// West leads to three tricks: a top heart keeps two, the spade one
		Click( "Analyse", "Analyse once" );
		// Lower case marks the best cards: West's heart ace and king.
		assertEquals( "2.ak..", Hand( 1 ) );
		assertEquals( " EW: 10 + 2", Text( mScreen, "mPanelTable", "mPanelResult", "mLabelTricks" ) );
		mHndlr.PlayExec();
		assertEquals( "2.AK..", Hand( 1 ) );
		// Ticking Analyse marks the position again.
		Click( "Analyse", "Analyse" );
		assertEquals( "2.ak..", Hand( 1 ) );
		// South, last to play to the tenth trick, must win it with an honour
		mHndlr.PlayBack();
		// South's queen and jack of spades are marked, and the three is not.
		assertEquals( "qj3..2.", Hand( 0 ) );
		assertEquals( " NS: 0 + 4", Text( mScreen, "mPanelTable", "mPanelResult", "mLabelTricks" ) );
		// outside the play, no tricks are counted as taken
		mHndlr.SetSection( 0 );
		assertTrue( Text( mScreen, "mPanelTable", "mPanelResult", "mLabelTricks" ).startsWith( " EW: 0 + " ) );
		Click( "Analyse", "Analyse" );
		// Unticking Analyse clears the marks and the tricks label.
		assertEquals( "T92.AKT9.AKQ.AKQ", Hand( 1 ) );
		assertEquals( "", Text( mScreen, "mPanelTable", "mPanelResult", "mLabelTricks" ) );
	}

	@Test
	public void ViewerStartsOnAFile() throws Exception
	{
		PbnViewer.main( new String[] { "examples/sample.pbn" } );
		// main opens a new frame, taken here as the last one in getFrames.
		Frame rFrame= Frame.getFrames()[ Frame.getFrames().length - 1 ];
		// Three menus, and mGameMax is 3 for the sample's three games.
		assertEquals( 3, rFrame.getMenuBar().getMenuCount() );
		assertEquals( 3, F( rFrame, "mPbnVwHndlr", "mGameMax" ) );
		rFrame.dispose();
	}

	static PbnViewApplet Applet( Frame rFrame, String sFile )
	{
		// With a file name the applet gets a stub whose code base is the examples directory and
		// whose pbnfile parameter is that name. Without one, it gets the frame instead.
		PbnViewApplet rApplet= new PbnViewApplet();
		if( sFile == null )
			rApplet.SetFrame( rFrame );
		else
			rApplet.setStub( new java.applet.AppletStub()
			{
				public boolean isActive() { return true; }
				public java.net.URL getDocumentBase() { return getCodeBase(); }
				public java.net.URL getCodeBase()
				{ try { return new File( "examples" ).toURI().toURL(); } catch( Exception e ) { return null; } }
				public String getParameter( String sName ) { return sName.equals( "pbnfile" ) ? sFile : null; }
				public java.applet.AppletContext getAppletContext() { return null; }
				public void appletResize( int nWidth, int nHeight ) { }
			} );
		rFrame.add( rApplet );
		// addNotify gives the frame its peer before init runs.
		rFrame.addNotify();
		rApplet.init();
		rApplet.start();
		return rApplet;
	}

	@Test
	public void AppletStartsBothWays() throws Exception
	{
		for( String sFile : new String[] { "sample.pbn", "nosuch.pbn" } )
		{
			Frame rFrame= new Frame();
			PbnViewApplet rApplet= Applet( rFrame, sFile );
			// A missing file leaves no games, and an applet started from a stub has no menu bar.
			assertEquals( sFile.startsWith( "s" ) ? 3 : 0, F( rApplet, "mPbnVwHndlr", "mGameMax" ) );
			assertNull( rFrame.getMenuBar() );
			rFrame.dispose();
		}
		Frame rFrame= new Frame();
		PbnViewApplet rApplet= Applet( rFrame, null );
		// Loading a PbnFile into the applet that was given a frame puts the viewer's three menus
		// on that frame.
		rApplet.LoadFile( new PbnFile( new PbnInputStream( new FileInputStream( "examples/sample.pbn" ) ), null ) );
		assertEquals( 3, rFrame.getMenuBar().getMenuCount() );
		assertEquals( 3, F( rApplet, "mPbnVwHndlr", "mGameMax" ) );
		rFrame.dispose();
	}

	@Test
	public void GibProcessMainRunsOnThreeFiles() throws Exception
	{
		File rDir= Files.createTempDirectory( "gib" ).toFile();
		PbnFile rFile= new PbnFile( new PbnInputStream( new FileInputStream( "examples/sample.pbn" ) ), null );
		rFile.Read();
		PbnGame rGame= rFile.GetGame( 0 );
		// Three .dd files are written from game 0 of the sample, each closed before the process
		// starts.
		for( String sName : new String[] { "TV_1.dd", "TV_2.dd", "TVa_0.dd" } )
		{
			GibFile rGibFile= new GibFile( new File( rDir, sName ).getPath() );
			rGibFile.WriteDeal( rGame.mDeal, new PbnSide( 0 ) );
			rGibFile.WriteLeaderAndTrump( 3, rGame.mContract.GetTrump() );
			rGibFile.WritePlayedCards( rGame.mPlayAdmin, 0 );
			rGibFile.Close();
		}
		// GibProcess runs in its own JVM on the same class path, with the temporary directory as
		// its working directory.
		Process rProcess= new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java", "-cp",
			System.getProperty( "java.class.path" ), "GibProcess" ).directory( rDir ).start();
		// waitFor returns false after 60 seconds, which fails the test instead of hanging it, and
		// the exit value must be 0.
		assertTrue( rProcess.waitFor( 60, java.util.concurrent.TimeUnit.SECONDS ) );
		assertEquals( 0, rProcess.exitValue() );
	}
}
