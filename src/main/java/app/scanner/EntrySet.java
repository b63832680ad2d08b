/*
 * Presents a PropertyMap2 as a read-only set of string-to-string entries, and each iteration walks
 * a fresh EntryIterator over the shared source.
 */
package app.scanner;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySet extends AbstractSet<Map.Entry<String, String>> {

   public final PropertyMap2 source;
   public EntrySet(PropertyMap2 source) {
      super();
      this.source = source;
   }

   @Override
   public Iterator<Map.Entry<String, String>> iterator() {
      return new EntryIterator(source, null);
   }

   @Override
   public int size() {
      // There is no cached count, so every call walks the whole source and costs time linear in
      // its entries.
      int size = 0;
      for (Iterator<Map.Entry<String, String>> i = new EntryIterator(source, null); i.hasNext(); i.next()) size++;
      return size;
   }
}
