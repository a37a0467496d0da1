/*
 * Holds the whole file as lines and, after Read, the first line of each game together with the
 * tags of the game read before it. Read must run before NrGames or GetGame give any games; until
 * then there are none. Each game is parsed twice: once in Read to find where it ends, and again in
 * GetGame.
 */
import java.util.Vector;

/**
 * The games of a PBN file. Read splits the file into games; GetGame reads a game anew on every
 * call, so a game handed out carries no rotation or position of an earlier one.
 */
public class PbnFile
{
	private PbnInputStream mInputStream;
	private String[] maLines= new String[ 0 ];
	// first line of each game, and the game before it, whose values a tag value # takes
	private Vector<Integer> mStarts= new Vector<Integer>();
	private Vector<PbnGameTags> mPrevs= new Vector<PbnGameTags>();

	/**
	 * The second argument is not used.
	 */
	public PbnFile( PbnInputStream rInputStream, Object rUnused )
	{
		mInputStream= rInputStream;
	}

	public void Read()
	{
		maLines= mInputStream.GetLines();
		mStarts.clear();
		mPrevs.clear();
		PbnGameTags rPrev= null;
		int nLine= 0;
		while( nLine < maLines.length )
		{
			PbnGameTags rTags= new PbnGameTags( maLines, nLine, rPrev );
			// a run without a tag pair is no game
			if( rTags.HasTags() )
			{
				mStarts.add( nLine );
				mPrevs.add( rPrev );
				rPrev= rTags;
			}
			// GetEnd is always past the start, so the loop moves on even over a run with no tags.
			nLine= rTags.GetEnd();
		}
	}

	public int NrGames()
	{
		return mStarts.size();
	}

	public PbnGame GetGame( int nGame )
	{
		return new PbnGame( new PbnGameTags( maLines, mStarts.get( nGame ), mPrevs.get( nGame ) ) );
	}
}
