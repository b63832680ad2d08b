/*
 * Adapts a RowCursor's iterator to ContentIterator and remembers the last element returned, so
 * currentValue() can report it without advancing.
 */
package app.scanner;

import java.util.Iterator;

public class ItemIterator extends ContentIterator {
  public final Iterator<ValueKind> iterator;
  /**
   * Null until the first next() call.
   */
  public ValueKind current;

  public ItemIterator(RowCursor list) {
    super();
    iterator = list.iterator();
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public ValueKind next() {
    current = iterator.next();
    return current;
  }

  @Override
  public void remove() {
    // Removal is not supported.
    throw new UnsupportedOperationException();
  }

  @Override
  public ValueKind currentValue() {
    return current;
  }
}
