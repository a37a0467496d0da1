/*
 * Parses and prints one call, keeping the side the caller gave it. Set tries the fixed names first
 * and then a level digit with a strain that PbnTrump reads. toString writes a pass as "Pass"
 * rather than the stored name "PASS".
 */
import java.util.Arrays;

/**
 * A call and who made it. Types: 0 Pass, 1 X, 2 XX, 3 a bid.
 */
public class PbnCall
{
	private static final String[] maNames= { "PASS", "X", "XX" };

	private int mType= -1;
	private int mNrTricks= 0;
	private PbnTrump mTrump= new PbnTrump();
	private PbnSide mSide;

	public PbnCall( PbnSide rSide )
	{
		mSide= rSide;
	}

	/**
	 * Reads "Pass", "X", "XX" or a bid such as "4S" or "3NT", in any case; returns false for
	 * anything else.
	 */
	public boolean Set( String s )
	{
		s= s.toUpperCase();
		// The index in maNames is the type itself, 0 to 2, or -1 when s is no name.
		mType= Arrays.asList( maNames ).indexOf( s );
		if( mType < 0 && s.length() > 1 && s.charAt( 0 ) >= '1' && s.charAt( 0 ) <= '7' && mTrump.Set( s.substring( 1 ) ) )
		{
			// For "3NT" the type becomes 3 and the level 3, and the strain is read from "NT".
			mType= 3;
			mNrTricks= s.charAt( 0 ) - '0';
		}
		return mType >= 0;
	}

	public int GetType()
	{
		return mType;
	}

	public int GetNrTricks()
	{
		return mNrTricks;
	}

	public PbnTrump GetTrump()
	{
		return mTrump;
	}

	public PbnSide GetSide()
	{
		return mSide;
	}

	public String toString()
	{
		if( mType == 3 )
			return mNrTricks + mTrump.toString();
		return ( mType == 0 ) ? "Pass" : maNames[ mType ];
	}
}
