/*
 * Supplies a StepMatcher measure that counts from an element's position to the end of its parent's
 * child list, and a description string built on each call.
 */
package app.scanner;

public final class ItemSizeOrder extends StepMatcher {
   public ItemSizeOrder(int offset, int step) {
      super(offset, step);
   }

   @Override
   public int measure(ElementNode lowerHalf, ElementNode upperHalf) {
        // If the parent has 5 children and getIndex returns 1, this yields 4; an index equal to
        // size minus one yields 1.
        return upperHalf.parent().children().size() - upperHalf.getIndex();
   }

   @Override
   public String describe() {
      short junk = (short)(ScrambledRandom.getSeedInt() ^ 0x7190);
      int[] codes = new int["".length()];

      CharCursor iter = new CharCursor("");
      int idx = 0;
      while (iter.hasNext()) {
         int blob = iter.nextChar();
         CharKind agent = CharKind.kindOf(blob);
         codes[idx] = agent.encode(junk + idx + agent.decode(blob));
         idx++;
      }
      return new String(codes, 0, idx);
   }
}
