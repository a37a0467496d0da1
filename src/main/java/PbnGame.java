/*
 * Drives the screen for one game. New hands PanelScreen every fixed part of the game and builds
 * the annotation image. Each step method then changes the section or position and calls Show,
 * which clears the history and trick areas and redraws them from scratch. The hands are recomputed
 * each time from a copy of the deal, less the cards played up to the position. New must run before
 * any other method, since they all use the screen it stores. ShowOptCards writes the deal and the
 * play to a temporary file for GibProcess and marks the cards it returns.
 */
import java.io.File;
import java.io.IOException;

/**
 * A game on the screen: New draws it, the section (0 none, 1 auction, 2 play) and the position,
 * the number of its moves shown, are stepped through, and the analysis marks the best cards.
 */
public class PbnGame extends PbnGameData
{
	private PanelScreen mPanelScreen;
	private AnnoArea mAnnoArea;
	private int mSection= 0;
	private int mPosition= 0;

	public PbnGame( PbnGameTags rTags )
	{
		super( rTags );
	}

	/**
	 * Draws the whole game, starting at the end of the auction, or in no section when there are
	 * no calls.
	 */
	public void New( PanelScreen p )
	{
		mPanelScreen= p;
		p.SetBoard( mBoard );
		p.SetSituation( mSituation );
		if( mContract != null )
			p.SetContract( mContract );
		else
			p.ClearContract();
		if( mResult != null )
			p.SetResult( mResult );
		else
			p.ClearResult();
		for( int i= 0; i < 4; i++ )
			p.SetName( new PbnSide( i ), maNames[ i ] );
		p.SetHidden( mabHidden );
		p.TableHidden( mabHidden );
		p.SetGameTexts( mTags.GetLines() );
		p.SetTableTexts( mTags.GetTableTexts() );
		mAnnoArea= new AnnoArea( p, p.GetAreaWidth() );
		p.SetAnnoImage( mAnnoArea.ComputeImage( this, mTags, mPlayAdmin ) );
		p.ClearOptNrTricks();
		// Starts at the last move of the section: the whole auction when there are calls,
		// otherwise position 0 with no section.
		mSection= ( mAuction.GetNrCalls() > 0 ) ? 1 : 0;
		p.SetSection( mSection );
		mPosition= GetNrMoves();
		Show();
	}

	public void SetSection( int nSection )
	{
		mSection= nSection;
		// A newly chosen section always starts at its first position.
		mPosition= 0;
		Show();
	}

	public void SetHidden( boolean[] abHidden )
	{
		// The array is stored as given, not copied, so the next draw sees the caller's later
		// changes to it.
		mabHidden= abHidden;
		mPanelScreen.TableHidden( abHidden );
		DrawHands();
	}

	public void PlayHead()
	{
		mPosition= 0;
		Show();
	}

	public void PlayBack()
	{
		if( mPosition > 0 )
			mPosition--;
		Show();
	}

	/**
	 * One move on; true at the end of the section.
	 */
	public boolean PlayExec()
	{
		if( mPosition < GetNrMoves() )
			mPosition++;
		Show();
		// Also true when the position was already at the end, and in section 0, where there are no
		// moves.
		return mPosition == GetNrMoves();
	}

	public boolean PlayTail()
	{
		mPosition= GetNrMoves();
		Show();
		return true;
	}

	private int GetNrMoves()
	{
		switch( mSection )
		{
		case 1:
			return mAuction.GetNrCalls();
		case 2:
			return mPlayAdmin.GetNrCards();
		}
		return 0;
	}

	/**
	 * The deal less the first n cards played.
	 */
	private PbnDeal GetDeal( int n )
	{
		PbnDeal rDeal= new PbnDeal( mDeal );
		for( int i= 0; i < n; i++ )
		{
			PbnPlayCard rPlayCard= mPlayAdmin.GetPlayCard( i );
			rDeal.GetHand( rPlayCard.GetSide() ).Remove( rPlayCard.GetCard() );
		}
		return rDeal;
	}

	private int GetPlayPosition()
	{
		// Outside the play no card counts as played, so the hands are drawn full.
		return ( mSection == 2 ) ? mPosition : 0;
	}

	private void DrawHands()
	{
		PbnDeal rDeal= GetDeal( GetPlayPosition() );
		for( int i= 0; i < 4; i++ )
			mPanelScreen.SetHand( new PbnSide( i ), rDeal.GetHand( new PbnSide( i ) ) );
	}

	private void Show()
	{
		PanelScreen p= mPanelScreen;
		p.HistClearAll();
		p.PlayClearAll();
		// no tricks outside the play: the analysis adds its count to these
		p.SetNrTricks( 0, 0 );
		p.ClearNrTricks();
		p.ClearOptNrTricks();
		DrawHands();
		if( mSection == 1 )
			ShowAuction();
		else if( mSection == 2 )
			ShowPlay();
		else
			mAnnoArea.ShowSection( 0 );
		p.SetAnnoRange( mAnnoArea.GetRange() );
	}

	/**
	 * The calls made so far, in rows from the first caller's column (columns W N E S).
	 */
	private void ShowAuction()
	{
		PbnSide rSide= mAuction.GetSide();
		// The first caller's column is (side + 3) & 3: side 0 goes to column 3 and side 1 to
		// column 0.
		int nColumn= ( rSide.Get() + 3 ) & 3;
		if( rSide.IsValid() )
			mPanelScreen.HistBar( rSide, 0 );
		// Calls fill rows of four from that column, and calls whose row reaches PanelColumn.ROWS
		// are not drawn. For example, from column 2, call 5 lands in row (2 + 5) / 4 = 1.
		for( int i= 0; i < mPosition && ( nColumn + i ) / 4 < PanelColumn.ROWS; i++ )
		{
			PbnMoveAnno rAnno= mTags.GetCallAnno( i );
			mPanelScreen.HistShow( ( nColumn + i ) / 4, mAuction.GetCall( i ), rAnno.GetIrregular(), rAnno.GetNote().Get() );
		}
		// Marks the side to call next, unless the auction is complete or that row is off the grid.
		if( mPosition < mAuction.GetNrCalls() && ( nColumn + mPosition ) / 4 < PanelColumn.ROWS )
			mPanelScreen.HistQuestion( mAuction.GetCall( mPosition ).GetSide(), ( nColumn + mPosition ) / 4 );
		// At position 0 the section's annotation is shown; otherwise the annotation of the last
		// call shown.
		if( mPosition == 0 )
			mAnnoArea.ShowSection( 1 );
		else
			mAnnoArea.ShowCall( mPosition - 1 );
	}

	/**
	 * The cards played so far, a row a trick; the trick area holds the trick of the last card.
	 */
	private void ShowPlay()
	{
		int[] anTricks= new int[ 2 ];
		for( int i= 0; i < mPosition; i++ )
		{
			PbnPlayCard rPlayCard= mPlayAdmin.GetPlayCard( i );
			// Card annotations are looked up by trick and side, not by order of play.
			PbnMoveAnno rAnno= mTags.GetCardAnno( i / 4, rPlayCard.GetSide() );
			mPanelScreen.HistShow( i / 4, rPlayCard, rAnno.GetIrregular(), rAnno.GetNote().Get() );
			if( i % 4 == 0 )
				mPanelScreen.HistBar( rPlayCard.GetSide(), i / 4 );
			// Only the cards of the trick that holds the last shown card go to the trick area. At
			// position 6 that is trick 1, cards 4 and 5; at position 4 it is the finished trick 0.
			if( i / 4 == ( mPosition - 1 ) / 4 )
				mPanelScreen.PlayCard( rPlayCard, rAnno.GetIrregular(), rAnno.GetNote().Get() );
			// the winner of a complete trick leads the next
			if( i % 4 == 3 )
				anTricks[ mPlayAdmin.GetLeader( i / 4 + 1 ).IsNS() ? 0 : 1 ]++;
		}
		// The player to move: position 6 is the third card of trick 1, so two seats after that
		// trick's leader.
		PbnSide rNext= mPlayAdmin.GetLeader( mPosition / 4 ).toSide( mPosition % 4 );
		if( mPosition < GetNrMoves() )
			mPanelScreen.HistQuestion( rNext, mPosition / 4 );
		// At the start of a trick the trick area still shows the finished trick, so no question
		// mark is put there.
		if( mPosition % 4 != 0 )
			mPanelScreen.PlayQuestion( rNext );
		mPanelScreen.SetNrTricks( anTricks[ 0 ], anTricks[ 1 ] );
		if( mPosition == 0 )
			mAnnoArea.ShowSection( 2 );
		else if( mPosition == GetNrMoves() )
			mAnnoArea.ShowSection( 3 );
		else
			mAnnoArea.ShowCard( mPosition - 1 );
	}

	/**
	 * Asks the double-dummy program for the best cards of the player to move at the current play
	 * position, and marks them. Needs a deal and a contract with a trump.
	 */
	public void ShowOptCards()
	{
		// The analysis runs from the current play position, which is 0 outside the play.
		int n= GetPlayPosition();
		PbnSide rLeader= mPlayAdmin.GetLeader( n / 4 );
		// Without a Deal tag, a contract, a strain or a known leader there is nothing to ask, and
		// the hands stay as drawn.
		if( mTags.GetValue( "Deal" ).length() == 0 || mContract == null || !mContract.GetTrump().IsValid() || !rLeader.IsValid() )
			return;
		PbnSide rSide= rLeader.toSide( n % 4 );
		GibProcess rProcess= new GibProcess();
		String[] asCards= null;
		try
		{
			File rFile= File.createTempFile( "pbn", ".dd" );
			GibFile rGibFile= new GibFile( rFile.getPath() );
			// Writes the deal as it stood at the start of the current trick: at n = 6 the first
			// four cards played are removed.
			rGibFile.WriteDeal( GetDeal( n - n % 4 ), new PbnSide( 0 ) );
			// side 0 stepped back that many times is the leader
			rGibFile.WriteLeaderAndTrump( ( 4 - rLeader.Get() ) & 3, mContract.GetTrump() );
			rGibFile.WritePlayedCards( mPlayAdmin, n );
			rGibFile.Close();
			asCards= rProcess.GetOptCards( rFile.getPath() );
			rProcess.Destroy();
			rFile.delete();
		}
		catch( IOException e )
		{
			rProcess.Destroy();
		}
		// An IOException, or no answer, leaves the hands unmarked.
		if( asCards == null )
			return;
		PbnHand rBlank= new PbnHand();
		// Only the first two characters of each answer are read as a card, such as "SA".
		for( String s : asCards )
			rBlank.Add( new PbnCard( s.substring( 0, 2 ) ) );
		// The player's cards still held at n are drawn with the best cards as a second hand that
		// marks them.
		mPanelScreen.SetHand( rSide, GetDeal( n ).GetHand( rSide ), rBlank );
		mPanelScreen.SetOptNrTricks( rSide, rProcess.GetOptNrTricks() );
	}

	public void ClearOptCards()
	{
		// Redrawing the hands without a second hand removes the marks.
		DrawHands();
		mPanelScreen.ClearOptNrTricks();
	}
}
