/*
 * Builds a keyed parameter map from a plain array of values and passes it to invokeWithParamMap.
 * invokeWithArgs turns array positions into integer keys. invokeWithArray first builds a system
 * property name at runtime, reads the encoding from that property, and then delegates to
 * invokeWithArgs.
 */
package app.scanner;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFormPoster
  implements ScannerCommandApi
{
  public Transport3 transport;
  
  public AbstractFormPoster(Transport3 transport)
  {
    this.transport = transport;
  }
  
  public void invokeWithArgs(String name, String[] values, String encoding)
    throws ReaderException, UnsupportedEncodingException
  {
    Map<Integer, String> localHashMap = new HashMap<>();
    for (int i = 0; i < values.length; i++) {
      if (values[i] != null) {
        // Keys start at 2 and follow array positions, and null entries are skipped without closing
        // the gap, so {"a", null, "c"} becomes {2:"a", 4:"c"}.
        localHashMap.put(Integer.valueOf(2 + i), values[i]);
      }
    }
    invokeWithParamMap(name, localHashMap, encoding);
  }
  
  public void invokeWithArray(String name, String[] values)
    throws ReaderException
  {
    short s1 = (short)(KeySeedA.getSeedInt() ^ 0x7DED);
    short s2 = (short)(KeySeedA.getSeedInt() ^ 0x48B3);
    // decode the obfuscated property name
    int[] arrayOfInt = new int["".length()];
    StringCursor localCursor = new StringCursor("");
    int i = 0;
    while (localCursor.hasNext())
    {
      int j = localCursor.next();
      CharMapper localMapper = CharMapper.forCodePoint(j);
      arrayOfInt[i] = localMapper.fromCode(localMapper.toCode(j) - (i * s2 ^ s1));
      i++;
    }
    String str1 = new String(arrayOfInt, 0, i);
    try
    {
      invokeWithArgs(name, values, System.getProperty(str1));
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      // An encoding failure is printed and swallowed, so the caller of invokeWithArray sees a
      // normal return.
      localUnsupportedEncodingException.printStackTrace();
    }
  }
}
