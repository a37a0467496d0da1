/**
 * Title:        Polling timer class
 * Description:  Listener class for TimerListeners
 *
 */

interface TimerListener
{
	/**
	 * Called once per tick of a PbnTimer.
	 */
	void timeElapsed( TimerEvent te );
}
