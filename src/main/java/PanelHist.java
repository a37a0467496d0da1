/*
 * Holds four PanelColumns, one per side, for the history grid. Each clear, bar, question or show
 * call is routed to the column of the given side, or of the call's or card's side.
 */
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

public	class	PanelHist
	extends	Panel
{
	// ========== attributes (1) ===============

	private PanelColumn[]		maColumns;

	// ========== operations ===================

	//------- construction and operations -----

	public	PanelHist()
	{
		// The blue background shows through the 2-pixel gaps as grid lines.
		this.setBackground(Color.blue);
		this.setFont(PanelScreen.FontCards);
		maColumns = new PanelColumn[4];
		for (int i=0; i<4; i++)
		{
			maColumns[i] = new PanelColumn(new PbnSide(i));
		}

		this.setLayout(new GridLayout(1,4,2,0));
		// Columns are added in the order 1, 2, 3, 0, so side 0 appears rightmost while the array
		// index still equals the side number.
		this.add(maColumns[1]);
		this.add(maColumns[2]);
		this.add(maColumns[3]);
		this.add(maColumns[0]);
	}

	public	Insets	getInsets()
	{
		return (new Insets (2,2,2,2));
	}

	public	void	ClearAll()
	{
		for (int i=0; i<4; i++)
		{
			maColumns[i].ClearAll();
		}
	}

	public	void	ClearAll(PbnSide side)
	{
		maColumns[side.Get()].ClearAll();
	}

	public	void	Clear(PbnSide side, int row)
	{
		maColumns[side.Get()].Clear(row);
	}

	public	void	Bar(PbnSide side, int row)
	{
		maColumns[side.Get()].Bar(row);
	}

	public	void	Question(PbnSide side, int row)
	{
		maColumns[side.Get()].Question(row);
	}

	public	void	Show(int row, PbnCall call, char cIllegal, int nNote)
	{
		// The caller chooses the row; the call's own side chooses the column.
		maColumns[call.GetSide().Get()].Show(row, call, cIllegal, nNote);
	}

	public	void	Show(int row, PbnPlayCard card, char cIllegal, int nNote)
	{
		// The played card is unwrapped to its PbnCard for the cell.
		maColumns[card.GetSide().Get()].Show(row, card.GetCard(), cIllegal, nNote);
	}
}
