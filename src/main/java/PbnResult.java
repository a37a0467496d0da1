/**
 * The Result tag: the number of tricks won by declarer.
 */
public class PbnResult
{
	private String mValue;
	private int mTricks= -1;

	public PbnResult( String sValue )
	{
		mValue= sValue;
		// Only plain digits count, so "-1" or " 10" leave mTricks at -1. A digit run beyond int
		// range makes parseInt throw NumberFormatException.
		if( sValue.matches( "\\d+" ) )
			mTricks= Integer.parseInt( sValue );
	}

	/**
	 * 0 when the value is a number of tricks, 1 when it is empty, 2 when it is unknown.
	 */
	public int Get()
	{
		if( mTricks >= 0 )
			return 0;
		// Any value that is not all digits falls here, and only its length tells empty from
		// unknown.
		return ( mValue.length() == 0 ) ? 1 : 2;
	}

	public int GetTricks()
	{
		return mTricks;
	}

	public String toString()
	{
		return mValue;
	}
}
