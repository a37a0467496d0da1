public class PbnTrick
{
	private PbnCard[] maCards = new PbnCard[4];

	static final int NUMBER = 13;

	public PbnTrick()
	{
		for( int i = 0; i < 4; ++i )
		{
			maCards[i] = new PbnCard();
		}
	}

	public PbnCard Get( PbnSide side )
	{
		return maCards[side.Get()];
	}

	public void Set( PbnSide side, PbnCard card )
	{
		// Updates the card held for that side; the slot itself is not replaced.
		maCards[side.Get()].Set( card );
	}

	// Rotate a number of positions
	public void Rotate( int steps )
	{
		// The resulting array of cards
		PbnCard cards[] = new PbnCard[4];

		// Each side takes the card from that many steps back; a new array avoids overwriting
		// unread slots.
		PbnSide side = new PbnSide( 0 );

		// Look at all four sides and rotate
		for( int i = 0; i < 4; ++i )
		{
			// Compute map to original side
			PbnSide from = side.toSide( -steps );
			// Copy the relevant card
			cards[side.Get()] = maCards[from.Get()];
			// Onto the next
			side.Next();
		}
		// Replace this trick with the correct one
		maCards = cards;
	}
}
