/*
 * Answers a match test that succeeds at once for SilentElement instances. For any other element,
 * it first builds one SilentElement per child, copying the element's tag, row and column, and then
 * returns false.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.Iterator;

public final class WrapVisitor extends Comparer {
   @Override
   public boolean matches(ElementNode root, ElementNode element) {
        if (element instanceof SilentElement) {
            return true;
        } else {
            // The children are copied into a new list before iterating, so changes to the
            // element's children during the loop cannot disturb the walk.
            Iterator<Node3> iter = new ArrayList<Node3>(element.unmodifiableChildNodes()).iterator();

            while(iter.hasNext()) {
                Node3 node = iter.next();
                SilentElement wrapper = new SilentElement(element.tag(), element.getRow(), element.getColumn());
                wrapper.addChild(node);
            }

            return false;
        }
    }

   @Override
   public String toString() {
      return StringDecoder.decodeBase64("", (short)(ScrambledRandom.getSeedInt() ^ 0x16bc));
   }
}
