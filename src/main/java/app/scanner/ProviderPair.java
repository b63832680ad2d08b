/*
 * A mutable pair of a ValueHolder2 service and an IntHolder handler, both null until assigned.
 */
package app.scanner;

public class ProviderPair {
   public ValueHolder2 service = null;
   public IntHolder handler = null;

   public ProviderPair() {
   }
}
