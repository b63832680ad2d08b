/*
 * Links an InjectionService to a remote framework service through Android's ServiceConnection
 * callbacks. On connect, it stores the interface made from the binder in InjectionService's static
 * state and sets the stop flag when that interface is non-null. On disconnect, it clears both.
 * Each callback then writes a debug log line whose tag and text are built at run time.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.velmelia.service.InjectionService;

public class InjectionConnection implements ServiceConnection {

	/**
	 * Set by the constructor; the callbacks use only InjectionService's static setters and getter.
	 */
	public final InjectionService service;
	public InjectionConnection(InjectionService service) {
		this.service = service;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		InjectionService.setFrameworkService(MxFrameworkStub.asInterface(binder));
		// The flag is set only when the binder converted to a non-null interface; otherwise it
		// keeps its earlier value.
		if (InjectionService.getFrameworkService() != null)
			InjectionService.setStopRequested(true);
		short prefixB = (short) (PseudoRandom.getSeed() ^ 0xffffba8c);
		short suffixB = (short) (PseudoRandom.getSeed() ^ 0xffff8d7b);
		int[] codePoints = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int i = 0;
		while (iterator.hasMore()) {
			int codePoint = iterator.nextCodePoint();
			CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
			codePoints[i] = mapper.fromValue(prefixB + i + mapper.toValue(codePoint) + suffixB);
			i++;
		}
		String tag = new String(codePoints, 0, i);
		short prefixA = (short) (PseudoRandom.getSeed() ^ 0xffffd84e);
		short suffixA = (short) (PseudoRandom.getSeed() ^ 0xffffc5ea);
		int[] messageCodePoints = new int["".length()];
		CodePointIterator messageIterator = new CodePointIterator("");
		int j = 0;
		while (messageIterator.hasMore()) {
			int codePoint = messageIterator.nextCodePoint();
			CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
			int value = mapper.toValue(codePoint);
			short[] keys = KeyTable.keys;
			// Because ^ binds looser than +, the table entry is XORed with prefixA + prefixA + j *
			// suffixA before the code point value is added. The table index wraps with j %
			// keys.length.
			messageCodePoints[j] = mapper.fromValue((keys[j % keys.length] ^ prefixA + prefixA + j * suffixA) + value);
			j++;
		}
		Log.d(tag, new String(messageCodePoints, 0, j));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Clears the interface and the stop flag, undoing what onServiceConnected set.
		InjectionService.setFrameworkService(null);
		InjectionService.setStopRequested(false);
		Log.d(
			CryptoUtil.decodeXorStringB(
				"",
				(short) (XorKeyD.getKey() ^ 0xaca)),
			ScannerHelpers.decodeIndexXor(
				"",
				(short) (SeedSource.getSeedInt() ^ 0x1bfc),
				(short) (SeedSource.getSeedInt() ^ 0x3c0f)));
	}
}
