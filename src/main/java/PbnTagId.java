/*
 * Numbers every known tag by its place in maNames and hands out each group of tags as a run of
 * those numbers. The three bounds split maNames into groups and must move with it. Inserting a
 * name shifts every later id, including ids passed in directly, such as 36 for Table, 53 for Score
 * and 60 for Auction.
 */
import java.util.Enumeration;
import java.util.Vector;

/**
 * A tag's number in the table of known names: the mandatory tags, the optional tags that
 * describe the game, the supplemental tags about its outcome, then Auction (60) and Play (61).
 */
public class PbnTagId
{
	/**
	 * 15 is the index of Annotator, the first name after Result. 53 is Score's index, and 60 is
	 * Auction's.
	 */
	private static final int OPTIONAL= 15;
	private static final int SUPPLEMENTAL= 53;
	private static final int SECTIONS= 60;

	private static final String[] maNames= {
		"Event", "Site", "Date", "Board", "West", "North", "East", "South", "Dealer",
		"Vulnerable", "Deal", "Scoring", "Declarer", "Contract", "Result",
		"Annotator", "AnnotatorNA", "Application", "BidSystemEW", "BidSystemNS", "Competition",
		"DealId", "Description", "EventDate", "EventSponsor", "FrenchMP", "Generator", "Hidden",
		"HomeTeam", "Mode", "PairEW", "PairNS", "Room", "Round", "Section", "Stage", "Table",
		"Termination", "Time", "TimeControl", "UTCDate", "UTCTime", "VisitTeam", "WestNA",
		"NorthNA", "EastNA", "SouthNA", "WestType", "NorthType", "EastType", "SouthType",
		"TimeCall", "TimeCard",
		"Score", "ScoreIMP", "ScoreMP", "ScorePercentage", "ScoreRubber", "ScoreRubberHistory",
		"OptimumScore",
		"Auction", "Play" };

	private int mId= -1;

	public PbnTagId()
	{
	}

	public PbnTagId( int nId )
	{
		mId= nId;
	}

	public void Set( int nId )
	{
		mId= nId;
	}

	public String toString()
	{
		// The default -1 and any id past Play both give "".
		return ( mId >= 0 && mId < maNames.length ) ? maNames[ mId ] : "";
	}

	public static Enumeration GetMtsTags()
	{
		return GetTags( 0, OPTIONAL );
	}

	public static Enumeration GetOptionalTags()
	{
		return GetTags( OPTIONAL, SUPPLEMENTAL );
	}

	public static Enumeration GetSupplementalTags()
	{
		return GetTags( SUPPLEMENTAL, SECTIONS );
	}

	/**
	 * The range is half-open. GetMtsTags gives ids 0 to 14, the fifteen names from Event to
	 * Result. Auction and Play belong to no group.
	 */
	private static Enumeration GetTags( int nFrom, int nTo )
	{
		// Each call builds a new vector of new ids, so callers never share them.
		Vector<PbnTagId> rTags= new Vector<PbnTagId>();
		for( int nId= nFrom; nId < nTo; nId++ )
			rTags.add( new PbnTagId( nId ) );
		return rTags.elements();
	}
}
