/*
 * Starts PbnViewApplet in an AWT frame in one of two ways, chosen by the argument count. With one
 * argument the applet gets the frame, and after init and start it loads that file itself through
 * PbnFile. With two, a stub gives it the folder as both bases and the second argument as its
 * pbnfile parameter. Closing the frame ends the program.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Plays an applet host's part for PbnViewApplet, as no applet host runs on current Java.
 * With a folder and a file name: the applet runs as an applet, its code base the folder and its
 * pbnfile parameter the name. With one file: the applet runs in this frame with the menu.
 */
@SuppressWarnings( "removal" )
public class AppletHost
{
	public static void main( String[] a ) throws Exception
	{
		Frame rFrame= new Frame( "PbnViewApplet" );
		rFrame.addWindowListener( new WindowAdapter()
			{ public void windowClosing( WindowEvent e ) { System.exit( 0 ); } } );
		PbnViewApplet rApplet= new PbnViewApplet();
		if( a.length == 1 )
			rApplet.SetFrame( rFrame );
		else
		{
			URL rCodeBase= new File( a[ 0 ] ).toURI().toURL();
			rApplet.setStub( new AppletStub()
			{
				public boolean isActive() { return true; }
				public URL getDocumentBase() { return rCodeBase; }
				public URL getCodeBase() { return rCodeBase; }
				// Only pbnfile has a value; every other parameter reads as null.
				public String getParameter( String sName ) { return sName.equals( "pbnfile" ) ? a[ 1 ] : null; }
				public AppletContext getAppletContext() { return null; }
				public void appletResize( int nWidth, int nHeight ) { }
			} );
		}
		// init loads the file, and drawing it needs a displayable component
		rFrame.add( rApplet );
		rFrame.addNotify();
		rApplet.init();
		rApplet.start();
		rFrame.pack();
		rFrame.setVisible( true );
		if( a.length == 1 )
		{
			InputStream rStream= null;
			// A file that cannot be opened leaves the stream null, which PbnInputStream reads as
			// an empty file, so an empty file list is loaded.
			try { rStream= new FileInputStream( a[ 0 ] ); }
			catch( Exception e ) { }
			rApplet.LoadFile( new PbnFile( new PbnInputStream( rStream ), null ) );
		}
	}
}
