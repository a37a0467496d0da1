/*
 * Holds the viewing state for a loaded file and carries out commands from the menu, screen and
 * timer. This state covers the shown game, its rotation, the annotation mode, automatic play and
 * optional analysis. SetPanelScreen must come before NewGames, which stores the file and shows
 * game 0. Most commands return at once while mGameMax is 0, so before a file is loaded, or after
 * an empty one, they do nothing. Each change of game fetches the PbnGame from the file again and
 * redraws it on the screen.
 */
import java.awt.Cursor;
import java.awt.Frame;

public class PbnVwHndlr implements TimerListener
{
	private PanelScreen mPanelScreen;

	/**
	 * Navigation keeps the index between 0 and mGameMax minus 1.
	 */
	private int mGameIndex = 0;
	private int mGameMax   = 0;
	/**
	 * Quarter turns, cycling 0 to 3.
	 */
	private int mRotate    = 0;

	private PbnFile mPbnFile;
	private PbnGame mCurrentGame;

	private PbnTimer mTimer   = null;
	private int      mTimerId = 0;

	/**
	 * Kept even while no game is loaded, so SetGame applies the user's choice once one is.
	 */
	private int mAnnotation = PanelScreen.ANNOTATION;

	private boolean mAnalyse = false;
	private Frame mFrame = null;

	public void SetPanelScreen( PanelScreen pnl )
	{ mPanelScreen = pnl; }

	public void SetSection( int section )
	{
		if ( mGameMax == 0 ) return;
		mCurrentGame.SetSection( section );
		AnalyseExec();
	}

	public void SetHidden( boolean aHidden[] )
	{
		if ( mGameMax == 0 ) return;
		mCurrentGame.SetHidden( aHidden );
	}

	/**
	 * Every jump to a game, including next and previous, resets rotation to 0.
	 */
	public void SetGameIndex( int gameindx )
	{
		mGameIndex = gameindx;
		mRotate = 0;
		SetGame();
	}

	private void SetGame()
	{
		mPanelScreen.SetGameNr( mGameIndex );
		mPanelScreen.ClearAnno();
		mCurrentGame = mPbnFile.GetGame( mGameIndex );
		// Rotation is applied to the game before New draws it, and to the screen after.
		if ( mRotate != 0 ) mCurrentGame.Rotate( mRotate );
		mCurrentGame.New( mPanelScreen );
		mPanelScreen.SetAnno( mAnnotation );

		mPanelScreen.Rotate( mRotate );
	}

	public void NewGames( PbnFile pbnfile )
	{
		mPbnFile = pbnfile;
		mGameMax = mPbnFile.NrGames();
		if ( mGameMax == 0 )
		    mPanelScreen.Reset();
		else
		{
		    mPanelScreen.SetGameNr( 0 );
		    mPanelScreen.SetGameMax( mGameMax );
		    GameFirst();
		}
	}

	public void GameFirst()
	{
		if ( mGameMax == 0 ) return;
		SetGameIndex( 0 );
	}

	public void GameNext()
	{
		if ( mGameMax == 0 ) return;
		// At the last game the index stays put; with 3 games, index 2 stays 2 and that game is
		// simply set again.
		if ( (mGameIndex + 1) < mGameMax )
		    mGameIndex += 1;
		SetGameIndex( mGameIndex );
	}

	public void GamePrev()
	{
		if ( mGameMax == 0 ) return;
		if ( mGameIndex > 0 )
		    mGameIndex -= 1;
		SetGameIndex( mGameIndex );
	}

	public void GameLast()
	{
		if ( mGameMax == 0 ) return;
		SetGameIndex( mGameMax - 1 );
	}

	public void Rotate()
	{
		if ( mGameMax == 0 ) return;
		mRotate++;
		// SetGame then reloads and redraws the game with the new rotation.
		if ( mRotate == 4 ) mRotate = 0;
		SetGame();
	}

	public void Annotation()
	{
		mAnnotation = PanelScreen.ANNOTATION;
		if ( mGameMax == 0 ) return;
		mPanelScreen.SetAnno( mAnnotation );
	}

	public void AnnoFile()
	{
		mAnnotation = PanelScreen.ANNO_FILE;
		if ( mGameMax == 0 ) return;
		mPanelScreen.SetAnno( mAnnotation );
	}

	public void AnnoTable()
	{
		mAnnotation = PanelScreen.ANNO_TABLE;
		if ( mGameMax == 0 ) return;
		mPanelScreen.SetAnno( mAnnotation );
	}

	public void PlayHead()
	{
		if ( mGameMax == 0 ) return;
		mCurrentGame.PlayHead();
		AnalyseExec();
	}

	public void PlayBack()
	{
		if ( mGameMax == 0 ) return;
		mCurrentGame.PlayBack();
		AnalyseExec();
	}

	public void PlayStop()
	{
		if ( mGameMax == 0 ) return;
		if ( mTimer != null )
		{
		    mTimer.Stop();
		    mTimer = null;
		    mTimerId = 0;
		}
	}

	public void PlayExec()
	{
		if ( mGameMax == 0 ) return;
		// A true result from the game stops auto-play.
		if ( mCurrentGame.PlayExec() )
		    PlayStop();
		AnalyseExec();
	}

	public void PlayAuto()
	{
		if ( mGameMax == 0 ) return;
		// Only one timer runs at a time; the id returned by Start is what timeElapsed matches.
		if ( mTimer == null )
		{
		    mTimer = new PbnTimer();
		    mTimer.addTimerListener( this );
		    mTimerId = mTimer.Start( 1000 );
		}
	}

	public void PlayTail()
	{
		if ( mGameMax == 0 ) return;
		if ( mCurrentGame.PlayTail() )
		    PlayStop();
	}

	public void timeElapsed( TimerEvent te )
	{
		// Ticks whose id differs from the current timer's, such as after PlayStop reset it to 0,
		// are ignored.
		if ( te.mId == mTimerId )
		    PlayExec();
	}

	private void CursorWait()
	{
	    // mFrame must have been set by Analyse or AnalyseOnce before these run.
	    mFrame.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
	}

	private void CursorDefault()
	{
	    mFrame.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
	}

	private void AnalyseExec()
	{
	    // Analysis is redone after each move or section change only while Analyse was given a
	    // frame.
	    if ( mAnalyse ) AnalyseGame();
	}

	private void AnalyseGame()
	{
	    CursorWait();
	    mCurrentGame.ShowOptCards();
	    CursorDefault();
	}

	public void Analyse( Frame f )
	{
	    mFrame = f;
	    // A null frame turns continuous analysis off and clears the optimal cards shown.
	    mAnalyse = mFrame != null;
	    if ( mGameMax == 0 ) return;
	    if ( mAnalyse ) AnalyseExec();
	    else mCurrentGame.ClearOptCards();
	}

	public void AnalyseOnce( Frame f )
	{
	    // Runs one analysis regardless of mAnalyse, keeping the frame for the wait cursor.
	    if ( mGameMax == 0 ) return;
	    mFrame = f;
	    AnalyseGame();
	}

}
