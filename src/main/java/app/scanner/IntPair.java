/*
 * Immutable pair of ints, readable through its public final fields or its getters; the marker
 * constructor only delegates.
 */
package app.scanner;

public final class IntPair {
   public final int first;
   public final int second;

   public IntPair(int first, int second, ConstructorMarker marker) {
      this(first, second);
   }

   public IntPair(int first, int second) {
      this.first = first;
      this.second = second;
   }

   public int getFirst() {
      return this.first;
   }

   public int getSecond() {
      return this.second;
   }
}
