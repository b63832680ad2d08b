/*
 * Maps USB vendor/product id pairs to UsbDeviceSource subclasses and keeps them in insertion
 * order. register adds one pair and lookup returns the class for a pair, or null when none is
 * stored. registerAll finds a public no-argument static method on the class by reflection and
 * registers every vendor/product combination in the table that method returns. Both registering
 * methods return this, so calls can be chained.
 */
package app.scanner;

import android.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class DecoderRegistry {
   /**
    * A pair registered again keeps its original position in iteration order but takes the new
    * class.
    */
   public final Map<Pair<Integer, Integer>, Class<? extends UsbDeviceSource>> registry = new LinkedHashMap<>();

   public DecoderRegistry register(int vid, int pid, Class<? extends UsbDeviceSource> cls) {
      this.registry.put(Pair.create(Integer.valueOf(vid), Integer.valueOf(pid)), cls);
      return this;
   }

   public Class<? extends UsbDeviceSource> lookup(int vid, int pid) {
      // A fresh Pair still finds the stored entry because Pair compares its two components for
      // equality.
      Pair<Integer, Integer> pair = Pair.create(Integer.valueOf(vid), Integer.valueOf(pid));
      return this.registry.get(pair);
   }

   public DecoderRegistry registerAll(Class<? extends UsbDeviceSource> cls) {
      // The reflective method name is built by adding key, position and offset to each character's
      // value.
      short key = (short)(SeedSource.getSeedInt() ^ 0xdcb);
      short offset = (short)(SeedSource.getSeedInt() ^ 0x45e1);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int ch = cursor.next();
         CharKind kind = CharKind.kindOf(ch);
         decoded[count] = kind.encode(key + count + kind.decode(ch) + offset);
         count++;
      }
      String methodName = new String(decoded, 0, count);

      Method m;
      try {
         // getMethod finds only public methods, including inherited ones, that take no parameters.
         m = cls.getMethod(methodName);
      } catch (SecurityException | NoSuchMethodException e) {
         // Reflection failures are wrapped unchecked, so a class without the expected method makes
         // registerAll throw.
         throw new RuntimeException(e);
      }

      // static method of the class mapping vendor ids to their product ids
      Map<Integer, int[]> map;
      try {
         // Passing null as the receiver works only for a static method. The unchecked cast is
         // checked only when entries are read in the loop below.
         map = (Map<Integer, int[]>)m.invoke(null);
      } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
         throw new RuntimeException(e);
      }

      for (Map.Entry<Integer, int[]> e : map.entrySet()) {
         int vid = e.getKey();
         int[] pids = e.getValue();
         // For example, an entry mapping vendor 7 to {1, 2} registers (7, 1) and (7, 2), both
         // pointing to cls.
         for (int pid : pids) {
            this.register(vid, pid, cls);
         }
      }

      return this;
   }
}
