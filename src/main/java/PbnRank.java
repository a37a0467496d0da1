/**
 * A rank: 0 is the two, 12 the ace; -1 is an unknown card.
 */
public class PbnRank
{
	public static final String RANKS= "23456789TJQKA";

	/**
	 * -1 until Set, so a fresh rank is unknown and toCharacter gives "-".
	 */
	private int mRank= -1;

	public int Get()
	{
		return mRank;
	}

	public void Set( int nRank )
	{
		mRank= nRank;
	}

	public boolean IsNormal()
	{
		return mRank >= 0 && mRank <= 12;
	}

	public String toCharacter()
	{
		// The rank indexes RANKS directly: 8 gives "T".
		return IsNormal() ? RANKS.substring( mRank, mRank + 1 ) : "-";
	}
}
