/*
 * Reads PBN text from memory through PbnFile and checks what the parsed games hold. The tests
 * cover scores from contract, vulnerability and result; the order cards were played and tricks
 * led; how AP completes an auction; and how "#" repeats an earlier game's tag value. They also
 * check where comments, notes, suffixes and glyphs land. Each test builds its own file with Read,
 * so the tests share no state.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The rules under the viewer: reading games, the play order, the auction, annotations and the
 * score.
 */
public class RulesTest
{
	static PbnFile Read( String sText )
	{
		// ISO-8859-1 maps each char to one byte, so the text reaches PbnInputStream unchanged.
		// Read must run before any game is asked for.
		PbnFile rFile= new PbnFile( new PbnInputStream( new ByteArrayInputStream( sText.getBytes( StandardCharsets.ISO_8859_1 ) ) ), null );
		rFile.Read();
		return rFile;
	}

	static String Game( String sContract, String sDeclarer, String sVulnerable, String sResult )
	{
		// The trailing blank line ends the game, so appended calls give one game each.
		return "[Vulnerable \"" + sVulnerable + "\"]\n[Declarer \"" + sDeclarer + "\"]\n[Contract \"" + sContract
			+ "\"]\n[Result \"" + sResult + "\"]\n\n";
	}

	@Test
	public void ScoresTheContractsRead()
	{
		// Each row is contract, declarer, Vulnerable, Result and expected score. 4S by South, none
		// vulnerable, making 10 scores 4 × 30 + 300 = 420. 3NT by West making 6 is three down
		// undoubled, -150.
		String[][] aasGames= {
			{ "4S", "S", "None", "10", "420" }, { "4S", "N", "EW", "11", "450" }, { "3NT", "N", "NS", "9", "600" },
			{ "2HX", "E", "EW", "8", "670" }, { "1NTXX", "W", "None", "7", "560" }, { "6C", "N", "All", "12", "1370" },
			{ "7NT", "S", "Both", "13", "2220" }, { "3D", "E", "NS", "10", "130" },
			{ "3NT", "W", "None", "6", "-150" }, { "4SX", "S", "NS", "8", "-500" }, { "5CX", "E", "NS", "7", "-800" },
			{ "4HXX", "E", "None", "6", "-1600" }, { "Pass", "", "None", "0", "-1" }, { "4S", "S", "None", "", "-1" } };
		StringBuffer sb= new StringBuffer();
		for( String[] as : aasGames )
			sb.append( Game( as[ 0 ], as[ 1 ], as[ 2 ], as[ 3 ] ) );
		PbnFile rFile= Read( sb.toString() );
		assertEquals( aasGames.length, rFile.NrGames() );
		for( int i= 0; i < aasGames.length; i++ )
		{
			PbnGame rGame= rFile.GetGame( i );
			// A game with no mResult is scored with an empty PbnResult. The passed-out game and
			// the one with an empty result both expect -1.
			PbnResult rResult= ( rGame.mResult == null ) ? new PbnResult( "" ) : rGame.mResult;
			// The contract is the failure message, naming the row that failed.
			assertEquals( aasGames[ i ][ 0 ], aasGames[ i ][ 4 ], "" + PbnScore.Compute( rGame.mSituation.GetVulner(), rGame.mContract, rResult ) );
		}
	}

	@Test
	public void PlaysInTheOrderTheTricksWereWon()
	{
		// hearts are trumps and East leads; the seats of each trick run E S W N
		PbnPlayAdmin rPlay= Read( "[Contract \"2H\"]\n[Declarer \"N\"]\n[Play \"E\"]\nSA S2 SK H2\n"
			+ "D3 C5 DK D2\nCQ C2 CA -\nD4 D5 D6 D7\n*\n" ).GetGame( 0 ).mPlayAdmin;
		StringBuffer sb= new StringBuffer();
		// PlayIsDone stops the loop at the first card not played, so no index past the play is
		// read.
		for( int i= 0; !rPlay.PlayIsDone( i ); i++ )
			sb.append( rPlay.GetPlayCard( i ).GetSide().toCharacter() ).append( rPlay.GetPlayCard( i ).GetCard() ).append( ' ' );
		// North ruffs, leads the two and West wins with the king above the off-suit five; the
		// play ends at North's missing card, after West's lead
		assertEquals( "ESA SS2 WSK NH2 ND2 ED3 SC5 WDK WCA ", sb.toString() );
		// West won trick 1 with DK, so West leads trick 2, the one cut short.
		assertEquals( "W", rPlay.GetLeader( 2 ).toCharacter() );
	}

	/**
	 * The timeout fails the test rather than letting an auction that never ends hang the run.
	 */
	@Test( timeout= 10000 )
	public void ApEndsTheAuction()
	{
		// AP adds passes until three follow the last bid, or four when nothing was bid. The note
		// =1= is not a call.
		String[] asAuctions= { "1C X AP", "AP", "Pass 2S =1= Pass Pass AP" };
		String[] asCalls= { "N1C EX SPass WPass NPass ", "NPass EPass SPass WPass ", "NPass E2S SPass WPass NPass " };
		for( int i= 0; i < asAuctions.length; i++ )
		{
			PbnAuction rAuction= Read( "[Auction \"N\"]\n" + asAuctions[ i ] + "\n" ).GetGame( 0 ).GetAuction();
			StringBuffer sb= new StringBuffer();
			for( int k= 0; k < rAuction.GetNrCalls(); k++ )
				sb.append( rAuction.GetCall( k ).GetSide().toCharacter() ).append( rAuction.GetCall( k ) ).append( ' ' );
			assertEquals( asCalls[ i ], sb.toString() );
		}
		// with no first side, no calls
		assertEquals( 0, Read( "[Auction \"\"]\nAP\n" ).GetGame( 0 ).GetAuction().GetNrCalls() );
	}

	@Test
	public void HashTakesThePreviousGamesValue()
	{
		PbnFile rFile= Read( "[Event \"Cup\"]\n[Site \"Here\"]\n\n% between games\n\n[Event \"#\"]\n[Board \"2\"]\n\n"
			+ "[Event \"#\"]\n[Site \"#\"]\n" );
		// The % line between games starts no game of its own, so there are three games.
		assertEquals( 3, rFile.NrGames() );
		// Game 1's "#" took "Cup" from game 0, and game 2's took it from game 1.
		assertEquals( "Cup", rFile.GetGame( 2 ).mTags.GetValue( "Event" ) );
		// Game 1 has no Site tag, so game 2's "#" stays as written.
		assertEquals( "#", rFile.GetGame( 2 ).mTags.GetValue( "Site" ) );
		// GetLines keeps the tag line as read, "#" included.
		assertEquals( "[Event \"#\"]", rFile.GetGame( 1 ).mTags.GetLines()[ 0 ] );
		// every game handed out is new, whatever was done to an earlier one
		PbnFile rOne= Read( Game( "4S", "S", "None", "10" ) );
		rOne.GetGame( 0 ).Rotate( 1 );
		// One turn would move South to West, yet the second GetGame still shows South.
		assertEquals( "S", rOne.GetGame( 0 ).mContract.GetDeclarer().toCharacter() );
	}

	static String Lines( PbnComment rComment )
	{
		// Joins a comment's strings with "|" so one assert can check every line.
		return String.join( "|", rComment.GetStrings() );
	}

	@Test
	public void PlacesCommentsAndAnnotations()
	{
		PbnGameTags rTags= Read( "{game comment}\n[Event \"E\"]\n{event comment\nsecond line\nlast} ; more\n"
			+ "[Table \"3\"]\n{table three}\n"
			+ "[Auction \"N\"]\n{auction comment}\n1S {c0} =1= {c1} ! {c2} $3 $4 {c3} ^I\nPass?! ; semi\n"
			+ "[Note \"1:strong\"]\n{note comment}\n[Play \"E\"]\nSA =1= HA $5 {card}\n*\n[Note \"1:card note\"]\n"
			+ "[Score \"NS 50\"]\n{score}\n" ).GetGame( 0 ).mTags;
		assertEquals( "\0{game comment}", Lines( rTags.GetGameComment() ) );
		assertEquals( "\1{event comment|\3second line|\2last}|\4; more", Lines( rTags.GetTagComment( new PbnTagId( 0 ) ) ) );
		// Tag 36 is Table. Its comment is kept even though no table texts were read.
		assertEquals( "\0{table three} 0", Lines( rTags.GetTagComment( new PbnTagId( 36 ) ) ) + " " + rTags.GetTableTexts().length );
		assertEquals( "\0{auction comment}", Lines( rTags.GetTagComment( new PbnTagId( 60 ) ) ) );
		// Tag 53 is Score.
		assertEquals( "\0{score}", Lines( rTags.GetTagComment( new PbnTagId( 53 ) ) ) );
		PbnMoveAnno rCall= rTags.GetCallAnno( 0 );
		// The four comments after 1S fill slots 0 to 3 in the order written: after the call, the
		// note, the suffix and the glyphs.
		assertEquals( "\0{c0} \0{c1} \0{c2} \0{c3}", Lines( rCall.GetComment( 0 ) ) + " " + Lines( rCall.GetComment( 1 ) )
			+ " " + Lines( rCall.GetComment( 2 ) ) + " " + Lines( rCall.GetComment( 3 ) ) );
		assertEquals( "1 1 3 4 I", rCall.GetNote().Get() + " " + rCall.GetSuffix().Get() + " " + rCall.GetNags()[ 0 ].Get()
			+ " " + rCall.GetNags()[ 1 ].Get() + " " + rCall.GetIrregular() );
		assertEquals( 6, rTags.GetCallAnno( 1 ).GetSuffix().Get() );
		// The ; comment after Pass?! goes to slot 2, after its suffix.
		assertEquals( "\4; semi", Lines( rTags.GetCallAnno( 1 ).GetComment( 2 ) ) );
		assertEquals( "strong \0{note comment}", rTags.GetCallNote( 1 ).GetTagValue() + " " + Lines( rTags.GetCallNoteComment( 1 ) ) );
		assertEquals( "card note", rTags.GetCardNote( 1 ).GetTagValue() );
		// East led SA with note 1. South's HA carries glyph 5 and the comment.
		assertEquals( 1, rTags.GetCardAnno( 0, new PbnSide( 3 ) ).GetNote().Get() );
		assertEquals( "5 \0{card}", rTags.GetCardAnno( 0, new PbnSide( 0 ) ).GetNags()[ 0 ].Get() + " "
			+ Lines( rTags.GetCardAnno( 0, new PbnSide( 0 ) ).GetComment( 3 ) ) );
	}
}
