/**
 * Maps vulnerability codes 0 to 8 to a side index and display text; code 6 gives 3 and "Both".
 */
class VulnerPair
{
	public static final int NUMBER = 9;

	static int[] maVulners =
	    { 0,   0,   0,   1,   2,   3,   3,   4,   5 };
	static String[] maStrings =
	  { "None", "Love", "-", "NS", "EW", "All", "Both", "", "?" };

	public static int GetVulner( int vul )
	{ return( maVulners[ vul ] ); }

	public static String GetString( int vul )
	{ return( maStrings[ vul ] ); }

}
