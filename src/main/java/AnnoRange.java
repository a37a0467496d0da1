/**
 * A pair of Begin and End values, used as the top and bottom Y of a drawn block; clone copies both
 * values from another range into this one.
 */
public class AnnoRange
{
  public int Begin = 0;
  public int End = 0;
  
  //**********************************************************************
  
  public AnnoRange ()
  {
  }
  
  //**********************************************************************
  
  public AnnoRange (int begin, int end)
  {
    Begin = begin;
    End = end;
  }
  
  //**********************************************************************
  
  public void clone (AnnoRange range)
  {
    Begin = range.Begin;
    End = range.End;
  }

}
