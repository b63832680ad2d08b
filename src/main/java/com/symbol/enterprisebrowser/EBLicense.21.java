package com.symbol.enterprisebrowser;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import support.AlphaSeed;
import support.BetaSeed;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import support.DeltaSeed;
import support.EpsilonSeed;
import support.EtaSeed;
import support.GammaSeed;
import support.KeyTable;
import app.scanner.LicenseHolder;
import app.scanner.LicenseListener;
import support.MaskDecoder;
import support.MixDecoder;
import support.RotateDecoder;
import support.ScrambleDecoder;
import support.ShiftDecoder;
import support.ThetaSeed;
import support.ZetaSeed;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {

	public String currentValue;
	public int retryCount;
	public final int footerId;
	public String bundleId;
	public List<LicenseListener> listeners;
	public int entryIndex;
	public List<String> allowedPackages;

	// Reads the license entries and their licenses from the given XML text.
	private void parseXml(String xmlString) {
		try {
			System.out.println(MaskDecoder.decode("", (short) (ThetaSeed.get() ^ 0x6e78)));
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xmlString)));

			NodeList nList = doc.getElementsByTagName(RotateDecoder.decode("", (short) (DeltaSeed.get() ^ 0x10f9)));

			for (int i = 0; i < nList.getLength(); i++) {

				// Entry name
				String nameType = RotateDecoder.decodeReverse("", (short) (DeltaSeed.get() ^ 0x39d8));
				NamedNodeMap attr = nList.item(i).getAttributes();
				short key1 = (short) (DeltaSeed.get() ^ 0x3086);
				int[] buf1 = new int["".length()];
				CharCursor cursor1 = new CharCursor("");
				int len1 = 0;
				while (cursor1.hasNext()) {
					int c = cursor1.next();
					CharKind kind = CharKind.of(c);
					buf1[len1] = kind.charOf(key1 + len1 + kind.codeOf(c));
					len1++;
				}
				String text1 = new String(buf1, 0, len1);
				if (nameType.equalsIgnoreCase(attr.getNamedItem(text1).getNodeValue())) {
					NamedNodeMap attrName = nList.item(i).getAttributes();
					short key2 = (short) (GammaSeed.get() ^ 0x6ca4);
					int[] buf2 = new int["".length()];
					CharCursor cursor2 = new CharCursor("");
					int len2 = 0;
					while (cursor2.hasNext()) {
						int c = cursor2.next();
						CharKind kind = CharKind.of(c);
						buf2[len2] = kind.charOf(key2 + key2 + len2 + kind.codeOf(c));
						len2++;
					}
					String text2 = new String(buf2, 0, len2);
					this.currentValue = attrName.getNamedItem(text2).getNodeValue();
					Logger.T(ScrambleDecoder.decode("", (short) (AlphaSeed.get() ^ 0xffffa203)), ShiftDecoder.decodeBack("", (short) (ThetaSeed.get() ^ 0x910), (short) (ThetaSeed.get() ^ 0x62b5)) + this.currentValue);
				}

				// New entry
				short key3 = (short) (BetaSeed.get() ^ 0x449f);
				int[] buf3 = new int["".length()];
				CharCursor cursor3 = new CharCursor("");
				int len3 = 0;
				while (cursor3.hasNext()) {
					int c = cursor3.next();
					CharKind kind = CharKind.of(c);
					buf3[len3] = kind.charOf(kind.codeOf(c) - (key3 + len3));
					len3++;
				}
				String text3 = new String(buf3, 0, len3);
				NamedNodeMap attr2 = nList.item(i).getAttributes();
				short key4a = (short) (EpsilonSeed.get() ^ 0x6fd7);
				short key4b = (short) (EpsilonSeed.get() ^ 0x37fa);
				int[] buf4 = new int["".length()];
				CharCursor cursor4 = new CharCursor("");
				int len4 = 0;
				while (cursor4.hasNext()) {
					int c = cursor4.next();
					CharKind kind = CharKind.of(c);
					buf4[len4] = kind.charOf(key4a + len4 + kind.codeOf(c) - key4b);
					len4++;
				}
				String text4 = new String(buf4, 0, len4);
				if (text3.equalsIgnoreCase(attr2.getNamedItem(text4).getNodeValue())) {
					System.out.println(ShiftDecoder.decodeForward("", (short) (EtaSeed.get() ^ 0xffff9fac), (short) (EtaSeed.get() ^ 0xffffc5a2)));
					LicenseListener newEntry = new LicenseListener(this);
					this.retryCount = -1;
					listeners.add(newEntry);
					this.entryIndex++;
					listeners.get(entryIndex).name = currentValue;
					LicenseListener listener   = listeners.get(entryIndex);
					NamedNodeMap    attrPacket = nList.item(i).getAttributes();
					listener.id                = attrPacket.getNamedItem(ScrambleDecoder.decodeReverse("", (short) (EtaSeed.get() ^ 0xffffda46))).getNodeValue();
				}

				short key5a = (short) (BetaSeed.get() ^ 0x67af);
				short key5b = (short) (BetaSeed.get() ^ 0x301f);
				int[] buf5 = new int["".length()];
				CharCursor cursor5 = new CharCursor("");
				int len5 = 0;
				while (cursor5.hasNext()) {
					int c = cursor5.next();
					CharKind kind = CharKind.of(c);
					buf5[len5] = kind.charOf(kind.codeOf(c) - (len5 * key5b ^ key5a));
					len5++;
				}
				String text5 = new String(buf5, 0, len5);
				NamedNodeMap attr3 = nList.item(i).getAttributes();
				short key6a = (short) (GammaSeed.get() ^ 0x79eb);
				short key6b = (short) (GammaSeed.get() ^ 0x58d4);
				int[] buf6 = new int["".length()];
				CharCursor cursor6 = new CharCursor("");
				int len6 = 0;
				while (cursor6.hasNext()) {
					int c = cursor6.next();
					CharKind kind = CharKind.of(c);
					buf6[len6] = kind.charOf(kind.codeOf(c) - (key6a + len6) + key6b);
					len6++;
				}
				String text6 = new String(buf6, 0, len6);
				if (text5.equalsIgnoreCase(attr3.getNamedItem(text6).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrCode    = nList.item(i).getAttributes();
					short key7 = (short) (DeltaSeed.get() ^ 0x5976);
					int[] buf7 = new int["".length()];
					CharCursor cursor7 = new CharCursor("");
					int len7 = 0;
					while (cursor7.hasNext()) {
						int c = cursor7.next();
						CharKind kind = CharKind.of(c);
						buf7[len7] = kind.charOf(kind.codeOf(c) - (key7 + key7 + key7 + len7));
						len7++;
					}
					String text7 = new String(buf7, 0, len7);
					listener.code = attrCode.getNamedItem(text7).getNodeValue();
					String logTag  = MixDecoder.decodePair("", (short) (EpsilonSeed.get() ^ 0x6e19), (short) (EpsilonSeed.get() ^ 0x4669));
					String logText = RotateDecoder.decodePair("", (short) (ThetaSeed.get() ^ 0x2a65), (short) (ThetaSeed.get() ^ 0x52cc));
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					Logger.T(logTag, logText + attrLog.getNamedItem(MixDecoder.decode("", (short) (ZetaSeed.get() ^ 0x79e7))).getNodeValue());
				}

				short key8a = (short) (EpsilonSeed.get() ^ 0x2c7a);
				short key8b = (short) (EpsilonSeed.get() ^ 0x6f0e);
				int[] buf8 = new int["".length()];
				CharCursor cursor8 = new CharCursor("");
				int len8 = 0;
				while (cursor8.hasNext()) {
					int c = cursor8.next();
					CharKind kind = CharKind.of(c);
					buf8[len8] = kind.charOf((len8 * key8b ^ key8a) + kind.codeOf(c));
					len8++;
				}
				String text8 = new String(buf8, 0, len8);
				NamedNodeMap attr4 = nList.item(i).getAttributes();
				if (text8.equalsIgnoreCase(attr4.getNamedItem(MaskDecoder.decode("", (short) (GammaSeed.get() ^ 0x5415))).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrValue   = nList.item(i).getAttributes();
					listener.value           = attrValue.getNamedItem(RotateDecoder.decode("", (short) (DeltaSeed.get() ^ 0x30bd))).getNodeValue();
					String logTag  = RotateDecoder.decodeReverse("", (short) (AlphaSeed.get() ^ 0xffff877a));
					String logText = MixDecoder.decodeReverse("", (short) (EpsilonSeed.get() ^ 0x4416));
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					short key9 = (short) (DeltaSeed.get() ^ 0x4be7);
					int[] buf9 = new int["".length()];
					CharCursor cursor9 = new CharCursor("");
					int len9 = 0;
					while (cursor9.hasNext()) {
						int c = cursor9.next();
						CharKind kind = CharKind.of(c);
						buf9[len9] = kind.charOf(key9 + key9 + len9 + kind.codeOf(c));
						len9++;
					}
					String text9 = new String(buf9, 0, len9);
					Logger.T(logTag, logText + attrLog.getNamedItem(text9).getNodeValue());
				}

				short key10 = (short) (BetaSeed.get() ^ 0x1a47);
				int[] buf10 = new int["".length()];
				CharCursor cursor10 = new CharCursor("");
				int len10 = 0;
				while (cursor10.hasNext()) {
					int c = cursor10.next();
					CharKind kind = CharKind.of(c);
					buf10[len10] = kind.charOf(kind.codeOf(c) - (key10 + key10 + len10));
					len10++;
				}
				String text10 = new String(buf10, 0, len10);
				NamedNodeMap attr5 = nList.item(i).getAttributes();
				short key11a = (short) (EtaSeed.get() ^ 0xffffc84b);
				short key11b = (short) (EtaSeed.get() ^ 0xfffff78f);
				int[] buf11 = new int["".length()];
				CharCursor cursor11 = new CharCursor("");
				int len11 = 0;
				while (cursor11.hasNext()) {
					int c = cursor11.next();
					CharKind kind = CharKind.of(c);
					buf11[len11] = kind.charOf(kind.codeOf(c) - (key11a + len11) - key11b);
					len11++;
				}
				String text11 = new String(buf11, 0, len11);
				if (text10.equalsIgnoreCase(attr5.getNamedItem(text11).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrDetail  = nList.item(i).getAttributes();
					short key12 = (short) (EpsilonSeed.get() ^ 0x47e6);
					int[] buf12 = new int["".length()];
					CharCursor cursor12 = new CharCursor("");
					int len12 = 0;
					while (cursor12.hasNext()) {
						int c = cursor12.next();
						CharKind kind = CharKind.of(c);
						buf12[len12] = kind.charOf(kind.codeOf(c) - (key12 + len12));
						len12++;
					}
					String text12 = new String(buf12, 0, len12);
					listener.detail = attrDetail.getNamedItem(text12).getNodeValue();
				}

				String text13 = MaskDecoder.decodePair("", (short) (EpsilonSeed.get() ^ 0x144e), (short) (EpsilonSeed.get() ^ 0x27ae));
				NamedNodeMap attr6 = nList.item(i).getAttributes();
				short key14a = (short) (EpsilonSeed.get() ^ 0x201e);
				short key14b = (short) (EpsilonSeed.get() ^ 0x1014);
				int[] buf14 = new int["".length()];
				CharCursor cursor14 = new CharCursor("");
				int len14 = 0;
				while (cursor14.hasNext()) {
					int c = cursor14.next();
					CharKind kind = CharKind.of(c);
					int code = kind.codeOf(c);
					short[] table = KeyTable.values;
					buf14[len14] = kind.charOf(code - (table[len14 % table.length] ^ len14 * key14b + key14a));
					len14++;
				}
				String text14 = new String(buf14, 0, len14);
				if (text13.equalsIgnoreCase(attr6.getNamedItem(text14).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrLabel   = nList.item(i).getAttributes();
					listener.label           = attrLabel.getNamedItem(ScrambleDecoder.decodeReverse("", (short) (ZetaSeed.get() ^ 0x550b))).getNodeValue();
					String logTag = ScrambleDecoder.decodePair("", (short) (AlphaSeed.get() ^ 0xffffbce6), (short) (AlphaSeed.get() ^ 0xffffc7e9));
					short key15a = (short) (DeltaSeed.get() ^ 0x79b6);
					short key15b = (short) (DeltaSeed.get() ^ 0x6d49);
					int[] buf15 = new int["".length()];
					CharCursor cursor15 = new CharCursor("");
					int len15 = 0;
					while (cursor15.hasNext()) {
						int c = cursor15.next();
						CharKind kind = CharKind.of(c);
						buf15[len15] = kind.charOf(kind.codeOf(c) - (key15a + len15) + key15b);
						len15++;
					}
					String text15 = new String(buf15, 0, len15);
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					Logger.T(logTag, text15 + attrLog.getNamedItem(RotateDecoder.decodeIndexed("", (short) (BetaSeed.get() ^ 0x5e1f))).getNodeValue());
				}

				short key16a = (short) (GammaSeed.get() ^ 0x38d4);
				short key16b = (short) (GammaSeed.get() ^ 0x34b4);
				int[] buf16 = new int["".length()];
				CharCursor cursor16 = new CharCursor("");
				int len16 = 0;
				while (cursor16.hasNext()) {
					int c = cursor16.next();
					CharKind kind = CharKind.of(c);
					buf16[len16] = kind.charOf(key16a + len16 + kind.codeOf(c) + key16b);
					len16++;
				}
				String text16 = new String(buf16, 0, len16);
				NamedNodeMap attr7 = nList.item(i).getAttributes();
				short key17a = (short) (ZetaSeed.get() ^ 0x33eb);
				short key17b = (short) (ZetaSeed.get() ^ 0xc2c);
				int[] buf17 = new int["".length()];
				CharCursor cursor17 = new CharCursor("");
				int len17 = 0;
				while (cursor17.hasNext()) {
					int c = cursor17.next();
					CharKind kind = CharKind.of(c);
					int code = kind.codeOf(c);
					short[] table = KeyTable.values;
					buf17[len17] = kind.charOf((table[len17 % table.length] ^ key17a + key17a + len17 * key17b) + code);
					len17++;
				}
				String text17 = new String(buf17, 0, len17);
				if (text16.equalsIgnoreCase(attr7.getNamedItem(text17).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrTitle   = nList.item(i).getAttributes();
					short key18 = (short) (DeltaSeed.get() ^ 0x6998);
					int[] buf18 = new int["".length()];
					CharCursor cursor18 = new CharCursor("");
					int len18 = 0;
					while (cursor18.hasNext()) {
						int c = cursor18.next();
						CharKind kind = CharKind.of(c);
						buf18[len18] = kind.charOf((key18 ^ len18) + kind.codeOf(c));
						len18++;
					}
					String text18 = new String(buf18, 0, len18);
					listener.title = attrTitle.getNamedItem(text18).getNodeValue();
					short key19a = (short) (BetaSeed.get() ^ 0x70ba);
					short key19b = (short) (BetaSeed.get() ^ 0x3083);
					int[] buf19 = new int["".length()];
					CharCursor cursor19 = new CharCursor("");
					int len19 = 0;
					while (cursor19.hasNext()) {
						int c = cursor19.next();
						CharKind kind = CharKind.of(c);
						buf19[len19] = kind.charOf((len19 * key19b ^ key19a) + kind.codeOf(c));
						len19++;
					}
					String text19 = new String(buf19, 0, len19);
					String logText = MaskDecoder.decode("", (short) (EtaSeed.get() ^ 0xffffe0a5));
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					Logger.T(text19, logText + attrLog.getNamedItem(RotateDecoder.decode("", (short) (EpsilonSeed.get() ^ 0x7885))).getNodeValue());
				}

				short key20 = (short) (BetaSeed.get() ^ 0x4f39);
				int[] buf20 = new int["".length()];
				CharCursor cursor20 = new CharCursor("");
				int len20 = 0;
				while (cursor20.hasNext()) {
					int c = cursor20.next();
					CharKind kind = CharKind.of(c);
					int code = kind.codeOf(c);
					short[] table = KeyTable.values;
					buf20[len20] = kind.charOf(code - (table[len20 % table.length] ^ key20 + len20));
					len20++;
				}
				String text20 = new String(buf20, 0, len20);
				NamedNodeMap attr8 = nList.item(i).getAttributes();
				short key21 = (short) (ThetaSeed.get() ^ 0x428);
				int[] buf21 = new int["".length()];
				CharCursor cursor21 = new CharCursor("");
				int len21 = 0;
				while (cursor21.hasNext()) {
					int c = cursor21.next();
					CharKind kind = CharKind.of(c);
					buf21[len21] = kind.charOf(key21 + len21 + kind.codeOf(c));
					len21++;
				}
				String text21 = new String(buf21, 0, len21);
				if (text20.equalsIgnoreCase(attr8.getNamedItem(text21).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrSubtitle = nList.item(i).getAttributes();
					short key22 = (short) (DeltaSeed.get() ^ 0x2cca);
					int[] buf22 = new int["".length()];
					CharCursor cursor22 = new CharCursor("");
					int len22 = 0;
					while (cursor22.hasNext()) {
						int c = cursor22.next();
						CharKind kind = CharKind.of(c);
						buf22[len22] = kind.charOf(key22 + key22 + len22 + kind.codeOf(c));
						len22++;
					}
					String text22 = new String(buf22, 0, len22);
					listener.subtitle = attrSubtitle.getNamedItem(text22).getNodeValue();
					short key23 = (short) (ZetaSeed.get() ^ 0xfa4);
					int[] buf23 = new int["".length()];
					CharCursor cursor23 = new CharCursor("");
					int len23 = 0;
					while (cursor23.hasNext()) {
						int c = cursor23.next();
						CharKind kind = CharKind.of(c);
						buf23[len23] = kind.charOf(kind.codeOf(c) - (key23 + key23 + len23));
						len23++;
					}
					String text23 = new String(buf23, 0, len23);
					String logText = ShiftDecoder.decodeBack("", (short) (DeltaSeed.get() ^ 0x2ed0), (short) (DeltaSeed.get() ^ 0x61f9));
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					Logger.T(text23, logText + attrLog.getNamedItem(MaskDecoder.decodeStep("", (short) (EtaSeed.get() ^ 0xffff8f30))).getNodeValue());
				}

				short key24a = (short) (DeltaSeed.get() ^ 0x594f);
				short key24b = (short) (DeltaSeed.get() ^ 0x37f6);
				int[] buf24 = new int["".length()];
				CharCursor cursor24 = new CharCursor("");
				int len24 = 0;
				while (cursor24.hasNext()) {
					int c = cursor24.next();
					CharKind kind = CharKind.of(c);
					buf24[len24] = kind.charOf(key24a + len24 + kind.codeOf(c) - key24b);
					len24++;
				}
				String text24 = new String(buf24, 0, len24);
				NamedNodeMap attr9 = nList.item(i).getAttributes();
				if (text24.equalsIgnoreCase(attr9.getNamedItem(ShiftDecoder.decodeForward("", (short) (DeltaSeed.get() ^ 0x2b88), (short) (DeltaSeed.get() ^ 0x11a4))).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrCaption = nList.item(i).getAttributes();
					listener.caption         = attrCaption.getNamedItem(ScrambleDecoder.decodeReverse("", (short) (EtaSeed.get() ^ 0xffffb3e1))).getNodeValue();
					String logTag = ScrambleDecoder.decodePair("", (short) (BetaSeed.get() ^ 0x3111), (short) (BetaSeed.get() ^ 0x63a3));
					short key25a = (short) (EtaSeed.get() ^ 0xffff8a82);
					short key25b = (short) (EtaSeed.get() ^ 0xffffca23);
					int[] buf25 = new int["".length()];
					CharCursor cursor25 = new CharCursor("");
					int len25 = 0;
					while (cursor25.hasNext()) {
						int c = cursor25.next();
						CharKind kind = CharKind.of(c);
						buf25[len25] = kind.charOf(kind.codeOf(c) - (key25a + len25) + key25b);
						len25++;
					}
					String text25 = new String(buf25, 0, len25);
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					Logger.T(logTag, text25 + attrLog.getNamedItem(RotateDecoder.decodeIndexed("", (short) (ThetaSeed.get() ^ 0x3258))).getNodeValue());
				}

				// New license of the current entry
				String licenseType = MixDecoder.decodePair("", (short) (EtaSeed.get() ^ 0xffffb553), (short) (EtaSeed.get() ^ 0xffff8e7d));
				NamedNodeMap attr10 = nList.item(i).getAttributes();
				short key26a = (short) (EtaSeed.get() ^ 0xfffffaa3);
				short key26b = (short) (EtaSeed.get() ^ 0xffffb673);
				int[] buf26 = new int["".length()];
				CharCursor cursor26 = new CharCursor("");
				int len26 = 0;
				while (cursor26.hasNext()) {
					int c = cursor26.next();
					CharKind kind = CharKind.of(c);
					int code = kind.codeOf(c);
					short[] table = KeyTable.values;
					buf26[len26] = kind.charOf((table[len26 % table.length] ^ key26a + key26a + len26 * key26b) + code);
					len26++;
				}
				String text26 = new String(buf26, 0, len26);
				if (licenseType.equalsIgnoreCase(attr10.getNamedItem(text26).getNodeValue())) {
					LicenseHolder newLicense = new LicenseHolder(this);
					listeners.get(entryIndex).licenses.add(newLicense);
					this.retryCount++;
					LicenseHolder license    = listeners.get(entryIndex).licenses.get(retryCount);
					NamedNodeMap attrLicense = nList.item(i).getAttributes();
					short key27 = (short) (AlphaSeed.get() ^ 0xfffff259);
					int[] buf27 = new int["".length()];
					CharCursor cursor27 = new CharCursor("");
					int len27 = 0;
					while (cursor27.hasNext()) {
						int c = cursor27.next();
						CharKind kind = CharKind.of(c);
						buf27[len27] = kind.charOf((key27 ^ len27) + kind.codeOf(c));
						len27++;
					}
					String text27 = new String(buf27, 0, len27);
					license.licenseName = attrLicense.getNamedItem(text27).getNodeValue();
					short key28a = (short) (GammaSeed.get() ^ 0x2685);
					short key28b = (short) (GammaSeed.get() ^ 0x5672);
					int[] buf28 = new int["".length()];
					CharCursor cursor28 = new CharCursor("");
					int len28 = 0;
					while (cursor28.hasNext()) {
						int c = cursor28.next();
						CharKind kind = CharKind.of(c);
						buf28[len28] = kind.charOf((len28 * key28b ^ key28a) + kind.codeOf(c));
						len28++;
					}
					String text28 = new String(buf28, 0, len28);
					short key29 = (short) (BetaSeed.get() ^ 0x52e5);
					int[] buf29 = new int["".length()];
					CharCursor cursor29 = new CharCursor("");
					int len29 = 0;
					while (cursor29.hasNext()) {
						int c = cursor29.next();
						CharKind kind = CharKind.of(c);
						buf29[len29] = kind.charOf(kind.codeOf(c) - (key29 ^ len29));
						len29++;
					}
					String text29 = new String(buf29, 0, len29);
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					short key30 = (short) (GammaSeed.get() ^ 0xc83);
					int[] buf30 = new int["".length()];
					CharCursor cursor30 = new CharCursor("");
					int len30 = 0;
					while (cursor30.hasNext()) {
						int c = cursor30.next();
						CharKind kind = CharKind.of(c);
						buf30[len30] = kind.charOf(key30 + key30 + key30 + len30 + kind.codeOf(c));
						len30++;
					}
					String text30 = new String(buf30, 0, len30);
					Logger.T(text28, text29 + attrLog.getNamedItem(text30).getNodeValue());
				}

				String keyType = RotateDecoder.decodeReverse("", (short) (ThetaSeed.get() ^ 0x2dfe));
				NamedNodeMap attr11 = nList.item(i).getAttributes();
				if (keyType.equalsIgnoreCase(attr11.getNamedItem(MixDecoder.decodeReverse("", (short) (EtaSeed.get() ^ 0xffff8032))).getNodeValue())) {
					LicenseHolder license = listeners.get(entryIndex).licenses.get(retryCount);
					NamedNodeMap attrKey  = nList.item(i).getAttributes();
					license.licenseKey    = attrKey.getNamedItem(ScrambleDecoder.decodeIndexed("", (short) (GammaSeed.get() ^ 0x115f))).getNodeValue();
				}
			}

			short key31 = (short) (EpsilonSeed.get() ^ 0x12c7);
			int[] buf31 = new int["".length()];
			CharCursor cursor31 = new CharCursor("");
			int len31 = 0;
			while (cursor31.hasNext()) {
				int c = cursor31.next();
				CharKind kind = CharKind.of(c);
				buf31[len31] = kind.charOf(kind.codeOf(c) - (key31 + key31 + len31));
				len31++;
			}
			allowedPackages.add(new String(buf31, 0, len31));
			allowedPackages.add(ShiftDecoder.decodeBack("", (short) (EtaSeed.get() ^ 0xffffc03c), (short) (EtaSeed.get() ^ 0xffffb7ef)));
			short key32 = (short) (EtaSeed.get() ^ 0xffffe8c1);
			int[] buf32 = new int["".length()];
			CharCursor cursor32 = new CharCursor("");
			int len32 = 0;
			while (cursor32.hasNext()) {
				int c = cursor32.next();
				CharKind kind = CharKind.of(c);
				buf32[len32] = kind.charOf(kind.codeOf(c) - (key32 + len32));
				len32++;
			}
			allowedPackages.add(new String(buf32, 0, len32));
			System.out.println(MaskDecoder.decodePair("", (short) (GammaSeed.get() ^ 0x2bc6), (short) (GammaSeed.get() ^ 0x1ca8)) + listeners.size());
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
	}

	public boolean isOnSecondaryDisplay() {
		short tagKey = (short) (EtaSeed.get() ^ 0xffffe994);
		int[] tagBuf = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLen = 0;
		while (tagCursor.hasNext()) {
			int c = tagCursor.next();
			CharKind kind = CharKind.of(c);
			tagBuf[tagLen] = kind.charOf(tagKey + tagKey + tagLen + kind.codeOf(c));
			tagLen++;
		}
		String tag = new String(tagBuf, 0, tagLen);
		short msgKey = (short) (EpsilonSeed.get() ^ 0x365c);
		int[] msgBuf = new int["".length()];
		CharCursor msgCursor = new CharCursor("");
		int msgLen = 0;
		while (msgCursor.hasNext()) {
			int c = msgCursor.next();
			CharKind kind = CharKind.of(c);
			msgBuf[msgLen] = kind.charOf(kind.codeOf(c) - (msgKey + msgKey + msgLen));
			msgLen++;
		}
		Log.i(tag, new String(msgBuf, 0, msgLen));
		Context   context = RhodesActivity.getContext();

		short serviceKeyA = (short) (ThetaSeed.get() ^ 0x7d0c);
		short serviceKeyB = (short) (ThetaSeed.get() ^ 0x6249);
		int[] serviceBuf = new int["".length()];
		CharCursor serviceCursor = new CharCursor("");
		int serviceLen = 0;
		while (serviceCursor.hasNext()) {
			int c = serviceCursor.next();
			CharKind kind = CharKind.of(c);
			serviceBuf[serviceLen] = kind.charOf(kind.codeOf(c) - (serviceKeyA + serviceLen) - serviceKeyB);
			serviceLen++;
		}
		WindowManager windowManager = (WindowManager) context.getSystemService(new String(serviceBuf, 0, serviceLen));
		int it = windowManager.getDefaultDisplay().getDisplayId();
		System.out.println(MaskDecoder.decodeStep("", (short) (GammaSeed.get() ^ 0x6978)) + it);
		return it != 0;
	}

	private LicenseListener findEntryByName() {
		for (int a = 0; a < allowedPackages.size(); a++) {
			for (int i = 0; i < listeners.size(); i++) {
				for (LicenseHolder license : listeners.get(i).licenses) {
					if (allowedPackages.get(a).equals(license.licenseName)) {
						LicenseListener entry = listeners.get(i);
						return entry;
					}
				}
			}
		}
		return null;
	}

}
