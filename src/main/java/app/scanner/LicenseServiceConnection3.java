/*
 * Connects an EBLicense to a bound Android service. On connect, the binder is wrapped by
 * MxFrameworkStub.asInterface and stored on the license, a trace message is logged, and the
 * license thread is started. On disconnect, the stored interface is set back to null and an error
 * message is logged.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.rhomobile.rhodes.Logger;
import com.symbol.enterprisebrowser.EBLicense;

public class LicenseServiceConnection3 implements ServiceConnection {
    /**
     * License that receives the bound interface and is told to start its thread; fixed at
     * construction.
     */
    public final EBLicense license;

    public LicenseServiceConnection3(EBLicense eBLicense) {
        this.license = eBLicense;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Stores the wrapped binder on the license before startLicenseThread is called at the end
        // of this method.
        EBLicense.setMxFrameworkServiceBound(this.license, MxFrameworkStub.asInterface(iBinder));
        String tag = ApkIntegrityChecker.decodeMixed("",
                (short) (XorShiftRandom.getSeedInt() ^ 0x7e9e), (short) (XorShiftRandom.getSeedInt() ^ 0x4544));
        short key = (short) (PcgRandom.getSalt() ^ 0x61cc);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharKind kind = CharKind.kindOf(c);
            // Each character is re-encoded according to its kind: its decoded value is offset by
            // the key XORed with its position. For example, key 5 at position 2 adds 7.
            chars[i] = kind.encode((key ^ i) + kind.decode(c));
            i++;
        }
        Logger.T(tag, new String(chars, 0, i));
        this.license.startLicenseThread();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Clears the interface stored on the license because the service connection has gone.
        EBLicense.setMxFrameworkServiceBound(this.license, null);
        short seedInt = (short) (SeedSource.getSeedInt() ^ 0x70ac);
        short seedInt2 = (short) (SeedSource.getSeedInt() ^ 0x374b);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharKind kind = CharKind.kindOf(c);
            // By Java precedence the offset is (position times second seed) XOR first seed. For
            // example, seeds 1 and 3 at position 2 give (2*3)^1 = 7.
            chars[i] = kind.encode((i * seedInt2 ^ seedInt) + kind.decode(c));
            i++;
        }
        String tag = new String(chars, 0, i);
        short seed = (short) (PseudoRandom.getSeed() ^ 0xffff9bae);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int c = cursor2.next();
            CharKind kind = CharKind.kindOf(c);
            // Unlike the earlier loops, this one subtracts its offset, seed XOR position, from
            // each decoded value.
            chars2[i2] = kind.encode(kind.decode(c) - (seed ^ i2));
            i2++;
        }
        Log.e(tag, new String(chars2, 0, i2));
    }
}
