/*
 * Derives from the tricks as written, stored by side, the order their cards were played in and who
 * led each trick. The constructor and Rotate both run Compute, which rebuilds mPlayCards and
 * maLeaders from maTricks, mLeader and mTrump. The getters only read those results.
 */
import java.util.Vector;

/**
 * The play as written, a card per side in each trick, and the order it was played in: the first
 * leader is the Play tag's side, a trick is won by its highest trump, else by the highest card of
 * the suit led, and its winner leads the next. The play ends at the first card not given.
 */
public class PbnPlayAdmin
{
	private PbnTrick[] maTricks;
	private PbnSide mLeader;
	private PbnTrump mTrump;

	private Vector<PbnPlayCard> mPlayCards;
	// the leader of each trick, as far as the play goes, and of the trick after the last
	private PbnSide[] maLeaders;

	public PbnPlayAdmin( PbnTrick[] aTricks, PbnSide rLeader, PbnTrump rTrump )
	{
		maTricks= aTricks;
		mLeader= rLeader;
		mTrump= rTrump;
		Compute();
	}

	private void Compute()
	{
		mPlayCards= new Vector<PbnPlayCard>();
		maLeaders= new PbnSide[ PbnTrick.NUMBER + 1 ];
		// A copy, so maLeaders never holds mLeader itself, which Rotate turns in place.
		PbnSide rLeader= new PbnSide( mLeader.Get() );
		for( int nTrick= 0; nTrick <= PbnTrick.NUMBER; nTrick++ )
		{
			maLeaders[ nTrick ]= rLeader;
			// The slot after the last trick still gets its leader. An unknown first leader stops
			// here with no cards.
			if( nTrick == PbnTrick.NUMBER || !rLeader.IsValid() )
				return;
			PbnSide rSide= rLeader;
			PbnCard rBest= null;
			// Sides run clockwise from the leader: leader East (3), then South, West and North.
			for( int i= 0; i < 4; i++, rSide= rSide.toSide( 1 ) )
			{
				PbnCard rCard= maTricks[ nTrick ].Get( rSide );
				// A card not given ends the whole play, and the cards already taken from a part
				// trick are kept.
				if( !rCard.GetRank().IsNormal() )
					return;
				mPlayCards.add( new PbnPlayCard( rSide, rCard ) );
				// The first card leads. A later card wins with a higher rank in the best card's
				// suit, or by being a trump when its suit differs. In notrump mTrump is 4, which
				// no card's suit equals, so an off-suit card never wins.
				boolean bWins= rBest == null
					|| ( rCard.GetSuit().Is( rBest.GetSuit().Get() )
						? rCard.GetRank().Get() > rBest.GetRank().Get()
						: rCard.GetSuit().Is( mTrump.Get() ) );
				if( bWins )
				{
					rBest= rCard;
					rLeader= rSide;
				}
			}
		}
	}

	/**
	 * The i-th card played; card i is in trick i/4, the leader's card first.
	 */
	public PbnPlayCard GetPlayCard( int i )
	{
		// Vector.get throws for i at or beyond GetNrCards, so check PlayIsDone(i) first.
		return mPlayCards.get( i );
	}

	public boolean PlayIsDone( int i )
	{
		return i >= mPlayCards.size();
	}

	public int GetNrCards()
	{
		return mPlayCards.size();
	}

	/**
	 * Known for each trick up to the one after the last card played.
	 */
	public PbnSide GetLeader( int nTrick )
	{
		// Slots beyond those Compute reached stay null.
		return maLeaders[ nTrick ];
	}

	public void Rotate( int n )
	{
		for( PbnTrick rTrick : maTricks )
			rTrick.Rotate( n );
		// mLeader is the object given to the constructor, so whoever holds it sees it turned too.
		mLeader.Rotate( n );
		Compute();
	}
}
