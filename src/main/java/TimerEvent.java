import java.awt.AWTEvent;

/**
 * Title:        Polling timer class
 * Description:  Timer-event class for TimerListeners
 *
 */

public class TimerEvent extends AWTEvent
{
	/**
	 * Event id passed to AWTEvent.
	 */
	public static final int TIMER_EVENT = 7554;

	/**
	 * Id of the timer start that produced this event.
	 */
	public int mId;

	public TimerEvent( PbnTimer source, int id )
	{
		super( source, TIMER_EVENT );
		mId = id;
	}

}
