/**
 * The Vulnerable tag: an index into VulnerPair's table, whose strings are the accepted values.
 */
public class PbnVulner
{
	// "" until set
	private int mVulner= 7;

	/**
	 * A value that is not in the table is unknown.
	 */
	public void Set( String s )
	{
		// Starting from 8 means a value with no match stays unknown. The compare ignores case, and
		// a later match overrides an earlier one.
		mVulner= 8;
		for( int i= 0; i < VulnerPair.NUMBER; i++ )
			if( VulnerPair.GetString( i ).equalsIgnoreCase( s ) )
				mVulner= i;
	}

	public boolean IsNS()
	{
		int nVulner= VulnerPair.GetVulner( mVulner );
		// GetVulner maps the index to a code, and code 3 makes both IsNS and IsEW true.
		return nVulner == 1 || nVulner == 3;
	}

	public boolean IsEW()
	{
		int nVulner= VulnerPair.GetVulner( mVulner );
		return nVulner == 2 || nVulner == 3;
	}

	/**
	 * An odd number of steps swaps NS and EW.
	 */
	public void Rotate( int n )
	{
		// Changes only for an odd n with exactly one pair vulnerable; both, neither, or an even n
		// leave the index alone. NS vulnerable becomes index 4, and otherwise index 3.
		if( ( n & 1 ) != 0 && IsNS() != IsEW() )
			mVulner= IsNS() ? 4 : 3;
	}

	public String toString()
	{
		return VulnerPair.GetString( mVulner );
	}
}
