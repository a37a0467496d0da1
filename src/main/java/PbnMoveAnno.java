/*
 * Holds the annotations of one move. PbnGameTags fills them field by field as it reads, through
 * the package-visible fields, and the getters hand them out. GetNags builds a new array on every
 * call.
 */
import java.util.Vector;

/**
 * What is written with a call or a card: comments in four slots (after the move, its note, its
 * suffix and its NAGs), the note, the suffix, the NAGs and the irregularity ^x.
 */
public class PbnMoveAnno
{
	PbnComment[] maComments= { new PbnComment(), new PbnComment(), new PbnComment(), new PbnComment() };
	PbnNote mNote= new PbnNote();
	PbnSuffix mSuffix= new PbnSuffix();
	Vector<PbnNag> mNags= new Vector<PbnNag>();
	char mcIrregular= 0;

	public PbnComment GetComment( int nSlot )
	{
		return maComments[ nSlot ];
	}

	public PbnNote GetNote()
	{
		return mNote;
	}

	public PbnSuffix GetSuffix()
	{
		return mSuffix;
	}

	public PbnNag[] GetNags()
	{
		return mNags.toArray( new PbnNag[ 0 ] );
	}

	/**
	 * The x of ^x, or 0 when the move is regular.
	 */
	public char GetIrregular()
	{
		return mcIrregular;
	}
}
