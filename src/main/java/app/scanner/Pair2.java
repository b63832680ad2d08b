/*
 * Pair of two values with final fields, null-safe equality and a hash that sums both parts.
 */
package app.scanner;

public class Pair2<FIRST, SECOND> {
   public final FIRST first;
   public final SECOND second;

   public Pair2(FIRST first, SECOND second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public int hashCode() {
      // Computes 17*h(first) + 17*h(second), with null counting as 0; e.g. hashes 2 and 3 give 85.
      // Swapped pairs get the same hash, though equals still tells them apart.
      return (this.first != null ? this.first.hashCode() : 0) * 17 + (this.second != null ? this.second.hashCode() : 0) * 17;
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = false;
      if (obj instanceof Pair2) {
         Pair2 o = (Pair2) obj;
         if (objectsEqual(this.first, o.first) && objectsEqual(this.second, o.second))
            result = true;
      }

      return result;
   }

   public static boolean objectsEqual(Object a, Object b) {
      // True when both are the same reference, which includes both being null, or when a is
      // non-null and a.equals(b).
      return a == b || a != null && a.equals(b);
   }

   @Override
   public String toString() {
      return String.format(ScannerHelpers.decodeIndexXor("", (short)(PcgRandom.getSalt() ^ 15588), (short)(PcgRandom.getSalt() ^ 8859)), this.first, this.second);
   }
}
