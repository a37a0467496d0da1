/**
 * A seat: 0 South, 1 West, 2 North, 3 East, clockwise; -1 is an unknown side.
 */
public class PbnSide
{
	private static final String SIDES= "SWNE";
	private static final String[] maNames= { "South", "West", "North", "East" };

	private int mSide;

	public PbnSide()
	{
		mSide= -1;
	}

	public PbnSide( int nSide )
	{
		mSide= nSide;
	}

	/**
	 * The side named by the first letter of s, unknown when there is none.
	 */
	public PbnSide( String s )
	{
		// Any case is accepted. A first letter outside "SWNE" gives indexOf's -1, an unknown side,
		// and so does an empty string.
		mSide= ( s.length() > 0 ) ? SIDES.indexOf( Character.toUpperCase( s.charAt( 0 ) ) ) : -1;
	}

	public int Get()
	{
		return mSide;
	}

	public void Set( int nSide )
	{
		mSide= nSide;
	}

	public boolean IsValid()
	{
		return mSide >= 0;
	}

	public boolean IsNS()
	{
		return mSide == 0 || mSide == 2;
	}

	public boolean IsEW()
	{
		return mSide == 1 || mSide == 3;
	}

	public void Next()
	{
		Rotate( 1 );
	}

	public void Previous()
	{
		Rotate( -1 );
	}

	/**
	 * Moves this side n steps clockwise; n may be negative. An unknown side stays unknown.
	 */
	public void Rotate( int n )
	{
		// The mask keeps the result in 0 to 3 even for negative n: South (0) turned by -1 gives -1
		// & 3 = 3, East.
		if( IsValid() )
			mSide= ( mSide + n ) & 3;
	}

	/**
	 * Returns a turned copy and leaves this side as it was.
	 */
	public PbnSide toSide( int n )
	{
		PbnSide rSide= new PbnSide( mSide );
		rSide.Rotate( n );
		return rSide;
	}

	public String toCharacter()
	{
		return IsValid() ? SIDES.substring( mSide, mSide + 1 ) : "?";
	}

	public String toString()
	{
		return IsValid() ? maNames[ mSide ] : "?";
	}
}
