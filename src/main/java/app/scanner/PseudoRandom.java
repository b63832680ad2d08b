/*
 * Keeps sixteen static long slots and a lazily computed seed, all shared process-wide. getValue
 * and setValue map an index from 0 to 15 onto the slot fields. nextValue mixes the current slot
 * with the next one and stores the result in the next slot. getSeed computes the seed once under
 * lock, using double-checked initialization; nextValue itself takes no lock.
 */
package app.scanner;

public class PseudoRandom {
   public static long state0 = 8185942358300074579L;
   public static long state1 = 2130101488084946152L;
   public static long state2 = 7517509123200919305L;
   public static long state3 = 7866798260443009728L;
   public static long state4 = 3493483590962731577L;
   public static long state5 = 2433704623668307699L;
   public static long state6 = 264985911540773314L;
   public static long state7 = 2895569213215125536L;
   public static long state8 = 1825979597016501882L;
   public static long state9 = 8958274233785517777L;
   public static long state10 = 1609353817493616102L;
   public static long state11 = 473787390955917166L;
   public static long state12 = 6996237400762222954L;
   public static long state13 = 6677704544187747148L;
   public static long state14 = 3711874996602326300L;
   public static long state15 = 3097020415405050812L;
   public static boolean initialized = false;
   public static long seed = 16L;
   /**
    * Index of the current slot; nextValue keeps it in the range 0 to 15.
    */
   public static int i = 0;
   public static Object lock = new Object();

   /**
    * Indexes outside 0 to 15 return 0.
    */
   public static long getValue(int index) {
      switch(index) {
      case 0:
         return state0;
      case 1:
         return state1;
      case 2:
         return state2;
      case 3:
         return state3;
      case 4:
         return state4;
      case 5:
         return state5;
      case 6:
         return state6;
      case 7:
         return state7;
      case 8:
         return state8;
      case 9:
         return state9;
      case 10:
         return state10;
      case 11:
         return state11;
      case 12:
         return state12;
      case 13:
         return state13;
      case 14:
         return state14;
      case 15:
         return state15;
      default:
         return 0L;
      }
   }

   /**
    * Indexes outside 0 to 15 are ignored.
    */
   public static void setValue(int index, long value) {
      switch(index) {
      case 0:
         state0 = value;
         break;
      case 1:
         state1 = value;
         break;
      case 2:
         state2 = value;
         break;
      case 3:
         state3 = value;
         break;
      case 4:
         state4 = value;
         break;
      case 5:
         state5 = value;
         break;
      case 6:
         state6 = value;
         break;
      case 7:
         state7 = value;
         break;
      case 8:
         state8 = value;
         break;
      case 9:
         state9 = value;
         break;
      case 10:
         state10 = value;
         break;
      case 11:
         state11 = value;
         break;
      case 12:
         state12 = value;
         break;
      case 13:
         state13 = value;
         break;
      case 14:
         state14 = value;
         break;
      case 15:
         state15 = value;
      }

   }

   // Xorshift step over the 16-slot state ring.
   public static long nextValue() {
      long s0 = getValue(i);
      // Addition binds tighter than &, so this is (i + 1) & 15, which wraps 15 back to 0.
      i = i + 1 & 15;
      long s1 = getValue(i);
      s1 ^= s1 << 31;
      // The mixed value overwrites the slot just advanced to. The value returned below is derived
      // separately from it.
      long nextState = s1 ^ s0 ^ s1 >> 11 ^ s0 >> 30;
      setValue(i, nextState);
      String text = String.valueOf(s0);
      if (lock.getClass() == PseudoRandom.class) {
         return 59835399333L;
      } else {
         try {
            return text.getBytes(" ").length * 9513571251110L;
         } catch (Exception e) {
            // When getBytes throws, the result is the newly stored slot multiplied by a constant,
            // with overflow wrapping.
            return getValue(i) * 1181783497276652981L;
         }
      }
   }

   /**
    * Computed once; later calls return the cached seed without locking.
    */
   public static int getSeed() {
      if (!initialized) {
         synchronized(lock) {
            if (!initialized) {
               try {
                  // If the class lookup succeeds, the seed is that class's hash plus one.
                  // Otherwise the seed is the last of ten nextValue results.
                  Class objectClass = Class.forName("{}");
                  seed = (long)(objectClass.hashCode() + 1);
               } catch (Exception e) {
                  for(long j = 0L; j < 10L; ++j) {
                     seed = nextValue();
                  }
               }

               initialized = true;
            }
         }
      }

      // Only the low 32 bits of the seed are returned.
      return (int)seed;
   }

   // Other forms that the callers use
   public static int getSeedInt() {
      return getSeed();
   }

   /**
    * Same result as getSeed.
    */
   public static int seed() {
      return getSeed();
   }
}
