/*
 * Runs the viewer as an applet, or inside a frame if SetFrame is called before init. init copies
 * the mode into the static PbnViewer.mbApplet and configures PbnGen. It then loads images and
 * wires a PbnVwHndlr to a PanelScreen, adding a PbnMenu when a frame is set. Files reach the
 * display through the public LoadFile, which reads them and replaces the handler's games.
 */
import java.applet.Applet;
import java.awt.Frame;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;

public class PbnViewApplet extends Applet
{
	private boolean mbVwApplet = true;

	private Frame  mFrame = null;

	private PanelScreen mPanelScreen;
	private PbnVwHndlr  mPbnVwHndlr;
	private PbnMenu    mPbnMenu;

	/**
	 * Must run before init: it turns off applet mode, so images load without the applet and no
	 * parameter file is fetched, and it supplies the frame that receives the menu.
	 */
	public void SetFrame( Frame f )
	{
		mbVwApplet = false;
		mFrame     = f;
	}

	public void init()
	{
		// Static flag shared with PbnViewer; it is set first because the branches below read it.
		PbnViewer.mbApplet = mbVwApplet;

		PbnGen.SetNoVerify();
		PbnGen.SetVersion( 2 );

		if ( PbnViewer.mbApplet )
		    MyImages.GetImages( this );
		else
		    MyImages.GetImages();

		mPbnVwHndlr  = new PbnVwHndlr();

		if ( mFrame != null )
		{
		    mPbnMenu = new PbnMenu( mFrame, mPbnVwHndlr );
		}

		mPanelScreen = new PanelScreen( mPbnVwHndlr );

		// The handler needs the screen before any file arrives, since NewGames and every
		// navigation command draw on it.
		mPbnVwHndlr.SetPanelScreen( mPanelScreen );

		add( mPanelScreen );

		if ( PbnViewer.mbApplet )
		    LoadUrlFile();
	}

	private void LoadFile( String s )
	{
		PbnFile    pbnfile;
		PbnInputStream pbninstrm;

		if ( s != null )
		{
		    FileInputStream finstrm = null;

		    try { finstrm = new FileInputStream( s ); }
		    catch ( Exception e ) { }

		    pbninstrm = new PbnInputStream( finstrm );
		    pbnfile = new PbnFile( pbninstrm, null );

		    LoadFile( pbnfile );
		}
	}

	private void LoadUrlFile()
	{
		PbnFile    pbnfile;
		PbnInputStream pbninstrm;

		// The file is named by the applet parameter pbnfile and resolved against the code base; a
		// malformed URL or a failed open returns silently with nothing loaded.
		String s = this.getParameter( "pbnfile" );

		if ( s != null )
		{
		    URL url;

		    try { url = new URL( this.getCodeBase(), s ); }
		    catch ( MalformedURLException e )
		    { return; }

		    InputStream instrm;

		    try { instrm = url.openStream(); }
		    catch ( IOException e )
		    { return; }

		    pbninstrm = new PbnInputStream( instrm );
		    pbnfile = new PbnFile( pbninstrm, null );

		    LoadFile( pbnfile );
		}
	}

	private PbnFile GetFile( String s )
	{
		RandomAccessFile ranfile;
		PbnFile          pbnfile;
		PbnInputStream   pbninstrm;

		try { ranfile = new RandomAccessFile( s, "r" ); }
		catch ( Exception e )
		{ return( null ); }

		pbninstrm = new PbnInputStream( ranfile );
		pbnfile = new PbnFile( pbninstrm, null );

		return( pbnfile );
	}

	/**
	 * Reads the whole file first; the handler then shows game 0, or resets the screen when the
	 * file holds no games.
	 */
	public void LoadFile( PbnFile pbnfile )
	{
		pbnfile.Read();
		mPbnVwHndlr.NewGames( pbnfile );
	}

}
