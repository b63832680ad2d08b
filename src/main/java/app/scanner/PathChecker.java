package app.scanner;

public class PathChecker extends FilterWrapper
{
  public PathChecker(Comparer qualifier)
  {
    this.delegate = qualifier;
  }
  
  @Override
  public boolean matches(ElementNode root, ElementNode element)
  {
    if (root != element)
    {
      // walk up from the element's parent until the delegate matches or the root is passed
      for (ElementNode ancestor = element.getParent();; ancestor = ancestor.getParent())
      {
        if (this.delegate.matches(root, ancestor)) {
          return true;
        }
        if (ancestor == root) {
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
