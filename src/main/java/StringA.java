/**
 * Wraps a string array so it can be stored or passed as one object.
 */
class StringA
{
	public String maSa[] = null;

	public StringA( String a[] )
	{
	    maSa = a;
	}

}
