package com.velmelia.rhoelements.appconfiguration;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.IRhoWebView;
import com.rhomobile.rhodes.session.ConfigData;
import com.rhomobile.rhodes.util.ContextFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Iterator;

import app.scanner.MersenneTwister;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.XorKeyD;
import app.scanner.CharCursor;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.PcgRandom;
import app.scanner.CryptoUtil;
import app.scanner.RandomSource2;
import app.scanner.ApkIntegrityChecker;
import app.scanner.PseudoRandom;
import app.scanner.Mixer;
import scanner.KeyTable;
import scanner.CharDecoder;
import app.scanner.XorShiftRandom;

public class AppConfigurationManager {

	public static Context mContext = null;
	public static String mCurrentPageURL = "";
	public static String mTrainingType = ScannerHelpers.decode("", (short) (PcgRandom.getSalt() ^ 0x4645));
	public static String DomInjectionFilePath;
	public String mCurrentWebPageSource = "";
	public ArrayList<WebPageInfo> mArrWebPageInfo;

	// Default file path: external storage, a decoded segment, the package name and a decoded suffix
	static {
		StringBuilder builder = new StringBuilder().append(Environment.getExternalStorageDirectory());
		short key = (short) (SeedSource.getSeedInt() ^ 0x3e88);
		short key1 = (short) (SeedSource.getSeedInt() ^ 0x4a9a);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.nextChar();
			CharDecoder decoder = CharDecoder.kindOf(ch);
			codes[count] = decoder.encode(key + count + decoder.decode(ch) - key1);
			count++;
		}
		DomInjectionFilePath = builder.append(new String(codes, 0, count))
				.append(RhodesActivity.safeGetInstance().getPackageName())
				.append(ScanUtils.decode("", (short) (ScrambledRandom.getSeedInt() ^ 0x71e2),
						(short) (ScrambledRandom.getSeedInt() ^ 0x5121))).toString();
	}

	public AppConfigurationManager() {
		Logger.T(Mixer.unmix("", (short) (MersenneTwister.nextInt() ^ 0xffff96e9)),
				Mixer.unmixPair("", (short) (XorKeyD.getKey() ^ 0x5227), (short) (XorKeyD.getKey() ^ 0x55ba)));
		mContext = ContextFactory.getContext();
		Logger.T(ScanUtils.unmask("", (short) (PseudoRandom.getSeed() ^ 0xffffbea6),
				(short) (PseudoRandom.getSeed() ^ 0xffffeb84)),
				ApkIntegrityChecker.decode("", (short) (MersenneTwister.nextInt() ^ 0xffffe9c4)));

		short key = (short) (MersenneTwister.nextInt() ^ 0xfffffe00);
		short key1 = (short) (MersenneTwister.nextInt() ^ 0xffffea57);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.nextChar();
			CharDecoder decoder = CharDecoder.kindOf(ch);
			codes[count] = decoder.encode(key + count + decoder.decode(ch) + key1);
			count++;
		}
		Logger.T(new String(codes, 0, count),
				ApkIntegrityChecker.decodePair("", (short) (PcgRandom.getSalt() ^ 0x509f),
						(short) (PcgRandom.getSalt() ^ 0x64f5)));

		mArrWebPageInfo = new ArrayList<WebPageInfo>();

		short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x4c15);
		int[] codes1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int count1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.nextChar();
			CharDecoder decoder = CharDecoder.kindOf(ch);
			codes1[count1] = decoder.encode((key2 ^ count1) + decoder.decode(ch));
			count1++;
		}
		Logger.T(new String(codes1, 0, count1),
				ScannerHelpers.decodeWithKeys("", (short) (MersenneTwister.nextInt() ^ 0xffffa0af),
						(short) (MersenneTwister.nextInt() ^ 0xffff8c67)));
	}

	public void handleSaveFile(String strFileData) {
		String tag = Mixer.unmix("", (short) (ScrambledRandom.getSeedInt() ^ 0x6d));
		try {
			String prefix = Mixer.unmixPair("", (short) (PcgRandom.getSalt() ^ 0x35eb),
					(short) (PcgRandom.getSalt() ^ 0x2771));
			Logger.E(tag, new StringBuilder().append(prefix).append(strFileData).toString());
			saveDomInjectionJSFile(strFileData);
		} catch (Exception ex) {
			Logger.E(ScanUtils.unmask("", (short) (PcgRandom.getSalt() ^ 0x2f74), (short) (PcgRandom.getSalt() ^ 0x51f3)),
					ApkIntegrityChecker.decode("", (short) (ScrambledRandom.getSeedInt() ^ 0x20a6)) + ex.getMessage());
		}
	}

	public void saveDomInjectionJSFile(String strFileData) {
		BufferedWriter bwDomInjectionJS = null;
		String tag = CryptoUtil.decryptPair("", (short) (XorKeyD.getKey() ^ 0x1485),
				(short) (XorKeyD.getKey() ^ 0x4056));
		try {
			String prefix = ApkIntegrityChecker.decodePair("",
					(short) (ScrambledRandom.getSeedInt() ^ 0x1054), (short) (ScrambledRandom.getSeedInt() ^ 0x1bdc));
			Logger.T(tag, new StringBuilder().append(prefix).append(strFileData).toString());
			ConfigData configDataObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId)
					.getConfigDataObj();
			String strLaunchDominjectionJS = configDataObj
					.getStringConfigValue(CryptoUtil.decrypt("", (short) (RandomSource2.getSeedValue() ^ 0x62be)));

			short key = (short) (PcgRandom.getSalt() ^ 0x438b);
			short key1 = (short) (PcgRandom.getSalt() ^ 0x1b85);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes[count] = decoder.encode((count * key1 ^ key) + decoder.decode(ch));
				count++;
			}
			Logger.T(new String(codes, 0, count), new StringBuilder()
					.append(ScannerHelpers.unmask("", (short) (ScrambledRandom.getSeedInt() ^ 0x5689)))
					.append(strLaunchDominjectionJS).toString());

			if (strLaunchDominjectionJS != null
					&& strLaunchDominjectionJS.length() > 0) {
				short key2 = (short) (PcgRandom.getSalt() ^ 0x610f);
				int[] codes1 = new int["".length()];
				CharCursor cursor1 = new CharCursor("");
				int count1 = 0;
				while (cursor1.hasNext()) {
					int ch = cursor1.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes1[count1] = decoder.encode(key2 + key2 + key2 + count1 + decoder.decode(ch));
					count1++;
				}
				Logger.T(new String(codes1, 0, count1), new StringBuilder()
						.append(ApkIntegrityChecker.unmask("", (short) (XorKeyD.getKey() ^ 0x4f0)))
						.append(strLaunchDominjectionJS).toString());

				String strEncodedDomInjectionJS = CryptoUtil.unmask("", (short) (SeedSource.getSeedInt() ^ 0xf5));
				String strSubJSString = Mixer.unshuffle("", (short) (MersenneTwister.nextInt() ^ 0xffffb264));
				String strReplacedDominjectionJS = strLaunchDominjectionJS
						.replace(strEncodedDomInjectionJS, strSubJSString);

				short key3 = (short) (PcgRandom.getSalt() ^ 0x6258);
				int[] codes2 = new int["".length()];
				CharCursor cursor2 = new CharCursor("");
				int count2 = 0;
				while (cursor2.hasNext()) {
					int ch = cursor2.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes2[count2] = decoder.encode(decoder.decode(ch) - (key3 + key3 + count2));
					count2++;
				}
				String target = new String(codes2, 0, count2);
				short key4 = (short) (SeedSource.getSeedInt() ^ 0x72c2);
				short key5 = (short) (SeedSource.getSeedInt() ^ 0x5330);
				int[] codes3 = new int["".length()];
				CharCursor cursor3 = new CharCursor("");
				int count3 = 0;
				while (cursor3.hasNext()) {
					int ch = cursor3.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes3[count3] = decoder.encode(decoder.decode(ch) - (key4 + count3) - key5);
					count3++;
				}
				String replacement = new String(codes3, 0, count3);
				DomInjectionFilePath = strReplacedDominjectionJS.replace(target, replacement);
			}

			short key6 = (short) (PcgRandom.getSalt() ^ 0x2001);
			int[] codes4 = new int["".length()];
			CharCursor cursor4 = new CharCursor("");
			int count4 = 0;
			while (cursor4.hasNext()) {
				int ch = cursor4.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes4[count4] = decoder.encode(decoder.decode(ch) - (key6 + count4));
				count4++;
			}
			String pathTag = new String(codes4, 0, count4);
			short key7 = (short) (PseudoRandom.getSeed() ^ 0xffffc7e5);
			short key8 = (short) (PseudoRandom.getSeed() ^ 0xfffffb0a);
			int[] codes5 = new int["".length()];
			CharCursor cursor5 = new CharCursor("");
			int count5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes5[count5] = decoder.encode(key7 + count5 + decoder.decode(ch) - key8);
				count5++;
			}
			Logger.T(pathTag, new String(codes5, 0, count5));
			File file = new File(DomInjectionFilePath);

			short key9 = (short) (PcgRandom.getSalt() ^ 0x21d4);
			short key10 = (short) (PcgRandom.getSalt() ^ 0x30d6);
			int[] codes6 = new int["".length()];
			CharCursor cursor6 = new CharCursor("");
			int count6 = 0;
			while (cursor6.hasNext()) {
				int ch = cursor6.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				int code = decoder.decode(ch);
				short[] keys = KeyTable.KEYS;
				codes6[count6] = decoder.encode(code - (keys[count6 % keys.length] ^ count6 * key10 + key9));
				count6++;
			}
			String existsTag = new String(codes6, 0, count6);
			short key11 = (short) (SeedSource.getSeedInt() ^ 0x7868);
			int[] codes7 = new int["".length()];
			CharCursor cursor7 = new CharCursor("");
			int count7 = 0;
			while (cursor7.hasNext()) {
				int ch = cursor7.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				int code = decoder.decode(ch);
				short[] keys = KeyTable.KEYS;
				codes7[count7] = decoder.encode((keys[count7 % keys.length] ^ key11 + key11 + count7) + code);
				count7++;
			}
			Logger.T(existsTag, new String(codes7, 0, count7));

			if (!file.exists()) {
				String createTag = Mixer.unmixPair("", (short) (XorKeyD.getKey() ^ 0x48c4),
						(short) (XorKeyD.getKey() ^ 0x4ab0));
				short key12 = (short) (RandomSource2.getSeedValue() ^ 0x38ed);
				short key13 = (short) (RandomSource2.getSeedValue() ^ 0x65fc);
				int[] codes8 = new int["".length()];
				CharCursor cursor8 = new CharCursor("");
				int count8 = 0;
				while (cursor8.hasNext()) {
					int ch = cursor8.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes8[count8] = decoder.encode(decoder.decode(ch) - (key12 + count8) + key13);
					count8++;
				}
				Logger.T(createTag, new String(codes8, 0, count8));
				file.createNewFile();

				short key14 = (short) (PcgRandom.getSalt() ^ 0xefa);
				int[] codes9 = new int["".length()];
				CharCursor cursor9 = new CharCursor("");
				int count9 = 0;
				while (cursor9.hasNext()) {
					int ch = cursor9.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes9[count9] = decoder.encode(decoder.decode(ch) - (key14 + key14 + key14 + count9));
					count9++;
				}
				String createdTag = new String(codes9, 0, count9);
				short key15 = (short) (PseudoRandom.getSeed() ^ 0xffffc80b);
				short key16 = (short) (PseudoRandom.getSeed() ^ 0xffffb801);
				int[] codes10 = new int["".length()];
				CharCursor cursor10 = new CharCursor("");
				int count10 = 0;
				while (cursor10.hasNext()) {
					int ch = cursor10.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes10[count10] = decoder.encode(key15 + count10 + decoder.decode(ch) + key16);
					count10++;
				}
				Logger.T(createdTag, new String(codes10, 0, count10));
			} else {
				short key12 = (short) (XorKeyD.getKey() ^ 0x2051);
				short key13 = (short) (XorKeyD.getKey() ^ 0x448d);
				int[] codes8 = new int["".length()];
				CharCursor cursor8 = new CharCursor("");
				int count8 = 0;
				while (cursor8.hasNext()) {
					int ch = cursor8.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					int code = decoder.decode(ch);
					short[] keys = KeyTable.KEYS;
					codes8[count8] = decoder.encode(code - (keys[count8 % keys.length] ^ count8 * key13 + key12));
					count8++;
				}
				Logger.T(new String(codes8, 0, count8),
						Mixer.unmix("", (short) (XorShiftRandom.getSeedInt() ^ 0x2d6e)));
				file.delete();

				short key14 = (short) (ScrambledRandom.getSeedInt() ^ 0x4809);
				short key15 = (short) (ScrambledRandom.getSeedInt() ^ 0x3528);
				int[] codes9 = new int["".length()];
				CharCursor cursor9 = new CharCursor("");
				int count9 = 0;
				while (cursor9.hasNext()) {
					int ch = cursor9.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes9[count9] = decoder.encode(decoder.decode(ch) - (count9 * key15 ^ key14));
					count9++;
				}
				Logger.T(new String(codes9, 0, count9),
						ScanUtils.unmask("", (short) (XorKeyD.getKey() ^ 0x500d), (short) (XorKeyD.getKey() ^ 0x759e)));
			}

			Logger.T(ApkIntegrityChecker.decodePair("", (short) (XorKeyD.getKey() ^ 0x11a5),
					(short) (XorKeyD.getKey() ^ 0x4510)),
					CryptoUtil.decrypt("", (short) (ScrambledRandom.getSeedInt() ^ 0x7b3d)));
			FileWriter fwDominjectionJS = new FileWriter(file, true);

			Logger.T(ScannerHelpers.decodeWithKeys("", (short) (SeedSource.getSeedInt() ^ 0x7e3e),
					(short) (SeedSource.getSeedInt() ^ 0x658f)),
					ScannerHelpers.unmask("", (short) (RandomSource2.getSeedValue() ^ 0x2657)));
			bwDomInjectionJS = new BufferedWriter(fwDominjectionJS);

			short key17 = (short) (RandomSource2.getSeedValue() ^ 0x2a97);
			int[] codes11 = new int["".length()];
			CharCursor cursor11 = new CharCursor("");
			int count11 = 0;
			while (cursor11.hasNext()) {
				int ch = cursor11.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes11[count11] = decoder.encode(key17 + key17 + key17 + count11 + decoder.decode(ch));
				count11++;
			}
			Logger.T(new String(codes11, 0, count11),
					ApkIntegrityChecker.unmask("", (short) (SeedSource.getSeedInt() ^ 0xe9e)));
			bwDomInjectionJS.write(strFileData);

			short key18 = (short) (XorShiftRandom.getSeedInt() ^ 0x9f7);
			int[] codes12 = new int["".length()];
			CharCursor cursor12 = new CharCursor("");
			int count12 = 0;
			while (cursor12.hasNext()) {
				int ch = cursor12.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes12[count12] = decoder.encode(key18 + count12 + decoder.decode(ch));
				count12++;
			}
			String writtenTag = new String(codes12, 0, count12);
			short key19 = (short) (PcgRandom.getSalt() ^ 0x532b);
			int[] codes13 = new int["".length()];
			CharCursor cursor13 = new CharCursor("");
			int count13 = 0;
			while (cursor13.hasNext()) {
				int ch = cursor13.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes13[count13] = decoder.encode(key19 + key19 + count13 + decoder.decode(ch));
				count13++;
			}
			Logger.T(writtenTag, new String(codes13, 0, count13));
		} catch (Exception ex) {
			String errorTag = ApkIntegrityChecker.decode("", (short) (MersenneTwister.nextInt() ^ 0xffffb0ad));
			short errorKey = (short) (RandomSource2.getSeedValue() ^ 0x4105);
			short errorKey1 = (short) (RandomSource2.getSeedValue() ^ 0xede);
			int[] errorCodes = new int["".length()];
			CharCursor errorCursor = new CharCursor("");
			int errorCount = 0;
			while (errorCursor.hasNext()) {
				int ch = errorCursor.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				errorCodes[errorCount] = decoder.encode(errorKey + errorCount + decoder.decode(ch) + errorKey1);
				errorCount++;
			}
			Logger.E(errorTag, new StringBuilder().append(new String(errorCodes, 0, errorCount))
					.append(ex.getMessage()).toString());
		} finally {
			if (bwDomInjectionJS != null) {
				String closeTag = Mixer.unblend("", (short) (PseudoRandom.getSeed() ^ 0xffffe859));
				short closeKey = (short) (XorShiftRandom.getSeedInt() ^ 0x1a2f);
				short closeKey1 = (short) (XorShiftRandom.getSeedInt() ^ 0x6dc9);
				int[] closeCodes = new int["".length()];
				CharCursor closeCursor = new CharCursor("");
				int closeCount = 0;
				while (closeCursor.hasNext()) {
					int ch = closeCursor.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					closeCodes[closeCount] = decoder.encode(decoder.decode(ch) - (closeKey + closeCount) - closeKey1);
					closeCount++;
				}
				String closeMessage = new String(closeCodes, 0, closeCount);
				try {
					Logger.T(closeTag, closeMessage);
					bwDomInjectionJS.close();
					short closedKey = (short) (XorShiftRandom.getSeedInt() ^ 0x3b9e);
					int[] closedCodes = new int["".length()];
					CharCursor closedCursor = new CharCursor("");
					int closedCount = 0;
					while (closedCursor.hasNext()) {
						int ch = closedCursor.nextChar();
						CharDecoder decoder = CharDecoder.kindOf(ch);
						closedCodes[closedCount] = decoder.encode(decoder.decode(ch) - (closedKey + closedCount));
						closedCount++;
					}
					Logger.T(new String(closedCodes, 0, closedCount),
							ScannerHelpers.unscramble("", (short) (XorShiftRandom.getSeedInt() ^ 0x73c8),
									(short) (XorShiftRandom.getSeedInt() ^ 0x657e)));
				} catch (Exception ex) {
					String closeErrorTag = CryptoUtil.unmask("", (short) (XorShiftRandom.getSeedInt() ^ 0x6fbd));
					short closeErrorKey = (short) (PseudoRandom.getSeed() ^ 0xffffd515);
					int[] closeErrorCodes = new int["".length()];
					CharCursor closeErrorCursor = new CharCursor("");
					int closeErrorCount = 0;
					while (closeErrorCursor.hasNext()) {
						int ch = closeErrorCursor.nextChar();
						CharDecoder decoder = CharDecoder.kindOf(ch);
						closeErrorCodes[closeErrorCount] = decoder
								.encode(closeErrorKey + closeErrorKey + closeErrorCount + decoder.decode(ch));
						closeErrorCount++;
					}
					Logger.E(closeErrorTag, new StringBuilder().append(new String(closeErrorCodes, 0, closeErrorCount))
							.append(ex.getMessage()).toString());
				}
			}
		}
	}

	public void handleOnFocusEvent(String strEventType) {
		String tag = CryptoUtil.decryptPair("", (short) (XorKeyD.getKey() ^ 0x82), (short) (XorKeyD.getKey() ^ 0x4a1e));
		try {
			short key = (short) (XorKeyD.getKey() ^ 0x6d3f);
			short key1 = (short) (XorKeyD.getKey() ^ 0x3ea0);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				int code = decoder.decode(ch);
				short[] keys = KeyTable.KEYS;
				codes[count] = decoder.encode((keys[count % keys.length] ^ key + key + count * key1) + code);
				count++;
			}
			Logger.T(tag, new StringBuilder().append(new String(codes, 0, count)).append(strEventType).toString());

			Logger.T(CryptoUtil.decrypt("", (short) (PseudoRandom.getSeed() ^ 0xffffe929)), new StringBuilder()
					.append(ScannerHelpers.decodeWithKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x6fab),
							(short) (XorShiftRandom.getSeedInt() ^ 0x51cb)))
					.append(mTrainingType).toString());

			short key2 = (short) (PcgRandom.getSalt() ^ 0x1a2f);
			int[] codes1 = new int["".length()];
			CharCursor cursor1 = new CharCursor("");
			int count1 = 0;
			while (cursor1.hasNext()) {
				int ch = cursor1.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes1[count1] = decoder.encode(decoder.decode(ch) - (key2 ^ count1));
				count1++;
			}
			String typeTag = new String(codes1, 0, count1);
			short key3 = (short) (MersenneTwister.nextInt() ^ 0xffffca82);
			int[] codes2 = new int["".length()];
			CharCursor cursor2 = new CharCursor("");
			int count2 = 0;
			while (cursor2.hasNext()) {
				int ch = cursor2.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes2[count2] = decoder.encode(key3 + key3 + key3 + count2 + decoder.decode(ch));
				count2++;
			}
			Logger.T(typeTag, new StringBuilder().append(new String(codes2, 0, count2)).append(mTrainingType).toString());

			short key4 = (short) (XorKeyD.getKey() ^ 0x29f2);
			int[] codes3 = new int["".length()];
			CharCursor cursor3 = new CharCursor("");
			int count3 = 0;
			while (cursor3.hasNext()) {
				int ch = cursor3.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				int code = decoder.decode(ch);
				short[] keys = KeyTable.KEYS;
				codes3[count3] = decoder.encode(code - (keys[count3 % keys.length] ^ key4 + count3));
				count3++;
			}
			String trainingMarker = new String(codes3, 0, count3);

			// The data sent to the utility depends on the configured training type
			String strIntentData;
			if (mTrainingType.contains(trainingMarker)) {
				short key5 = (short) (RandomSource2.getSeedValue() ^ 0x1e5a);
				int[] codes4 = new int["".length()];
				CharCursor cursor4 = new CharCursor("");
				int count4 = 0;
				while (cursor4.hasNext()) {
					int ch = cursor4.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes4[count4] = decoder.encode(key5 + count4 + decoder.decode(ch));
					count4++;
				}
				String branchTag = new String(codes4, 0, count4);
				short key6 = (short) (RandomSource2.getSeedValue() ^ 0x2d2e);
				int[] codes5 = new int["".length()];
				CharCursor cursor5 = new CharCursor("");
				int count5 = 0;
				while (cursor5.hasNext()) {
					int ch = cursor5.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes5[count5] = decoder.encode(key6 + key6 + count5 + decoder.decode(ch));
					count5++;
				}
				Logger.T(branchTag, new String(codes5, 0, count5));
				strIntentData = new StringBuilder().append(strEventType)
						.append(Mixer.unblend("", (short) (XorShiftRandom.getSeedInt() ^ 0x4989)))
						.append(mCurrentWebPageSource).toString();
			} else {
				Logger.T(Mixer.unshuffle("", (short) (ScrambledRandom.getSeedInt() ^ 0x1488)),
						Mixer.unblend("", (short) (ScrambledRandom.getSeedInt() ^ 0x2422)));
				StringBuilder dataBuilder = new StringBuilder().append(strEventType);
				short key5 = (short) (MersenneTwister.nextInt() ^ 0xffffbd8f);
				short key6 = (short) (MersenneTwister.nextInt() ^ 0xffffe03e);
				int[] codes4 = new int["".length()];
				CharCursor cursor4 = new CharCursor("");
				int count4 = 0;
				while (cursor4.hasNext()) {
					int ch = cursor4.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes4[count4] = decoder.encode(decoder.decode(ch) - (key5 + count4) - key6);
					count4++;
				}
				dataBuilder.append(new String(codes4, 0, count4));
				short key7 = (short) (PseudoRandom.getSeed() ^ 0xffffacc4);
				int[] codes5 = new int["".length()];
				CharCursor cursor5 = new CharCursor("");
				int count5 = 0;
				while (cursor5.hasNext()) {
					int ch = cursor5.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes5[count5] = decoder.encode(decoder.decode(ch) - (key7 + count5));
					count5++;
				}
				strIntentData = dataBuilder.append(new String(codes5, 0, count5)).append(mCurrentPageURL).toString();
			}

			String trainingTag = ScanUtils.unscramble("", (short) (PcgRandom.getSalt() ^ 0xf87),
					(short) (PcgRandom.getSalt() ^ 0xc5d));
			short key8 = (short) (PcgRandom.getSalt() ^ 0x1c4e);
			int[] codes6 = new int["".length()];
			CharCursor cursor6 = new CharCursor("");
			int count6 = 0;
			while (cursor6.hasNext()) {
				int ch = cursor6.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes6[count6] = decoder.encode(decoder.decode(ch) - (key8 + count6));
				count6++;
			}
			Logger.T(trainingTag, new StringBuilder().append(new String(codes6, 0, count6)).append(mTrainingType).toString());

			short key9 = (short) (MersenneTwister.nextInt() ^ 0xffffbcde);
			short key10 = (short) (MersenneTwister.nextInt() ^ 0xffff9738);
			int[] codes7 = new int["".length()];
			CharCursor cursor7 = new CharCursor("");
			int count7 = 0;
			while (cursor7.hasNext()) {
				int ch = cursor7.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes7[count7] = decoder.encode(key9 + count7 + decoder.decode(ch) - key10);
				count7++;
			}
			String dataTag = new String(codes7, 0, count7);
			Logger.T(dataTag, new StringBuilder()
					.append(ScanUtils.decode("", (short) (MersenneTwister.nextInt() ^ 0xffffcb36),
							(short) (MersenneTwister.nextInt() ^ 0xffff996b)))
					.append(strIntentData).toString());

			Logger.T(Mixer.unmix("", (short) (XorKeyD.getKey() ^ 0x496)),
					Mixer.unmixPair("", (short) (SeedSource.getSeedInt() ^ 0x3d51), (short) (SeedSource.getSeedInt() ^ 0x7119)));
			sendIntentDataToUtility(ScanUtils.unmask("", (short) (ScrambledRandom.getSeedInt() ^ 0x6166),
					(short) (ScrambledRandom.getSeedInt() ^ 0x31df)), strIntentData);

			short key11 = (short) (ScrambledRandom.getSeedInt() ^ 0x360c);
			int[] codes8 = new int["".length()];
			CharCursor cursor8 = new CharCursor("");
			int count8 = 0;
			while (cursor8.hasNext()) {
				int ch = cursor8.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes8[count8] = decoder.encode(decoder.decode(ch) - (key11 + key11 + key11 + count8));
				count8++;
			}
			String webViewTag = new String(codes8, 0, count8);
			short key12 = (short) (RandomSource2.getSeedValue() ^ 0x6b3d);
			short key13 = (short) (RandomSource2.getSeedValue() ^ 0x2860);
			int[] codes9 = new int["".length()];
			CharCursor cursor9 = new CharCursor("");
			int count9 = 0;
			while (cursor9.hasNext()) {
				int ch = cursor9.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes9[count9] = decoder.encode(key12 + count9 + decoder.decode(ch) + key13);
				count9++;
			}
			Logger.T(webViewTag, new String(codes9, 0, count9));
			IRhoWebView iRhoWebViewObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId)
					.getWebviewInstanceObj().getIRhoWebViewObj();

			short key14 = (short) (XorKeyD.getKey() ^ 0x6b59);
			short key15 = (short) (XorKeyD.getKey() ^ 0x106);
			int[] codes10 = new int["".length()];
			CharCursor cursor10 = new CharCursor("");
			int count10 = 0;
			while (cursor10.hasNext()) {
				int ch = cursor10.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				int code = decoder.decode(ch);
				short[] keys = KeyTable.KEYS;
				codes10[count10] = decoder.encode((keys[count10 % keys.length] ^ key14 + key14 + count10 * key15) + code);
				count10++;
			}
			String script = new String(codes10, 0, count10);
			short key16 = (short) (MersenneTwister.nextInt() ^ 0xfffff6dd);
			int[] codes11 = new int["".length()];
			CharCursor cursor11 = new CharCursor("");
			int count11 = 0;
			while (cursor11.hasNext()) {
				int ch = cursor11.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes11[count11] = decoder.encode((key16 ^ count11) + decoder.decode(ch));
				count11++;
			}
			String loadTag = new String(codes11, 0, count11);
			short key17 = (short) (XorShiftRandom.getSeedInt() ^ 0x4641);
			short key18 = (short) (XorShiftRandom.getSeedInt() ^ 0xf25);
			int[] codes12 = new int["".length()];
			CharCursor cursor12 = new CharCursor("");
			int count12 = 0;
			while (cursor12.hasNext()) {
				int ch = cursor12.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes12[count12] = decoder.encode((count12 * key18 ^ key17) + decoder.decode(ch));
				count12++;
			}
			Logger.T(loadTag, new String(codes12, 0, count12));

			String scriptSuffix = ScannerHelpers.unmask("", (short) (PcgRandom.getSalt() ^ 0x1f2a));
			iRhoWebViewObj.loadUrl(new StringBuilder()
					.append(ApkIntegrityChecker.unscramble("", (short) (RandomSource2.getSeedValue() ^ 0x7937)))
					.append(script).append(scriptSuffix).toString());
			Logger.T(ApkIntegrityChecker.unmask("", (short) (XorShiftRandom.getSeedInt() ^ 0x1d35)),
					CryptoUtil.unmask("", (short) (XorShiftRandom.getSeedInt() ^ 0x5a6d)));
		} catch (Exception ex) {
			String errorTag = ScannerHelpers.unscramble("", (short) (ScrambledRandom.getSeedInt() ^ 0x50ec),
					(short) (ScrambledRandom.getSeedInt() ^ 0x6e4d));
			short errorKey = (short) (PcgRandom.getSalt() ^ 0x1614);
			short errorKey1 = (short) (PcgRandom.getSalt() ^ 0x4327);
			int[] errorCodes = new int["".length()];
			CharCursor errorCursor = new CharCursor("");
			int errorCount = 0;
			while (errorCursor.hasNext()) {
				int ch = errorCursor.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				int code = decoder.decode(ch);
				short[] keys = KeyTable.KEYS;
				errorCodes[errorCount] = decoder.encode(code - (keys[errorCount % keys.length] ^ errorCount * errorKey1 + errorKey));
				errorCount++;
			}
			Logger.E(errorTag, new StringBuilder().append(new String(errorCodes, 0, errorCount))
					.append(ex.getMessage()).toString());
		}
	}

	public static void sendIntentDataToUtility(String strEventName,
			String strIntentData) {
		String tag = CryptoUtil.unmask("", (short) (ScrambledRandom.getSeedInt() ^ 0x4ed2));
		short key = (short) (SeedSource.getSeedInt() ^ 0x65ce);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.nextChar();
			CharDecoder decoder = CharDecoder.kindOf(ch);
			codes[count] = decoder.encode(key + key + count + decoder.decode(ch));
			count++;
		}
		Logger.T(tag, new StringBuilder().append(new String(codes, 0, count)).append(strEventName).toString());

		Intent mIntentObj = new Intent();
		String componentPackage = Mixer.unblend("", (short) (XorKeyD.getKey() ^ 0x79a5));
		short key1 = (short) (SeedSource.getSeedInt() ^ 0x34f2);
		short key2 = (short) (SeedSource.getSeedInt() ^ 0x70fc);
		int[] codes1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int count1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.nextChar();
			CharDecoder decoder = CharDecoder.kindOf(ch);
			codes1[count1] = decoder.encode(decoder.decode(ch) - (key1 + count1) - key2);
			count1++;
		}
		String componentClass = new String(codes1, 0, count1);
		mIntentObj.setComponent(new ComponentName(componentPackage, componentClass));

		short key3 = (short) (SeedSource.getSeedInt() ^ 0x4e80);
		int[] codes2 = new int["".length()];
		CharCursor cursor2 = new CharCursor("");
		int count2 = 0;
		while (cursor2.hasNext()) {
			int ch = cursor2.nextChar();
			CharDecoder decoder = CharDecoder.kindOf(ch);
			codes2[count2] = decoder.encode(decoder.decode(ch) - (key3 + count2));
			count2++;
		}
		mIntentObj.setAction(new String(codes2, 0, count2));
		mIntentObj.putExtra(strEventName, strIntentData);

		short key4 = (short) (PseudoRandom.getSeed() ^ 0xfffffe44);
		short key5 = (short) (PseudoRandom.getSeed() ^ 0xffffa5aa);
		int[] codes3 = new int["".length()];
		CharCursor cursor3 = new CharCursor("");
		int count3 = 0;
		while (cursor3.hasNext()) {
			int ch = cursor3.nextChar();
			CharDecoder decoder = CharDecoder.kindOf(ch);
			codes3[count3] = decoder.encode(key4 + count3 + decoder.decode(ch) - key5);
			count3++;
		}
		mIntentObj.putExtra(new String(codes3, 0, count3), RhodesActivity.safeGetInstance()
				.getPackageName());

		Logger.T(ScanUtils.decode("", (short) (ScrambledRandom.getSeedInt() ^ 0x2240),
				(short) (ScrambledRandom.getSeedInt() ^ 0x5d0c)),
				Mixer.unmix("", (short) (PcgRandom.getSalt() ^ 0x13f)) + strIntentData);
		RhodesActivity.getContext().sendBroadcast(mIntentObj,
				Mixer.unmixPair("", (short) (XorKeyD.getKey() ^ 0x2328), (short) (XorKeyD.getKey() ^ 0x2cd1)));

		String sentTag = ScanUtils.unmask("", (short) (PseudoRandom.getSeed() ^ 0xffffcb5b),
				(short) (PseudoRandom.getSeed() ^ 0xffff905e));
		short key6 = (short) (PseudoRandom.getSeed() ^ 0xffff9fc6);
		int[] codes4 = new int["".length()];
		CharCursor cursor4 = new CharCursor("");
		int count4 = 0;
		while (cursor4.hasNext()) {
			int ch = cursor4.nextChar();
			CharDecoder decoder = CharDecoder.kindOf(ch);
			codes4[count4] = decoder.encode(decoder.decode(ch) - (key6 + key6 + key6 + count4));
			count4++;
		}
		Logger.T(sentTag, new String(codes4, 0, count4));
	}

	public void handleGetPageSource(String strWebPageSRC) {
		String tag = CryptoUtil.decryptPair("", (short) (RandomSource2.getSeedValue() ^ 0x5d8f),
				(short) (RandomSource2.getSeedValue() ^ 0x7501));
		try {
			short key = (short) (XorShiftRandom.getSeedInt() ^ 0x7cd1);
			short key1 = (short) (XorShiftRandom.getSeedInt() ^ 0x397f);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				int code = decoder.decode(ch);
				short[] keys = KeyTable.KEYS;
				codes[count] = decoder.encode((keys[count % keys.length] ^ key + key + count * key1) + code);
				count++;
			}
			Logger.T(tag, new StringBuilder().append(new String(codes, 0, count)).append(strWebPageSRC).toString());

			short key2 = (short) (XorShiftRandom.getSeedInt() ^ 0x7165);
			int[] codes1 = new int["".length()];
			CharCursor cursor1 = new CharCursor("");
			int count1 = 0;
			while (cursor1.hasNext()) {
				int ch = cursor1.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes1[count1] = decoder.encode((key2 ^ count1) + decoder.decode(ch));
				count1++;
			}
			String lengthTag = new String(codes1, 0, count1);
			Logger.T(lengthTag, new StringBuilder()
					.append(ScannerHelpers.decodeWithKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x1f48),
							(short) (XorShiftRandom.getSeedInt() ^ 0x746)))
					.append(strWebPageSRC.length()).toString());

			mCurrentWebPageSource = strWebPageSRC;

			WebPageInfo webPageInfo = new WebPageInfo();
			webPageInfo.set_webPageSRC(strWebPageSRC);

			if (mArrWebPageInfo == null)
				return;

			Iterator<WebPageInfo> iterator = mArrWebPageInfo.iterator();
			int nWebPageIndex = 0;

			if (!iterator.hasNext()) {
				short key3 = (short) (XorKeyD.getKey() ^ 0x1fc2);
				int[] codes2 = new int["".length()];
				CharCursor cursor2 = new CharCursor("");
				int count2 = 0;
				while (cursor2.hasNext()) {
					int ch = cursor2.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes2[count2] = decoder.encode(decoder.decode(ch) - (key3 ^ count2));
					count2++;
				}
				String addTag = new String(codes2, 0, count2);
				short key4 = (short) (PseudoRandom.getSeed() ^ 0xfffffa2c);
				int[] codes3 = new int["".length()];
				CharCursor cursor3 = new CharCursor("");
				int count3 = 0;
				while (cursor3.hasNext()) {
					int ch = cursor3.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes3[count3] = decoder.encode(key4 + key4 + key4 + count3 + decoder.decode(ch));
					count3++;
				}
				Logger.T(addTag, new StringBuilder().append(new String(codes3, 0, count3)).append(0).toString());

				mArrWebPageInfo.add(0, webPageInfo);

				Logger.T(ApkIntegrityChecker.unmask("", (short) (SeedSource.getSeedInt() ^ 0x39b5)),
						CryptoUtil.unmask("", (short) (XorShiftRandom.getSeedInt() ^ 0x3b62)));
			} else {
				String listTag = Mixer.unshuffle("", (short) (PseudoRandom.getSeed() ^ 0xffff9e2a));
				short key3 = (short) (XorKeyD.getKey() ^ 0x5839);
				int[] codes2 = new int["".length()];
				CharCursor cursor2 = new CharCursor("");
				int count2 = 0;
				while (cursor2.hasNext()) {
					int ch = cursor2.nextChar();
					CharDecoder decoder = CharDecoder.kindOf(ch);
					codes2[count2] = decoder.encode(decoder.decode(ch) - (key3 + key3 + count2));
					count2++;
				}
				Logger.T(listTag, new String(codes2, 0, count2));

				while (iterator.hasNext()) {
					WebPageInfo wPageInfo = iterator.next();
					nWebPageIndex++;

					// Both values are passed through internString and then compared by identity
					String strListedPageSRC = ApkIntegrityChecker.internString(wPageInfo.webPageSRC);
					strWebPageSRC = ApkIntegrityChecker.internString(strWebPageSRC);

					if (strListedPageSRC == strWebPageSRC) {
						short key4 = (short) (ScrambledRandom.getSeedInt() ^ 0x4d7f);
						short key5 = (short) (ScrambledRandom.getSeedInt() ^ 0x64f8);
						int[] codes3 = new int["".length()];
						CharCursor cursor3 = new CharCursor("");
						int count3 = 0;
						while (cursor3.hasNext()) {
							int ch = cursor3.nextChar();
							CharDecoder decoder = CharDecoder.kindOf(ch);
							codes3[count3] = decoder.encode(decoder.decode(ch) - (key4 + count3) - key5);
							count3++;
						}
						String existTag = new String(codes3, 0, count3);
						short key6 = (short) (ScrambledRandom.getSeedInt() ^ 0x7abf);
						int[] codes4 = new int["".length()];
						CharCursor cursor4 = new CharCursor("");
						int count4 = 0;
						while (cursor4.hasNext()) {
							int ch = cursor4.nextChar();
							CharDecoder decoder = CharDecoder.kindOf(ch);
							codes4[count4] = decoder.encode(decoder.decode(ch) - (key6 + count4));
							count4++;
						}
						Logger.T(existTag, new String(codes4, 0, count4));
						break;
					}
					if (iterator.hasNext())
						continue;

					String insertTag = Mixer.unmix("", (short) (SeedSource.getSeedInt() ^ 0xb65));
					short key4 = (short) (ScrambledRandom.getSeedInt() ^ 0x45f);
					short key5 = (short) (ScrambledRandom.getSeedInt() ^ 0x7962);
					int[] codes3 = new int["".length()];
					CharCursor cursor3 = new CharCursor("");
					int count3 = 0;
					while (cursor3.hasNext()) {
						int ch = cursor3.nextChar();
						CharDecoder decoder = CharDecoder.kindOf(ch);
						codes3[count3] = decoder.encode(decoder.decode(ch) - (count3 * key5 ^ key4));
						count3++;
					}
					Logger.T(insertTag, new String(codes3, 0, count3));

					mArrWebPageInfo.add(nWebPageIndex, webPageInfo);

					String insertedTag = ScanUtils.unmask("", (short) (ScrambledRandom.getSeedInt() ^ 0x15ef),
							(short) (ScrambledRandom.getSeedInt() ^ 0x1da1));
					short key6 = (short) (PcgRandom.getSalt() ^ 0x4679);
					int[] codes4 = new int["".length()];
					CharCursor cursor4 = new CharCursor("");
					int count4 = 0;
					while (cursor4.hasNext()) {
						int ch = cursor4.nextChar();
						CharDecoder decoder = CharDecoder.kindOf(ch);
						codes4[count4] = decoder.encode(decoder.decode(ch) - (key6 + key6 + key6 + count4));
						count4++;
					}
					Logger.T(insertedTag, new String(codes4, 0, count4));
					break;
				}
			}

		} catch (Exception ex) {
			short errorKey = (short) (SeedSource.getSeedInt() ^ 0x6e4e);
			short errorKey1 = (short) (SeedSource.getSeedInt() ^ 0x287);
			int[] errorCodes = new int["".length()];
			CharCursor errorCursor = new CharCursor("");
			int errorCount = 0;
			while (errorCursor.hasNext()) {
				int ch = errorCursor.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				errorCodes[errorCount] = decoder.encode(errorKey + errorCount + decoder.decode(ch) - errorKey1);
				errorCount++;
			}
			String errorTag = new String(errorCodes, 0, errorCount);
			short errorKey2 = (short) (ScrambledRandom.getSeedInt() ^ 0xf9e);
			short errorKey3 = (short) (ScrambledRandom.getSeedInt() ^ 0x20e6);
			int[] errorCodes1 = new int["".length()];
			CharCursor errorCursor1 = new CharCursor("");
			int errorCount1 = 0;
			while (errorCursor1.hasNext()) {
				int ch = errorCursor1.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				int code = decoder.decode(ch);
				short[] keys = KeyTable.KEYS;
				errorCodes1[errorCount1] = decoder.encode(code - (keys[errorCount1 % keys.length] ^ errorCount1 * errorKey3 + errorKey2));
				errorCount1++;
			}
			Logger.E(errorTag, new StringBuilder().append(new String(errorCodes1, 0, errorCount1))
					.append(ex.getMessage()).toString());
		}
	}

	public static void handleOnpageFinished(String strcurrentPageURL) {
		short key = (short) (SeedSource.getSeedInt() ^ 0xa1d);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.nextChar();
			CharDecoder decoder = CharDecoder.kindOf(ch);
			codes[count] = decoder.encode(decoder.decode(ch) - (key ^ count));
			count++;
		}
		String tag = new String(codes, 0, count);

		try {
			short key1 = (short) (PcgRandom.getSalt() ^ 0x1322);
			int[] codes1 = new int["".length()];
			CharCursor cursor1 = new CharCursor("");
			int count1 = 0;
			while (cursor1.hasNext()) {
				int ch = cursor1.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes1[count1] = decoder.encode(key1 + key1 + key1 + count1 + decoder.decode(ch));
				count1++;
			}
			Logger.T(tag, new StringBuilder().append(new String(codes1, 0, count1)).append(strcurrentPageURL).toString());

			mCurrentPageURL = strcurrentPageURL;

			IRhoWebView iRhoWebViewObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId)
					.getWebviewInstanceObj().getIRhoWebViewObj();

			short key2 = (short) (SeedSource.getSeedInt() ^ 0x618b);
			int[] codes2 = new int["".length()];
			CharCursor cursor2 = new CharCursor("");
			int count2 = 0;
			while (cursor2.hasNext()) {
				int ch = cursor2.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				int code = decoder.decode(ch);
				short[] keys = KeyTable.KEYS;
				codes2[count2] = decoder.encode(code - (keys[count2 % keys.length] ^ key2 + count2));
				count2++;
			}
			String webViewTag = new String(codes2, 0, count2);
			short key3 = (short) (ScrambledRandom.getSeedInt() ^ 0x685d);
			int[] codes3 = new int["".length()];
			CharCursor cursor3 = new CharCursor("");
			int count3 = 0;
			while (cursor3.hasNext()) {
				int ch = cursor3.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes3[count3] = decoder.encode(key3 + count3 + decoder.decode(ch));
				count3++;
			}
			Logger.T(webViewTag, new String(codes3, 0, count3));

			Logger.T(Mixer.unshuffle("", (short) (ScrambledRandom.getSeedInt() ^ 0x46bf)),
					Mixer.unblend("", (short) (MersenneTwister.nextInt() ^ 0xffff9d84)));

			// Both loadUrl calls take decoded strings on the current session's web view
			String scriptStart = ScanUtils.unscramble("", (short) (ScrambledRandom.getSeedInt() ^ 0x2ebe),
					(short) (ScrambledRandom.getSeedInt() ^ 0x6c6d));
			short key4 = (short) (ScrambledRandom.getSeedInt() ^ 0x12e9);
			int[] codes4 = new int["".length()];
			CharCursor cursor4 = new CharCursor("");
			int count4 = 0;
			while (cursor4.hasNext()) {
				int ch = cursor4.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes4[count4] = decoder.encode(decoder.decode(ch) - (key4 + count4));
				count4++;
			}
			String script = scriptStart + new String(codes4, 0, count4);

			String injectTag = ScannerHelpers.unscramble("", (short) (ScrambledRandom.getSeedInt() ^ 0x23ca),
					(short) (ScrambledRandom.getSeedInt() ^ 0x662));
			short key5 = (short) (SeedSource.getSeedInt() ^ 0x44ad);
			short key6 = (short) (SeedSource.getSeedInt() ^ 0xabd);
			int[] codes5 = new int["".length()];
			CharCursor cursor5 = new CharCursor("");
			int count5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				int code = decoder.decode(ch);
				short[] keys = KeyTable.KEYS;
				codes5[count5] = decoder.encode(code - (keys[count5 % keys.length] ^ count5 * key6 + key5));
				count5++;
			}
			Logger.T(injectTag, new String(codes5, 0, count5));

			short key7 = (short) (XorShiftRandom.getSeedInt() ^ 0x2759);
			int[] codes6 = new int["".length()];
			CharCursor cursor6 = new CharCursor("");
			int count6 = 0;
			while (cursor6.hasNext()) {
				int ch = cursor6.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				int code = decoder.decode(ch);
				short[] keys = KeyTable.KEYS;
				codes6[count6] = decoder.encode((keys[count6 % keys.length] ^ key7 + key7 + count6) + code);
				count6++;
			}
			iRhoWebViewObj.loadUrl(new StringBuilder().append(new String(codes6, 0, count6)).append(script).toString());

			short key8 = (short) (RandomSource2.getSeedValue() ^ 0x7a5b);
			short key9 = (short) (RandomSource2.getSeedValue() ^ 0x1628);
			int[] codes7 = new int["".length()];
			CharCursor cursor7 = new CharCursor("");
			int count7 = 0;
			while (cursor7.hasNext()) {
				int ch = cursor7.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes7[count7] = decoder.encode(decoder.decode(ch) - (count7 * key9 ^ key8));
				count7++;
			}
			String injectedTag = new String(codes7, 0, count7);
			short key10 = (short) (SeedSource.getSeedInt() ^ 0xfae);
			short key11 = (short) (SeedSource.getSeedInt() ^ 0x51eb);
			int[] codes8 = new int["".length()];
			CharCursor cursor8 = new CharCursor("");
			int count8 = 0;
			while (cursor8.hasNext()) {
				int ch = cursor8.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes8[count8] = decoder.encode(decoder.decode(ch) - (key10 + count8) + key11);
				count8++;
			}
			Logger.T(injectedTag, new String(codes8, 0, count8));

			Logger.T(ApkIntegrityChecker.decode("", (short) (XorShiftRandom.getSeedInt() ^ 0x2f46)),
					CryptoUtil.decryptPair("", (short) (PcgRandom.getSalt() ^ 0x7ffe), (short) (PcgRandom.getSalt() ^ 0x4977)));

			String scriptBody = ApkIntegrityChecker.decodePair("", (short) (MersenneTwister.nextInt() ^ 0xfffffd99),
					(short) (MersenneTwister.nextInt() ^ 0xffffecc8));
			short key12 = (short) (SeedSource.getSeedInt() ^ 0x7c8a);
			int[] codes9 = new int["".length()];
			CharCursor cursor9 = new CharCursor("");
			int count9 = 0;
			while (cursor9.hasNext()) {
				int ch = cursor9.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes9[count9] = decoder.encode((key12 ^ count9) + decoder.decode(ch));
				count9++;
			}
			iRhoWebViewObj.loadUrl(new StringBuilder().append(new String(codes9, 0, count9)).append(scriptBody).toString());

			short key13 = (short) (RandomSource2.getSeedValue() ^ 0x6a83);
			short key14 = (short) (RandomSource2.getSeedValue() ^ 0x54b);
			int[] codes10 = new int["".length()];
			CharCursor cursor10 = new CharCursor("");
			int count10 = 0;
			while (cursor10.hasNext()) {
				int ch = cursor10.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes10[count10] = decoder.encode((count10 * key14 ^ key13) + decoder.decode(ch));
				count10++;
			}
			String doneTag = new String(codes10, 0, count10);
			short key15 = (short) (XorKeyD.getKey() ^ 0xa64);
			int[] codes11 = new int["".length()];
			CharCursor cursor11 = new CharCursor("");
			int count11 = 0;
			while (cursor11.hasNext()) {
				int ch = cursor11.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				codes11[count11] = decoder.encode(decoder.decode(ch) - (key15 ^ count11));
				count11++;
			}
			Logger.T(doneTag, new String(codes11, 0, count11));

		} catch (Exception ex) {
			String errorTag = ApkIntegrityChecker.unscramble("", (short) (RandomSource2.getSeedValue() ^ 0x49ef));
			short errorKey = (short) (ScrambledRandom.getSeedInt() ^ 0x13b9);
			int[] errorCodes = new int["".length()];
			CharCursor errorCursor = new CharCursor("");
			int errorCount = 0;
			while (errorCursor.hasNext()) {
				int ch = errorCursor.nextChar();
				CharDecoder decoder = CharDecoder.kindOf(ch);
				int code = decoder.decode(ch);
				short[] keys = KeyTable.KEYS;
				errorCodes[errorCount] = decoder.encode(code - (keys[errorCount % keys.length] ^ errorKey + errorCount));
				errorCount++;
			}
			Logger.E(errorTag, new StringBuilder().append(new String(errorCodes, 0, errorCount))
					.append(ex.getMessage()).toString());
		}
	}

	public class WebPageInfo {

		public int webPageID;
		public String webPageSRC;

		public void set_webPageSRC(String strWebPageSRC) {
			webPageSRC = strWebPageSRC;
		}

		public void set_webPageID(int nWebPageID) {
			webPageID = nWebPageID;
		}

	}
}
