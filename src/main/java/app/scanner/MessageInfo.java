/*
 * A plain holder for a numeric code and text, with text starting as an empty string rather than
 * null.
 */
package app.scanner;

public class MessageInfo
{
  public int code;
  public String text = "";
  
  public String getText()
  {
    return this.text;
  }
  
  public int getCode()
  {
    return this.code;
  }
}
