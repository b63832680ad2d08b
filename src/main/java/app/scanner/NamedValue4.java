/*
 * Holds a fixed string that toString returns unchanged.
 */
package app.scanner;

public abstract class NamedValue4
{
  public final String value;
  
  public NamedValue4(String text)
  {
    value = text;
  }
  
  @Override
  public String toString()
  {
    return value;
  }
}
