import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Enumeration;

public class AnnoArea
{
  public final char CHAR_BACKSLASH = '\\';

  private Component mObserver = null;
  private int mAreaWidth = 0;
  private PbnGameData mGameData = null;
  private PbnGameTags mGameTags = null;
  private PbnPlayAdmin mPlayAdmin = null;
  private Image mImage = null;
  private Graphics mGraphics = null;
  private int mNrCalls = 0;
  private int mNrCards = 0; // number of played cards, counted while determining the width
  private AnnoRange mLinesIdent = null; // lines range containing Game tag section
  private AnnoRange mLinesAuction = null; // lines range containing Auction section header
  private AnnoRange mLinesPlay = null; // lines range containing Play section header
  private AnnoRange [] mLinesCalls = null; // array of lines containing the corresponding call annotation
  private AnnoRange [] mLinesCards = null; // array of lines containing the corresponding card annotation
  private AnnoRange mLinesSuppl = null; // lines range containing Supplemental Tags section

  private Font mFont = new Font ("Monospaced", Font.PLAIN, 14);
  private FontMetrics mFontMetrics = null;
  private int mCharWidth = 0;
  private int mCharHeight = 0;
  private int mMaxWidth = 0; // maximum width of a line
  private int mAnnoY = 0; // Y coordinate of next text line to be drawn
  private int mYImage = 0; // used to calculate Y location of suit images
  private AnnoRange mLinesMax = null; // default range to be displayed

  private static String [] maNagTexts = {
    "no annotation", "good call", "poor call", "very good call", "very poor call", "speculative call", "questionable call", "good card", "poor card", "very good card", "very poor card", "speculative card", "questionable card"
  };

  //************************************************************************

  public AnnoArea (Component obs, int width)
  {
    mObserver = obs;
    if ( width < 256 )
      width = 256;
    mAreaWidth = width;
  }

  //************************************************************************

  public Image ComputeImage (PbnGameData gamedata, PbnGameTags gametags,
                             PbnPlayAdmin playadmin)
  {
    mGameData = gamedata;
    mGameTags = gametags;
    mPlayAdmin = playadmin;

    mFontMetrics = Toolkit.getDefaultToolkit ().getFontMetrics (mFont);
    mCharWidth = mFontMetrics.charWidth ('A');
    mCharHeight = mFontMetrics.getHeight ();
    mYImage = mCharHeight - 12;

    mLinesMax = new AnnoRange ();
    mMaxWidth = mAreaWidth;
    mAnnoY = 2;

    // do first run to determine text area size
    WidthAnnotation ();

    // extra space below the last line
    mAnnoY += 10;

    mLinesIdent = new AnnoRange ();
    mLinesAuction = new AnnoRange ();
    mLinesPlay = new AnnoRange ();
    mLinesSuppl = new AnnoRange ();
    mLinesCalls = new AnnoRange [mNrCalls];
    for ( int i = 0; i < mNrCalls; i++ )
      mLinesCalls [i] = new AnnoRange ();
    mLinesCards = new AnnoRange [mNrCards];
    for ( int i = 0; i < mNrCards; i++ )
      mLinesCards [i] = new AnnoRange ();

    // create image with size computed
    mImage = mObserver.createImage (mMaxWidth + 2, mAnnoY);
    mGraphics = mImage.getGraphics ();
    try
    {
      mAnnoY = 2;
      mGraphics.setFont (mFont);
      DrawAnnotation ();
    }
    finally
    {
      mGraphics.dispose ();
    }

    return mImage;
  }

  //************************************************************************

  private void SetMaxWidth (int linewidth)
  {
    if ( mMaxWidth < linewidth )
      mMaxWidth = linewidth;
  }

  //************************************************************************

  private void NextLine ()
  {
    mAnnoY += mCharHeight;
  }

  //************************************************************************
  // draw annotation

  private void DrawAnnotation ()
  {
    mGraphics.setColor (Color.black);

    // add annotation to image

    mLinesIdent.Begin = mAnnoY;
    DrawSection (0);
    mLinesIdent.End = mAnnoY;

    mLinesAuction.Begin = mAnnoY;
    DrawSection (1);
    mLinesAuction.End = mAnnoY;

    // call annotations
    PbnAuction auction = mGameData.GetAuction ();
    for ( int i = 0; i < mNrCalls; i++ )
    {
      mLinesCalls [i].Begin = mAnnoY;
      DrawMoveAnno (mGameTags.GetCallAnno (i), auction.GetCall (i), null);
      mLinesCalls [i].End = mAnnoY;
    }

    mLinesPlay.Begin = mAnnoY;
    DrawSection (2);
    mLinesPlay.End = mAnnoY;

    // card annotations
    for ( int i = 0; i < mNrCards; i++ )
    {
      mLinesCards [i].Begin = mAnnoY;
      PbnPlayCard playcard = mPlayAdmin.GetPlayCard (i);
      DrawMoveAnno (mGameTags.GetCardAnno (i / 4, playcard.GetSide ()), null, playcard.GetCard ());
      mLinesCards [i].End = mAnnoY;
    }

    mLinesSuppl.Begin = mAnnoY;
    DrawSection (3);
    mLinesSuppl.End = mAnnoY;
  }

  //************************************************************************

  private int DrawCall (int x, PbnCall call)
  {
    int width = 0;
    int type = call.GetType ();

    switch ( type )
    {
    case 0:
    case 1:
    case 2:
    {
      // call drawn as text
      String calltext = call.toString ();
      mGraphics.drawString (calltext, x, mAnnoY+mCharHeight);
      width = mFontMetrics.stringWidth (calltext) + 2; // 2 pixel spacer
      break;
    }
    case 3:
    case 4:
    {
      // draw the number
      String calltext = call.GetNrTricks () + "";
      mGraphics.drawString (calltext, x, mAnnoY+mCharHeight);
      int width1 = mFontMetrics.stringWidth (calltext) + 2; // 2 pixel spacer
      // draw the image
      PbnSuit suit = call.GetTrump ();
      Image image = MyImages.Get12 (suit);
      mGraphics.drawImage (image, x + width1, mAnnoY + mYImage, mObserver);
      width = width1 + image.getWidth (mObserver);
    }
    }

    return width;
  }

  //************************************************************************

  private int DrawCard (int x, PbnCard card)
  {
    int width = 0;
    PbnSuit suit = card.GetSuit ();
    PbnRank rank = card.GetRank ();

    if ( suit.IsValid () && rank.IsNormal () )
    {
      // draw the image
      Image image = MyImages.Get12 (suit);
      mGraphics.drawImage (image, x, mAnnoY + mYImage, mObserver);
      int width1 = image.getWidth (mObserver) + 2; // 2 pixel spacer
      // draw the rank
      String cardtext = rank.toCharacter ();
      mGraphics.drawString (cardtext, x + width1, mAnnoY+mCharHeight);
      width = width1 + mFontMetrics.stringWidth (cardtext);
    }
    else
    {
      String cardtext = "-";
      mGraphics.drawString (cardtext, x, mAnnoY+mCharHeight);
      width = mFontMetrics.stringWidth (cardtext);
    }

    return width;
  }

  //************************************************************************
  // draw all lines of a comment

  private void DrawComment (PbnComment comment)
  {
    for ( String str: comment.GetStrings () )

      DrawCommentLine (str); // draw one line of comment
  }
  
  //************************************************************************
  // draw one line of comment, converting embedded markups to images
  
  private void DrawCommentLine (String str)
  {
    int strlen = str.length ();
    int state = 0; // 0=no escape, 1=escape
    PbnSuit suit = new PbnSuit ();
    int xstart = 2, textstart = -1;

    // the first character tells which marker characters to strip
    switch ( str.charAt (0) )
    {
    case '\0':
      str = str.substring (2, strlen - 1);
      break;
    case '\u0001':
    case '\u0004':
      str = str.substring (2);
      break;
    case '\u0002':
      str = str.substring (1, strlen - 1);
      break;
    case '\u0003':
      str = str.substring (1);
    }
    strlen = str.length ();
    // state machine:
    // 0: catch normal characters
    // 1: catch suit character
    for ( int i=0; i < strlen; i++ )
    {
      char c = str.charAt (i);
      switch ( state )
      {
      case 0:
        if ( c == CHAR_BACKSLASH )
          state = 1;
        else if ( textstart == -1 )
          textstart = i;
        break;
      case 1:
        state = 0;
        switch ( c )
        {
        case 'C':
        case 'c':
          suit.Set (0);
          break;

        case 'D':
        case 'd':
          suit.Set (1);
          break;

        case 'H':
        case 'h':
          suit.Set (2);
          break;

        case 'S':
        case 's':
          suit.Set (3);
        }

        if ( suit.IsValid () )
        {
          if ( textstart >= 0 )
          {
            String s = str.substring (textstart, i - 1);
            mGraphics.drawString (s, xstart, mAnnoY+mCharHeight);
            xstart += mFontMetrics.stringWidth (s);
            textstart = -1;
          }

          Image image = MyImages.Get12 (suit);
          mGraphics.drawImage (image, xstart, mAnnoY + mYImage, mObserver);
          xstart += image.getWidth (mObserver);
          suit.Set (4);
        }
        else if ( textstart == -1 ) // garbage --> write as is
          textstart = i - 1;
        break;
      }
    }

    // a trailing backslash is written as is
    if ( state == 1 && textstart == -1 )
      textstart = strlen - 1;

    if ( textstart >= 0 ) // add final string
    {
      String s = str.substring (textstart);
      mGraphics.drawString (s, xstart, mAnnoY+mCharHeight);
    }

    NextLine ();

  }
  
  //************************************************************************
  // draw a header containing the section text

  private void DrawHeader (String text)
  {
    String s = "  " + text + "  ";
    int width = mFontMetrics.stringWidth (s);
    int left = 2; // border line
    int middle = left + mAreaWidth / 2;
    int xleft = middle - width / 2;
    int xright = xleft + width;
    int y = mAnnoY + mCharHeight - 6;

    mGraphics.drawLine (0, y, xleft - 4, y);
    mGraphics.drawLine (xright + 4, y, mAreaWidth - 1, y);
    mGraphics.setColor (PanelScreen.ColorPink);
    mGraphics.drawString (s, xleft, mAnnoY + mCharHeight);
    mGraphics.setColor (Color.black);

    NextLine ();
}

  //************************************************************************
  // draw all parts of a move (call or card) annotation

  private void DrawMoveAnno (PbnMoveAnno anno, PbnCall call, PbnCard card)
  {
    int xstart = 2; // border line

    DrawComment (anno.GetComment (0));

    PbnNote note = anno.GetNote ();
    if ( note.IsValid () )
    {
      if ( call != null )
      {
        xstart += DrawCall (xstart, call);
        PbnMoveNote movenote = mGameTags.GetCallNote (note.Get ());
        PbnComment comment = mGameTags.GetCallNoteComment (note.Get ());
        xstart += DrawNoteRef (xstart, note);
        DrawNoteText (xstart, movenote);
        DrawComment (comment);
      }
      else
      {
        xstart += DrawCard (xstart, card);
        PbnMoveNote movenote = mGameTags.GetCardNote (note.Get ());
        PbnComment comment = mGameTags.GetCardNoteComment (note.Get ());
        xstart += DrawNoteRef (xstart, note);
        DrawNoteText (xstart, movenote);
        DrawComment (comment);
      }
      DrawComment (anno.GetComment (1));
    }

    PbnSuffix suffix = anno.GetSuffix ();
    if ( suffix.IsValid () )
    {
      xstart = 2; // border line
      if ( call != null )
      {
        xstart += DrawCall (xstart, call);
        DrawSuffix (xstart, suffix, 1);
      }
      else
      {
        xstart += DrawCard (xstart, card);
        DrawSuffix (xstart, suffix, 2);
      }
      DrawComment (anno.GetComment (2));
    }

    PbnNag [] nags = anno.GetNags (); // must be individually processed
    int nagcnt = nags.length;
    if ( nagcnt > 0 )
    {
      xstart = 2; // border line
      if ( call != null )
      {
        xstart += DrawCall (xstart, call);
      }
      else
      {
        xstart += DrawCard (xstart, card);
      }

      for ( int i=0; i < nagcnt; i++)
        xstart += DrawNag (xstart, nags [i]);

      NextLine ();

      DrawComment (anno.GetComment (3));
    }
  }
  
  //************************************************************************
  // draw one Nag

  private int DrawNag (int x, PbnNag nag)
  {
    String s = " $" + nag.Get ();
    mGraphics.drawString (s, x, mAnnoY+mCharHeight);
    return mFontMetrics.stringWidth (s);
  }

  //************************************************************************
  // draw note reference and return its width

  private int DrawNoteRef (int x, PbnNote note)
  {
    String s = " (" + note.Get () + ")";
    mGraphics.setColor (PanelScreen.ColorDarkGreen);
    mGraphics.drawString (s, x, mAnnoY+mCharHeight);
    mGraphics.setColor (Color.black);
    return mFontMetrics.stringWidth (s);
  }
  
  //************************************************************************
  // draw note text and go to the next line

  private void DrawNoteText (int x, PbnMoveNote movenote)
  {
    String s = movenote.GetTagValue ();
    mGraphics.drawString (s, x, mAnnoY+mCharHeight);
    
    NextLine ();
  }
  
  //************************************************************************
  // draw the comments of one section of Tags
  
  private void DrawSectionTags (Enumeration tagenum)
  {
    PbnTagId tagid;

    // loop through the list of ids, which should only contain tags belonging to
    // the current section, although this is currently no check made
    
    while ( tagenum.hasMoreElements () )
    {
      tagid = (PbnTagId) tagenum.nextElement ();

      DrawComment (mGameTags.GetTagComment (tagid));
    }
  }
  
  //************************************************************************
  // draw one section of Tags

  private void DrawSection (int sectype)
  {
    PbnTagId tagid = new PbnTagId ();

    // special handling for Auction and Play section
    switch (sectype)
    {
    case 0:
      DrawComment (mGameTags.GetGameComment ());
      DrawSectionTags (PbnTagId.GetMtsTags ());
      DrawSectionTags (PbnTagId.GetOptionalTags ());
      break;

    case 1:
      DrawHeader ("AUCTION");
      tagid.Set (60);
      DrawComment (mGameTags.GetTagComment (tagid));
      break;

    case 2:
      DrawHeader ("PLAY");
      tagid.Set (61);
      DrawComment (mGameTags.GetTagComment (tagid));
      break;

    case 3:
      DrawSectionTags (PbnTagId.GetSupplementalTags ());
    }
  }
  
  //************************************************************************
  // draw a suffix annotation

  private void DrawSuffix (int x, PbnSuffix suffix, int type)
  {
    int index = suffix.Get ();
    if ( type != 1 )
      index += 6;

    String s = " " + maNagTexts [index];
    mGraphics.drawString (s, x, mAnnoY+mCharHeight);

    NextLine ();
  }
  
  //************************************************************************
  // initialize the range of lines to be exposed corresponding to a section

  public void ShowSection (int sectype)
  {
    switch (sectype)
    {
    case 0:
      ShowNrLines (mLinesIdent);
      break;

    case 1:
      ShowNrLines (mLinesAuction);
      break;
  
    case 2:
      ShowNrLines (mLinesPlay);
      break;

    case 3:
      ShowNrLines (mLinesSuppl);
    }
  }
  
  //************************************************************************
  // initialize the range of lines to be exposed corresponding to a call

  public void ShowCall (int callno)
  {
    ShowNrLines (mLinesCalls [callno]);
  }
  
  //************************************************************************
  // initialize the range of lines to be exposed corresponding to a card

  public void ShowCard (int card_no)
  {
    ShowNrLines (mLinesCards [card_no]);
  }

  //************************************************************************
  // initialize the range of lines to be exposed corresponding to a range

  private void ShowNrLines (AnnoRange linesmax)
  {
    mLinesMax = linesmax;
  }
  
  //************************************************************************
  // return range of lines to be exposed

  public AnnoRange GetRange ()
  {
    return mLinesMax;
  }
  
  //************************************************************************
  // determine width requirements for annotation text
  
  private void WidthAnnotation ()
  {
    WidthSection (0);
    WidthSection (1);

    // call annotations
    PbnAuction auction = mGameData.GetAuction ();
    mNrCalls = auction.GetNrCalls ();
    for ( int i = 0; i < mNrCalls; i++ )
      WidthMoveAnno (mGameTags.GetCallAnno (i), auction.GetCall (i), null);

    WidthSection (2);

    // card annotations
    int card_no = 0; // counter for played cards
    while ( !mPlayAdmin.PlayIsDone (card_no) )
    {
      PbnPlayCard playcard = mPlayAdmin.GetPlayCard (card_no);
      WidthMoveAnno (mGameTags.GetCardAnno (card_no / 4, playcard.GetSide ()), null, playcard.GetCard ());

      card_no++;
    }

    mNrCards = card_no;

    WidthSection (3);
  }

  //************************************************************************
  // determine width requirement of a call

  private int WidthCall (PbnCall call)
  {
    int width = 0;
    int type = call.GetType ();

    switch ( type )
    {
    case 0:
    case 1:
    case 2:
    {
      String calltext = call.toString ();
      width = mFontMetrics.stringWidth (calltext) + 2; // 2 pixel spacer
      break;
    }
    case 3:
    case 4:
    {
      String calltext = call.GetNrTricks () + "";
      int width1 = mFontMetrics.stringWidth (calltext) + 2; // 2 pixel spacer
      PbnSuit suit = call.GetTrump ();
      Image image = MyImages.Get12 (suit);
      width = width1 + image.getWidth (mObserver);
    }
    }

    return width;
  }

  //************************************************************************
  // determine width requirement of a card

  private int WidthCard (PbnCard card)
  {
    int width = 0;
    PbnSuit suit = card.GetSuit ();
    PbnRank rank = card.GetRank ();

    if ( suit.IsValid () && rank.IsNormal () )
    {
      Image image = MyImages.Get12 (suit);
      int width1 = image.getWidth (mObserver) + 2; // 2 pixel spacer
      String cardtext = rank.toCharacter ();
      width = width1 + mFontMetrics.stringWidth (cardtext);
    }
    else
    {
      String cardtext = "-";
      width = mFontMetrics.stringWidth (cardtext) + 2; // 2 pixel spacer
    }

    return width;
  }

  //************************************************************************
  // determine width requirement of all lines of a comment

  private void WidthComment (PbnComment comment)
  {
    for ( String str: comment.GetStrings () )

      WidthCommentLine (str); // determine width of one line of comment
  }
  
  //************************************************************************
  // determine width requirement of one line of comment, converting embedded
  // markups to images
  
  private void WidthCommentLine (String str)
  {
    int strlen = str.length ();
    int state = 0; // 0=no escape, 1=escape
    PbnSuit suit = new PbnSuit ();
    int xstart = 2, textstart = -1;

    // the first character tells which marker characters to strip
    switch ( str.charAt (0) )
    {
    case '\0':
      str = str.substring (2, strlen - 1);
      break;
    case '\u0001':
    case '\u0004':
      str = str.substring (2);
      break;
    case '\u0002':
      str = str.substring (1, strlen - 1);
      break;
    case '\u0003':
      str = str.substring (1);
    }
    strlen = str.length ();
    // state machine:
    // 0: catch normal characters
    // 1: catch suit character
    for ( int i=0; i < strlen; i++ )
    {
      char c = str.charAt (i);
      switch ( state )
      {
      case 0:
        if ( c == CHAR_BACKSLASH )
          state = 1;
        else if ( textstart == -1 )
          textstart = i;
        break;
      case 1:
        state = 0;
        switch ( c )
        {
        case 'C':
        case 'c':
          suit.Set (0);
          break;

        case 'D':
        case 'd':
          suit.Set (1);
          break;

        case 'H':
        case 'h':
          suit.Set (2);
          break;

        case 'S':
        case 's':
          suit.Set (3);
        }

        if ( suit.IsValid () )
        {
          // new image found, set image begin
          if ( textstart >= 0 )
          {
            String s = str.substring (textstart, i - 1);
            xstart += mFontMetrics.stringWidth (s);
            textstart = -1;
          }

          Image image = MyImages.Get12 (suit);
          xstart += image.getWidth (mObserver);
          suit.Set (4);
        }
        else if ( textstart == -1 ) // garbage --> write as is
          textstart = i - 1;
        
        break;
      }
    }

    // a trailing backslash is written as is
    if ( state == 1 && textstart == -1 )
      textstart = strlen - 1;

    if ( textstart >= 0 ) // add final string
    {
      String s = str.substring (textstart);
      xstart += mFontMetrics.stringWidth (s);
    }

    NextLine ();

    // check max width found
    SetMaxWidth (xstart);
  }

  //************************************************************************
  // determine width requirements for all parts of a move (call or card) annotation

  private void WidthMoveAnno (PbnMoveAnno anno, PbnCall call, PbnCard card)
  {
    int xstart = 0;

    // first comment
    WidthComment (anno.GetComment (0));

    // then note
    PbnNote note = anno.GetNote ();
    if ( note.IsValid () )
    {
      PbnMoveNote movenote;
      PbnComment comment;

      // load appropriate move note
      if ( call != null )
      {
        xstart = 2 + WidthCall (call);
        movenote = mGameTags.GetCallNote (note.Get ());
        comment = mGameTags.GetCallNoteComment (note.Get ());
      }
      else
      {
        xstart = 2 + WidthCard (card);
        movenote = mGameTags.GetCardNote (note.Get ());
        comment = mGameTags.GetCardNoteComment (note.Get ());
      }

      xstart += WidthNoteRef (note);
      xstart += WidthNoteText (movenote);

      NextLine ();

      // check max width found
      SetMaxWidth (xstart);

      // add general note comment
      WidthComment (comment);

      WidthComment (anno.GetComment (1));
    }

    PbnSuffix suffix = anno.GetSuffix ();
    if ( suffix.IsValid () )
    {
      xstart = 2; // border line
      if ( call != null )
        xstart += WidthCall (call);
      else
        xstart += WidthCard (card);
      // now need the suffix
      xstart += WidthSuffix (suffix, call != null ? 1 : 2);

      NextLine ();

      // check max width found
      SetMaxWidth (xstart);

      WidthComment (anno.GetComment (2));
    }

    PbnNag [] nags = anno.GetNags (); // must be individually processed
    int nagcnt = nags.length;
    if ( nagcnt > 0 )
    {
      xstart = 2; // border line
      if ( call != null )
        xstart += WidthCall (call);
      else
        xstart += WidthCard (card);

      for ( int i=0; i < nagcnt; i++)
        xstart += WidthNag (nags [i]);

      NextLine ();

      // check max width found
      SetMaxWidth (xstart);

      WidthComment (anno.GetComment (3));
    }
  }
  
  //************************************************************************

  private int WidthNag (PbnNag nag)
  {
    String s = " $" + nag.Get ();
    return mFontMetrics.stringWidth (s);
  }

  //************************************************************************

  private int WidthNoteRef (PbnNote note)
  {
    String s = " (" + note.Get () + ")";
    return mFontMetrics.stringWidth (s);
  }
  
  //************************************************************************

  private int WidthNoteText (PbnMoveNote movenote)
  {
    String s = movenote.GetTagValue ();
    return mFontMetrics.stringWidth (s);
  }
  
  //************************************************************************
  // determine width requirement of the comments of one section of Tags
  
  private void WidthSectionTags (Enumeration tagenum)
  {
    PbnTagId tagid;

    while ( tagenum.hasMoreElements () )
    {
      tagid = (PbnTagId) tagenum.nextElement ();

      WidthComment (mGameTags.GetTagComment (tagid));
    }
  }
  
  //************************************************************************
  // determine total width of one section

  private void WidthSection (int sectype)
  {
    PbnComment comment = null;
    PbnTagId tagid = new PbnTagId ();

    // special handling for Auction and Play section
    switch ( sectype )
    {
    case 0:
      WidthComment (mGameTags.GetGameComment ());

      // section consists of MTS and Optional tags
      WidthSectionTags (PbnTagId.GetMtsTags ());
      WidthSectionTags (PbnTagId.GetOptionalTags ());
      break;

    case 1:
      NextLine ();
      tagid = new PbnTagId (60);
      comment = mGameTags.GetTagComment (tagid);
      WidthComment (comment);
      break;

    case 2:
      NextLine ();
      tagid = new PbnTagId (61);
      comment = mGameTags.GetTagComment (tagid);
      WidthComment (comment);
      break;

    case 3:
      WidthSectionTags (PbnTagId.GetSupplementalTags ());
      break;
    }
  }
  
  //************************************************************************
  // determine width requirement for a Suffix annotation

  private int WidthSuffix (PbnSuffix suffix, int type)
  {
    int index = suffix.Get ();
    if ( type != 1 ) // card suffixes
      index += 6;
    String s = " " + maNagTexts [index];
    return mFontMetrics.stringWidth (s);
  }
}
