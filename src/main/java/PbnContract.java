/**
 * The Contract tag, with the Declarer tag.
 */
public class PbnContract
{
	private int mNrTricks= 0;
	private PbnTrump mTrump= new PbnTrump();
	private PbnRisk mRisk= new PbnRisk();
	private PbnSide mDeclarer;
	private boolean mbIrregularDeclarer;

	/**
	 * Reads "Pass", or the level, the strain and "X" or "XX", such as "3NTX"; a declarer that
	 * starts with '^' is irregular.
	 */
	public PbnContract( String sContract, String sDeclarer )
	{
		String s= sContract.toUpperCase();
		// The risk is stripped first, leaving the level and strain: "3NTXX" sets risk 2 and leaves
		// "3NT".
		if( s.endsWith( "X" ) )
		{
			mRisk.Set( s.endsWith( "XX" ) ? 2 : 1 );
			s= s.substring( 0, s.length() - mRisk.Get() );
		}
		// When the rest is a single character or its strain cannot be read, as for "PASS", the
		// level stays 0.
		if( s.length() > 1 && mTrump.Set( s.substring( 1 ) ) )
			mNrTricks= s.charAt( 0 ) - '0';
		// The '^' is cut off before the side is read, so "^S" is read as "S" with the irregular
		// flag set.
		mbIrregularDeclarer= sDeclarer.startsWith( "^" );
		mDeclarer= new PbnSide( mbIrregularDeclarer ? sDeclarer.substring( 1 ) : sDeclarer );
	}

	/**
	 * The level, 1 to 7; 0 for a passed-out deal.
	 */
	public int GetNrTricks()
	{
		return mNrTricks;
	}

	public PbnTrump GetTrump()
	{
		return mTrump;
	}

	public PbnRisk GetRisk()
	{
		return mRisk;
	}

	public PbnSide GetDeclarer()
	{
		return mDeclarer;
	}

	public boolean GetIrregularDeclarer()
	{
		return mbIrregularDeclarer;
	}
}
