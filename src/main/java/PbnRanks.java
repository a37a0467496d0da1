/**
 * The ranks held in one suit.
 */
public class PbnRanks
{
	// bit r is set when rank r is held
	private int mRanks= 0;

	public PbnRanks()
	{
	}

	/**
	 * Copies the bit set, so afterwards the two change independently.
	 */
	public PbnRanks( PbnRanks rRanks )
	{
		mRanks= rRanks.mRanks;
	}

	/**
	 * Reads rank characters such as "AKT2"; other characters are skipped.
	 */
	public PbnRanks( String s )
	{
		for( int i= 0; i < s.length(); i++ )
		{
			// Any case is accepted, and a repeated rank just sets its bit again. "AKT2" sets bits
			// 12, 11, 8 and 0, which is 0x1901.
			int nRank= PbnRank.RANKS.indexOf( Character.toUpperCase( s.charAt( i ) ) );
			if( nRank >= 0 )
				mRanks |= 1 << nRank;
		}
	}

	public void Add( PbnRank rRank )
	{
		mRanks |= 1 << rRank.Get();
	}

	public void Remove( PbnRank rRank )
	{
		mRanks &= ~( 1 << rRank.Get() );
	}

	/**
	 * High to low, one character a rank: "AKT2", or "" when void.
	 */
	public String toString()
	{
		StringBuffer sb= new StringBuffer();
		// Counting down from the ace gives the high-to-low order without sorting.
		for( int nRank= 12; nRank >= 0; nRank-- )
			if( ( mRanks & ( 1 << nRank ) ) != 0 )
				sb.append( PbnRank.RANKS.charAt( nRank ) );
		return sb.toString();
	}
}
