/**
 * The number of a move's note =n=; 0 is none.
 */
public class PbnNote
{
	/**
	 * Starts at 0, so IsValid is false until a positive number is set.
	 */
	private int mNote= 0;

	public void Set( int nNote )
	{
		mNote= nNote;
	}

	public boolean IsValid()
	{
		return mNote > 0;
	}

	public int Get()
	{
		return mNote;
	}
}
