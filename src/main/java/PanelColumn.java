/*
 * Forms one history column: a side's name cell above ROWS (13) cells, with each row's clear, bar,
 * question or show call forwarded to its own cell.
 */
import java.awt.GridLayout;
import java.awt.Panel;

class	PanelColumn
	extends		Panel
{
	// ========== attributes (1) ===============

	public static final int	ROWS	= 13;

	private CanvasName		mCanvasName;
	private CanvasCell[]	maCanvasCells;

	// ========== operations ===================

	//------- construction and operations -----

	public	PanelColumn(PbnSide side)
	{
		mCanvasName = new CanvasName(side.toString());
		maCanvasCells = new CanvasCell[ROWS];

		// ROWS+1 equal rows put the name on top.
		this.setLayout(new GridLayout(ROWS+1,1,0,0));
		this.add(mCanvasName);
		for (int i=0; i<ROWS; i++)
		{
			maCanvasCells[i] = new CanvasCell();
			this.add(maCanvasCells[i]);
		}
	}

	public	void	ClearAll()
	{
		for (int i=0; i<ROWS; i++)
		{
			Clear (i);
		}
	}

	/**
	 * aRow must be from 0 to 12, or the array access throws.
	 */
	public	void	Clear(int aRow)
	{
		maCanvasCells[aRow].Clear();
	}

	public	void	Bar(int aRow)
	{
		maCanvasCells[aRow].Bar();
	}

	public	void	Question(int aRow)
	{
		maCanvasCells[aRow].Question();
	}

	public	void	Show(int aRow, PbnCall call, char cIllegal, int nNote)
	{
		maCanvasCells[aRow].Show(call, cIllegal, nNote);
	}

	public	void	Show(int aRow, PbnCard card, char cIllegal, int nNote)
	{
		maCanvasCells[aRow].Show(card, cIllegal, nNote);
	}
}
