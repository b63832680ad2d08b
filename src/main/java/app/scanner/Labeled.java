package app.scanner;

/**
  * Labeled objects are KeyValueStores that also have a label attached.
  */
public interface Labeled extends KeyValueStore
{
  /* Returns the label of this object. */
  public String getLabel();
}
