/*
 * A Runnable that starts licensing on the connection's license object. When an MX framework
 * service is present, it unbinds the privileged-API service connection from the current
 * RhodesActivity and then logs a trace message. The tag and text of that message are built at run
 * time by remapping code points. Exceptions raised in the body are caught and logged with a built
 * tag, a built prefix and the exception message, rather than propagated.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.symbol.enterprisebrowser.EBLicense;

public class LicenseUnbindRunnable implements Runnable
{
  public final LicenseServiceConnection connection;
  
  public LicenseUnbindRunnable(LicenseServiceConnection connection)
  {
    this.connection = connection;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.connection.license.startLicensing();
      // Without a framework service there is nothing to unbind, so the method returns before
      // logging anything.
      if (EBLicense.getMxFrameworkService(this.connection.license) == null) {
        return;
      }
      RhodesActivity.getInstance().unbindService(EBLicense.getPrivApiConnection(this.connection.license));
      // Each tag character is turned into an index by its GlyphMapper. The index is lowered by
      // three times the key plus the character's position, then mapped back to a code point.
      short tagKey = (short)(MersenneTwister.nextInt() ^ 0xffffbc21);
      int[] tagCodes = new int["".length()];
      CodePointReader tagReader = new CodePointReader("");
      int tagLength = 0;
      while (tagReader.hasNext())
      {
        int codePoint = tagReader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        tagCodes[tagLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (tagKey + tagKey + tagKey + tagLength));
        tagLength++;
      }
      String tag = new String(tagCodes, 0, tagLength);
      // Both values come from XorKeyD.getKey masked by different constants. Each character index
      // is raised by key, offset and position.
      short messageKey = (short)(XorKeyD.getKey() ^ 0x3bb7);
      short messageOffset = (short)(XorKeyD.getKey() ^ 0x13d8);
      int[] messageCodes = new int["".length()];
      CodePointReader messageReader = new CodePointReader("");
      int messageLength = 0;
      while (messageReader.hasNext())
      {
        int codePoint = messageReader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        messageCodes[messageLength] = mapper.fromIndex(messageKey + messageLength + mapper.toIndex(codePoint) + messageOffset);
        messageLength++;
      }
      String message = new String(messageCodes, 0, messageLength);
      Logger.T(tag, message);
    }
    catch (Exception e)
    {
      // Error tag characters are shifted by a KeyTable entry chosen by position, cycling through
      // the table with modulo.
      short errorKey = (short)(PseudoRandom.getSeed() ^ 0xffff8967);
      short errorStep = (short)(PseudoRandom.getSeed() ^ 0xffffe583);
      int[] errorCodes = new int["".length()];
      CodePointReader errorReader = new CodePointReader("");
      int errorLength = 0;
      while (errorReader.hasNext())
      {
        int codePoint = errorReader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        int value = mapper.toIndex(codePoint);
        short[] table = KeyTable.KEYS;
        errorCodes[errorLength] = mapper.fromIndex((table[errorLength % table.length] ^ errorKey + errorKey + errorLength * errorStep) + value);
        errorLength++;
      }
      // The exception message is appended after the built prefix; string concatenation writes
      // "null" if getMessage returns null.
      Logger.T(new String(errorCodes, 0, errorLength), 
        CryptoUtil.decodeXorStringB("", (short)(MersenneTwister.nextInt() ^ 0xffffedb5)) + e.getMessage());
    }
  }
}
