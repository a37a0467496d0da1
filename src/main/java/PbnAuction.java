/*
 * Builds an auction from the side that calls first and a list of calls that only grows. Each
 * call's side is found by counting from the first side. Rotate turns the first side and the side
 * of every call together.
 */
import java.util.Vector;

/**
 * The calls in the order made, the first by the side of the Auction tag.
 */
public class PbnAuction
{
	private PbnSide mSide= new PbnSide();
	private Vector<PbnCall> mCalls= new Vector<PbnCall>();

	public PbnSide GetSide()
	{
		return mSide;
	}

	public void SetSide( PbnSide rSide )
	{
		mSide= rSide;
	}

	public int GetNrCalls()
	{
		return mCalls.size();
	}

	public PbnCall GetCall( int nCall )
	{
		return mCalls.get( nCall );
	}

	/**
	 * Adds the call written as s, by the next side; returns false when s is no call or the first
	 * side is unknown.
	 */
	public boolean Add( String s )
	{
		// The caller is counted from the first side by the number of calls so far, before the call
		// itself is checked.
		PbnCall rCall= new PbnCall( mSide.toSide( mCalls.size() ) );
		if( !mSide.IsValid() || !rCall.Set( s ) )
			return false;
		mCalls.add( rCall );
		return true;
	}

	/**
	 * Adds the passes that end the auction ("AP"): three after the last other call, four when
	 * there is none; none when the first side is unknown.
	 */
	public void AddPasses()
	{
		int nPasses= 0;
		// Counts the passes already at the end. After "1S Pass" that is 1, so the loop adds two
		// passes, to three after 1S; on an empty auction it adds four.
		while( nPasses < mCalls.size() && GetCall( mCalls.size() - 1 - nPasses ).GetType() == 0 )
			nPasses++;
		for( ; nPasses < 3 || mCalls.size() < 4; nPasses++ )
			if( !Add( "Pass" ) )
				return;
	}

	public void Rotate( int n )
	{
		mSide.Rotate( n );
		for( PbnCall rCall : mCalls )
			rCall.GetSide().Rotate( n );
	}
}
