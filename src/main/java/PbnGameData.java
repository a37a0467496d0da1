/**
 * What a game means, read off its tags: board, dealer and vulnerability, deal, contract,
 * result, names, hidden hands, auction and play.
 */
public class PbnGameData
{
	protected PbnGameTags mTags;
	protected String mBoard;
	protected PbnSituation mSituation= new PbnSituation();
	protected PbnDeal mDeal;
	// null without a Contract tag or a Result tag
	protected PbnContract mContract= null;
	protected PbnResult mResult= null;
	protected String[] maNames= new String[ 4 ];
	protected boolean[] mabHidden= new boolean[ 4 ];
	protected PbnAuction mAuction;
	protected PbnPlayAdmin mPlayAdmin;

	public PbnGameData( PbnGameTags rTags )
	{
		mTags= rTags;
		mBoard= rTags.GetValue( "Board" );
		// The Dealer tag is read as a side, and only its number is stored in the situation.
		mSituation.GetDealer().Set( new PbnSide( rTags.GetValue( "Dealer" ) ).Get() );
		mSituation.GetVulner().Set( rTags.GetValue( "Vulnerable" ) );
		mDeal= new PbnDeal( rTags.GetValue( "Deal" ) );
		// An empty tag value counts as no tag, so the contract or result stays null.
		if( rTags.GetValue( "Contract" ).length() > 0 )
			mContract= new PbnContract( rTags.GetValue( "Contract" ), rTags.GetValue( "Declarer" ) );
		if( rTags.GetValue( "Result" ).length() > 0 )
			mResult= new PbnResult( rTags.GetValue( "Result" ) );
		String sHidden= rTags.GetValue( "Hidden" );
		for( int i= 0; i < 4; i++ )
		{
			PbnSide rSide= new PbnSide( i );
			maNames[ i ]= rTags.GetValue( rSide.toString() );
			// A side is hidden when its letter occurs anywhere in the Hidden value, compared in
			// upper case.
			mabHidden[ i ]= sHidden.toUpperCase().contains( rSide.toCharacter() );
		}
		// The auction object is shared with the tags, not copied.
		mAuction= rTags.mAuction;
		// without a Play tag the declarer's left-hand opponent leads
		PbnSide rLeader= rTags.mPlaySide;
		if( !rLeader.IsValid() && mContract != null )
			rLeader= mContract.GetDeclarer().toSide( 1 );
		// The tricks array is handed over as the tags hold it. Without a contract the play gets a
		// new PbnTrump.
		mPlayAdmin= new PbnPlayAdmin( rTags.maTricks, rLeader, ( mContract == null ) ? new PbnTrump() : mContract.GetTrump() );
	}

	public PbnAuction GetAuction()
	{
		return mAuction;
	}

	/**
	 * Turns every side-bound part n steps clockwise.
	 */
	public void Rotate( int n )
	{
		// Each part turns itself. The tags only turn their card annotations, which are kept by
		// side.
		mDeal.Rotate( n );
		mSituation.Rotate( n );
		if( mContract != null )
			mContract.GetDeclarer().Rotate( n );
		// Names and hidden flags move from slot i to (i + n) & 3, so with n = 3 slot 0 goes to 3
		// and slot 1 to 0.
		String[] asNames= new String[ 4 ];
		boolean[] abHidden= new boolean[ 4 ];
		for( int i= 0; i < 4; i++ )
		{
			asNames[ ( i + n ) & 3 ]= maNames[ i ];
			abHidden[ ( i + n ) & 3 ]= mabHidden[ i ];
		}
		maNames= asNames;
		mabHidden= abHidden;
		mAuction.Rotate( n );
		mPlayAdmin.Rotate( n );
		mTags.Rotate( n );
	}
}
