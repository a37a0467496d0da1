/**
 * A card as a suit and a rank. The string constructor takes exactly two characters, suit letter
 * first, in any case. The copy constructor and Set copy the two values into this card's own suit
 * and rank, and toString writes them back, such as "SA".
 */
public class PbnCard
{
	private PbnSuit mSuit= new PbnSuit();
	private PbnRank mRank= new PbnRank();

	public PbnCard()
	{
	}

	public PbnCard( PbnCard rCard )
	{
		Set( rCard );
	}

	/**
	 * Reads a suit letter and a rank, such as "SA" or "h9"; anything else, such as "-", is an
	 * unknown card.
	 */
	public PbnCard( String s )
	{
		s= s.toUpperCase();
		if( s.length() == 2 && "CDHS".indexOf( s.charAt( 0 ) ) >= 0 && PbnRank.RANKS.indexOf( s.charAt( 1 ) ) >= 0 )
		{
			mSuit.Set( "CDHS".indexOf( s.charAt( 0 ) ) );
			mRank.Set( PbnRank.RANKS.indexOf( s.charAt( 1 ) ) );
		}
	}

	public void Set( PbnCard rCard )
	{
		mSuit.Set( rCard.mSuit.Get() );
		mRank.Set( rCard.mRank.Get() );
	}

	public PbnSuit GetSuit()
	{
		return mSuit;
	}

	public PbnRank GetRank()
	{
		return mRank;
	}

	public String toString()
	{
		return mSuit.toString() + mRank.toCharacter();
	}
}
