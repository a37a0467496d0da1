/*
 * Paints a window-sized part of a stored image on a white canvas, starting at a scroll offset.
 * SetImage records the image and its size, SetHeight can replace that height, and ScrollTo
 * supplies the offset, which paint reads only along an axis where the image is larger than the
 * canvas.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

class CanvasArea extends Canvas
{
  private Image mImage = null;
  private int mWidth = 0;
  private int mHeight = 0;
  
  private Point mScroll = null;
  
  //************************************************************************
  
  public CanvasArea ()
  {
    mWidth = 0;
  }
  
  //************************************************************************
  
  public void paint (Graphics g)
  {
    int scrollx = 0, scrolly = 0;
    
    // get size of area on screen
    Dimension windim = getSize ();
    
    // clear background
    g.setColor (Color.white);
    g.fillRect (0, 0, windim.width, windim.height);
    
    // display the exposed area of the annotation image
    if ( mHeight > 0 )
    {
      int width, height;
      if ( mHeight <= windim.height )
        height = mHeight;
      else
      {
        height = windim.height;
        // Largest offset that keeps the slice inside the image: height 500 in a 300 window gives
        // 200, so a scroll y of 350 becomes 200 while 120 stays 120.
        scrolly = mHeight - windim.height;
        if ( mScroll.y < scrolly )
          scrolly = mScroll.y;
      }
      
      if ( mWidth <= windim.width )
        width = mWidth;
      else
      {
        width = windim.width;
        scrollx = mWidth - windim.width;
        if ( mScroll.x < scrollx )
          scrollx = mScroll.x;
      }
      
      // display sub image on the screen
      g.drawImage (mImage, 0, 0, width, height, scrollx, scrolly, scrollx+width, scrolly+height, this);
    }
  }
  
  //************************************************************************
  
  public void SetHeight (int height)
  {
    // Replaces the height taken from the image; zero or less makes paint draw only the white
    // background.
    mHeight = height;
  }
  
  //************************************************************************
  
  public void SetImage (Image image)
  {
    mImage  = image;
    mWidth  = mImage.getWidth  (this);
    mHeight = mImage.getHeight (this);
  }
  
  //************************************************************************
  
  public void ScrollTo (Point scroll)
  {
    mScroll = scroll;
  }
}
