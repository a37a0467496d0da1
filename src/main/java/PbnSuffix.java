/*
 * Maps a move's suffix string to its place in maSuffixes plus one. It needs an exact match, and a
 * string not in the list is found at -1 and becomes 0.
 */
import java.util.Arrays;

/**
 * A move's suffix: 1 to 6 for ! ? !! ?? !? ?!; 0 is none.
 */
public class PbnSuffix
{
	private static final String[] maSuffixes= { "!", "?", "!!", "??", "!?", "?!" };

	private int mSuffix= 0;

	public void Set( String s )
	{
		// "?!" sits at index 5 and gives 6.
		mSuffix= Arrays.asList( maSuffixes ).indexOf( s ) + 1;
	}

	public boolean IsValid()
	{
		return mSuffix > 0;
	}

	public int Get()
	{
		return mSuffix;
	}
}
