/*
 * Runs one license check through EBLicense, unbinds its service connections, logs the status, and
 * then picks a follow-up. On success, at most one of three logging branches runs, or a device
 * check runs instead, and onLicenseChecked always runs after. On failure, a connect count of
 * exactly 3 runs the device check; any other count schedules a LicenseTask retry five minutes
 * later, sets the dialog flag and calls nextConnectCount. Any exception from these steps is caught
 * by the outer handler and logged with its message.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.symbol.enterprisebrowser.EBLicense;

public class LicenseCheckTask implements Runnable {
	/**
	 * This one license object is passed to every EBLicense static accessor below, so all the state
	 * they read and change is tied to it.
	 */
	public final EBLicense license;

	public LicenseCheckTask(EBLicense license) {
		this.license = license;			
	}

	@Override
	public void run() {
		try
		{
			// The result is saved before the unbinding. The unbinding runs whether the check
			// passed or not, and the saved result picks the branch further down.
			boolean bRet = license.checkLicense3();
			// This inner try keeps an unbind failure to a log line, so status logging and the
			// follow-up branches still run.
			try
			{
				// Each connection is unbound only when the service reference checked just before
				// it is non-null.
				if(EBLicense.getMxFrameworkServiceBound(license)!=null) {
					RhodesActivity.getInstance().unbindService(EBLicense.getBindConnection(license));
				}
				if(EBLicense.getZvaService(license)!=null) {
					RhodesActivity.getInstance().unbindService(EBLicense.getFrameworkConnection(license));
				}
			}
			catch (Exception e)
			{
				// the log tag is decoded in place
				short key = (short) (SeedKeyA.get() ^ 0xffffdf57);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int len = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					CharMapper mapper = CharMapper.of(codePoint);
					codes[len] = mapper.fromOffset(key + len + mapper.toOffset(codePoint));
					len++;
				}
				String tag = new String(codes, 0, len);
				// The exception message is appended after the decoded text.
				Logger.T(tag, StringDecoderB2.decode("", (short) (SeedKeyB.get() ^ 0x18a7)) + e.getMessage());
			}

			// This status line is logged on every pass that gets here, before the result is
			// checked.
			String statusTag = StringDecoderJ.decode("", (short) (SeedKeyA.get() ^ 0xffffb69e), (short) (SeedKeyA.get() ^ 0xffffae93));
			short statusKey = (short) (SeedKeyC.get() ^ 0xffffc982);
			int[] statusCodes = new int["".length()];
			StringCursor statusCursor = new StringCursor("");
			int statusLen = 0;
			while (statusCursor.hasNext()) {
				int codePoint = statusCursor.next();
				CharMapper mapper = CharMapper.of(codePoint);
				statusCodes[statusLen] = mapper.fromOffset((statusKey ^ statusLen) + mapper.toOffset(codePoint));
				statusLen++;
			}
			Logger.T(statusTag, new String(statusCodes, 0, statusLen));

			if(true == bRet)
			{
				Logger.T(StringDecoderB.decode("", (short) (SeedKeyA.get() ^ 0xffffb6b7), (short) (SeedKeyA.get() ^ 0xffffed0f)),
						StringDecoderB.decode("", (short) (SeedKeyD.get() ^ 0x1b9d)));
				// The three cases are tested in order and the first match wins. Each one requires
				// the checker state to be READY; the first also needs the dialog flag, which the
				// retry branch sets.
				if(true == EBLicense.isDialogShown() && LicenseState.READY == EBLicense.getLicenseChecker(license).state)
				{
					String tag = StringDecoderJ.decode("", (short) (SeedKeyA.get() ^ 0xffffce03));
					short key = (short) (XorKeyB.get() ^ 0x38fd);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int len = 0;
					while (cursor.hasNext()) {
						int codePoint = cursor.next();
						CharMapper mapper = CharMapper.of(codePoint);
						int offset = mapper.toOffset(codePoint);
						short[] keys = KeyTable.keys;
						codes[len] = mapper.fromOffset(offset - (keys[len % keys.length] ^ key + len));
						len++;
					}
					Logger.T(tag, new String(codes, 0, len));
				}
				else if(EBLicense.isOnline(license) && LicenseState.READY == EBLicense.getLicenseChecker(license).state && LicenseFlags.ENABLED == EBLicense.getLicenseChecker(license).flags)
				{
					// This case is reached when the dialog case doesn't apply, the license is
					// online, the state is READY and the flags are ENABLED. It only logs.
					short key = (short) (SeedKeyB.get() ^ 0xf7b);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int len = 0;
					while (cursor.hasNext()) {
						int codePoint = cursor.next();
						CharMapper mapper = CharMapper.of(codePoint);
						codes[len] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + len));
						len++;
					}
					String tag = new String(codes, 0, len);
					Logger.T(tag, StringDecoderB.unmask("", (short) (XorKeyA.get() ^ 0x2bc8), (short) (XorKeyA.get() ^ 0x24a8)));
				}
				else if(true == EBLicense.isBindingReady() && LicenseState.READY == EBLicense.getLicenseChecker(license).state) {
					// This case runs when binding is ready and the state is READY. It logs and
					// then clears the binding-ready flag, so a later run skips this case unless
					// the flag is set again.
					String tag = StringDecoderD.decode("", (short) (XorKeyA.get() ^ 0x465a), (short) (XorKeyA.get() ^ 0x6aad));
					short key = (short) (XorKeyB.get() ^ 0x4f72);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int len = 0;
					while (cursor.hasNext()) {
						int codePoint = cursor.next();
						CharMapper mapper = CharMapper.of(codePoint);
						int offset = mapper.toOffset(codePoint);
						short[] keys = KeyTable.keys;
						codes[len] = mapper.fromOffset((keys[len % keys.length] ^ key + key + len) + offset);
						len++;
					}
					Logger.T(tag, new String(codes, 0, len));
					EBLicense.setBindingReady(false);
				} else {
					// This runs when none of the logging cases matched, for example when the
					// checker state isn't READY.
					EBLicense.runDeviceCheck(license);
				}
				// This runs after whichever success case ran.
				EBLicense.onLicenseChecked(license);
			}
			else {
				Logger.T(StringDecoderB2.decode("", (short) (XorKeyD.get() ^ 0x74d5), (short) (XorKeyD.get() ^ 0x78f6)),
						StringDecoderD.unmask("", (short) (XorKeyC.get() ^ 0x410b), (short) (XorKeyC.get() ^ 0x6a7)));
				// Only a count of exactly 3 runs the device check. Any other count, lower or
				// higher, goes to the retry branch.
				if(3 == EBLicense.getConnectCount())
				{
					short key = (short) (XorKeyC.get() ^ 0x108f);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int len = 0;
					while (cursor.hasNext()) {
						int codePoint = cursor.next();
						CharMapper mapper = CharMapper.of(codePoint);
						codes[len] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + key + key + len));
						len++;
					}
					String tag = new String(codes, 0, len);
					Logger.T(tag, StringDecoderD2.decode("", (short) (XorKeyA.get() ^ 0x3833), (short) (XorKeyA.get() ^ 0x579d)));
					EBLicense.runDeviceCheck(license);
				}
				else {
					short key = (short) (XorKeyD.get() ^ 0x4870);
					short step = (short) (XorKeyD.get() ^ 0x68cb);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int len = 0;
					while (cursor.hasNext()) {
						int codePoint = cursor.next();
						CharMapper mapper = CharMapper.of(codePoint);
						int offset = mapper.toOffset(codePoint);
						short[] keys = KeyTable.keys;
						codes[len] = mapper.fromOffset((keys[len % keys.length] ^ key + key + len * step) + offset);
						len++;
					}
					String tag = new String(codes, 0, len);
					Logger.T(tag, StringDecoderD2.decode("", (short) (XorKeyA.get() ^ 0x662a)));
					// The retry task gets this task, and 5 * 60 * 1000 = 300000 ms delays it by
					// five minutes on the license's retry handler.
					Runnable runnable = new LicenseTask(this);
					EBLicense.getRetryHandler(license).postDelayed(runnable, (5 * 60 * 1000));
					// Once this flag is set, a later successful run with state READY takes the
					// first logging case.
					EBLicense.setDialogShown(true);
					EBLicense.nextConnectCount();
				}
			}
		}
		catch (Exception e)
		{
			short key = (short) (XorKeyC.get() ^ 0x18f8);
			int[] codes = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int len = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharMapper mapper = CharMapper.of(codePoint);
				codes[len] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + key + len));
				len++;
			}
			String tag = new String(codes, 0, len);
			short prefixKey = (short) (SeedKeyC.get() ^ 0xffff858b);
			short prefixShift = (short) (SeedKeyC.get() ^ 0xffff861c);
			int[] prefixCodes = new int["".length()];
			StringCursor prefixCursor = new StringCursor("");
			int prefixLen = 0;
			while (prefixCursor.hasNext()) {
				int codePoint = prefixCursor.next();
				CharMapper mapper = CharMapper.of(codePoint);
				prefixCodes[prefixLen] = mapper.fromOffset(mapper.toOffset(codePoint) - (prefixKey + prefixLen) - prefixShift);
				prefixLen++;
			}
			Logger.T(tag, new String(prefixCodes, 0, prefixLen) + e.getMessage());
		}
	}
}
