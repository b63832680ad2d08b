/*
 * Accepts a string only when it parses as a BigDecimal lying within an inclusive minimum and
 * maximum. The bounds default to plus and minus Double.MAX_VALUE as strings, for example
 * "-1.7976931348623157E308", which BigDecimal parses. The constructor replaces them only when
 * splitting the spec yields exactly three parts.
 */
package app.scanner;

import java.math.BigDecimal;
import java.util.List;

public class RangeValidator implements StringPredicate {
   public String minimum = String.valueOf(-Double.MAX_VALUE);
   public String maximum = String.valueOf(Double.MAX_VALUE);


   public RangeValidator(String spec) {
      List<String> parts = RegexSplitter.split(ApkIntegrityChecker.decodeOffset("", (short)(MersenneTwister.nextInt() ^ -2496)), spec);
      // Part 0 is ignored; parts 1 and 2 become the bounds, and any other count keeps the
      // defaults.
      if(parts.size() == 0x3) {
         this.minimum = parts.get(0x1);
         this.maximum = parts.get(0x2);
      }

   }

   @Override
   public boolean accept(String text) {
      new BigDecimal(0);
      boolean accepted = false;

      try {
         BigDecimal value = new BigDecimal(text);
         accepted = true;
         BigDecimal lower = new BigDecimal(this.minimum);
         BigDecimal upper = new BigDecimal(this.maximum);
         // Bounds are inclusive: with minimum "1" and maximum "10", "10" is accepted and "10.5"
         // rejected.
         if(value.compareTo(lower) < 0 || value.compareTo(upper) > 0) {
            accepted = false;
         }
      } catch (NumberFormatException e) {
         // not a number, or the bounds could not be parsed
      }

      return accepted;
   }
}
