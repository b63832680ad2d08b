/*
 * Builds an Instantiator for creating objects of a given class, choosing the first strategy that
 * reflection allows. create tries three stages in order: a static field and a one-argument method
 * on a class loaded by decoded name, wrapped in ReflectiveInvoker; then a private
 * ObjectInputStream method taking two Class arguments, wrapped in MethodAdapter; then two
 * ObjectStreamClass methods, wrapped in StaticMethodInvoker with an id obtained from the first.
 * Every lookup failure is caught and moves on to the next stage, and if all fail an
 * UnsupportedCreator is returned.
 */
package app.scanner;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class Instantiator {

   // Tries a reflective allocator first, then falls back to the serialization-based factories.
   public static Instantiator create() {
      String className = ScannerHelpers.decodeXorIndex("", (short)(RandomSource2.getSeedValue() ^ 2801));
      Class<?> unsafeClass;
      // The labelled block lets each failed lookup leave this stage with a break instead of nested
      // conditions; reaching its end also falls into the next stage.
      unsafeLookup: {
         try {
            unsafeClass = Class.forName(className);
         } catch (Exception e) {
            // Any exception, including a missing class, abandons this stage silently.
            break unsafeLookup;
         }

         short fieldKey = (short)(RandomSource2.getSeedValue() ^ 6826);
         int[] fieldChars = new int["".length()];
         CharCursor fieldCursor = new CharCursor("");
         int fieldIndex = 0;

         while(fieldCursor.hasNext()) {
            int code = fieldCursor.nextChar();
            CharKind kind = CharKind.kindOf(code);
            // The shift for each character is three times fieldKey plus its index.
            fieldChars[fieldIndex] = kind.encode(fieldKey + fieldKey + fieldKey + fieldIndex + kind.decode(code));
            fieldIndex++;
         }

         String fieldName = new String(fieldChars, 0, fieldIndex);

         Object unsafe;
         try {
            Field field = unsafeClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            // Passing null reads a static field; a non-static field would throw here and be caught
            // like any other failure.
            unsafe = field.get(null);
         } catch (Exception e) {
            break unsafeLookup;
         }

         short methodKey = (short)(PseudoRandom.getSeed() ^ -8314);
         int[] methodChars = new int["".length()];
         CharCursor methodCursor = new CharCursor("");
         int methodIndex = 0;

         while(methodCursor.hasNext()) {
            int code = methodCursor.nextChar();
            CharKind kind = CharKind.kindOf(code);
            // Subtracts a cycling table entry XORed with methodKey + index from each decoded
            // character.
            methodChars[methodIndex] = kind.encode(kind.decode(code) - (KeyTable.keys[methodIndex % KeyTable.keys.length] ^ (methodKey + methodIndex)));
            methodIndex++;
         }

         String methodName = new String(methodChars, 0, methodIndex);

         try {
            // The method is looked up as public with one Class parameter, and the object read from
            // the field becomes its receiver inside ReflectiveInvoker.
            Method allocateMethod = unsafeClass.getMethod(methodName, Class.class);
            return new ReflectiveInvoker(allocateMethod, unsafe);
         } catch (Exception e) {
            // fall through to the serialization-based factories
         }
      }

      String streamMethodName = CryptoUtil.decodeXorStringA("", (short)(SeedSource.getSeedInt() ^ 274));

      Instantiator instantiator;
      try {
         // getDeclaredMethod reaches non-public members, and setAccessible is required before
         // calling one; if the runtime refuses access, the exception sends control to the
         // fallback.
         Method streamMethod = ObjectInputStream.class.getDeclaredMethod(streamMethodName, Class.class, Class.class);
         streamMethod.setAccessible(true);
         // On success this stage's result is returned at the end without trying the third stage.
         instantiator = new MethodAdapter(streamMethod);
      } catch (Exception e) {
         short idKey = (short)(PcgRandom.getSalt() ^ 21149);
         int[] idChars = new int["".length()];
         CharCursor idCursor = new CharCursor("");
         int idIndex = 0;

         while(idCursor.hasNext()) {
            int code = idCursor.nextChar();
            CharKind kind = CharKind.kindOf(code);
            // Each character is shifted by twice idKey plus its index.
            idChars[idIndex] = kind.encode(idKey + idKey + idIndex + kind.decode(code));
            idIndex++;
         }

         String idMethodName = new String(idChars, 0, idIndex);

         constructorLookup: {
            int constructorId;
            try {
               Method idMethod = ObjectStreamClass.class.getDeclaredMethod(idMethodName, Class.class);
               idMethod.setAccessible(true);
               // Invoked statically with Object.class; the boxed result is unboxed, so a null
               // return throws here and is caught, skipping the factory lookup.
               constructorId = (Integer)idMethod.invoke(null, Object.class);
            } catch (Exception e1) {
               break constructorLookup;
            }

            short factoryKey = (short)(PseudoRandom.getSeed() ^ -8249);
            int[] factoryChars = new int["".length()];
            CharCursor factoryCursor = new CharCursor("");
            int factoryIndex = 0;

            while(factoryCursor.hasNext()) {
               int code = factoryCursor.nextChar();
               CharKind kind = CharKind.kindOf(code);
               // Each character is shifted down by twice factoryKey plus its index.
               factoryChars[factoryIndex] = kind.encode(kind.decode(code) - (factoryKey + factoryKey + factoryIndex));
               factoryIndex++;
            }

            String factoryMethodName = new String(factoryChars, 0, factoryIndex);

            try {
               Method factoryMethod = ObjectStreamClass.class.getDeclaredMethod(factoryMethodName, Class.class, int.class);
               factoryMethod.setAccessible(true);
               // The id from the earlier call is stored with the factory method for use on each
               // instantiate.
               return new StaticMethodInvoker(factoryMethod, constructorId);
            } catch (Exception e1) {
               // no usable factory method
            }
         }

         // Reached when either the id method or the factory method cannot be found or called.
         instantiator = new UnsupportedCreator();
      }

      return instantiator;
   }

   /**
    * Implementations may throw any exception; create does not promise that the chosen strategy
    * works for every class.
    */
   public abstract <T> T instantiate(Class<T> type) throws Exception;
}
