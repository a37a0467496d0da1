/**
 * The ranks held in each suit.
 */
public class PbnHand
{
	private PbnRanks[] maRanks= new PbnRanks[ 4 ];

	public PbnHand()
	{
		for( int i= 0; i < 4; i++ )
			maRanks[ i ]= new PbnRanks();
	}

	public PbnHand( PbnHand rHand )
	{
		for( int i= 0; i < 4; i++ )
			maRanks[ i ]= new PbnRanks( rHand.maRanks[ i ] );
	}

	/**
	 * Reads "spades.hearts.diamonds.clubs"; anything else, such as "-", is an empty hand.
	 */
	public PbnHand( String s )
	{
		this();
		// The -1 limit keeps empty trailing parts, so "AK.Q.J." still has four parts.
		String[] as= s.split( "\\.", -1 );
		// Suits are written from spades down but stored by suit index, so "AK.Q..J" fills slots 3,
		// 2, 1 and 0 with AK, Q, nothing and J.
		if( as.length == 4 )
			for( int i= 0; i < 4; i++ )
				maRanks[ 3 - i ]= new PbnRanks( as[ i ] );
	}

	public PbnRanks GetRanks( PbnSuit rSuit )
	{
		return maRanks[ rSuit.Get() ];
	}

	public void Add( PbnCard rCard )
	{
		// Both Add and Remove act on the rank set of the card's own suit.
		GetRanks( rCard.GetSuit() ).Add( rCard.GetRank() );
	}

	public void Remove( PbnCard rCard )
	{
		GetRanks( rCard.GetSuit() ).Remove( rCard.GetRank() );
	}
}
