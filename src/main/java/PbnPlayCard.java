/**
 * A card played and who played it.
 */
public class PbnPlayCard
{
	/**
	 * Stored as given. PbnPlayAdmin makes a new pair for every card played.
	 */
	private PbnSide mSide;
	private PbnCard mCard;

	public PbnPlayCard( PbnSide rSide, PbnCard rCard )
	{
		mSide= rSide;
		mCard= rCard;
	}

	public PbnSide GetSide()
	{
		return mSide;
	}

	public PbnCard GetCard()
	{
		return mCard;
	}
}
