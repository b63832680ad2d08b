package app.scanner;

public class LongHolder
{
  public long value;
  
  public LongHolder(HolderOwner owner)
  {
    this.value = 0L;
  }
  
  public LongHolder(HolderOwner owner, long value)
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
