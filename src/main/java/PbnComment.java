/*
 * Collects comment lines in the order added. GetStrings builds a new array on every call, so
 * changing it leaves the stored lines alone.
 */
import java.util.Vector;

/**
 * The lines of the comments at one place, each led by a marker that AnnoArea strips: '\0' for a
 * brace comment on one line, '\1' for the first line of a longer one, '\3' for a middle line and
 * '\2' for its last, '\4' for a semicolon comment.
 */
public class PbnComment
{
	private Vector<String> mStrings= new Vector<String>();

	public void Add( String s )
	{
		mStrings.add( s );
	}

	public String[] GetStrings()
	{
		return mStrings.toArray( new String[ 0 ] );
	}
}
