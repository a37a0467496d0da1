/**
 * Settings made by the starts.
 */
public class PbnGen
{
	/**
	 * On by default; SetNoVerify is the only shown code that changes it.
	 */
	private static boolean mbVerify= true;
	private static int mVersion= 1;

	public static void SetNoVerify()
	{
		mbVerify= false;
	}

	public static void SetVersion( int nVersion )
	{
		mVersion= nVersion;
	}
}
