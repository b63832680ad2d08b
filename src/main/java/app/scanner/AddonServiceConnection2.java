/*
 * Fetches one value from an add-on service manager and saves it once the service binding connects.
 * onServiceConnected wraps the binder as IMxAddonServiceManager and builds a log notice and a
 * request key from encoded literals. It then calls VZX with that key and writes the returned
 * string into the activity's device-encrypted preferences, under the key from
 * RhoDevice.getServiceAction(). Finally it unbinds through RhoDevice.getProxyConnection(). If the
 * call or the store throws, only an error message is printed and the unbind step is skipped.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rhomobile.rhodes.RhodesActivity;
import com.symbol.mxmf.proxyframework.IMxAddonServiceManager;

public final class AddonServiceConnection2 implements ServiceConnection {

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
        // asInterface gives the typed manager interface that the later VZX call goes through.
        IMxAddonServiceManager addonServiceMgr = MxAddonServiceManagerStub.asInterface(serviceBinder);
        // Base and step come from EtaSeed at runtime and are cut to 16 bits by the short cast.
        short connectedBase = (short) (EtaSeed.seed() ^ 0xffffbe1e);
        short connectedStep = (short) (EtaSeed.seed() ^ 0xffffa59e);
        // The array gets one slot per char of the literal, and connectedLength counts the filled
        // slots so the String below uses only those.
        int[] connectedChars = new int["".length()];
        CharIterator connectedIterator = new CharIterator("");
        int connectedLength = 0;
        while (connectedIterator.hasNext()) {
            int codePoint = connectedIterator.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int decoded = codec.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            // Java binds + tighter than ^, so the shift is keys[i % keys.length] ^ (2*base +
            // i*step), and it is added to the decoded code point; the modulo reuses the key table
            // when the text is longer than it.
            connectedChars[connectedLength] = codec.encode((keys[connectedLength % keys.length] ^ connectedBase + connectedBase + connectedLength * connectedStep) + decoded);
            connectedLength++;
        }
        System.out.println(new String(connectedChars, 0, connectedLength));

        // The request key uses a simpler rule: each decoded code point gets (keyShift ^ position)
        // added to it.
        short keyShift = (short) (EtaSeed.seed() ^ 0xffffd12d);
        int[] keyChars = new int["".length()];
        CharIterator keyIterator = new CharIterator("");
        int keyLength = 0;
        while (keyIterator.hasNext()) {
            int codePoint = keyIterator.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            keyChars[keyLength] = codec.encode((keyShift ^ keyLength) + codec.decode(codePoint));
            keyLength++;
        }
        String addonKey = new String(keyChars, 0, keyLength);

        try {
            // This remote call may throw, and any exception lands in the catch below, before
            // anything is stored.
            String valueStr = addonServiceMgr.VZX(addonKey);
            // commit() writes synchronously, so the value is persisted before the notice prints
            // and the service is unbound.
            RhodesActivity.safeGetInstance().deviceEncryptedPref.edit().putString(RhoDevice.getServiceAction(), valueStr).commit();
            // The stored value is sensitive, so only the notice is printed.
            System.out.println(ScannerHelpers.decodeIndexXor("", (short) (AlphaSeed.seed() ^ 0x8a5), (short) (AlphaSeed.seed() ^ 0x63e9)));
            RhodesActivity.getInstance().unbindService(RhoDevice.getProxyConnection());
        } catch (Exception e) {
            // The error text subtracts (errorShift ^ position) from each code point rather than
            // adding it.
            short errorShift = (short) (ZetaSeed.seed() ^ 0x2ffc);
            int[] errorChars = new int["".length()];
            CharIterator errorIterator = new CharIterator("");
            int errorLength = 0;
            while (errorIterator.hasNext()) {
                int codePoint = errorIterator.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                errorChars[errorLength] = codec.encode(codec.decode(codePoint) - (errorShift ^ errorLength));
                errorLength++;
            }
            System.out.println(new String(errorChars, 0, errorLength));
        }
    }
}
