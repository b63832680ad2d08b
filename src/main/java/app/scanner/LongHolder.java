/*
 * A mutable box for a long value; both constructors accept an RfidReader argument but do not store
 * it.
 */
package app.scanner;

public class LongHolder
{
  public long value;
  
  public LongHolder(RfidReader owner)
  {
    this.value = 0L;
  }
  
  public LongHolder(RfidReader owner, long value)
  {
    this.value = value;
  }
  
  public long getValue()
  {
    return this.value;
  }
  
  public void setValue(long value)
  {
    this.value = value;
  }
}
