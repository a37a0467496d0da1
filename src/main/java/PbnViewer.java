/*
 * Runs the viewer as a standalone window. main creates the frame and makes it its own menu owner
 * through SetFrame, then builds the screen in init. It sizes and shows the window, then loads the
 * file named by the first command-line argument if there is one. Loading goes through the public
 * LoadFile, which reads the file and passes it to PbnVwHndlr.
 */
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.RandomAccessFile;

public class PbnViewer extends Frame
{
	/**
	 * Shared with PbnViewApplet, whose init overwrites it; read during init to choose how images
	 * are loaded.
	 */
	public static boolean mbApplet = false;

	private boolean mbVwApplet = false;

	private Frame  mFrame = null;

	private PanelScreen mPanelScreen;
	private PbnVwHndlr  mPbnVwHndlr;
	private PbnMenu    mPbnMenu;

	public void SetFrame( Frame f )
	{
		mbVwApplet = false;
		mFrame     = f;
		// Closing the window ends the whole process.
		addWindowListener( new WindowAdapter()
			{ public void windowClosing(WindowEvent e)
			{ setVisible( false ); System.exit( 0 ); } } );
	}

	public void init()
	{
		mbApplet = mbVwApplet;

		PbnGen.SetNoVerify();
		PbnGen.SetVersion( 2 );

		if ( ! mbApplet )
		    MyImages.GetImages();

		mPbnVwHndlr  = new PbnVwHndlr();

		if ( mFrame != null )
		{
		    mPbnMenu = new PbnMenu( mFrame, mPbnVwHndlr );
		}

		mPanelScreen = new PanelScreen( mPbnVwHndlr );

		mPbnVwHndlr.SetPanelScreen( mPanelScreen );

		add( mPanelScreen );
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

	public void LoadFile( PbnFile pbnfile )
	{
		pbnfile.Read();
		mPbnVwHndlr.NewGames( pbnfile );
	}

	public static void main( String[] a )
	{
		PbnViewer pbnviewer;

		pbnviewer = new PbnViewer();

		// Passing itself as the frame makes init attach a PbnMenu to this window, so this call
		// must come before init.
		pbnviewer.SetFrame( pbnviewer );

		pbnviewer.init();

		pbnviewer.setSize( 640, 480 );
		// pack resizes the window to its components' preferred sizes, replacing the 640 by 480
		// just set.
		pbnviewer.pack();
		pbnviewer.show();

		if ( a.length > 0 )
		    pbnviewer.LoadFile( a[ 0 ] );
	}

}
