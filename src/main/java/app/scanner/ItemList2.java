/*
 * Wraps a raw ArrayList and gives its size and indexed access, casting each fetched entry to
 * ResultList.
 */
package app.scanner;

import java.util.ArrayList;

public class ItemList2 {
   public ArrayList items = new ArrayList();

   public int size() {
      return items.size();
   }

   /**
    * Throws ClassCastException for a non-ResultList entry and IndexOutOfBoundsException for a bad
    * index.
    */
   public ResultList getItem(int index) {
      return (ResultList)items.get(index);
   }
}
