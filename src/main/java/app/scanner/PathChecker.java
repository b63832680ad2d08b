package app.scanner;

public class PathChecker extends FilterWrapper
{
  public PathChecker(Comparer qualifier)
  {
    this.delegate = qualifier;
  }
  
  @Override
  public boolean matches(ElementNode newParent, ElementNode element)
  {
    if (newParent != element)
    {
      // walk up from the element's parent until the delegate matches or newParent is passed
      for (ElementNode currentSibling = element.getParent();; currentSibling = currentSibling.getParent())
      {
        if (this.delegate.matches(newParent, currentSibling)) {
          return true;
        }
        if (currentSibling == newParent) {
          break;
        }
      }
    }
    return false;
  }
  
  @Override
  public String toString() {
    return String.format(Mixer.decodeStringTable("", (short)(RandomSource2.getSeedValue() ^ 0x9ac)), new Object[] { this.delegate });
  }
}
