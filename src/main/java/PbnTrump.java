/*
 * Extends PbnSuit with notrump as suit 4, read from the same maNames, so the inherited toString
 * shows "NT".
 */
import java.util.Arrays;

/**
 * A suit, or 4 for notrump.
 */
public class PbnTrump extends PbnSuit
{
	public boolean IsValid()
	{
		return mSuit >= 0 && mSuit <= 4;
	}

	/**
	 * Reads "C", "D", "H", "S" or "NT"; returns false, leaving no trump, for anything else.
	 */
	public boolean Set( String s )
	{
		// The match is case-sensitive: "nt" gives -1, no trump.
		mSuit= Arrays.asList( maNames ).indexOf( s );
		return IsValid();
	}
}
