/*
 * Runs a background thread that sleeps for the chosen interval and then posts a TimerEvent
 * carrying this timer's id to the system event queue, endlessly; processEvent passes each such
 * event to the one registered listener and sends other events to Component handling.
 */
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;

public class PbnTimer extends Component implements Runnable
{ 
	/**
	 * Static, so every timer posts to the queue fetched by the most recently constructed one.
	 */
	private static EventQueue mEventQueue;
	
	private static int mTimerId = 0;
	private int mId;	
	private Thread mThread = new Thread( this );
	private TimerListener mTimerListener;
	private int mInterval;

	public PbnTimer()
	{
		mEventQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
		enableEvents( 0 );
	}
	
	public int Start( int inInterval )
	{
	   mId = ++mTimerId;
	   mInterval = inInterval;
	   // A Thread can be started only once, so a second Start call throws.
	   mThread.start();
	   
	   return mId;
	}
	
	@SuppressWarnings("deprecation")
	public void Stop()
	{
		mThread.stop();
	}
	
	public void addTimerListener( TimerListener inTimerListener )
	{
	   mTimerListener = inTimerListener;
	}
	  
	  
	  /************************************
	   * Thread methods                   *
	   ************************************/
	  
	public void run()
	{
	   while ( true )
	   {
		   try 
		   {
			 Thread.sleep( mInterval );
		   } 
		   catch( InterruptedException ie )
		   {
		   }

		   TimerEvent e = new TimerEvent( this, mId );
		   mEventQueue.postEvent( e );
	   }
	 }
	  
	 /**********************
	   * event handlers     *
	  **********************/
	 
	public void processEvent( AWTEvent inEvent )
	{
	    if( inEvent instanceof TimerEvent )
	    {
	       // let listener handle it
	       if( mTimerListener != null )
	       {
	          mTimerListener.timeElapsed( (TimerEvent) inEvent );
	       }
	    }
	    else
	    {
	       super.processEvent( inEvent );
	    }
	}
}
