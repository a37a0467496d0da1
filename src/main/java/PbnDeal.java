/**
 * A hand for each side.
 */
public class PbnDeal
{
	private PbnHand[] maHands= new PbnHand[ 4 ];

	/**
	 * Reads a Deal tag value: the first side's letter, a colon, and four hands clockwise. An empty
	 * value gives four empty hands.
	 */
	public PbnDeal( String s )
	{
		PbnSide rSide= new PbnSide( s );
		// The side letter and the colon are skipped, and the hands are split on whitespace. A
		// value of two characters or fewer gives no hand strings.
		String[] as= ( s.length() > 2 ) ? s.substring( 2 ).trim().split( "\\s+" ) : new String[ 0 ];
		for( int i= 0; i < 4; i++ )
			maHands[ i ]= new PbnHand();
		// The i-th hand string goes to the side i steps clockwise from the first. An unknown first
		// side leaves all four hands empty, and strings past the fourth are ignored.
		for( int i= 0; i < as.length && i < 4 && rSide.IsValid(); i++ )
			maHands[ rSide.toSide( i ).Get() ]= new PbnHand( as[ i ] );
	}

	public PbnDeal( PbnDeal rDeal )
	{
		for( int i= 0; i < 4; i++ )
			maHands[ i ]= new PbnHand( rDeal.maHands[ i ] );
	}

	public PbnHand GetHand( PbnSide rSide )
	{
		return maHands[ rSide.Get() ];
	}

	public PbnRanks GetRanks( PbnSide rSide, PbnSuit rSuit )
	{
		return GetHand( rSide ).GetRanks( rSuit );
	}

	public void Rotate( int n )
	{
		// Hand i moves to slot (i + n) & 3: with n = 1, hand 0 goes to 1 and hand 3 goes to 0.
		PbnHand[] aHands= new PbnHand[ 4 ];
		for( int i= 0; i < 4; i++ )
			aHands[ ( i + n ) & 3 ]= maHands[ i ];
		maHands= aHands;
	}
}
