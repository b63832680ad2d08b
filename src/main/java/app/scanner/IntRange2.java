/*
 * Serializable inclusive integer range; contains is true when min <= value <= max, so it is false
 * for every value when min exceeds max.
 */
package app.scanner;

import java.io.Serializable;

public class IntRange2 implements Serializable {
   public static final long serialVersionUID = 1320173035526099847L;
   public int max;
   public int min;

   public IntRange2(int min, int max) {
      this.min = min;
      this.max = max;
   }

   public boolean contains(int value) {
      return value >= this.min && value <= this.max;
   }
}
