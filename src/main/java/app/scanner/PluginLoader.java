/*
 * Uses reflection to fetch a static object from a class loaded through the Rhodes activity's class
 * loader, then calls two public one-argument String methods on it in sequence. The class name, the
 * field name and both method names are each decoded before use. Any exception along the way is
 * caught, its stack trace printed and its message logged through the Rhodes Logger under a decoded
 * tag. run does not touch the stored ResultSink callback.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PluginLoader implements Runnable {
public final ResultSink callback;
	
	public PluginLoader(ResultSink callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
			// Looks up a static instance by reflection and calls two setup methods on it.
			try {
				String path = ApkIntegrityChecker.decodeRotated("", (short) (ScrambledRandom.getSeedInt() ^ 0x5003));
				
				// Passing false defers the class's static initializer until the static field read
				// below.
				Class<?> cls = Class.forName(path, false, RhodesActivity.safeGetInstance().getClassLoader());
				short s1 = (short) (ScrambledRandom.getSeedInt() ^ 0x726f);
				String fieldName;
				{
					int[] iArr = new int["".length()];
					CodePointReader o = new CodePointReader("");
					int i2 = 0;
					while (o.hasNext()) {
						int next = o.nextChar();
						CharKind msdk = CharKind.kindOf(next);
						iArr[i2] = msdk.encode(s1 + i2 + msdk.decode(next));
						i2++;
					}
					fieldName = new String(iArr, 0, i2);
				}
				
				Field actualClass = cls.getField(fieldName);
				// The null argument works only because the field is static. A null field value
				// would make the getClass call below throw NullPointerException.
				Object inst = actualClass.get(null);
				Class<?> testOb = inst.getClass();
                short s3 = (short) (MersenneTwister.nextInt() ^ 0xffff816c);
                String methodLoadString;
                {
                    int[] iArr = new int["".length()];
                    CodePointReader o = new CodePointReader("");
                    int i2 = 0;
                    while (o.hasNext()) {
                        int next = o.nextChar();
                        CharKind msdk = CharKind.kindOf(next);
                        iArr[i2] = msdk.encode(s3 + s3 + i2 + msdk.decode(next));
                        i2++;
                    }
                    methodLoadString = new String(iArr, 0, i2);
                }
                
				// getMethod finds only public methods, including inherited ones, whose single
				// parameter is exactly String. The second method is invoked only after the first
				// returns normally.
				Method setupMethod = testOb.getMethod(methodLoadString, new Class[] { String.class });
				setupMethod.invoke(inst, new Object[] {""});
				Class<?>  instanceClass = inst.getClass();
				String methodLoadLib = Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0xffffed95));
				
				Method loadLib = instanceClass.getMethod(methodLoadLib, new Class[] { String.class });
				loadLib.invoke(inst, new Object[] {"" });
				
			} catch (Exception e) {
				// Catching Exception covers ClassNotFoundException, NoSuchFieldException,
				// NoSuchMethodException and InvocationTargetException alike. Errors such as
				// ExceptionInInitializerError still propagate.
				e.printStackTrace();
				short s1 = (short) (SeedSource.getSeedInt() ^ 0x1a7);
				short s2 = (short) (SeedSource.getSeedInt() ^ 0x6917);
				String tag;
				{
					int[] iArr = new int["".length()];
					CodePointReader o = new CodePointReader("");
					int i2 = 0;
					while (o.hasNext()) {
						int next = o.nextChar();
						CharKind msdk = CharKind.kindOf(next);
						// The log tag is decoded by lowering each code point by s1 plus its index
						// and then by s2.
						iArr[i2] = msdk.encode(msdk.decode(next) - (s1 + i2) - s2);
						i2++;
					}
					tag = new String(iArr, 0, i2);
				}
				// getMessage may return null, for example for an InvocationTargetException that
				// wraps the real cause.
				Logger.D(tag, e.getMessage());
				return;
			}
	}
}
