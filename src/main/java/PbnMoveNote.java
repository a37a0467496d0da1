/**
 * A Note tag "n:text", with the comment that follows it.
 */
public class PbnMoveNote
{
	/**
	 * The whole value, with the number and the colon.
	 */
	private String mValue;
	PbnComment mComment= new PbnComment();

	public PbnMoveNote( String sValue )
	{
		mValue= sValue;
	}

	/**
	 * The text after "n:".
	 */
	public String GetTagValue()
	{
		// "1:strong" gives "strong". With no colon, indexOf's -1 returns the whole value.
		return mValue.substring( mValue.indexOf( ':' ) + 1 );
	}
}
