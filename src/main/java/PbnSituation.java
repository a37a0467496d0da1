/**
 * Holds a board's dealer and vulnerability, and Rotate turns both by the same number of steps.
 */
public class PbnSituation
{
	private PbnSide mDealer = new PbnSide();
	private PbnVulner mVulner = new PbnVulner();

	public PbnSituation()
	{
	}

	public PbnSide GetDealer()
	{
		return mDealer;
	}

	public PbnVulner GetVulner()
	{
		return mVulner;
	}
	
	public void Rotate( int steps )
	{
		mDealer.Rotate( steps );
		mVulner.Rotate( steps );
	}
}
