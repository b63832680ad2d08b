/*
 * Handles the binding of a license service for an EBLicense. On connect it logs a trace line,
 * wraps the received binder with RemoteStub.asInterface and gives it to the license, logs a second
 * trace line, and then starts a LicenseUnbinder on a new thread with this connection. On
 * disconnect it clears the license's service handle and logs an error. Every log tag and text is
 * built at runtime from key-shifted code points.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.rhomobile.rhodes.Logger;
import com.symbol.enterprisebrowser.EBLicense;

public class LicenseBinderConnection
        implements ServiceConnection
{
    /**
     * The license that receives the service handle; LicenseUnbinder reaches it through this
     * connection.
     */
    public final EBLicense license;

    public LicenseBinderConnection(EBLicense license) {
        this.license = license;
    }

    @Override
    public void onServiceConnected(ComponentName name,
                                   IBinder boundService) {
        String firstTag = TextDecoder.decodeTwoKeys("",
                (short) (OffsetSeed.seed() ^ 0x4fb6), (short) (OffsetSeed.seed() ^ 0x2474));
        short firstKey = (short) (ShiftSeed.seed() ^ 0x77a1);
        short firstStep = (short) (ShiftSeed.seed() ^ 0x6fb3);
        int[] firstCodes = new int["".length()];
        CodePointReader firstReader = new CodePointReader("");
        int firstCount = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int code = mapper.toCode(codePoint);
            short[] table = KeyTable.VALUES;
            // By precedence the added term is table[i % length] ^ (2 * firstKey + i * firstStep).
            firstCodes[firstCount] = mapper.fromCode((table[firstCount % table.length] ^ firstKey + firstKey + firstCount * firstStep) + code);
            firstCount++;
        }
        Logger.T(firstTag, new String(firstCodes, 0, firstCount));
        // The handle is stored before the unbinder thread is started below.
        EBLicense.setLicenseService(this.license,
                RemoteStub.asInterface(boundService));
        short tagKey = (short) (ShiftSeed.seed() ^ 0x1f29);
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagCount = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code point is raised by tagKey ^ index.
            tagCodes[tagCount] = mapper.fromCode((tagKey ^ tagCount) + mapper.toCode(codePoint));
            tagCount++;
        }
        String secondTag = new String(tagCodes, 0, tagCount);
        short textKey = (short) (ShiftSeed.seed() ^ 0x54c1);
        short textStep = (short) (ShiftSeed.seed() ^ 0x5a0d);
        int[] textCodes = new int["".length()];
        CodePointReader textReader = new CodePointReader("");
        int textCount = 0;
        while (textReader.hasNext()) {
            int codePoint = textReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Multiplication happens before ^, so each code point is raised by (index * textStep)
            // ^ textKey.
            textCodes[textCount] = mapper.fromCode((textCount * textStep ^ textKey) + mapper.toCode(codePoint));
            textCount++;
        }
        Logger.T(secondTag, new String(textCodes, 0, textCount));

        // A separate thread lets onServiceConnected return without waiting for LicenseUnbinder.
        new Thread(new LicenseUnbinder(this)).start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the handle means the license no longer holds the disconnected service.
        EBLicense.setServiceHandle(this.license, null);
        Log.e(MessageDecoder.decode("",
                (short) (SaltSeed.seed() ^ 0xffffc4f4)), StringDecoder.unscramble("",
                (short) (CipherSeed.seed() ^ 0xe8b)));
    }
}
