package app.scanner;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFormPoster
  implements ScannerCommandApi
{
  public Transport3 transport;
  
  public AbstractFormPoster(Transport3 paramTransport)
  {
    this.transport = paramTransport;
  }
  
  public void invokeWithArgs(String paramString1, String[] paramArrayOfString, String paramString2)
    throws ReaderException, UnsupportedEncodingException
  {
    Map<Integer, String> localHashMap = new HashMap<>();
    for (int i = 0; i < paramArrayOfString.length; i++) {
      if (paramArrayOfString[i] != null) {
        localHashMap.put(Integer.valueOf(2 + i), paramArrayOfString[i]);
      }
    }
    invokeWithParamMap(paramString1, localHashMap, paramString2);
  }
  
  public void invokeWithArray(String paramString, String[] paramArrayOfString)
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
      invokeWithArgs(paramString, paramArrayOfString, System.getProperty(str1));
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
  }
}
