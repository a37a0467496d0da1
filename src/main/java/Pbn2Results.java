/**
 * Holds a pair of integer results, both zero until assigned directly.
 */
class Pbn2Results
{
	public int Result1;
	public int Result2;
	
	// Constructor
	public Pbn2Results()
	{
		Result1= 0;
		Result2= 0;
	}
	
}
