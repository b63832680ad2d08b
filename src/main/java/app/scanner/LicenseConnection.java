/*
 * Once the licensing service binds, this connection stores the service's privilege API on the
 * EBLicense object and sets that API's privilege mode. The value starts as the service's privilege
 * count. Specific bits are cleared when the license's company name, device serial, session id or
 * activation code equals a string rebuilt from seed-derived keys, or when the license is
 * registered. The result is logged and written back. The method then sets the back-key flag, may
 * stop and blank the main web view, may report to the privilege API, and unbinds the stored
 * connection. Any exception along the way is logged as a warning.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rhomobile.rhodes.DisableSIPHandler;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.session.ConfigData;
import com.symbol.enterprisebrowser.EBLicense;

public class LicenseConnection implements ServiceConnection{
		/**
		 * The EBLicense static accessors keep the privilege API and the service connection on this
		 * object.
		 */
		public final EBLicense license;

		public LicenseConnection(EBLicense l){
			super();
			license = l;
		}


		@Override
		public void onServiceConnected(ComponentName componentName, IBinder service) {
			try {
				// The tag and message for the first trace entry are rebuilt per character. The
				// salt is added twice, together with each character's position.
				short salt = (short) (app.scanner.PseudoRandom.getSeed() ^ 0xffffd76e);
				String id = "";
				int[] chars1 = new int[id.length()];
				int idx1 = 0;
				for (CharCursor cursor1 = new CharCursor(id); cursor1.hasNext(); ++idx1) {
					int codePoint1 = cursor1.nextChar();
					CharKind kind1 = CharKind.kindOf(codePoint1);
					int decoded1 = kind1.decode(codePoint1);
					int result1 = decoded1 + idx1 + (salt + salt);
					chars1[idx1] = kind1.encode(result1);
				}
				id = new String(chars1, 0, idx1);
				int seed = (short) (app.scanner.SaltSource.getSeedInt() ^ 0x407a);
				String msg = "";
				int[] chars2 = new int[msg.length()];
				int idx2 = 0;
				for (CharCursor cursor2 = new CharCursor(msg); cursor2.hasNext(); ++idx2) {
					int codePoint2 = cursor2.nextChar();
					CharKind kind2 = CharKind.kindOf(codePoint2);
					int decoded2 = kind2.decode(codePoint2);
					int result2 = decoded2 - (seed + idx2 + seed);
					chars2[idx2] = kind2.encode(result2);
				}
				msg = new String(chars2, 0, idx2);
				Logger.T(id, msg);
				// The binder is converted through RemoteStub. All the privilege steps inside this
				// if run only when the stored API is non-null.
				EBLicense.setZebraPrivApi(license, RemoteStub.asInterface(service));
				if(EBLicense.getZebraPrivApi(license) != null){
					int salt1 = (short) (app.scanner.SeedSource.getSeedInt() ^ 0x7fc);
					int salt2 = (short) (app.scanner.SeedSource.getSeedInt() ^ 0x6bf);
					String id2 = "";
					int[] chars3 = new int[id2.length()];
					int idx3 = 0;
					for (CharCursor cursor3 = new CharCursor(id2); cursor3.hasNext(); ++idx3) {
						int codePoint3 = cursor3.nextChar();
						CharKind kind3 = CharKind.kindOf(codePoint3);
						int decoded3 = kind3.decode(codePoint3);
						int result3 = decoded3 - (salt1 + idx3) - salt2;
						chars3[idx3] = kind3.encode(result3);
					}
					id2 = new String(chars3, 0, idx3);
					String msg2 = ScannerHelpers.decodeSingleKey("",
							(short) (app.scanner.SeedSource.getSeedInt() ^ 0x2416));
					int privValue = 0;
					Logger.T(id2, msg2);
					// privValue starts as the service's current privilege count. Each mask below
					// clears exactly one bit.
					privValue = EBLicense.getZebraPrivApi(license).getPrivCount();
					String id3 = ScannerHelpers.decodeTwoKeys("",
							(short) (app.scanner.PseudoRandom.getSeed() ^ 0xffffffac),
							(short) (app.scanner.PseudoRandom.getSeed() ^ 0xfffffe93));
					StringBuilder builder = new StringBuilder();
					String token = ScanUtils.decodeKeyed("",
							(short) (app.scanner.RandomSource2.getSeedValue() ^ 0x60bc),
							(short) (app.scanner.RandomSource2.getSeedValue() ^ 0x4d65));
					builder.append(token);
					builder.append(privValue);
					token = builder.toString();
					Logger.T(id3, token);
					token = EBLicense.getCompanyName(license);
					String name = Mixer.decodeStringXor("",
							(short) (app.scanner.ScrambledRandom.getSeedInt() ^ 0x1dc4));
					// Each identity check compares ignoring case, and a match clears one bit. For
					// example, a count of 0x00200001 masked with 0xffdfffff becomes 0x00000001,
					// because bit 21 is cleared.
					if(true==token.equalsIgnoreCase(name)) privValue = privValue & 0xffdfffff;
					token = EBLicense.getDeviceSerial(license);
					name = Mixer.decodeStringPair("",
							(short) (app.scanner.ScrambledRandom.getSeedInt() ^ 0x692),
							(short) (app.scanner.ScrambledRandom.getSeedInt() ^ 0x327b));
					if(true==token.equalsIgnoreCase(name)) privValue = privValue & 0xfffeffff;
					token = EBLicense.getSessionId(license);
					name = ScanUtils.decodeMixed("",
							(short) (app.scanner.SeedSource.getSeedInt() ^ 0x6bc3),
							(short) (app.scanner.SeedSource.getSeedInt() ^ 0x5614));
					if(true==token.equalsIgnoreCase(name)) privValue = privValue & 0xfeffffff;
					token = EBLicense.getActivationCode(license);
					name = ApkIntegrityChecker.decodeReversed("",
							(short) (app.scanner.PcgRandom.getSalt() ^ 0x4efe));
					// A matching activation code clears bits 22, 21 and 24 together and then runs
					// validation. Clearing a bit that an earlier check already cleared changes
					// nothing.
					if(true==token.equalsIgnoreCase(name)){
						privValue = privValue & 0xffbfffff;
						privValue = privValue & 0xffdfffff;
						privValue = privValue & 0xfeffffff;
						EBLicense.runValidation(license);
					}
					// Registration clears bit 22 on its own, whatever the activation-code result.
					if(true==EBLicense.isRegistered(license)){
						privValue = privValue & 0xffbfffff;
					}
					String tag3 = CryptoUtil.decodeXorPair("",
							(short) (app.scanner.ScrambledRandom.getSeedInt() ^ 0x5f9f),
							(short) (app.scanner.ScrambledRandom.getSeedInt() ^ 0x77e6));
					StringBuilder sb2 = new StringBuilder();
					String pfx = ApkIntegrityChecker.decodeInterleaved("",
							(short) (app.scanner.SeedSource.getSeedInt() ^ 0x1544),
							(short) (app.scanner.SeedSource.getSeedInt() ^ 0x6dcc));
					sb2.append(pfx);
					sb2.append(privValue);
					pfx = sb2.toString();

					Logger.T(tag3, pfx);
					// The narrowed value is logged first and then applied as the new privilege
					// mode.
					EBLicense.getZebraPrivApi(license).setPrivMode(privValue);
				}
				// This step and the ones after it run even when no privilege API was obtained.
				EBLicense.backKeyFlag = true;
				ConfigData configObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
				if(EBLicense.homeNavigationPending){
					// The current web view stops loading and loads an empty URL only when three
					// things hold: home navigation is pending, the license key matches a rebuilt
					// string, and the session config asks to navigate home.
					if((EBLicense.getLicenseKey().equalsIgnoreCase(CryptoUtil.decodeXorStringB("", (short) (app.scanner.PcgRandom.getSalt() ^ 0x2ff9)))) && configObj.getNavigateToHomePageVal()){
						RhodesActivity.safeGetInstance().getMainView().getWebView(-1).forceStopLoading();
						RhodesActivity.safeGetInstance().getMainView().getWebView(-1).loadEmptyUrl();
					}
				}
				// When either the disable flag or debug mode is set, two info log entries are
				// written and the license reports to the stored privilege API.
				if(true==DisableSIPHandler.disableFlag || true==EBLicense.debugEnabled){
					Logger.I(ScannerHelpers.decodeIndexXor("", (short) (app.scanner.PcgRandom.getSalt() ^ 0x243f), (short) (app.scanner.PcgRandom.getSalt() ^ 0x1725)), ScannerHelpers.decodeXorIndex("", (short) (app.scanner.SeedSource.getSeedInt() ^ 0x72eb)));
					int keyH = (short) (app.scanner.RandomSource2.getSeedValue() ^ 0x6ea9);
					String tag4 = "";
					int[] chars13 = new int[tag4.length()];
					int idx13 = 0;
					for (CharCursor cursor13 = new CharCursor(tag4); cursor13.hasNext(); ++idx13) {
						int codePoint13 = cursor13.nextChar();
						CharKind kind13 = CharKind.kindOf(codePoint13);
						int decoded13 = kind13.decode(codePoint13);
						int result13 = keyH + keyH + keyH + idx13 + decoded13;
						chars13[idx13] = kind13.encode(result13);
					}
					tag4 = new String(chars13, 0, idx13);
					Logger.I(tag4, ApkIntegrityChecker.decodeRotated("",
							(short) (app.scanner.ScrambledRandom.getSeedInt() ^ 0x732d)));
					license.reportToZebraApi(EBLicense.getZebraPrivApi(license));
				}
				// The unbind happens only if a connection is recorded, and it comes after the
				// privilege mode has been applied.
				if(EBLicense.getZvaConnection(license) != null){
					RhodesActivity.getInstance().unbindService(EBLicense.getZvaConnection(license));
				} 
			} catch (  Exception e) {
				// A failure at any step above skips every remaining step. It is logged as a
				// warning whose message ends with the exception text.
				int keyK = (short) (app.scanner.XorKeyD.getKey() ^ 0x39c9);
				String id4 = "";
				int[] chars14 = new int[id4.length()];
				int idx14 = 0;
				for (CharCursor cursor14 = new CharCursor(id4); cursor14.hasNext(); ++idx14) {
					int codePoint14 = cursor14.nextChar();
					CharKind kind14 = CharKind.kindOf(codePoint14);
					int decoded14 = kind14.decode(codePoint14);
					int result14 = decoded14 + idx14 + keyK;
					chars14[idx14] = kind14.encode(result14);
				}
				Logger.W(new String(chars14, 0, idx14),
						Mixer.decodeStringSum("",
								(short) (app.scanner.RandomSource2.getSeedValue() ^ 0x727f))
								+ e.toString());
			}
		}


		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Clearing the stored connection makes the null check in onServiceConnected skip the
			// unbind on a later connection.
			EBLicense.setZvaConnection(license, null);
		}

	}
