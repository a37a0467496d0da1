/**
 * Plain int constants; the values 0 to 4 must stay distinct.
 */
public class PbnTagUse
{
	// A tag is not used
	public static final int NONE = 0;
	// A tag is used
	public static final int USED = 1;
	public static final int PREV = 2;
	public static final int HSHS = 3;
	public static final int COPY = 4;
}
