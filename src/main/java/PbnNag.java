/**
 * A numeric annotation glyph $n.
 */
public class PbnNag
{
	/**
	 * Kept as given, with no range check.
	 */
	private int mNag;

	public PbnNag( int nNag )
	{
		mNag= nNag;
	}

	public int Get()
	{
		return mNag;
	}
}
