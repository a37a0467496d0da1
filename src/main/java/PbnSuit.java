/**
 * A suit: 0 clubs, 1 diamonds, 2 hearts, 3 spades; any other value is no suit.
 */
public class PbnSuit
{
	/**
	 * Index 4, "NT", is reached only through PbnTrump. Its wider IsValid lets the inherited
	 * toString show "NT".
	 */
	protected static final String[] maNames= { "C", "D", "H", "S", "NT" };

	protected int mSuit= -1;

	public PbnSuit()
	{
	}

	public PbnSuit( int nSuit )
	{
		mSuit= nSuit;
	}

	public int Get()
	{
		return mSuit;
	}

	public void Set( int nSuit )
	{
		mSuit= nSuit;
	}

	public boolean Is( int nSuit )
	{
		return mSuit == nSuit;
	}

	public boolean IsValid()
	{
		return mSuit >= 0 && mSuit <= 3;
	}

	public void Next()
	{
		// Next and Previous do not wrap: spades Next gives 4, which is no suit here.
		mSuit++;
	}

	public void Previous()
	{
		mSuit--;
	}

	public String toString()
	{
		return IsValid() ? maNames[ mSuit ] : "";
	}
}
