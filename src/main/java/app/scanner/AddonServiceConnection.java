/*
 * Handles the binding callback for an add-on service manager. When the binder arrives, it is
 * wrapped in the manager interface and a request string is built and passed to the manager's VZX
 * call. The returned string is stored in the device-encrypted preferences under the service
 * package name, and the framework connection is then unbound. Any exception along that path is
 * printed and reported on standard output rather than rethrown, and disconnection does nothing.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rhomobile.rhodes.RhodesActivity;
import com.symbol.mxmf.proxyframework.IMxAddonServiceManager;

import java.io.PrintStream;

public final class AddonServiceConnection implements ServiceConnection {

	public AddonServiceConnection() {
	}

	@Override
	public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
	    IMxAddonServiceManager manager = MxAddonServiceManagerStub.asInterface(ibinder);
	    PrintStream printstream = System.out;
	    // Each code point is shifted down by three times the key plus its index, so the code point
	    // at index 2 drops by 3*key + 2.
	    short key = (short)(ScrambledRandom.getSeedInt() ^ 0x2905);
	    int[] codes = new int["".length()];
	    CodePointReader reader = new CodePointReader("");
	    int length = 0;
	    while (reader.hasNext()) {
	        int codePoint = reader.next();
	        CharKind kind = CharKind.kindOf(codePoint);
	        codes[length] = kind.encode(kind.decode(codePoint) - (key + key + key + length));
	        length++;
	    }

	    printstream.println(new String(codes, 0, length));
	    String s1 = CryptoUtil.decodeXorStringC("",(short)(0x7e9 ^ ScrambledRandom.getSeedInt()),(short)(0x4795 ^ ScrambledRandom.getSeedInt()));
	    try {
	        String s = manager.VZX(s1);
	        // commit() writes synchronously before the unbind below. If VZX or this write throws,
	        // control jumps to the catch and the unbind is skipped.
	        RhodesActivity.safeGetInstance().deviceEncryptedPref.edit().putString(RhoDevice.getServicePackage(), s).commit();

	        System.out.println(ApkIntegrityChecker.decodeMixed("",(short)(SeedSource.getSeedInt() ^ 0x5303),(short)(SeedSource.getSeedInt() ^ 0x304f)));
	        RhodesActivity.getInstance().unbindService(RhoDevice.getFrameworkConnection());
	    } catch(Exception exception) {
	        exception.printStackTrace();
	        System.out.println(CryptoUtil.decodeXorStringB("",(short)(0x7dff ^ KeySource.getKey())));
	    }
	}

	@Override
	public void onServiceDisconnected(ComponentName componentname) {
	}

}
