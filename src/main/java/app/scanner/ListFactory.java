/*
 * A Supplier that returns a new, empty LinkedList on each getValue call; the ConstructorFactory
 * given to it is stored but not read here.
 */
package app.scanner;

import java.util.LinkedList;

public class ListFactory implements Supplier {
   public final ConstructorFactory context;

   public ListFactory(ConstructorFactory context) {
      super();
      this.context = context;
   }

   @Override
   public Object getValue() {
      return new LinkedList();
   }
}
