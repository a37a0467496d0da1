/*
 * Parses one game line by line into tag values, comments, calls, trick cards and their
 * annotations, using reading state held in fields. ReadLine splits a line into comments, tag pairs
 * and tokens. Tags go to ReadTag, which also sets the section; tokens go to ReadMove, which adds a
 * call or card or annotates the last move. Every comment is added to mTarget, which each tag, move
 * and annotation repoints, so a comment lands after whatever was read last. PbnGameData takes
 * mAuction, maTricks and mPlaySide directly.
 */
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * What one game of a PBN file holds as read: its lines, tag values, comments, the auction and
 * play sections with the annotations of each move, and the notes. A game is a run of lines ended
 * by an empty line outside a brace comment, or by the end of the file; lines starting with % are
 * skipped. Every getter returns an empty object where the game has none.
 */
public class PbnGameTags
{
	private String[] maLines;
	private int mEnd;
	private Vector<String> mTableTexts= new Vector<String>();
	private Hashtable<String,String> mValues= new Hashtable<String,String>();
	private Hashtable<String,PbnComment> mTagComments= new Hashtable<String,PbnComment>();
	private PbnComment mGameComment= new PbnComment();
	private Vector<PbnMoveAnno> mCallAnnos= new Vector<PbnMoveAnno>();
	/**
	 * Kept by trick and side rather than by order of play, so Rotate can turn them like the hands.
	 */
	private PbnMoveAnno[][] maCardAnnos= new PbnMoveAnno[ PbnTrick.NUMBER ][ 4 ];
	private Hashtable<Integer,PbnMoveNote> mCallNotes= new Hashtable<Integer,PbnMoveNote>();
	private Hashtable<Integer,PbnMoveNote> mCardNotes= new Hashtable<Integer,PbnMoveNote>();

	PbnAuction mAuction= new PbnAuction();
	PbnTrick[] maTricks= new PbnTrick[ PbnTrick.NUMBER ];
	PbnSide mPlaySide= new PbnSide();

	// state while reading: the section (0 none, 1 auction, 2 play), where a comment goes, the
	// move last read, the cards read, and whether a brace comment or a table is open
	private PbnGameTags mPrev;
	private int mSection= 0;
	/**
	 * Comments before any tag or move go to the game comment.
	 */
	private PbnComment mTarget= mGameComment;
	private PbnMoveAnno mAnno= null;
	private int mNrCards= 0;
	private boolean mbBrace= false;
	private boolean mbTable= false;

	/**
	 * Reads the game that starts at line nFrom. A tag value # takes the value of that tag in
	 * rPrev, the game before.
	 */
	public PbnGameTags( String[] asLines, int nFrom, PbnGameTags rPrev )
	{
		mPrev= rPrev;
		for( int nTrick= 0; nTrick < PbnTrick.NUMBER; nTrick++ )
		{
			maTricks[ nTrick ]= new PbnTrick();
			for( int i= 0; i < 4; i++ )
				maCardAnnos[ nTrick ][ i ]= new PbnMoveAnno();
		}
		int nLine= nFrom;
		for( ; nLine < asLines.length; nLine++ )
		{
			String s= asLines[ nLine ];
			// An empty line inside a brace comment is kept as a comment line and does not end the
			// game.
			if( !mbBrace && s.trim().length() == 0 )
				break;
			if( !mbBrace && s.startsWith( "%" ) )
				continue;
			// After a table tag every line up to the next line starting with '[' is table data and
			// is not parsed.
			if( !mbBrace && mbTable && !s.startsWith( "[" ) )
				mTableTexts.add( s );
			else
				ReadLine( s );
		}
		// mEnd skips the ending empty line. At the end of the file it is one past the length,
		// which ends PbnFile's loop.
		maLines= Arrays.copyOfRange( asLines, nFrom, nLine );
		mEnd= nLine + 1;
	}

	private void ReadLine( String s )
	{
		int nLength= s.length();
		int k= 0;
		// A brace comment left open on an earlier line. Lines without '}' are middle lines; the
		// line with '}' closes it, and parsing goes on after the brace.
		if( mbBrace )
		{
			k= s.indexOf( '}' ) + 1;
			if( k == 0 )
			{
				mTarget.Add( "\3" + s );
				return;
			}
			mTarget.Add( "\2" + s.substring( 0, k ) );
			mbBrace= false;
		}
		while( k < nLength )
		{
			char c= s.charAt( k );
			int e= k + 1;
			// Spaces and control characters only separate tokens.
			if( c <= ' ' )
			{
				k++;
				continue;
			}
			// A semicolon comment takes the rest of the line.
			if( c == ';' )
			{
				mTarget.Add( "\4" + s.substring( k ) );
				return;
			}
			if( c == '{' )
			{
				e= s.indexOf( '}', k ) + 1;
				// The brace comment stays open, so the following lines go to the branch above
				// until a '}'.
				if( e == 0 )
				{
					mTarget.Add( "\1" + s.substring( k ) );
					mbBrace= true;
					return;
				}
				mTarget.Add( "\0" + s.substring( k, e ) );
			}
			else if( c == '[' )
			{
				// For [Event "x"] the name is "Event" and the value is "x". A line without two
				// quotes is dropped from the '[' on, and one without a ']' after the value ends
				// there.
				int q1= s.indexOf( '"', k );
				int q2= ( q1 < 0 ) ? -1 : s.indexOf( '"', q1 + 1 );
				if( q2 < 0 )
					return;
				ReadTag( s.substring( k + 1, q1 ).trim(), s.substring( q1 + 1, q2 ), s );
				e= s.indexOf( ']', q2 ) + 1;
				if( e == 0 )
					return;
			}
			else if( c == '^' )
			{
				// '^' takes exactly one following character, so "^S" marks the move irregular with
				// S.
				e= Math.min( k + 2, nLength );
				ReadMove( s.substring( k, e ) );
			}
			else if( c == '=' )
			{
				// A note runs to its closing '=', as in "=3="; without one it takes the rest of
				// the line.
				e= s.indexOf( '=', k + 1 ) + 1;
				if( e == 0 )
					e= nLength;
				ReadMove( s.substring( k, e ) );
			}
			else
			{
				// a suffix runs over ! and ?; any other token ends where an annotation starts
				boolean bSuffix= c == '!' || c == '?';
				// "1S!?" splits into "1S" and "!?", and "$12" stays one token.
				while( e < nLength && ( bSuffix ? "!?".indexOf( s.charAt( e ) ) >= 0 : " \t{;[=$^!?".indexOf( s.charAt( e ) ) < 0 ) )
					e++;
				ReadMove( s.substring( k, e ) );
			}
			k= e;
		}
	}

	private void ReadTag( String sName, String sValue, String sLine )
	{
		// '#' is replaced only when the game before has that tag; otherwise the value "#" is
		// stored as it stands.
		if( sValue.equals( "#" ) && mPrev != null && mPrev.mValues.containsKey( sName ) )
			sValue= mPrev.GetValue( sName );
		mValues.put( sName, sValue );
		// A tag repeated in a game replaces the earlier value and comment.
		mTarget= new PbnComment();
		mTagComments.put( sName, mTarget );
		mAnno= null;
		// Any tag other than Auction or Play ends the section, so moves after it are dropped.
		mSection= 0;
		// Any tag whose name ends in "Table", other than "Table" itself, such as "ScoreTable",
		// opens a table.
		mbTable= sName.endsWith( "Table" ) && !sName.equals( "Table" );
		if( mbTable )
			mTableTexts.add( sLine );
		if( sName.equals( "Auction" ) )
		{
			mSection= 1;
			mAuction.SetSide( new PbnSide( sValue ) );
		}
		else if( sName.equals( "Play" ) )
		{
			mSection= 2;
			mPlaySide= new PbnSide( sValue );
		}
		else if( sName.equals( "Note" ) )
		{
			PbnMoveNote rNote= new PbnMoveNote( sValue );
			// The key is the digits before the colon: "2:weak" is note 2. Without a colon, or with
			// other characters there, the key is 0.
			int nColon= sValue.indexOf( ':' );
			// notes after the Play tag are card notes, the others call notes
			( mValues.containsKey( "Play" ) ? mCardNotes : mCallNotes ).put( ToInt( sValue.substring( 0, Math.max( nColon, 0 ) ) ), rNote );
			mTarget= rNote.mComment;
		}
	}

	/**
	 * A move of the current section, or an annotation of the move last read.
	 */
	private void ReadMove( String s )
	{
		char c= s.charAt( 0 );
		// '*' ends the section, and moves after it are ignored until the next Auction or Play tag.
		if( c == '*' )
		{
			mSection= 0;
			mAnno= null;
		}
		else if( "=!?$^".indexOf( c ) >= 0 )
		{
			if( mAnno == null )
				return;
			// An annotation before any move of the section has no move to attach to and is
			// dropped.
			if( c == '=' )
				mAnno.mNote.Set( ToInt( s.replace( "=", "" ) ) );
			else if( c == '$' )
				mAnno.mNags.add( new PbnNag( ToInt( s.substring( 1 ) ) ) );
			else if( c == '^' )
				mAnno.mcIrregular= ( s.length() > 1 ) ? s.charAt( 1 ) : 0;
			else
				mAnno.mSuffix.Set( s );
			// a comment after the note goes to slot 1, after the suffix to 2, after NAGs to 3
			if( c != '^' )
				mTarget= mAnno.maComments[ ( c == '=' ) ? 1 : ( c == '$' ) ? 3 : 2 ];
		}
		else if( mSection == 1 )
		{
			// A call that cannot be parsed adds nothing, and the comment target is left as it was.
			int nCalls= mAuction.GetNrCalls();
			if( s.equalsIgnoreCase( "AP" ) )
				mAuction.AddPasses();
			else
				mAuction.Add( s );
			if( nCalls == mAuction.GetNrCalls() )
				return;
			// "AP" can add several calls at once. Each one gets an annotation, and mAnno ends on
			// the last of them.
			while( mCallAnnos.size() < mAuction.GetNrCalls() )
				mCallAnnos.add( mAnno= new PbnMoveAnno() );
			mTarget= mAnno.maComments[ 0 ];
		}
		else if( mSection == 2 && mNrCards < 4 * PbnTrick.NUMBER && mPlaySide.IsValid() )
		{
			// in seat order from the Play tag's side, a trick per four cards
			PbnSide rSide= mPlaySide.toSide( mNrCards );
			// The number of cards read picks the trick: card 5 goes into trick 1. At most 4 ×
			// PbnTrick.NUMBER cards are read.
			maTricks[ mNrCards / 4 ].Set( rSide, new PbnCard( s ) );
			mAnno= maCardAnnos[ mNrCards / 4 ][ rSide.Get() ];
			mTarget= mAnno.maComments[ 0 ];
			mNrCards++;
		}
	}

	private static int ToInt( String s )
	{
		// Anything but plain digits, including the empty string, gives 0. A digit string too large
		// for an int makes parseInt throw NumberFormatException.
		return s.matches( "\\d+" ) ? Integer.parseInt( s ) : 0;
	}

	public boolean HasTags()
	{
		return !mValues.isEmpty();
	}

	/**
	 * The line after the game and the empty line that ends it.
	 */
	public int GetEnd()
	{
		return mEnd;
	}

	public String[] GetLines()
	{
		return maLines;
	}

	/**
	 * Each table tag line with its data lines.
	 */
	public String[] GetTableTexts()
	{
		return mTableTexts.toArray( new String[ 0 ] );
	}

	public String GetValue( String sName )
	{
		String s= mValues.get( sName );
		return ( s == null ) ? "" : s;
	}

	public PbnComment GetGameComment()
	{
		return mGameComment;
	}

	public PbnComment GetTagComment( PbnTagId rTagId )
	{
		PbnComment rComment= mTagComments.get( rTagId.toString() );
		return ( rComment == null ) ? new PbnComment() : rComment;
	}

	public PbnMoveAnno GetCallAnno( int nCall )
	{
		// A call past the annotated ones gets a new empty annotation that is not stored.
		return ( nCall < mCallAnnos.size() ) ? mCallAnnos.get( nCall ) : new PbnMoveAnno();
	}

	public PbnMoveAnno GetCardAnno( int nTrick, PbnSide rSide )
	{
		return maCardAnnos[ nTrick ][ rSide.Get() ];
	}

	public PbnMoveNote GetCallNote( int nNote )
	{
		return GetNote( mCallNotes, nNote );
	}

	public PbnComment GetCallNoteComment( int nNote )
	{
		return GetNote( mCallNotes, nNote ).mComment;
	}

	public PbnMoveNote GetCardNote( int nNote )
	{
		return GetNote( mCardNotes, nNote );
	}

	public PbnComment GetCardNoteComment( int nNote )
	{
		return GetNote( mCardNotes, nNote ).mComment;
	}

	private static PbnMoveNote GetNote( Hashtable<Integer,PbnMoveNote> rNotes, int nNote )
	{
		PbnMoveNote rNote= rNotes.get( nNote );
		return ( rNote == null ) ? new PbnMoveNote( "" ) : rNote;
	}

	/**
	 * Turns the card annotations n steps with the play.
	 */
	public void Rotate( int n )
	{
		for( int nTrick= 0; nTrick < PbnTrick.NUMBER; nTrick++ )
		{
			// The annotations of side i move to (i + n) & 3, as PbnDeal moves the hands.
			PbnMoveAnno[] aAnnos= new PbnMoveAnno[ 4 ];
			for( int i= 0; i < 4; i++ )
				aAnnos[ ( i + n ) & 3 ]= maCardAnnos[ nTrick ][ i ];
			maCardAnnos[ nTrick ]= aAnnos;
		}
	}
}
