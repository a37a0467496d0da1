/*
 * Shows one of three pre-rendered images in a canvas with horizontal and vertical scrollbars: a
 * text listing, a table listing, or an annotation image. SetGameTexts and SetTableTexts measure
 * text arrays in the monospaced font and draw them once into off-screen images. RefreshAll then
 * hands the chosen image to the canvas. mWhat records the current view, so scrollbar moves and
 * resizes update that view's saved offset and scroll ranges. The file and table views keep their
 * own scroll Point between switches. SetAnnoImage must run before SetAnno or SetAnnoRange use the
 * annotation, because it creates the ranges and size they read.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

public class PanelArea
	extends		Panel
	implements	AdjustmentListener, ComponentListener
{
	/**
	 * View codes stored in mWhat; the table view is coded as FILE+ANNO, which is 3, and the switch
	 * statements below match on that sum.
	 */
	private static final int EMPTY = 0;
	private static final int FILE = 1;
	private static final int ANNO = 2;

	// ========== attributes (1) ===============

	public final char	CHAR_BACKSLASH	= '\\';

	/**
	 * Current view code; it decides which size and offset a scroll or resize event updates.
	 */
	private int			mWhat;
	private String []	maGameTexts;
	/**
	 * Each view has its own offset, so returning to the file or table view restores its last
	 * position.
	 */
	private Point		mAnnoScroll;		// offset to print from
	private Point		mFileScroll;		// offset to print from
	private Point		mTableScroll;		// offset to print from

	private Scrollbar	mHScroller;
	private Scrollbar	mVScroller;
	private CanvasArea	mCanvasArea;

	// ========== attributes (2) ===============

	private Font		mFont	= new Font("Monospaced", Font.PLAIN, 14);
	private FontMetrics	mFontMetrics;
	/**
	 * Height of one text line; it is also the vertical scroll unit and the spacing between
	 * rendered lines.
	 */
	private int			mHeight;
	private int			mYImage;

	/**
	 * The off-screen images are null when creating or rendering them failed.
	 */
	private Image		mFileImage  = null;
	private Image		mAnnoImage;
	private Image		mTableImage;

	/**
	 * These full image sizes become the scrollbar maximums in RefreshScroll.
	 */
	private Dimension	mFileSize;			// the width, height of the image
	private Dimension	mAnnoSize;			// the width, height of the image
	private Dimension	mTableSize;			// the width, height of the image

	/**
	 * mAnnoPosition is the furthest range reached and sets the annotation height and start;
	 * mAnnoLast is the range most recently passed to SetAnnoRange.
	 */
	private		AnnoRange	mAnnoPosition;
	private		AnnoRange	mAnnoLast;

	// ========== operations ===================

	//------- construction and operations -----

	public	PanelArea(PbnVwHndlr pbnVwHndlr)
	{
		this.setBackground(Color.white);
		this.setFont(mFont);
		// Metrics come from the toolkit rather than from a Graphics, so text can be measured here
		// in the constructor.
		mFontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(mFont);
		mHeight = mFontMetrics.getHeight();
		// Height minus ascent is the descent plus leading below the baseline.
		mYImage = mHeight - mFontMetrics.getAscent();

		mWhat = EMPTY;
		mAnnoScroll = new Point();	// offset to print from
		mFileScroll = new Point();	// offset to print from
		mTableScroll = new Point();	// offset to print from

		mCanvasArea = new CanvasArea();

		// The scrollbars start with a maximum of 0 and get real ranges in RefreshScroll; the
		// horizontal unit is 8 pixels and the vertical unit is one text line.
		mHScroller = new Scrollbar(Scrollbar.HORIZONTAL,0,10,0,0);
		mHScroller.setUnitIncrement(8);
		mHScroller.addAdjustmentListener(this);

		mVScroller = new Scrollbar(Scrollbar.VERTICAL,0,10,0,0);
		mVScroller.setUnitIncrement(mHeight);
		mVScroller.addAdjustmentListener(this);

		this.setLayout(new BorderLayout());
		this.add(mVScroller, "East");
		this.add(mHScroller, "South");
		this.add(mCanvasArea, "Center");

		// Listening to its own resizes keeps the scroll ranges matched to the visible canvas size.
		addComponentListener(this);
	}

	public	void	adjustmentValueChanged(AdjustmentEvent evt)
	{
		// One handler serves both scrollbars, so both values are read on every event.
		int y = mVScroller.getValue();
		int x = mHScroller.getValue();
		switch (mWhat)
		{
		default:
		case(EMPTY):
			break;
		case(FILE):
			mFileScroll = new Point(x,y);
			RefreshScroll (mFileSize, mFileScroll);
			break;
		case(ANNO):
			mAnnoScroll = new Point(x,y);
			RefreshScroll (mAnnoSize, mAnnoScroll);
			break;
		case  (FILE+ANNO):
			mTableScroll = new Point(x,y);
			RefreshScroll (mTableSize, mTableScroll);
			break;
		}
	}

	public	void	componentHidden(ComponentEvent aComponentEvent)
	{
	}

	public	void	componentMoved(ComponentEvent aComponentEvent)
	{
	}

	public	void	componentResized(ComponentEvent aComponentEvent)
	{
		switch (mWhat)
		{
		case(EMPTY):
			break;
		case(FILE):
			RefreshScroll (mFileSize, mFileScroll);
			break;
		case(ANNO):
			RefreshScroll (mAnnoSize, mAnnoScroll);
			break;
		case(FILE+ANNO):
			RefreshScroll (mTableSize, mTableScroll);
			break;
		}
	}

	public	void	componentShown(ComponentEvent aComponentEvent)
	{
		// Showing is handled like a resize, so the scrollbars get ranges on first display.
		this.componentResized(aComponentEvent);
	}
	
	public	int		GetAreaWidth()
	{
		return (mCanvasArea.getSize().width);
	}

	public	void		SetGameTexts(String[] as)
	{
		// Any Throwable leaves mFileImage null, for example an OutOfMemoryError on a huge image or
		// a null image from createImage before the panel is displayable. The code then falls
		// through to a one-line message image.
		mFileSize = GetFileDimension(as);
		try
		{
			mFileImage = this.createImage(mFileSize.width, mFileSize.height);
			RenderFile(mFileImage, as);
		}
		catch (Throwable e)
		{
			mFileImage = null;
		}

		if (mFileImage != null)
			return;

		// If the fallback also fails, mFileImage stays null and AnnoFile then returns without
		// changing the view.
		String[] as2 = new String[1];
		as2[0] = "PBN File too big";
		mFileSize = GetFileDimension(as2);
		try
		{
			mFileImage = this.createImage(mFileSize.width, mFileSize.height);
			RenderFile(mFileImage, as2);
		}
		catch (Throwable e)
		{
			mFileImage = null;
		}
	}

	public	void		SetTableTexts(String[] as)
	{
		// Follows the same measure, create, render and fallback steps as SetGameTexts, for the
		// table listing.
		mTableSize = GetFileDimension(as);
		try
		{
			mTableImage = this.createImage(mTableSize.width, mTableSize.height);
			RenderFile(mTableImage, as);
		}
		catch (Throwable e)
		{
			mTableImage = null;
		}

		if (mTableImage != null)
			return;

		String[] as2 = new String[1];
		as2[0] = "PBN Table too big";
		mTableSize = GetFileDimension(as2);
		try
		{
			mTableImage = this.createImage(mTableSize.width, mTableSize.height);
			RenderFile(mTableImage, as2);
		}
		catch (Throwable e)
		{
			mTableImage = null;
		}
	}

	//------- anno's --------------

	public	void	ClearAnno()
	{

		// Zero-range scrollbars and a canvas height of 0 blank the area. With mWhat at EMPTY,
		// later scroll and resize events do nothing until a view is chosen again.
		mWhat = EMPTY;
		mHScroller.setValues(0, 0, 0, 0);
		mVScroller.setValues(0, 0, 0, 0);

		mAnnoScroll = new Point();	// offset to print from
		mFileScroll = new Point();	// offset to print from
		mCanvasArea.SetHeight(0);
		mCanvasArea.repaint();
	}

	/**
	 * Sleeps for n milliseconds and ignores an interrupt.
	 */
	private	void	MyWait(int n)
	{
		try
		{
			Thread.sleep(n);
		}
		catch (InterruptedException ie)
		{
		}
	}

	/**
	 * Blocks until the image is fully loaded, so getWidth returns its real width rather than -1.
	 */
	private	void	WaitForImage(Image image)
	{
		MediaTracker mediatracker = new MediaTracker(this);
		try
		{
			mediatracker.addImage(image, 0);
			mediatracker.waitForID(0);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	// 1 = file, 2 = annotation, 3 = table
	public	void	SetAnno(int nAnno)
	{
		switch (nAnno)
		{
		case(PanelScreen.ANNO_FILE):		AnnoFile ();			break;
		// Before showing the annotation, the shown range is reset to the last range received, so
		// the view can shrink back from a larger one.
		case(PanelScreen.ANNOTATION):		mAnnoPosition.clone(mAnnoLast); Annotation ();	break;
		case(PanelScreen.ANNO_TABLE):		AnnoTable();			break;
		default:														break;
		}
	}

	/**
	 * Always records the range, but only extends the shown range when its End grows. The view
	 * redraws only if the annotation is showing. Example: shown End 40 with a new End 60 adopts
	 * the new range (height 64); a new End 30 only updates mAnnoLast.
	 */
	public	void	SetAnnoRange (AnnoRange range)
	{
		mAnnoLast.clone(range);
		if (mAnnoPosition.End < range.End)
		{
			mAnnoPosition.clone(range);
			if (mWhat == ANNO)
				Annotation();
		}
	}

	public	void	SetAnnoImage (Image anno)
	{
		mAnnoImage = anno;				WaitForImage(mAnnoImage);
		// Height 1 is a placeholder; Annotation sets the real height from the range.
		mAnnoSize = new Dimension (mAnnoImage.getWidth(this), 1);
		mAnnoPosition = new AnnoRange(0, 1);
		mAnnoLast     = new AnnoRange(0, 1);
	}

	private	void	Annotation()
	{
		mWhat = ANNO;
		// Only the image down to End plus 4 pixels is scrollable, and the view starts at Begin.
		// Example: Begin 100 and End 250 give height 254, scrolled to y 100.
		mAnnoSize.height = mAnnoPosition.End + 4;
		mAnnoScroll = new Point (0, mAnnoPosition.Begin);
		RefreshAll (mAnnoImage, mAnnoSize, mAnnoScroll);
	}

	private	void	AnnoFile()
	{
		if (mFileImage == null)
			return;

		mWhat = FILE;
		RefreshAll (mFileImage, mFileSize, mFileScroll);
	}

	private	void	AnnoTable()
	{
		mWhat = FILE+ANNO;
		RefreshAll(mTableImage, mTableSize, mTableScroll);
	}

	//------- helpers -------------

	private	void	RefreshAll (Image image, Dimension dimensionAll, Point scroll)
	{
		mCanvasArea.SetImage(image);
		mCanvasArea.SetHeight(dimensionAll.height);
		RefreshScroll(dimensionAll, scroll);
	}

	private	void	RefreshScroll (Dimension dimensionAll, Point scroll)
	{
		// The visible amount equals the canvas size and the maximum is the full image size. A page
		// step is one screen minus one line vertically, or minus 8 pixels horizontally. Example: a
		// canvas 300 high with 17-pixel lines pages by 283.
		mCanvasArea.ScrollTo(scroll);
		mCanvasArea.repaint();

		Dimension dimensionImage = mCanvasArea.getSize();
		mVScroller.setBlockIncrement(dimensionImage.height-mHeight);
		mVScroller.setValues(scroll.y,dimensionImage.height,0,dimensionAll.height);
		mHScroller.setBlockIncrement(dimensionImage.width-8);
		mHScroller.setValues(scroll.x,dimensionImage.width,0,dimensionAll.width);
	}

	private	Dimension	GetFileDimension(String[] as)
	{
		int		width	= 0;
		int		height	= 0;
		int		length	= as.length;
		for (int i=0; i<length; i++)
		{
			// Width is the longest line times the width of 'A', which works because the font is
			// monospaced. Example: 40 characters at 8 pixels give 320, plus a 2-pixel margin on
			// each side gives 324.
			int aWidth = as[i].length() * mFontMetrics.charWidth('A');
			if (width < aWidth)
				width = aWidth;
		}
		// Max descent makes room for descenders on the last line. An empty array gives a width of
		// 4 and a height of max descent plus 4.
		height += length * mHeight + mFontMetrics.getMaxDescent();
		return (new Dimension(2+width+2, 2+height+2));
	}

	private	void	RenderFile (Image image, String[] as)
	{
		int length	= as.length;
		// Starts at the 2-pixel top margin; each baseline sits one line height below the previous
		// one, so the first is at 2 + mHeight.
		int y			= 2;
		
		Graphics g = image.getGraphics();
		try
		{
			for (int i=0; i<length; i++)
			{
				g.drawString(as[i], 2, y+mHeight);
				y += mHeight;
			}
		}
		finally
		{
			// Disposing in finally releases the Graphics even if drawing throws.
			g.dispose();
		}
	}
}
