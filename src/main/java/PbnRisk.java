/**
 * 0 undoubled, 1 doubled, 2 redoubled.
 */
public class PbnRisk
{
	private static final String[] maNames= { "", "X", "XX" };

	private int mRisk= 0;

	public int Get()
	{
		return mRisk;
	}

	public void Set( int nRisk )
	{
		mRisk= nRisk;
	}

	public boolean Is( int nRisk )
	{
		return mRisk == nRisk;
	}

	public String toString()
	{
		// Indexes maNames directly, so mRisk must be 0 to 2; 2 gives "XX".
		return maNames[ mRisk ];
	}
}
