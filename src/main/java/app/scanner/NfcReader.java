/*
 * Reads NFC tags for a Rhodes app and reports what it finds through an IMethodResult callback. A
 * caller stores a callback with enableRead, foreground dispatch is turned on by
 * enableForegroundFromContext, resumeForeground or enableForeground, and each tag intent passed to
 * handleIntent or handleNewIntent goes through processIntent, which checks the action, fills
 * per-read fields through readTechnologies, readNfcATag and lookupManufacturer, and starts
 * NfcReadTask. sendResult and sendEmptyResult put those fields into a map for the stored callback
 * and then clear the technology fields. Every piece of text the class uses is built at runtime
 * from code points and short keys: class-wide labels in the static initializer, and intent
 * actions, MIME types, log lines and map keys inline where they are needed. The static
 * ndefDispatchMode flag, set by the two filter builders, chooses the dispatch setup that
 * enableForeground uses and whether disableForeground stops dispatch.
 */
package app.scanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;

import com.velmelia.eznfc.EzNFCFactory;
import com.velmelia.eznfc.IEzNFCSingleton;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.util.PerformOnUiThread;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

@SuppressLint("NewApi")
public class NfcReader implements IEzNFCSingleton
{
	/**
	 * Static, so it is shared by every NfcReader instance. enableNdefFilter sets it to true and
	 * enableTechFilter sets it to false. enableForeground reads it to choose which of those two
	 * builders to call and whether to pass intentFilters, and disableForeground stops dispatch
	 * only while it is false.
	 */
	public static boolean                 ndefDispatchMode;
	/**
	 * Read and written only through isReaderSupported and setReaderSupported; nothing else in this
	 * class consults it, and getIsSupported looks at the adapter instead.
	 */
	public static boolean                 readerSupported;
	/**
	 * Read and written only through isReadEnabled and setReadEnabled; enableRead and disableRead
	 * here do not change it themselves.
	 */
	public static boolean                 readEnabled;
	/**
	 * Assigned once in the static initializer from the first code-point loop; no method in this
	 * class reads it afterwards.
	 */
	public static final String            BANNER;
	/**
	 * The plain simple class name, not transformed, and used as the tag for every Logger.I and
	 * Logger.E call in the class.
	 */
	public static final String            logTag;
	/**
	 * A one-slot array allocated in the static initializer. Each call to enableNdefFilter or
	 * enableTechFilter replaces slot 0 with a new IntentFilter, so the array always holds the
	 * filter from the most recent call. Only the tech-mode paths pass it to
	 * enableForegroundDispatch.
	 */
	public static IntentFilter[]          intentFilters;
	/**
	 * Fallback manufacturer label. lookupManufacturer returns it on an exception and for UID
	 * lengths other than 14 or 16 when the techSummary check fails; lookupManufacturerByCode
	 * returns it when the first comparison matches or when no comparison matches.
	 */
	public static String                  defaultVendorLabel;
	/**
	 * vendorLabel02 through vendorLabel70 are filled once in the static initializer. vendorLabel02
	 * is returned by lookupManufacturer for unusual UID lengths; each of the others is the result
	 * of one comparison in lookupManufacturerByCode. The comparisons do not run in numeric order:
	 * vendorLabel28 is checked before vendorLabel26, and vendorLabel27 comes after vendorLabel45.
	 */
	public static String                  vendorLabel02;
	public static String                  vendorLabel03;
	public static String                  vendorLabel04;
	public static String                  vendorLabel05;
	public static String                  vendorLabel06;
	public static String                  vendorLabel07;
	public static String                  vendorLabel08;
	public static String                  vendorLabel09;
	public static String                  vendorLabel10;
	public static String                  vendorLabel11;
	public static String                  vendorLabel12;
	public static String                  vendorLabel13;
	public static String                  vendorLabel14;
	public static String                  vendorLabel15;
	public static String                  vendorLabel16;
	public static String                  vendorLabel17;
	public static String                  vendorLabel18;
	public static String                  vendorLabel19;
	public static String                  vendorLabel20;
	public static String                  vendorLabel21;
	public static String                  vendorLabel22;
	public static String                  vendorLabel23;
	public static String                  vendorLabel24;
	public static String                  vendorLabel25;
	public static String                  vendorLabel26;
	public static String                  vendorLabel27;
	public static String                  vendorLabel28;
	public static String                  vendorLabel29;
	public static String                  vendorLabel30;
	public static String                  vendorLabel31;
	public static String                  vendorLabel32;
	public static String                  vendorLabel33;
	public static String                  vendorLabel34;
	public static String                  vendorLabel35;
	public static String                  vendorLabel36;
	public static String                  vendorLabel37;
	public static String                  vendorLabel38;
	public static String                  vendorLabel39;
	public static String                  vendorLabel40;
	public static String                  vendorLabel41;
	public static String                  vendorLabel42;
	public static String                  vendorLabel43;
	public static String                  vendorLabel44;
	public static String                  vendorLabel45;
	public static String                  vendorLabel46;
	public static String                  vendorLabel47;
	public static String                  vendorLabel48;
	public static String                  vendorLabel49;
	public static String                  vendorLabel50;
	public static String                  vendorLabel51;
	public static String                  vendorLabel52;
	public static String                  vendorLabel53;
	public static String                  vendorLabel54;
	public static String                  vendorLabel55;
	public static String                  vendorLabel56;
	public static String                  vendorLabel57;
	public static String                  vendorLabel58;
	public static String                  vendorLabel59;
	public static String                  vendorLabel60;
	public static String                  vendorLabel61;
	public static String                  vendorLabel62;
	public static String                  vendorLabel63;
	public static String                  vendorLabel64;
	public static String                  vendorLabel65;
	public static String                  vendorLabel66;
	public static String                  vendorLabel67;
	public static String                  vendorLabel68;
	public static String                  vendorLabel69;
	public static String                  vendorLabel70;
	/**
	 * Set only by the factory constructor; stays null after the no-argument constructor or when
	 * NfcAdapter.getDefaultAdapter finds no adapter. Most methods check it for null before using
	 * it.
	 */
	public NfcAdapter                     nfcAdapter;
	/**
	 * Created by enableForegroundFromContext or enableForeground. resumeForeground passes whatever
	 * is stored here, so one of the two creators has to run first or dispatch is enabled with a
	 * null PendingIntent.
	 */
	public PendingIntent                  pendingIntent			= null;
	/**
	 * The callback that sendResult and sendEmptyResult fill. enableRead releases the previous
	 * callback before it stores and keeps alive a new one, so at most one callback is held at a
	 * time.
	 */
	public IMethodResult                  resultCallback			= null;
	/**
	 * Assigned only through setUidDecimal and reported by sendResult; it is not cleared after a
	 * read, so it keeps its last value until set again.
	 */
	public String                         uidDecimal;
	/**
	 * Assigned through setTagLabel; sendResult reports it, and sendEmptyResult does not.
	 */
	public String						  tagLabel				= null;
	/**
	 * Assigned through setTagFamily; sendResult and sendEmptyResult reset it to an empty string
	 * after publishing.
	 */
	public String						  tagFamily				= "";
	/**
	 * Assigned through setTagId and reported by sendResult; it is not cleared between reads.
	 */
	public String						  tagId;
	/**
	 * Upper-case hex of the ID byte array from the intent, set in processIntent. Both result
	 * methods report it and neither clears it, so it carries over to the next result until another
	 * tag arrives.
	 */
	public String						  uidHex				= "";
	/**
	 * Assigned only through setUidHexReversed and reported by sendResult; it is not cleared
	 * between reads.
	 */
	public String						  uidHexReversed;
	public String						  uidHexBytes			= "";
	public String						  tagDetails		    = "";
	/**
	 * Set in processIntent from lookupManufacturer(uidHex) and reported by both result methods.
	 */
	public String						  manufacturerName		= "";
	/**
	 * Built by readTechnologies, which prepends one label per recognised technology. Because it is
	 * prepended to and not replaced, the result methods must empty it after each read, or the
	 * labels of one tag would pile up in front of the next.
	 */
	public String						  techSummary			= "";
	/**
	 * Hex form of the NFC-A SAK byte, set by readNfcATag and emptied after each result.
	 */
	public String						  sakHex				= "";
	/**
	 * NFC-A ATQA bytes in reverse order as hex, set by readNfcATag and emptied after each result.
	 */
	public String						  atqaHex				= "";
	/**
	 * Hex of the IsoDep historical bytes, or fixed text when the tag has no IsoDep, set by
	 * readNfcATag and emptied after each result.
	 */
	public String						  historicalHex			= "";
	
	// Decode the string constants
	static
	{
		// Each block below follows the same pattern. A short key is made by XOR-ing a source value
		// with a constant, each code point of the source text is turned into an index by the
		// CharMapper chosen for that code point, the index is shifted by an amount that depends on
		// the key and the position i, and the shifted index is turned back into a code point. The
		// cast to short keeps only the low 16 bits of the XOR.
		short key = (short) (SaltSource.value() ^ 0x4f9a);
		// The array is sized to the UTF-16 length of the source. The number of code points is
		// never larger than that length, so writes at chars[i] stay in bounds, and new
		// String(chars, 0, i) uses only the i slots that were filled.
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			// Because + binds tighter than ^, the offset is keys[i % keys.length] ^ (key + i). For
			// example, with i = 3 and key = 10, the offset is keys[3 % keys.length] ^ 13. The
			// modulo cycles through KeyTable.KEYS when the text is longer than the table.
			chars[i] = mapper.fromIndex(index - (keys[i % keys.length] ^ key + i));
			i++;
		}
		// The (int[], offset, count) String constructor reads the array as code points, so
		// characters outside the basic plane built above are kept whole.
		BANNER = new String(chars, 0, i);
		// Taken from the class itself so it follows any rename of the class, unlike the
		// transformed strings around it.
		logTag = NfcReader.class.getSimpleName();
		// Allocated here with its single slot empty; enableNdefFilter or enableTechFilter fills it
		// before any dispatch call passes the array on.
		intentFilters = new IntentFilter[1];
		// The TextCipher, TextMask, TextShift, TextMix and TextScramble helpers take the source
		// text and one or two short keys made the same way as in the inline loops, and their
		// return value is stored directly.
		defaultVendorLabel = TextCipher.decode("", (short) (SeedSource.value() ^ 0x385a));
		short key1 = (short) (MaskSource.value() ^ 0x68d8);
		int[] chars1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int i1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharMapper mapper = CharMapper.of(codePoint);
			// The shorts are promoted to int before adding, so key1 + key1 + i1 cannot overflow a
			// short. For example, key1 = 100 at position i1 = 2 shifts the index up by 202.
			chars1[i1] = mapper.fromIndex(key1 + key1 + i1 + mapper.toIndex(codePoint));
			i1++;
		}
		vendorLabel02 = new String(chars1, 0, i1);
		vendorLabel03 = TextMask.decode("", (short) (OffsetSource.value() ^ 0xffffeea2));
		// Both keys come from the same source value XOR-ed with different constants. The loop
		// subtracts (key2 + i2) and then key3, so the shift grows by one with each position.
		short key2 = (short) (SaltSource.value() ^ 0x2255);
		short key3 = (short) (SaltSource.value() ^ 0x2a6b);
		int[] chars2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int i2 = 0;
		while (reader2.hasNext())
		{
			int codePoint = reader2.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars2[i2] = mapper.fromIndex(mapper.toIndex(codePoint) - (key2 + i2) - key3);
			i2++;
		}
		vendorLabel04 = new String(chars2, 0, i2);
		vendorLabel05 = TextShift.decode("", (short) (MaskSource.value() ^ 0x223f));
		short key4 = (short) (ShiftSource.value() ^ 0x4678);
		short key5 = (short) (ShiftSource.value() ^ 0x6831);
		int[] chars3 = new int["".length()];
		CodePointReader reader3 = new CodePointReader("");
		int i3 = 0;
		while (reader3.hasNext())
		{
			int codePoint = reader3.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars3[i3] = mapper.fromIndex(key4 + i3 + mapper.toIndex(codePoint) - key5);
			i3++;
		}
		vendorLabel06 = new String(chars3, 0, i3);
		vendorLabel07 = TextMix.decode("", (short) (MaskSource.value() ^ 0x12a4), (short) (MaskSource.value() ^ 0x4d40));
		vendorLabel08 = TextMask.reveal("", (short) (PadSource.value() ^ 0x4fa));
		// The 0xffff prefix on these int constants affects only the upper 16 bits of the XOR,
		// which the short cast then discards.
		short key6 = (short) (OffsetSource.value() ^ 0xffff8742);
		short key7 = (short) (OffsetSource.value() ^ 0xffffb1c6);
		int[] chars4 = new int["".length()];
		CodePointReader reader4 = new CodePointReader("");
		int i4 = 0;
		while (reader4.hasNext())
		{
			int codePoint = reader4.next();
			CharMapper mapper = CharMapper.of(codePoint);
			// * binds tighter than ^, so the offset is (i4 * key7) ^ key6. At i4 = 0 the offset is
			// exactly key6; at i4 = 2 it is (2 * key7) ^ key6.
			chars4[i4] = mapper.fromIndex(mapper.toIndex(codePoint) - (i4 * key7 ^ key6));
			i4++;
		}
		vendorLabel09 = new String(chars4, 0, i4);
		vendorLabel10 = TextMix.reveal("", (short) (MaskSource.value() ^ 0x81e), (short) (MaskSource.value() ^ 0x20d4));
		short key8 = (short) (MaskSource.value() ^ 0x69cb);
		int[] chars5 = new int["".length()];
		CodePointReader reader5 = new CodePointReader("");
		int i5 = 0;
		while (reader5.hasNext())
		{
			int codePoint = reader5.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars5[i5] = mapper.fromIndex(mapper.toIndex(codePoint) - (key8 + key8 + key8 + i5));
			i5++;
		}
		vendorLabel11 = new String(chars5, 0, i5);
		vendorLabel12 = TextCipher.reveal("", (short) (SaltSource.value() ^ 0x1649), (short) (SaltSource.value() ^ 0x3040));
		short key9 = (short) (PadSource.value() ^ 0x62cd);
		short key10 = (short) (PadSource.value() ^ 0x77ec);
		int[] chars6 = new int["".length()];
		CodePointReader reader6 = new CodePointReader("");
		int i6 = 0;
		while (reader6.hasNext())
		{
			int codePoint = reader6.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			// The XOR applies to the whole sum: keys[i6 % keys.length] ^ (key9 + key9 + i6 *
			// key10). The index is added last, after the parentheses, so the mapped value rises
			// with the table-derived offset.
			chars6[i6] = mapper.fromIndex((keys[i6 % keys.length] ^ key9 + key9 + i6 * key10) + index);
			i6++;
		}
		vendorLabel13 = new String(chars6, 0, i6);
		short key11 = (short) (SaltSource.value() ^ 0x477b);
		int[] chars7 = new int["".length()];
		CodePointReader reader7 = new CodePointReader("");
		int i7 = 0;
		while (reader7.hasNext())
		{
			int codePoint = reader7.next();
			CharMapper mapper = CharMapper.of(codePoint);
			// The parentheses make the key XOR the position before the index is added. For key11 =
			// 8 the offsets for i7 = 0, 1, 2 are 8, 9 and 10, and for i7 = 8 the offset is 0.
			chars7[i7] = mapper.fromIndex((key11 ^ i7) + mapper.toIndex(codePoint));
			i7++;
		}
		vendorLabel14 = new String(chars7, 0, i7);
		vendorLabel15 = TextShift.reveal("", (short) (SaltSource.value() ^ 0x40ed), (short) (SaltSource.value() ^ 0x19e6));
		short key12 = (short) (ShiftSource.value() ^ 0x4fe7);
		int[] chars8 = new int["".length()];
		CodePointReader reader8 = new CodePointReader("");
		int i8 = 0;
		while (reader8.hasNext())
		{
			int codePoint = reader8.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars8[i8] = mapper.fromIndex(mapper.toIndex(codePoint) - (key12 ^ i8));
			i8++;
		}
		vendorLabel16 = new String(chars8, 0, i8);
		short key13 = (short) (SeedSource.value() ^ 0x3a85);
		int[] chars9 = new int["".length()];
		CodePointReader reader9 = new CodePointReader("");
		int i9 = 0;
		while (reader9.hasNext())
		{
			int codePoint = reader9.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars9[i9] = mapper.fromIndex(key13 + key13 + key13 + i9 + mapper.toIndex(codePoint));
			i9++;
		}
		vendorLabel17 = new String(chars9, 0, i9);
		vendorLabel18 = TextScramble.decode("", (short) (OffsetSource.value() ^ 0xffffce60));
		vendorLabel19 = TextCipher.decode("", (short) (OffsetSource.value() ^ 0xffffc10b));
		vendorLabel20 = TextMask.unmask("", (short) (NonceSource.value() ^ 0xffffaad8));
		vendorLabel21 = TextMask.decode("", (short) (OffsetSource.value() ^ 0xffffc242));
		vendorLabel22 = TextMix.restore("", (short) (NonceSource.value() ^ 0xffffc45d), (short) (NonceSource.value() ^ 0xffffb552));
		vendorLabel23 = TextShift.decode("", (short) (OffsetSource.value() ^ 0xffffe358));
		vendorLabel24 = TextShift.restore("", (short) (SaltSource.value() ^ 0x72ae), (short) (SaltSource.value() ^ 0x45d6));
		short key14 = (short) (ShiftSource.value() ^ 0x4b05);
		short key15 = (short) (ShiftSource.value() ^ 0x1755);
		int[] chars10 = new int["".length()];
		CodePointReader reader10 = new CodePointReader("");
		int i10 = 0;
		while (reader10.hasNext())
		{
			int codePoint = reader10.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			// The table offset here mixes position and key as keys[i10 % keys.length] ^ ((i10 *
			// key15) + key14); the multiplication runs first, then the addition, then the XOR.
			chars10[i10] = mapper.fromIndex(index - (keys[i10 % keys.length] ^ i10 * key15 + key14));
			i10++;
		}
		vendorLabel25 = new String(chars10, 0, i10);
		short key16 = (short) (PadSource.value() ^ 0x385a);
		int[] chars11 = new int["".length()];
		CodePointReader reader11 = new CodePointReader("");
		int i11 = 0;
		while (reader11.hasNext())
		{
			int codePoint = reader11.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars11[i11] = mapper.fromIndex((keys[i11 % keys.length] ^ key16 + key16 + i11) + index);
			i11++;
		}
		vendorLabel26 = new String(chars11, 0, i11);
		vendorLabel27 = TextMask.restore("", (short) (OffsetSource.value() ^ 0xffff9285), (short) (OffsetSource.value() ^ 0xfffff15e));
		vendorLabel28 = TextMix.reveal("", (short) (NonceSource.value() ^ 0xffffeaaf), (short) (NonceSource.value() ^ 0xffffdb60));
		short key17 = (short) (BiasSource.value() ^ 0x16a7);
		int[] chars12 = new int["".length()];
		CodePointReader reader12 = new CodePointReader("");
		int i12 = 0;
		while (reader12.hasNext())
		{
			int codePoint = reader12.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars12[i12] = mapper.fromIndex(mapper.toIndex(codePoint) - (key17 + key17 + key17 + i12));
			i12++;
		}
		vendorLabel29 = new String(chars12, 0, i12);
		short key18 = (short) (BiasSource.value() ^ 0x5e4d);
		short key19 = (short) (BiasSource.value() ^ 0x7d09);
		int[] chars13 = new int["".length()];
		CodePointReader reader13 = new CodePointReader("");
		int i13 = 0;
		while (reader13.hasNext())
		{
			int codePoint = reader13.next();
			CharMapper mapper = CharMapper.of(codePoint);
			// Two keys and the position are all added to the index, so the shift at position i13
			// is key18 + key19 + i13.
			chars13[i13] = mapper.fromIndex(key18 + i13 + mapper.toIndex(codePoint) + key19);
			i13++;
		}
		vendorLabel30 = new String(chars13, 0, i13);
		short key20 = (short) (PadSource.value() ^ 0x33b7);
		short key21 = (short) (PadSource.value() ^ 0x3f45);
		int[] chars14 = new int["".length()];
		CodePointReader reader14 = new CodePointReader("");
		int i14 = 0;
		while (reader14.hasNext())
		{
			int codePoint = reader14.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars14[i14] = mapper.fromIndex((keys[i14 % keys.length] ^ key20 + key20 + i14 * key21) + index);
			i14++;
		}
		vendorLabel31 = new String(chars14, 0, i14);
		short key22 = (short) (BiasSource.value() ^ 0x7aed);
		int[] chars15 = new int["".length()];
		CodePointReader reader15 = new CodePointReader("");
		int i15 = 0;
		while (reader15.hasNext())
		{
			int codePoint = reader15.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars15[i15] = mapper.fromIndex((key22 ^ i15) + mapper.toIndex(codePoint));
			i15++;
		}
		vendorLabel32 = new String(chars15, 0, i15);
		vendorLabel33 = TextShift.reveal("", (short) (BiasSource.value() ^ 0x2cfd), (short) (BiasSource.value() ^ 0x126d));
		vendorLabel34 = TextShift.unmask("", (short) (ShiftSource.value() ^ 0x1ab1));
		vendorLabel35 = TextScramble.reveal("", (short) (BiasSource.value() ^ 0x4e42));
		short key23 = (short) (ShiftSource.value() ^ 0x423f);
		int[] chars16 = new int["".length()];
		CodePointReader reader16 = new CodePointReader("");
		int i16 = 0;
		while (reader16.hasNext())
		{
			int codePoint = reader16.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars16[i16] = mapper.fromIndex(index - (keys[i16 % keys.length] ^ key23 + i16));
			i16++;
		}
		vendorLabel36 = new String(chars16, 0, i16);
		vendorLabel37 = TextCipher.decode("", (short) (SaltSource.value() ^ 0x6475));
		vendorLabel38 = TextMask.unmask("", (short) (SaltSource.value() ^ 0x1b51));
		vendorLabel39 = TextMask.decode("", (short) (OffsetSource.value() ^ 0xffffe44e));
		vendorLabel40 = TextMix.restore("", (short) (MaskSource.value() ^ 0x6c6a), (short) (MaskSource.value() ^ 0x2cdc));
		short key24 = (short) (OffsetSource.value() ^ 0xffffdf4d);
		int[] chars17 = new int["".length()];
		CodePointReader reader17 = new CodePointReader("");
		int i17 = 0;
		while (reader17.hasNext())
		{
			int codePoint = reader17.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars17[i17] = mapper.fromIndex(mapper.toIndex(codePoint) - (key24 + i17));
			i17++;
		}
		vendorLabel41 = new String(chars17, 0, i17);
		short key25 = (short) (MaskSource.value() ^ 0x2426);
		short key26 = (short) (MaskSource.value() ^ 0x6915);
		int[] chars18 = new int["".length()];
		CodePointReader reader18 = new CodePointReader("");
		int i18 = 0;
		while (reader18.hasNext())
		{
			int codePoint = reader18.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars18[i18] = mapper.fromIndex(key25 + i18 + mapper.toIndex(codePoint) - key26);
			i18++;
		}
		vendorLabel42 = new String(chars18, 0, i18);
		short key27 = (short) (PadSource.value() ^ 0x2eb7);
		short key28 = (short) (PadSource.value() ^ 0x772e);
		int[] chars19 = new int["".length()];
		CodePointReader reader19 = new CodePointReader("");
		int i19 = 0;
		while (reader19.hasNext())
		{
			int codePoint = reader19.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars19[i19] = mapper.fromIndex(index - (keys[i19 % keys.length] ^ i19 * key28 + key27));
			i19++;
		}
		vendorLabel43 = new String(chars19, 0, i19);
		short key29 = (short) (PadSource.value() ^ 0x42ff);
		int[] chars20 = new int["".length()];
		CodePointReader reader20 = new CodePointReader("");
		int i20 = 0;
		while (reader20.hasNext())
		{
			int codePoint = reader20.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars20[i20] = mapper.fromIndex((keys[i20 % keys.length] ^ key29 + key29 + i20) + index);
			i20++;
		}
		vendorLabel44 = new String(chars20, 0, i20);
		short key30 = (short) (OffsetSource.value() ^ 0xffffbbd1);
		short key31 = (short) (OffsetSource.value() ^ 0xffffb1d7);
		int[] chars21 = new int["".length()];
		CodePointReader reader21 = new CodePointReader("");
		int i21 = 0;
		while (reader21.hasNext())
		{
			int codePoint = reader21.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars21[i21] = mapper.fromIndex(mapper.toIndex(codePoint) - (i21 * key31 ^ key30));
			i21++;
		}
		vendorLabel45 = new String(chars21, 0, i21);
		vendorLabel46 = TextMix.reveal("", (short) (OffsetSource.value() ^ 0xffffd1d4), (short) (OffsetSource.value() ^ 0xffffeea6));
		vendorLabel47 = TextScramble.unmask("", (short) (MaskSource.value() ^ 0x5c98));
		vendorLabel48 = TextCipher.reveal("", (short) (PadSource.value() ^ 0x13e9), (short) (PadSource.value() ^ 0x6e6b));
		vendorLabel49 = TextScramble.restore("", (short) (BiasSource.value() ^ 0x7015), (short) (BiasSource.value() ^ 0x4481));
		short key32 = (short) (SaltSource.value() ^ 0x49e4);
		int[] chars22 = new int["".length()];
		CodePointReader reader22 = new CodePointReader("");
		int i22 = 0;
		while (reader22.hasNext())
		{
			int codePoint = reader22.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars22[i22] = mapper.fromIndex((key32 ^ i22) + mapper.toIndex(codePoint));
			i22++;
		}
		vendorLabel50 = new String(chars22, 0, i22);
		vendorLabel51 = TextShift.reveal("", (short) (SaltSource.value() ^ 0x68cb), (short) (SaltSource.value() ^ 0x5166));
		short key33 = (short) (NonceSource.value() ^ 0xffffa9a2);
		int[] chars23 = new int["".length()];
		CodePointReader reader23 = new CodePointReader("");
		int i23 = 0;
		while (reader23.hasNext())
		{
			int codePoint = reader23.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars23[i23] = mapper.fromIndex(mapper.toIndex(codePoint) - (key33 ^ i23));
			i23++;
		}
		vendorLabel52 = new String(chars23, 0, i23);
		short key34 = (short) (ShiftSource.value() ^ 0x485);
		int[] chars24 = new int["".length()];
		CodePointReader reader24 = new CodePointReader("");
		int i24 = 0;
		while (reader24.hasNext())
		{
			int codePoint = reader24.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars24[i24] = mapper.fromIndex(key34 + key34 + key34 + i24 + mapper.toIndex(codePoint));
			i24++;
		}
		vendorLabel53 = new String(chars24, 0, i24);
		short key35 = (short) (PadSource.value() ^ 0x41a);
		int[] chars25 = new int["".length()];
		CodePointReader reader25 = new CodePointReader("");
		int i25 = 0;
		while (reader25.hasNext())
		{
			int codePoint = reader25.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars25[i25] = mapper.fromIndex(index - (keys[i25 % keys.length] ^ key35 + i25));
			i25++;
		}
		vendorLabel54 = new String(chars25, 0, i25);
		vendorLabel55 = TextCipher.decode("", (short) (MaskSource.value() ^ 0x1ec0));
		short key36 = (short) (PadSource.value() ^ 0x79b5);
		int[] chars26 = new int["".length()];
		CodePointReader reader26 = new CodePointReader("");
		int i26 = 0;
		while (reader26.hasNext())
		{
			int codePoint = reader26.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars26[i26] = mapper.fromIndex(key36 + key36 + i26 + mapper.toIndex(codePoint));
			i26++;
		}
		vendorLabel56 = new String(chars26, 0, i26);
		short key37 = (short) (SeedSource.value() ^ 0x157f);
		int[] chars27 = new int["".length()];
		CodePointReader reader27 = new CodePointReader("");
		int i27 = 0;
		while (reader27.hasNext())
		{
			int codePoint = reader27.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars27[i27] = mapper.fromIndex(mapper.toIndex(codePoint) - (key37 + key37 + i27));
			i27++;
		}
		vendorLabel57 = new String(chars27, 0, i27);
		vendorLabel58 = TextMix.restore("", (short) (PadSource.value() ^ 0xba4), (short) (PadSource.value() ^ 0x3e45));
		vendorLabel59 = TextShift.decode("", (short) (NonceSource.value() ^ 0xffff904d));
		vendorLabel60 = TextShift.restore("", (short) (MaskSource.value() ^ 0x153c), (short) (MaskSource.value() ^ 0x2517));
		vendorLabel61 = TextMix.decode("", (short) (BiasSource.value() ^ 0x495d), (short) (BiasSource.value() ^ 0x33fd));
		vendorLabel62 = TextMask.reveal("", (short) (MaskSource.value() ^ 0x4187));
		short key38 = (short) (MaskSource.value() ^ 0x2a28);
		short key39 = (short) (MaskSource.value() ^ 0x1e0c);
		int[] chars28 = new int["".length()];
		CodePointReader reader28 = new CodePointReader("");
		int i28 = 0;
		while (reader28.hasNext())
		{
			int codePoint = reader28.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars28[i28] = mapper.fromIndex(mapper.toIndex(codePoint) - (i28 * key39 ^ key38));
			i28++;
		}
		vendorLabel63 = new String(chars28, 0, i28);
		vendorLabel64 = TextMix.reveal("", (short) (SaltSource.value() ^ 0x18d7), (short) (SaltSource.value() ^ 0x2bb1));
		short key40 = (short) (MaskSource.value() ^ 0x5be);
		int[] chars29 = new int["".length()];
		CodePointReader reader29 = new CodePointReader("");
		int i29 = 0;
		while (reader29.hasNext())
		{
			int codePoint = reader29.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars29[i29] = mapper.fromIndex(mapper.toIndex(codePoint) - (key40 + key40 + key40 + i29));
			i29++;
		}
		vendorLabel65 = new String(chars29, 0, i29);
		short key41 = (short) (PadSource.value() ^ 0x4bd1);
		short key42 = (short) (PadSource.value() ^ 0x1dbf);
		int[] chars30 = new int["".length()];
		CodePointReader reader30 = new CodePointReader("");
		int i30 = 0;
		while (reader30.hasNext())
		{
			int codePoint = reader30.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars30[i30] = mapper.fromIndex(key41 + i30 + mapper.toIndex(codePoint) + key42);
			i30++;
		}
		vendorLabel66 = new String(chars30, 0, i30);
		vendorLabel67 = TextScramble.restore("", (short) (MaskSource.value() ^ 0x2d49), (short) (MaskSource.value() ^ 0x677e));
		vendorLabel68 = TextCipher.unmask("", (short) (BiasSource.value() ^ 0x2359));
		short key43 = (short) (NonceSource.value() ^ 0xffffbf30);
		short key44 = (short) (NonceSource.value() ^ 0xffff8410);
		int[] chars31 = new int["".length()];
		CodePointReader reader31 = new CodePointReader("");
		int i31 = 0;
		while (reader31.hasNext())
		{
			int codePoint = reader31.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars31[i31] = mapper.fromIndex((i31 * key44 ^ key43) + mapper.toIndex(codePoint));
			i31++;
		}
		vendorLabel69 = new String(chars31, 0, i31);
		// This is the last assignment in the initializer. The JVM runs the whole static block
		// before any method or constructor of the class, so every label above is set before
		// lookupManufacturer can use it.
		vendorLabel70 = TextShift.unmask("", (short) (OffsetSource.value() ^ 0xffffc527));
	}

	public static boolean isReaderSupported()
	{
		return readerSupported;
	}

	/**
	 * Returns the value it stored so the call can be used inside an expression.
	 */
	public static boolean setReaderSupported(boolean supported)
	{
		readerSupported = supported;
		return supported;
	}

	/**
	 * The static setters take the target instance explicitly and return the assigned value, so a
	 * caller can write a field of a given reader and use the value in the same expression.
	 */
	public static String setUidHexReversed(NfcReader reader, String value)
	{
		reader.uidHexReversed = value;
		return value;
	}

	public static String getLogTag()
	{
		return logTag;
	}

	/**
	 * Static view of an instance's adapter; it returns null for a reader built with the
	 * no-argument constructor.
	 */
	public static NfcAdapter getAdapter(NfcReader reader)
	{
		return reader.nfcAdapter;
	}

	public static boolean isReadEnabled()
	{
		return readEnabled;
	}

	public static String setUidDecimal(NfcReader reader, String value)
	{
		reader.uidDecimal = value;
		return value;
	}

	public static boolean setReadEnabled(boolean enabled)
	{
		readEnabled = enabled;
		return enabled;
	}

	public static String setTagLabel(NfcReader reader, String value)
	{
		reader.tagLabel = value;
		return value;
	}

	public static String setTagFamily(NfcReader reader, String value)
	{
		reader.tagFamily = value;
		return value;
	}

	public static String setTagId(NfcReader reader, String value)
	{
		reader.tagId = value;
		return value;
	}

	/**
	 * Leaves nfcAdapter null, so hasAdapter reports false and the adapter-guarded methods do
	 * nothing.
	 */
	public NfcReader()
	{
	}

	/**
	 * The adapter comes from the current Rhodes activity instance and is null when the device has
	 * no NFC hardware; the factory argument is not read.
	 */
	public NfcReader(EzNFCFactory factory)
	{
		nfcAdapter = NfcAdapter.getDefaultAdapter(RhodesActivity.safeGetInstance());
	}

	/**
	 * Builds a new LinkedList on every call and adds two strings, each produced by the code-point
	 * loop pattern with its own keys.
	 */
	public List<Object> getRequiredTechnologies()
	{
		List<Object> techList = new LinkedList<Object>();
		short key = (short) (NonceSource.value() ^ 0xffffe976);
		short key1 = (short) (NonceSource.value() ^ 0xffff94b4);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			// Parsed as keys[i % keys.length] ^ ((i * key1) + key), then subtracted from the
			// index.
			chars[i] = mapper.fromIndex(index - (keys[i % keys.length] ^ i * key1 + key));
			i++;
		}
		techList.add(new String(chars, 0, i));
		short key2 = (short) (PadSource.value() ^ 0x14a1);
		int[] chars1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int i1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars1[i1] = mapper.fromIndex((keys[i1 % keys.length] ^ key2 + key2 + i1) + index);
			i1++;
		}
		techList.add(new String(chars1, 0, i1));
		return techList;
	}

	/**
	 * Both intent entry points forward only the Intent to processIntent; the Activity argument is
	 * not used.
	 */
	public void handleNewIntent(Activity context, Intent intent)
	{
		processIntent(intent);
	}
	
	/**
	 * Puts the reader into NDEF dispatch mode and rebuilds slot 0 of intentFilters with an action,
	 * a category and a MIME data type. The activity and adapter parameters are not read. A
	 * malformed MIME type is logged and rethrown as a RuntimeException, while any other exception
	 * is logged and the method returns with the filter partly built.
	 */
	public static void enableNdefFilter(Activity activity, NfcAdapter nfcAdapter)
	{
		ndefDispatchMode = true;
		// A fresh IntentFilter is stored here so that repeated calls replace the earlier action,
		// category and type instead of adding to them.
		intentFilters[0] = new IntentFilter();
		intentFilters[0].addAction(TextMix.restore("", (short) (MaskSource.value() ^ 0x7ded), (short) (MaskSource.value() ^ 0x31bf)));
		// filter is the same object as intentFilters[0], so the category below goes onto the
		// stored filter.
		IntentFilter filter = intentFilters[0];
		short key = (short) (NonceSource.value() ^ 0xffffc75b);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + i));
			i++;
		}
		filter.addCategory(new String(chars, 0, i));
		try
		{
			// addDataType throws the checked MalformedMimeTypeException when the type string
			// cannot be parsed, which is why this call alone sits inside the try.
			intentFilters[0].addDataType(TextShift.restore("", (short) (MaskSource.value() ^ 0x1dd5), (short) (MaskSource.value() ^ 0x62b0)));
		}
		catch (IntentFilter.MalformedMimeTypeException e)
		{
			e.printStackTrace();
			Logger.E(logTag, TextMix.decode("", (short) (BiasSource.value() ^ 0x7f3e), (short) (BiasSource.value() ^ 0x30f7)) + e.getMessage());
			// The message is built separately from the log text above, so the log line keeps
			// e.getMessage() while the thrown exception carries only the fixed text.
			throw new RuntimeException(TextMask.reveal("", (short) (BiasSource.value() ^ 0x4d6a)));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Logger.E(logTag, TextMask.restore("", (short) (MaskSource.value() ^ 0x3533), (short) (MaskSource.value() ^ 0x4adb)) + e.getMessage());
		}
	}

	/**
	 * Puts the reader into tech dispatch mode. Slot 0 receives a new filter with only a MIME data
	 * type and no action or category. Error handling mirrors enableNdefFilter: a malformed type is
	 * rethrown, and other exceptions are only logged.
	 */
	public static void enableTechFilter(Activity activity, NfcAdapter nfcAdapter)
	{
		Logger.I(logTag, TextScramble.reveal("", (short) (OffsetSource.value() ^ 0xfffff879)));
		ndefDispatchMode = false;

		intentFilters[0] = new IntentFilter();

		try
		{
			// The earlier filter in slot 0 was already replaced above, so if this call fails the
			// slot holds an empty filter.
			intentFilters[0].addDataType(TextScramble.decode("", (short) (NonceSource.value() ^ 0xfffff8ef)));
		}
		catch (IntentFilter.MalformedMimeTypeException e)
		{
			e.printStackTrace();
			short key = (short) (MaskSource.value() ^ 0x685e);
			int[] chars = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				chars[i] = mapper.fromIndex(key + i + mapper.toIndex(codePoint));
				i++;
			}
			// The log text is built at the point of failure, so the loops in this catch block run
			// only when the data type is rejected.
			Logger.E(logTag, new String(chars, 0, i) + e.getMessage());
			short key1 = (short) (OffsetSource.value() ^ 0xffff9536);
			int[] chars1 = new int["".length()];
			CodePointReader reader1 = new CodePointReader("");
			int i1 = 0;
			while (reader1.hasNext())
			{
				int codePoint = reader1.next();
				CharMapper mapper = CharMapper.of(codePoint);
				chars1[i1] = mapper.fromIndex(key1 + key1 + i1 + mapper.toIndex(codePoint));
				i1++;
			}
			throw new RuntimeException(new String(chars1, 0, i1));
		}	
		catch (Exception e)
		{
			e.printStackTrace();
			short key = (short) (PadSource.value() ^ 0x36a1);
			int[] chars = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				chars[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + i));
				i++;
			}
			// Unlike the malformed-type branch, this path does not rethrow, so enableForeground
			// goes on to enable dispatch with whatever the filter holds.
			Logger.E(logTag, new String(chars, 0, i) + e.getMessage());
		}
	}

	/**
	 * This is the only check getIsSupported uses, so support means only that the device returned
	 * an adapter.
	 */
	public boolean hasAdapter()
	{
		return nfcAdapter != null;
	}

	/**
	 * Calls the adapter directly; getIsEnabled checks nfcAdapter for null before calling this.
	 */
	public boolean isAdapterEnabled()
	{
		return nfcAdapter.isEnabled();
	}

	/**
	 * Logs a message, builds a PendingIntent aimed at RhodesActivity, switches to NDEF mode and
	 * enables foreground dispatch. It passes null for both filters and tech lists, so the filter
	 * stored by enableNdefFilter is not handed to the adapter here; Android treats two nulls as a
	 * wildcard and delivers every discovered tag to the foreground activity.
	 */
	public void enableForegroundFromContext()
	{
		short key = (short) (PadSource.value() ^ 0x763c);
		short key1 = (short) (PadSource.value() ^ 0x50bd);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars[i] = mapper.fromIndex((i * key1 ^ key) + mapper.toIndex(codePoint));
			i++;
		}
		Logger.I(logTag, new String(chars, 0, i));

		// Create a PendingIntent object so the Android system can populate it with the details of the tag when it is scanned.
		Intent intent = new Intent(RhodesActivity.getContext(), RhodesActivity.class);
		// FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before creating this
		// one, so the stored pendingIntent is always the latest.
		pendingIntent = PendingIntent.getActivity(RhodesActivity.getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		enableNdefFilter(RhodesActivity.safeGetInstance(), nfcAdapter);
		// Android requires enableForegroundDispatch to be called on the main thread while the
		// activity is resumed, or it throws.
		nfcAdapter.enableForegroundDispatch(RhodesActivity.safeGetInstance(), pendingIntent, null, (String[][]) null);
	}

	/**
	 * Switches to tech mode and enables dispatch with the single tech filter. It reuses the stored
	 * pendingIntent, so enableForegroundFromContext or enableForeground must have run before.
	 */
	public void resumeForeground()
	{
		Logger.I(logTag, TextMix.reveal("", (short) (ShiftSource.value() ^ 0x52e6), (short) (ShiftSource.value() ^ 0x5fd8)));
		enableTechFilter(RhodesActivity.safeGetInstance(), nfcAdapter);
		nfcAdapter.enableForegroundDispatch(RhodesActivity.safeGetInstance(), pendingIntent, intentFilters, (String[][]) null);
	}

	/**
	 * Targets the given activity's own class, creates a new PendingIntent each time, and keeps
	 * whichever dispatch mode is current. NDEF mode uses null filters, which Android treats as a
	 * wildcard; tech mode passes the rebuilt intentFilters.
	 */
	public void enableForeground(Activity activity)
	{
		Intent intent = new Intent(activity.getApplicationContext(), activity.getClass());
		pendingIntent = PendingIntent.getActivity(activity.getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

		if (nfcAdapter != null)
		{
			// The flag is left over from the last filter builder that ran, so the first call on a
			// fresh class load takes the tech branch because a static boolean starts as false.
			if (ndefDispatchMode)
			{
				enableNdefFilter(activity, nfcAdapter);
				nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, (String[][]) null);
			}
			else
			{
				enableTechFilter(activity, nfcAdapter);
				nfcAdapter.enableForegroundDispatch(activity, pendingIntent, intentFilters, (String[][]) null);
			}
		}
	}

	/**
	 * Stops dispatch only in tech mode; in NDEF mode dispatch stays on after this call.
	 */
	public void disableForeground(Activity activity)
	{
		if (nfcAdapter != null)
		{
			if (!ndefDispatchMode)
				stopForegroundDispatch(activity, nfcAdapter);
		}
	}

	public void handleIntent(Activity context, Intent intent)
	{
		processIntent(intent);
	}

	/**
	 * The old callback is released before the new one is stored, and keepAlive lets the new one
	 * receive more than one result. The callback is in place before EnableReadTask is queued on
	 * the UI thread, so anything that task triggers finds it.
	 */
	@Override
	public void enableRead(IMethodResult result)
	{
		Logger.I(logTag, TextShift.unmask("", (short) (BiasSource.value() ^ 0x158b)));
		IMethodResult oldCallback = resultCallback;		
		if (oldCallback != null)
		{
			oldCallback.release();
		}
		resultCallback = result;
		resultCallback.keepAlive();

		PerformOnUiThread.exec(new EnableReadTask(this));
	}

	/**
	 * Queues DisableReadTask on the UI thread; the result argument is not set and resultCallback
	 * is not released here.
	 */
	@Override
	public void disableRead(IMethodResult result)
	{
		PerformOnUiThread.exec(new DisableReadTask(this));
	}

	/**
	 * Static wrapper used by disableForeground; Android expects this call on the main thread while
	 * the activity is resumed.
	 */
	public static void stopForegroundDispatch(Activity activity, NfcAdapter adapter)
	{
		adapter.disableForegroundDispatch(activity);
	}

	/**
	 * Logs entry, ignores the intent when there is no adapter, and accepts the intent only if its
	 * action equals one of three computed action strings. For an accepted intent it reads the tag,
	 * fills the technology fields, converts the ID extra to hex, looks up the manufacturer and
	 * starts NfcReadTask with the tag.
	 */
	private void processIntent(Intent intent)
	{
		short key = (short) (OffsetSource.value() ^ 0xffffda0f);
		short key1 = (short) (OffsetSource.value() ^ 0xffffd26b);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + i) + key1);
			i++;
		}
		Logger.I(logTag, new String(chars, 0, i));
		if (nfcAdapter != null)
		{
			String action = intent.getAction();
			
			// The constant is on the left of equals, so an intent with a null action fails the
			// comparison instead of throwing.
			if (!TextScramble.unmask("", (short) (BiasSource.value() ^ 0x598a)).equals(action))
			{
				short key2 = (short) (MaskSource.value() ^ 0x4057);
				short key3 = (short) (MaskSource.value() ^ 0x3bc6);
				int[] chars1 = new int["".length()];
				CodePointReader reader1 = new CodePointReader("");
				int i1 = 0;
				while (reader1.hasNext())
				{
					int codePoint = reader1.next();
					CharMapper mapper = CharMapper.of(codePoint);
					chars1[i1] = mapper.fromIndex(key2 + i1 + mapper.toIndex(codePoint) + key3);
					i1++;
				}
				// Reached only when the first action did not match; returning here drops the
				// intent before any field is touched.
				if (!new String(chars1, 0, i1).equals(action)
						&& !TextScramble.restore("", (short) (MaskSource.value() ^ 0x5c01), (short) (MaskSource.value() ^ 0x58c8)).equals(action))
				{
					return;
				}
			}

			Tag tag = intent.getParcelableExtra(TextCipher.unmask("", (short) (MaskSource.value() ^ 0x40b1)));
							    
			// readTechnologies must run before lookupManufacturer, because for UIDs that are
			// neither 14 nor 16 hex digits the lookup checks techSummary.
			readTechnologies(tag);

			// The byte array is rendered in order and upper-cased by bytesToHex, and the resulting
			// length decides which characters lookupManufacturer uses.
			uidHex = bytesToHex(intent.getByteArrayExtra(TextShift.reveal("", (short) (SeedSource.value() ^ 0x2e88), (short) (SeedSource.value() ^ 0x70f4))));
			manufacturerName = lookupManufacturer(uidHex);

			short key4 = (short) (SeedSource.value() ^ 0x142b);
			int[] chars2 = new int["".length()];
			CodePointReader reader2 = new CodePointReader("");
			int i2 = 0;
			while (reader2.hasNext())
			{
				int codePoint = reader2.next();
				CharMapper mapper = CharMapper.of(codePoint);
				chars2[i2] = mapper.fromIndex(mapper.toIndex(codePoint) - (key4 ^ i2));
				i2++;
			}
			Logger.I(logTag, new String(chars2, 0, i2) + uidHex);

			// The tag goes to NfcReadTask through execute; the fields filled above stay on this
			// instance for sendResult or sendEmptyResult to report.
			new NfcReadTask(this, null).execute(tag);
		}
	}

	/**
	 * Logs a message, then puts twelve values into a new map: label, family, id, decimal UID,
	 * reversed UID, hex UID, manufacturer, technology summary, SAK, ATQA, historical bytes and the
	 * given status, each under a key built at call time. The map goes to the stored callback,
	 * after which the technology fields are cleared.
	 */
	public void sendResult(String status)
	{
		short key1 = (short) (NonceSource.value() ^ 0xfffffa8f);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars[i] = mapper.fromIndex(key1 + key1 + key1 + i + mapper.toIndex(codePoint));
			i++;
		}
		Logger.I(logTag, new String(chars, 0, i));
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		short key2 = (short) (NonceSource.value() ^ 0xffffc4f1);
		int[] chars1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int i1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			// Parsed as keys[i1 % keys.length] ^ (key2 + i1), the same shape used in several
			// static labels, with its own key.
			chars1[i1] = mapper.fromIndex(index - (keys[i1 % keys.length] ^ key2 + i1));
			i1++;
		}
		hashMap.put(new String(chars1, 0, i1), tagLabel);
		short key3 = (short) (ShiftSource.value() ^ 0x4130);
		int[] chars2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int i2 = 0;
		while (reader2.hasNext())
		{
			int codePoint = reader2.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars2[i2] = mapper.fromIndex(key3 + i2 + mapper.toIndex(codePoint));
			i2++;
		}
		hashMap.put(new String(chars2, 0, i2), tagFamily);
		hashMap.put(TextMask.unmask("", (short) (MaskSource.value() ^ 0x6703)), tagId);
		hashMap.put(TextMask.decode("", (short) (NonceSource.value() ^ 0xffffdef7)), uidDecimal);
		hashMap.put(TextMix.restore("", (short) (NonceSource.value() ^ 0xffff9878), (short) (NonceSource.value() ^ 0xffff8c44)), uidHexReversed);
		hashMap.put(TextShift.decode("", (short) (PadSource.value() ^ 0x329b)), uidHex);
		hashMap.put(TextShift.restore("", (short) (SaltSource.value() ^ 0x1d37), (short) (SaltSource.value() ^ 0x2026)), manufacturerName);
		hashMap.put(TextMix.decode("", (short) (BiasSource.value() ^ 0x6ffa), (short) (BiasSource.value() ^ 0xc20)), techSummary);
		hashMap.put(TextMask.reveal("", (short) (BiasSource.value() ^ 0x56db)), sakHex);
		short key4 = (short) (NonceSource.value() ^ 0xffffb29b);
		short key5 = (short) (NonceSource.value() ^ 0xffffa0e1);
		int[] chars3 = new int["".length()];
		CodePointReader reader3 = new CodePointReader("");
		int i3 = 0;
		while (reader3.hasNext())
		{
			int codePoint = reader3.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars3[i3] = mapper.fromIndex(mapper.toIndex(codePoint) - (i3 * key5 ^ key4));
			i3++;
		}
		hashMap.put(new String(chars3, 0, i3), atqaHex);
		short key6 = (short) (BiasSource.value() ^ 0x2180);
		short key7 = (short) (BiasSource.value() ^ 0x1e19);
		int[] chars4 = new int["".length()];
		CodePointReader reader4 = new CodePointReader("");
		int i4 = 0;
		while (reader4.hasNext())
		{
			int codePoint = reader4.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars4[i4] = mapper.fromIndex(mapper.toIndex(codePoint) - (key6 + i4) + key7);
			i4++;
		}
		hashMap.put(new String(chars4, 0, i4), historicalHex);
		short key8 = (short) (SaltSource.value() ^ 0x7f77);
		int[] chars5 = new int["".length()];
		CodePointReader reader5 = new CodePointReader("");
		int i5 = 0;
		while (reader5.hasNext())
		{
			int codePoint = reader5.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars5[i5] = mapper.fromIndex(mapper.toIndex(codePoint) - (key8 + key8 + key8 + i5));
			i5++;
		}
		hashMap.put(new String(chars5, 0, i5), status);
		// Without a callback from enableRead the map is built and dropped, but the fields below
		// are still cleared.
		if (resultCallback != null)
		{
			resultCallback.set(hashMap);
		}

		// Clear the values gathered for this read
		tagFamily = "";
		// The UID, manufacturer, label and id fields are not cleared here, so a later result
		// reports their old values until processIntent or the setters replace them.
		techSummary = "";
		sakHex = "";
		atqaHex = "";
		historicalHex = "";
	}

	/**
	 * Same publishing and clearing steps as sendResult, but six of the twelve map values are fixed
	 * empty strings, including the last one. The hex UID, manufacturer, technology summary, SAK,
	 * ATQA and historical bytes are still reported from the fields.
	 */
	public void sendEmptyResult()
	{
		short key = (short) (MaskSource.value() ^ 0x7fa6);
		short key1 = (short) (MaskSource.value() ^ 0x7425);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars[i] = mapper.fromIndex(key + i + mapper.toIndex(codePoint) + key1);
			i++;
		}
		Logger.I(logTag, new String(chars, 0, i));
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		short key2 = (short) (SeedSource.value() ^ 0x7a7c);
		short key3 = (short) (SeedSource.value() ^ 0x574b);
		int[] chars1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int i1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars1[i1] = mapper.fromIndex((keys[i1 % keys.length] ^ key2 + key2 + i1 * key3) + index);
			i1++;
		}
		// Empty strings keep these keys in the map, so the callback sees the same set of entries
		// as in a full result, only with blank values.
		hashMap.put(new String(chars1, 0, i1), "");
		short key4 = (short) (NonceSource.value() ^ 0xffffe90a);
		int[] chars2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int i2 = 0;
		while (reader2.hasNext())
		{
			int codePoint = reader2.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars2[i2] = mapper.fromIndex((key4 ^ i2) + mapper.toIndex(codePoint));
			i2++;
		}
		hashMap.put(new String(chars2, 0, i2), "");
		short key5 = (short) (MaskSource.value() ^ 0x6b14);
		short key6 = (short) (MaskSource.value() ^ 0x7ed2);
		int[] chars3 = new int["".length()];
		CodePointReader reader3 = new CodePointReader("");
		int i3 = 0;
		while (reader3.hasNext())
		{
			int codePoint = reader3.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars3[i3] = mapper.fromIndex((i3 * key6 ^ key5) + mapper.toIndex(codePoint));
			i3++;
		}
		hashMap.put(new String(chars3, 0, i3), "");
		hashMap.put(TextShift.unmask("", (short) (SeedSource.value() ^ 0x32b4)), "");
		short key7 = (short) (SeedSource.value() ^ 0x2cd7);
		int[] chars4 = new int["".length()];
		CodePointReader reader4 = new CodePointReader("");
		int i4 = 0;
		while (reader4.hasNext())
		{
			int codePoint = reader4.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars4[i4] = mapper.fromIndex(key7 + key7 + key7 + i4 + mapper.toIndex(codePoint));
			i4++;
		}
		hashMap.put(new String(chars4, 0, i4), "");
		hashMap.put(TextScramble.decode("", (short) (MaskSource.value() ^ 0x27e4)), uidHex);
		hashMap.put(TextCipher.decode("", (short) (SaltSource.value() ^ 0x2ebc)), manufacturerName);
		short key8 = (short) (PadSource.value() ^ 0x7854);
		int[] chars5 = new int["".length()];
		CodePointReader reader5 = new CodePointReader("");
		int i5 = 0;
		while (reader5.hasNext())
		{
			int codePoint = reader5.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars5[i5] = mapper.fromIndex(key8 + key8 + i5 + mapper.toIndex(codePoint));
			i5++;
		}
		hashMap.put(new String(chars5, 0, i5), techSummary);
		short key9 = (short) (SaltSource.value() ^ 0x63a3);
		int[] chars6 = new int["".length()];
		CodePointReader reader6 = new CodePointReader("");
		int i6 = 0;
		while (reader6.hasNext())
		{
			int codePoint = reader6.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars6[i6] = mapper.fromIndex(mapper.toIndex(codePoint) - (key9 + key9 + i6));
			i6++;
		}
		hashMap.put(new String(chars6, 0, i6), sakHex);
		short key10 = (short) (SaltSource.value() ^ 0x5342);
		short key11 = (short) (SaltSource.value() ^ 0x7a0e);
		int[] chars7 = new int["".length()];
		CodePointReader reader7 = new CodePointReader("");
		int i7 = 0;
		while (reader7.hasNext())
		{
			int codePoint = reader7.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars7[i7] = mapper.fromIndex(mapper.toIndex(codePoint) - (key10 + i7) - key11);
			i7++;
		}
		hashMap.put(new String(chars7, 0, i7), atqaHex);
		short key12 = (short) (NonceSource.value() ^ 0xffffc782);
		int[] chars8 = new int["".length()];
		CodePointReader reader8 = new CodePointReader("");
		int i8 = 0;
		while (reader8.hasNext())
		{
			int codePoint = reader8.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars8[i8] = mapper.fromIndex(mapper.toIndex(codePoint) - (key12 + i8));
			i8++;
		}
		hashMap.put(new String(chars8, 0, i8), historicalHex);
		short key13 = (short) (ShiftSource.value() ^ 0x343b);
		short key14 = (short) (ShiftSource.value() ^ 0x3c0e);
		int[] chars9 = new int["".length()];
		CodePointReader reader9 = new CodePointReader("");
		int i9 = 0;
		while (reader9.hasNext())
		{
			int codePoint = reader9.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars9[i9] = mapper.fromIndex(key13 + i9 + mapper.toIndex(codePoint) - key14);
			i9++;
		}
		hashMap.put(new String(chars9, 0, i9), "");
		// As in sendResult, a missing callback means nothing is delivered, and the fields below
		// are cleared anyway.
		if (resultCallback != null)
		{
			resultCallback.set(hashMap);
		}

		// Clear the values gathered for this read
		tagFamily = "";
		techSummary = "";
		sakHex = "";
		atqaHex = "";
		historicalHex = "";
	}

	/**
	 * Reports true whenever an adapter object exists, even if NFC is switched off; getIsEnabled
	 * reports the on or off state.
	 */
	@Override
	public void getIsSupported(IMethodResult result)
	{
		if (hasAdapter())
		{
			result.set(true);
		}
		else
		{
			result.set(false);
		}
	}

	/**
	 * The isSupported argument is not used; the callback always receives the same computed string.
	 */
	@Override
	public void setIsSupported(boolean isSupported, IMethodResult result)
	{
		result.set(TextMix.reveal("", (short) (SeedSource.value() ^ 0x78aa), (short) (SeedSource.value() ^ 0x6a0f)));
	}

	/**
	 * When nfcAdapter is null, neither branch runs and result is not set.
	 */
	@Override
	public void getIsEnabled(IMethodResult result)
	{
		if (nfcAdapter != null)
		{
			if (isAdapterEnabled())
			{
				result.set(true);
			}
			else
			{
				result.set(false);
			}
		}
	}

	/**
	 * The isEnable argument is not used; the callback always receives the same computed string.
	 */
	@Override
	public void setIsEnabled(boolean isEnable, IMethodResult result)
	{
		result.set(TextMask.restore("", (short) (PadSource.value() ^ 0x23c6), (short) (PadSource.value() ^ 0x5795)));
	}

	/**
	 * When an adapter exists but is off, this builds an intent from a computed action string and
	 * starts it from the app context, choosing the action string by API level. An adapter that is
	 * already on, or no adapter at all, yields an error on result; the path that starts an
	 * activity does not set result.
	 */
	@Override
	public void enableAdapter(IMethodResult result)
	{
		if (nfcAdapter != null)
		{
			if (!nfcAdapter.isEnabled())
			{
				// Build.VERSION.SDK is the API level as a string, so it is parsed to an int.
				// version > 16 selects API 17 and later.
				int version = Integer.valueOf(Build.VERSION.SDK).intValue();
				if (version > 16)
				{
					Context contextOfApplication = RhodesActivity.getContext();
					String action = TextScramble.unmask("", (short) (ShiftSource.value() ^ 0x583d));
					Intent intent = new Intent(action);
					try
					{
						// Any exception from LaunchHook.run is swallowed, so startActivity below
						// runs whether or not the hook succeeds.
						LaunchHook.run();
					}
					catch (Exception e)
					{
					}
					contextOfApplication.startActivity(intent);
				}
				else
				{
					Context contextOfApplication = RhodesActivity.getContext();
					short key = (short) (ShiftSource.value() ^ 0x74fd);
					short key1 = (short) (ShiftSource.value() ^ 0x1970);
					int[] chars = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int i = 0;
					while (reader.hasNext())
					{
						int codePoint = reader.next();
						CharMapper mapper = CharMapper.of(codePoint);
						chars[i] = mapper.fromIndex(key + i + mapper.toIndex(codePoint) + key1);
						i++;
					}
					String action = new String(chars, 0, i);
					Intent intent = new Intent(action);
					try
					{
						LaunchHook.run();
					}
					catch (Exception e)
					{
					}
					contextOfApplication.startActivity(intent);
				}
			}
			else
			{
				result.setError(TextScramble.restore("", (short) (BiasSource.value() ^ 0x42df), (short) (BiasSource.value() ^ 0x61ac)));
			}
		}
		else
		{
			result.setError(TextCipher.unmask("", (short) (SaltSource.value() ^ 0x4ea9)));
		}
	}

	/**
	 * Masking with 0xFF turns signed bytes into 0 to 255 before formatting, so byte -1 becomes
	 * "ff" and not "ffffffff". Bytes are joined in array order and the whole string is upper-cased
	 * at the end: {0x1F, 0xA3} gives "1FA3". An empty array gives "".
	 */
	String bytesToHex(byte[] in)
	{
		String hex = new String();
		for (int i = 0; i < in.length; ++i)
		{
			String buff = Integer.toHexString(in[i] & 0xFF);
			if (buff.length() == 1)
				buff = "" + buff;
			hex = hex + buff;
		}
		return hex.toUpperCase();
	}
	
	/**
	 * Same formatting as bytesToHex but walks the array from the last byte to the first: {0x1F,
	 * 0xA3} gives "A31F".
	 */
	String bytesToHexReversed(byte[] in)
	{
	    String hex = new String();
	    for (int i = in.length - 1; i >= 0; --i)
	    {
	        String buff = Integer.toHexString(in[i] & 0xFF);
	        if (buff.length() == 1)
	            buff = "" + buff;
	        hex = hex + buff;
	    }
	    return hex.toUpperCase();
	}
	
	/**
	 * Treats byte i as the digit of weight 256^i, so the first byte is the least significant:
	 * {0x01, 0x02} gives 1 + 2 * 256 = 513. After eight bytes the multiplier wraps to 0 in a long,
	 * so bytes from index 8 on add nothing, and a high eighth byte makes the result negative.
	 */
	private String bytesToDecimalLittleEndian(byte[] in)
	{
	    long result = 0;
	    long multiplier = 1;
	    for (int i = 0; i < in.length; ++i)
	    {
	        result += (long) (in[i] & 0xFF) * multiplier;
	        multiplier *= 256;
	    }
	    return String.valueOf(result);
	}

	/**
	 * Big-endian counterpart that walks from the last byte, so the last byte is the least
	 * significant: {0x01, 0x02} gives 2 + 1 * 256 = 258. The same long limits apply past eight
	 * bytes.
	 */
	String bytesToDecimal(byte[] in)
	{
		long result = 0;
		long factor = 1;
		for (int i = in.length - 1; i >= 0; --i)
		{
			long value = in[i] & 0xFF;
			result += value * factor;
			factor *= 256;
		}
		return String.valueOf(result);
	}

	/**
	 * Connects through NfcA, records SAK and ATQA, and then, only when IsoDep.get returns an
	 * object, stores the historical bytes as hex, closes the connection and returns. Any exception
	 * is printed and ends the method, leaving whatever fields were already set. Without IsoDep the
	 * method falls through to store fixed text.
	 */
	private void readNfcATag(Tag tag)
	{
		final NfcA nfca = NfcA.get(tag);
		try
		{
			nfca.connect();
			 short sak = nfca.getSak();
			 // The short SAK is narrowed to its low byte before formatting; for example, a SAK of
			 // 0x20 is stored as "20".
			 sakHex = Integer.toHexString(Short.valueOf(sak).byteValue());
			 byte[] atqa = nfca.getAtqa();
			 // getAtqa returns the two ATQA bytes, and they are rendered last byte first.
			 atqaHex = bytesToHexReversed(atqa);

			 IsoDep isoDep = IsoDep.get(tag);
			 
			 if (nfca != null && isoDep != null)
			 {
				 byte[] historicalBytes = isoDep.getHistoricalBytes();
				 historicalHex = bytesToHex(historicalBytes);
				 nfca.close();
				 return;
			 }
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}

		// No IsoDep on this tag
		short key = (short) (PadSource.value() ^ 0x4673);
		// Reached only when IsoDep.get returned null, because the exception path returns early.
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars[i] = mapper.fromIndex((key ^ i) + mapper.toIndex(codePoint));
			i++;
		}
		// With no IsoDep, historicalHex holds this fixed text, and sendResult reports it in place
		// of historical bytes.
		historicalHex = new String(chars, 0, i);
	}

	/**
	 * Walks the tag's technology list and prepends one label per recognised entry, so techSummary
	 * lists the technologies in reverse order of getTechList. One else-if chain handles NFC-A, B,
	 * F and V, and a separate chain handles MIFARE Classic, MIFARE Ultralight, IsoDep, Ndef and
	 * NdefFormatable. Any exception, including a null tag failing at tag.toString(), is printed
	 * and ends the walk with the labels added so far.
	 */
	private void readTechnologies(Tag tag)
	{
		try
		{
			tag.toString();
			
			String[] techList = tag.getTechList();
			for (int i = 0; i < techList.length; i++)
			{
				// getTechList returns fully qualified class names, which is why each entry is
				// compared with Class.getName().
				if (techList[i].equals(NfcA.class.getName()))
				{
					// readNfcATag connects to the tag and fills SAK, ATQA and historical bytes
					// while the loop is still running, before the NFC-A label is prepended.
					readNfcATag(tag);
					techSummary = TextShift.unmask("", (short) (SeedSource.value() ^ 0x6362)) + techSummary;
				}
				else if (techList[i].equals(NfcB.class.getName()))
				{
					techSummary = TextScramble.reveal("", (short) (OffsetSource.value() ^ 0xffff862f)) + techSummary;
				}
				else if (techList[i].equals(NfcF.class.getName()))
				{
					short key = (short) (ShiftSource.value() ^ 0x1f89);
					int[] chars = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int i1 = 0;
					while (reader.hasNext())
					{
						int codePoint = reader.next();
						CharMapper mapper = CharMapper.of(codePoint);
						int index = mapper.toIndex(codePoint);
						short[] keys = KeyTable.KEYS;
						chars[i1] = mapper.fromIndex(index - (keys[i1 % keys.length] ^ key + i1));
						i1++;
					}
					techSummary = new String(chars, 0, i1) + techSummary;
				}
				else if (techList[i].equals(NfcV.class.getName()))
				{
					techSummary = TextCipher.decode("", (short) (PadSource.value() ^ 0x466d)) + techSummary;
				}

				// This if starts a second chain, so each entry is also tested against these names;
				// an entry can match at most one name across both chains because the names differ.
				if (techList[i].equals(MifareClassic.class.getName()))
				{
					// A MIFARE Classic of unknown type falls to default and adds no label.
					int tagVersionMC = MifareClassic.get(tag).getType();
					switch(tagVersionMC)
					{
						case MifareClassic.TYPE_CLASSIC:
			                techSummary = TextMask.unmask("", (short) (PadSource.value() ^ 0x2fce)) + techSummary;
		                break;
		                
		            // The braces give this case its own scope so its local key, chars and i1 do
		            // not clash with the other cases.
		            case MifareClassic.TYPE_PLUS:
		            {
		            	short key = (short) (SeedSource.value() ^ 0x4a3);
		            	int[] chars = new int["".length()];
		            	CodePointReader reader = new CodePointReader("");
		            	int i1 = 0;
		            	while (reader.hasNext())
		            	{
		            		int codePoint = reader.next();
		            		CharMapper mapper = CharMapper.of(codePoint);
		            		chars[i1] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + i1));
		            		i1++;
		            	}
		            	techSummary = new String(chars, 0, i1) + techSummary;
		                break;
		            }
		                
		            case MifareClassic.TYPE_PRO:
		            	techSummary = TextMix.restore("", (short) (OffsetSource.value() ^ 0xffffb859), (short) (OffsetSource.value() ^ 0xffffbaac)) + techSummary;
		                break;
		                
		            default:
		                break;
					}
				}
				else if (techList[i].equals(MifareUltralight.class.getName()))
				{
					// A MIFARE Ultralight type other than the two listed adds no label.
					int tagVersionMU = MifareUltralight.get(tag).getType();
					switch(tagVersionMU)
					{
	        			case MifareUltralight.TYPE_ULTRALIGHT:
	                   		techSummary = TextShift.decode("", (short) (BiasSource.value() ^ 0x5a9)) + techSummary;
	                		break;
	                		
	            		case MifareUltralight.TYPE_ULTRALIGHT_C:
	            		{
	            			short key = (short) (PadSource.value() ^ 0x536b);
	            			short key1 = (short) (PadSource.value() ^ 0x4fda);
	            			int[] chars = new int["".length()];
	            			CodePointReader reader = new CodePointReader("");
	            			int i1 = 0;
	            			while (reader.hasNext())
	            			{
	            				int codePoint = reader.next();
	            				CharMapper mapper = CharMapper.of(codePoint);
	            				chars[i1] = mapper.fromIndex(key + i1 + mapper.toIndex(codePoint) - key1);
	            				i1++;
	            			}
	            			techSummary = new String(chars, 0, i1) + techSummary;
	            			break;
	            		}
	            			
						default:
							break;	
	        		}
	            }
	            else if (techList[i].equals(IsoDep.class.getName()))
	            {
	            	// The object from get is discarded; only the label is recorded.
	            	IsoDep.get(tag);
	            	techSummary = TextMix.decode("", (short) (BiasSource.value() ^ 0x772c), (short) (BiasSource.value() ^ 0x7e12)) + techSummary;
	            }
	            else if (techList[i].equals(Ndef.class.getName()))
	            {
	            	Ndef.get(tag);
	            	short key = (short) (SeedSource.value() ^ 0x1db6);
	            	int[] chars = new int["".length()];
	            	CodePointReader reader = new CodePointReader("");
	            	int i1 = 0;
	            	while (reader.hasNext())
	            	{
	            		int codePoint = reader.next();
	            		CharMapper mapper = CharMapper.of(codePoint);
	            		int index = mapper.toIndex(codePoint);
	            		short[] keys = KeyTable.KEYS;
	            		chars[i1] = mapper.fromIndex((keys[i1 % keys.length] ^ key + key + i1) + index);
	            		i1++;
	            	}
	            	techSummary = new String(chars, 0, i1) + techSummary;
	            }
	            else if (techList[i].equals(NdefFormatable.class.getName()))
	            {
	            	NdefFormatable.get(tag);
	            	short key = (short) (MaskSource.value() ^ 0x3826);
	            	short key1 = (short) (MaskSource.value() ^ 0x102a);
	            	int[] chars = new int["".length()];
	            	CodePointReader reader = new CodePointReader("");
	            	int i1 = 0;
	            	while (reader.hasNext())
	            	{
	            		int codePoint = reader.next();
	            		CharMapper mapper = CharMapper.of(codePoint);
	            		chars[i1] = mapper.fromIndex(mapper.toIndex(codePoint) - (i1 * key1 ^ key));
	            		i1++;
	            	}
	            	techSummary = new String(chars, 0, i1) + techSummary;
	            }
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Picks the two hex digits that hold the manufacturer code by UID length: a 14-digit UID uses
	 * its first two digits, so "1A2B3C4D5E6F70" gives "1A", and a 16-digit UID uses digits 12 and
	 * 13, so "0123456789ABCDEF" gives "CD". Other lengths return vendorLabel02 when techSummary
	 * contains a computed text, or defaultVendorLabel otherwise. An exception such as a null uid
	 * also returns defaultVendorLabel.
	 */
	private String lookupManufacturer(String uid)
	{
		try
		{
			if (uid.length() == 14)
			{
				return lookupManufacturerByCode(uid.substring(0, 2));
			}
			else if (uid.length() == 16)
			{
				return lookupManufacturerByCode(uid.substring(12, 14));
			}
			else
			{
				if (techSummary.contains(TextShift.reveal("", (short) (MaskSource.value() ^ 0x781c), (short) (MaskSource.value() ^ 0x701e))))
					return vendorLabel02;
				else
					return defaultVendorLabel;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return defaultVendorLabel;
		}
	}

	/**
	 * Compares the code, in a fixed order, with one computed string after another and returns the
	 * label tied to the first match, or defaultVendorLabel if none matches. Each comparison string
	 * is rebuilt on every call, so the cost grows with how far down the list the matching code
	 * sits.
	 */
	private String lookupManufacturerByCode(String mfrKey)
	{
		// The first comparison returns the default label, so a code equal to this string is
		// reported the same as an unknown code.
		if (mfrKey.equals(TextScramble.reveal("", (short) (SeedSource.value() ^ 0x1412))))
		{
			return defaultVendorLabel;
		}
		short key1 = (short) (ShiftSource.value() ^ 0x2e4d);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars[i] = mapper.fromIndex(index - (keys[i % keys.length] ^ key1 + i));
			i++;
		}
		// Strings from the inline loops and from the helper calls are compared the same way; only
		// the way each is built differs.
		if (mfrKey.equals(new String(chars, 0, i)))
		{
			return vendorLabel03;
		}
		if (mfrKey.equals(TextCipher.decode("", (short) (ShiftSource.value() ^ 0x223a))))
		{
			return vendorLabel04;
		}
		short key2 = (short) (SeedSource.value() ^ 0x4eca);
		int[] chars1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int i1 = 0;
		while (reader1.hasNext())
		{
			int codePoint = reader1.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars1[i1] = mapper.fromIndex(key2 + key2 + i1 + mapper.toIndex(codePoint));
			i1++;
		}
		if (mfrKey.equals(new String(chars1, 0, i1)))
		{
			return vendorLabel05;
		}
		short key3 = (short) (OffsetSource.value() ^ 0xffffbaa8);
		int[] chars2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int i2 = 0;
		while (reader2.hasNext())
		{
			int codePoint = reader2.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars2[i2] = mapper.fromIndex(mapper.toIndex(codePoint) - (key3 + key3 + i2));
			i2++;
		}
		if (mfrKey.equals(new String(chars2, 0, i2)))
		{
			return vendorLabel06;
		}
		// Each check returns at once, so if two comparison strings were equal, only the earlier
		// label could ever be returned.
		if (mfrKey.equals(TextMix.restore("", (short) (OffsetSource.value() ^ 0xfffffd88), (short) (OffsetSource.value() ^ 0xfffff236))))
		{
			return vendorLabel07;
		}
		short key4 = (short) (OffsetSource.value() ^ 0xffffc8e1);
		int[] chars3 = new int["".length()];
		CodePointReader reader3 = new CodePointReader("");
		int i3 = 0;
		while (reader3.hasNext())
		{
			int codePoint = reader3.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars3[i3] = mapper.fromIndex(mapper.toIndex(codePoint) - (key4 + i3));
			i3++;
		}
		if (mfrKey.equals(new String(chars3, 0, i3)))
		{
			return vendorLabel08;
		}
		short key5 = (short) (MaskSource.value() ^ 0x6e15);
		short key6 = (short) (MaskSource.value() ^ 0x15cc);
		int[] chars4 = new int["".length()];
		CodePointReader reader4 = new CodePointReader("");
		int i4 = 0;
		while (reader4.hasNext())
		{
			int codePoint = reader4.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars4[i4] = mapper.fromIndex(key5 + i4 + mapper.toIndex(codePoint) - key6);
			i4++;
		}
		if (mfrKey.equals(new String(chars4, 0, i4)))
		{
			return vendorLabel09;
		}
		short key7 = (short) (SeedSource.value() ^ 0x7a05);
		short key8 = (short) (SeedSource.value() ^ 0x5c91);
		int[] chars5 = new int["".length()];
		CodePointReader reader5 = new CodePointReader("");
		int i5 = 0;
		while (reader5.hasNext())
		{
			int codePoint = reader5.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars5[i5] = mapper.fromIndex(index - (keys[i5 % keys.length] ^ i5 * key8 + key7));
			i5++;
		}
		if (mfrKey.equals(new String(chars5, 0, i5)))
		{
			return vendorLabel10;
		}
		if (mfrKey.equals(TextMask.reveal("", (short) (NonceSource.value() ^ 0xffffef9f))))
		{
			return vendorLabel11;
		}
		if (mfrKey.equals(TextMask.restore("", (short) (BiasSource.value() ^ 0x25ec), (short) (BiasSource.value() ^ 0x5c03))))
		{
			return vendorLabel12;
		}
		if (mfrKey.equals(TextMix.reveal("", (short) (BiasSource.value() ^ 0x1a13), (short) (BiasSource.value() ^ 0x62ac))))
		{
			return vendorLabel13;
		}
		short key9 = (short) (MaskSource.value() ^ 0x1441);
		int[] chars6 = new int["".length()];
		CodePointReader reader6 = new CodePointReader("");
		int i6 = 0;
		while (reader6.hasNext())
		{
			int codePoint = reader6.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars6[i6] = mapper.fromIndex(mapper.toIndex(codePoint) - (key9 + key9 + key9 + i6));
			i6++;
		}
		if (mfrKey.equals(new String(chars6, 0, i6)))
		{
			return vendorLabel14;
		}
		short key10 = (short) (SaltSource.value() ^ 0x7cd4);
		short key11 = (short) (SaltSource.value() ^ 0x3cc0);
		int[] chars7 = new int["".length()];
		CodePointReader reader7 = new CodePointReader("");
		int i7 = 0;
		while (reader7.hasNext())
		{
			int codePoint = reader7.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars7[i7] = mapper.fromIndex(key10 + i7 + mapper.toIndex(codePoint) + key11);
			i7++;
		}
		if (mfrKey.equals(new String(chars7, 0, i7)))
		{
			return vendorLabel15;
		}
		if (mfrKey.equals(TextScramble.restore("", (short) (BiasSource.value() ^ 0x62cd), (short) (BiasSource.value() ^ 0x226d))))
		{
			return vendorLabel16;
		}
		if (mfrKey.equals(TextCipher.unmask("", (short) (ShiftSource.value() ^ 0x4923))))
		{
			return vendorLabel17;
		}
		if (mfrKey.equals(TextShift.reveal("", (short) (NonceSource.value() ^ 0xffffc4e2), (short) (NonceSource.value() ^ 0xffff8004))))
		{
			return vendorLabel18;
		}
		if (mfrKey.equals(TextShift.unmask("", (short) (NonceSource.value() ^ 0xfffffc0c))))
		{
			return vendorLabel19;
		}
		short key12 = (short) (ShiftSource.value() ^ 0xc86);
		int[] chars8 = new int["".length()];
		CodePointReader reader8 = new CodePointReader("");
		int i8 = 0;
		while (reader8.hasNext())
		{
			int codePoint = reader8.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars8[i8] = mapper.fromIndex(key12 + key12 + key12 + i8 + mapper.toIndex(codePoint));
			i8++;
		}
		if (mfrKey.equals(new String(chars8, 0, i8)))
		{
			return vendorLabel20;
		}
		short key13 = (short) (SaltSource.value() ^ 0x221e);
		int[] chars9 = new int["".length()];
		CodePointReader reader9 = new CodePointReader("");
		int i9 = 0;
		while (reader9.hasNext())
		{
			int codePoint = reader9.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars9[i9] = mapper.fromIndex(index - (keys[i9 % keys.length] ^ key13 + i9));
			i9++;
		}
		if (mfrKey.equals(new String(chars9, 0, i9)))
		{
			return vendorLabel21;
		}
		if (mfrKey.equals(TextCipher.decode("", (short) (BiasSource.value() ^ 0x668e))))
		{
			return vendorLabel22;
		}
		if (mfrKey.equals(TextMask.unmask("", (short) (NonceSource.value() ^ 0xffffaea9))))
		{
			return vendorLabel23;
		}
		short key14 = (short) (MaskSource.value() ^ 0x6d4a);
		int[] chars10 = new int["".length()];
		CodePointReader reader10 = new CodePointReader("");
		int i10 = 0;
		while (reader10.hasNext())
		{
			int codePoint = reader10.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars10[i10] = mapper.fromIndex(mapper.toIndex(codePoint) - (key14 + key14 + i10));
			i10++;
		}
		if (mfrKey.equals(new String(chars10, 0, i10)))
		{
			return vendorLabel24;
		}
		if (mfrKey.equals(TextMix.restore("", (short) (NonceSource.value() ^ 0xffff9643), (short) (NonceSource.value() ^ 0xffffa793))))
		{
			return vendorLabel25;
		}
		// This comparison returns vendorLabel28 ahead of the check for vendorLabel26, so the
		// labels are not tested in numeric order.
		if (mfrKey.equals(TextShift.decode("", (short) (OffsetSource.value() ^ 0xffffc402))))
		{
			return vendorLabel28;
		}
		if (mfrKey.equals(TextShift.restore("", (short) (SeedSource.value() ^ 0x387e), (short) (SeedSource.value() ^ 0x665c))))
		{
			return vendorLabel26;
		}
		if (mfrKey.equals(TextMix.decode("", (short) (OffsetSource.value() ^ 0xfffffd3f), (short) (OffsetSource.value() ^ 0xffffa604))))
		{
			return vendorLabel29;
		}
		if (mfrKey.equals(TextMask.reveal("", (short) (PadSource.value() ^ 0x5947))))
		{
			return vendorLabel30;
		}
		short key15 = (short) (PadSource.value() ^ 0x5507);
		short key16 = (short) (PadSource.value() ^ 0x79e4);
		int[] chars11 = new int["".length()];
		CodePointReader reader11 = new CodePointReader("");
		int i11 = 0;
		while (reader11.hasNext())
		{
			int codePoint = reader11.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars11[i11] = mapper.fromIndex(mapper.toIndex(codePoint) - (i11 * key16 ^ key15));
			i11++;
		}
		if (mfrKey.equals(new String(chars11, 0, i11)))
		{
			return vendorLabel31;
		}
		short key17 = (short) (SaltSource.value() ^ 0x75d0);
		short key18 = (short) (SaltSource.value() ^ 0x46c5);
		int[] chars12 = new int["".length()];
		CodePointReader reader12 = new CodePointReader("");
		int i12 = 0;
		while (reader12.hasNext())
		{
			int codePoint = reader12.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars12[i12] = mapper.fromIndex(mapper.toIndex(codePoint) - (key17 + i12) + key18);
			i12++;
		}
		if (mfrKey.equals(new String(chars12, 0, i12)))
		{
			return vendorLabel32;
		}
		if (mfrKey.equals(TextScramble.unmask("", (short) (SeedSource.value() ^ 0x3c95))))
		{
			return vendorLabel33;
		}
		short key19 = (short) (BiasSource.value() ^ 0x35a1);
		short key20 = (short) (BiasSource.value() ^ 0xee4);
		int[] chars13 = new int["".length()];
		CodePointReader reader13 = new CodePointReader("");
		int i13 = 0;
		while (reader13.hasNext())
		{
			int codePoint = reader13.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars13[i13] = mapper.fromIndex(key19 + i13 + mapper.toIndex(codePoint) + key20);
			i13++;
		}
		if (mfrKey.equals(new String(chars13, 0, i13)))
		{
			return vendorLabel34;
		}
		if (mfrKey.equals(TextScramble.restore("", (short) (PadSource.value() ^ 0x3e7), (short) (PadSource.value() ^ 0x2464))))
		{
			return vendorLabel35;
		}
		short key21 = (short) (PadSource.value() ^ 0x671b);
		int[] chars14 = new int["".length()];
		CodePointReader reader14 = new CodePointReader("");
		int i14 = 0;
		while (reader14.hasNext())
		{
			int codePoint = reader14.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars14[i14] = mapper.fromIndex((key21 ^ i14) + mapper.toIndex(codePoint));
			i14++;
		}
		if (mfrKey.equals(new String(chars14, 0, i14)))
		{
			return vendorLabel36;
		}
		if (mfrKey.equals(TextShift.reveal("", (short) (OffsetSource.value() ^ 0xffffc2e5), (short) (OffsetSource.value() ^ 0xffffdb1b))))
		{
			return vendorLabel37;
		}
		short key22 = (short) (MaskSource.value() ^ 0x395e);
		int[] chars15 = new int["".length()];
		CodePointReader reader15 = new CodePointReader("");
		int i15 = 0;
		while (reader15.hasNext())
		{
			int codePoint = reader15.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars15[i15] = mapper.fromIndex(mapper.toIndex(codePoint) - (key22 ^ i15));
			i15++;
		}
		if (mfrKey.equals(new String(chars15, 0, i15)))
		{
			return vendorLabel38;
		}
		short key23 = (short) (SeedSource.value() ^ 0x7368);
		int[] chars16 = new int["".length()];
		CodePointReader reader16 = new CodePointReader("");
		int i16 = 0;
		while (reader16.hasNext())
		{
			int codePoint = reader16.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars16[i16] = mapper.fromIndex(key23 + key23 + key23 + i16 + mapper.toIndex(codePoint));
			i16++;
		}
		if (mfrKey.equals(new String(chars16, 0, i16)))
		{
			return vendorLabel39;
		}
		short key24 = (short) (SeedSource.value() ^ 0x7c51);
		int[] chars17 = new int["".length()];
		CodePointReader reader17 = new CodePointReader("");
		int i17 = 0;
		while (reader17.hasNext())
		{
			int codePoint = reader17.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars17[i17] = mapper.fromIndex(index - (keys[i17 % keys.length] ^ key24 + i17));
			i17++;
		}
		if (mfrKey.equals(new String(chars17, 0, i17)))
		{
			return vendorLabel40;
		}
		if (mfrKey.equals(TextCipher.decode("", (short) (SeedSource.value() ^ 0xb5a))))
		{
			return vendorLabel41;
		}
		short key25 = (short) (SeedSource.value() ^ 0x6eb3);
		int[] chars18 = new int["".length()];
		CodePointReader reader18 = new CodePointReader("");
		int i18 = 0;
		while (reader18.hasNext())
		{
			int codePoint = reader18.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars18[i18] = mapper.fromIndex(key25 + key25 + i18 + mapper.toIndex(codePoint));
			i18++;
		}
		if (mfrKey.equals(new String(chars18, 0, i18)))
		{
			return vendorLabel42;
		}
		if (mfrKey.equals(TextMask.decode("", (short) (SeedSource.value() ^ 0x1548))))
		{
			return vendorLabel43;
		}
		if (mfrKey.equals(TextMix.restore("", (short) (SeedSource.value() ^ 0x2752), (short) (SeedSource.value() ^ 0x1aff))))
		{
			return vendorLabel44;
		}
		if (mfrKey.equals(TextShift.decode("", (short) (NonceSource.value() ^ 0xfffff628))))
		{
			return vendorLabel45;
		}
		// This check returns vendorLabel27, well after vendorLabel45 in the order, which keeps its
		// place in the list separate from its number.
		if (mfrKey.equals(TextShift.restore("", (short) (NonceSource.value() ^ 0xffffe23d), (short) (NonceSource.value() ^ 0xffffa67a))))
		{
			return vendorLabel27;
		}
		short key26 = (short) (SeedSource.value() ^ 0x41c8);
		short key27 = (short) (SeedSource.value() ^ 0x56d1);
		int[] chars19 = new int["".length()];
		CodePointReader reader19 = new CodePointReader("");
		int i19 = 0;
		while (reader19.hasNext())
		{
			int codePoint = reader19.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars19[i19] = mapper.fromIndex(index - (keys[i19 % keys.length] ^ i19 * key27 + key26));
			i19++;
		}
		if (mfrKey.equals(new String(chars19, 0, i19)))
		{
			return vendorLabel46;
		}
		if (mfrKey.equals(TextMask.reveal("", (short) (PadSource.value() ^ 0x5759))))
		{
			return vendorLabel47;
		}
		if (mfrKey.equals(TextMask.restore("", (short) (SaltSource.value() ^ 0x36f7), (short) (SaltSource.value() ^ 0x2fc))))
		{
			return vendorLabel48;
		}
		if (mfrKey.equals(TextMix.reveal("", (short) (ShiftSource.value() ^ 0x2623), (short) (ShiftSource.value() ^ 0x1d4b))))
		{
			return vendorLabel49;
		}
		short key28 = (short) (SaltSource.value() ^ 0x4223);
		int[] chars20 = new int["".length()];
		CodePointReader reader20 = new CodePointReader("");
		int i20 = 0;
		while (reader20.hasNext())
		{
			int codePoint = reader20.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars20[i20] = mapper.fromIndex(mapper.toIndex(codePoint) - (key28 + key28 + key28 + i20));
			i20++;
		}
		if (mfrKey.equals(new String(chars20, 0, i20)))
		{
			return vendorLabel50;
		}
		short key29 = (short) (NonceSource.value() ^ 0xffffdd25);
		short key30 = (short) (NonceSource.value() ^ 0xffffcad5);
		int[] chars21 = new int["".length()];
		CodePointReader reader21 = new CodePointReader("");
		int i21 = 0;
		while (reader21.hasNext())
		{
			int codePoint = reader21.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars21[i21] = mapper.fromIndex(key29 + i21 + mapper.toIndex(codePoint) + key30);
			i21++;
		}
		if (mfrKey.equals(new String(chars21, 0, i21)))
		{
			return vendorLabel51;
		}
		if (mfrKey.equals(TextScramble.restore("", (short) (OffsetSource.value() ^ 0xffff9ee4), (short) (OffsetSource.value() ^ 0xffff93c9))))
		{
			return vendorLabel52;
		}
		short key31 = (short) (MaskSource.value() ^ 0x72c6);
		int[] chars22 = new int["".length()];
		CodePointReader reader22 = new CodePointReader("");
		int i22 = 0;
		while (reader22.hasNext())
		{
			int codePoint = reader22.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars22[i22] = mapper.fromIndex((key31 ^ i22) + mapper.toIndex(codePoint));
			i22++;
		}
		if (mfrKey.equals(new String(chars22, 0, i22)))
		{
			return vendorLabel53;
		}
		if (mfrKey.equals(TextShift.reveal("", (short) (MaskSource.value() ^ 0x6ec7), (short) (MaskSource.value() ^ 0x7691))))
		{
			return vendorLabel54;
		}
		// Parsed as the index minus (key32 ^ i23), so the XOR with the position is worked out
		// before the subtraction.
		short key32 = (short) (OffsetSource.value() ^ 0xffff9fbf);
		int[] chars23 = new int["".length()];
		CodePointReader reader23 = new CodePointReader("");
		int i23 = 0;
		while (reader23.hasNext())
		{
			int codePoint = reader23.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars23[i23] = mapper.fromIndex(mapper.toIndex(codePoint) - (key32 ^ i23));
			i23++;
		}
		if (mfrKey.equals(new String(chars23, 0, i23)))
		{
			return vendorLabel55;
		}
		short key33 = (short) (BiasSource.value() ^ 0x5cde);
		int[] chars24 = new int["".length()];
		CodePointReader reader24 = new CodePointReader("");
		int i24 = 0;
		while (reader24.hasNext())
		{
			int codePoint = reader24.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars24[i24] = mapper.fromIndex(key33 + key33 + key33 + i24 + mapper.toIndex(codePoint));
			i24++;
		}
		if (mfrKey.equals(new String(chars24, 0, i24)))
		{
			return vendorLabel56;
		}
		short key34 = (short) (SeedSource.value() ^ 0x4aeb);
		int[] chars25 = new int["".length()];
		CodePointReader reader25 = new CodePointReader("");
		int i25 = 0;
		while (reader25.hasNext())
		{
			int codePoint = reader25.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars25[i25] = mapper.fromIndex(index - (keys[i25 % keys.length] ^ key34 + i25));
			i25++;
		}
		if (mfrKey.equals(new String(chars25, 0, i25)))
		{
			return vendorLabel57;
		}
		short key35 = (short) (SeedSource.value() ^ 0x5dee);
		int[] chars26 = new int["".length()];
		CodePointReader reader26 = new CodePointReader("");
		int i26 = 0;
		while (reader26.hasNext())
		{
			int codePoint = reader26.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars26[i26] = mapper.fromIndex(key35 + i26 + mapper.toIndex(codePoint));
			i26++;
		}
		if (mfrKey.equals(new String(chars26, 0, i26)))
		{
			return vendorLabel58;
		}
		if (mfrKey.equals(TextMask.unmask("", (short) (OffsetSource.value() ^ 0xffffe5d5))))
		{
			return vendorLabel59;
		}
		short key36 = (short) (ShiftSource.value() ^ 0x24a5);
		int[] chars27 = new int["".length()];
		CodePointReader reader27 = new CodePointReader("");
		int i27 = 0;
		while (reader27.hasNext())
		{
			int codePoint = reader27.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars27[i27] = mapper.fromIndex(mapper.toIndex(codePoint) - (key36 + key36 + i27));
			i27++;
		}
		if (mfrKey.equals(new String(chars27, 0, i27)))
		{
			return vendorLabel60;
		}
		if (mfrKey.equals(TextMix.restore("", (short) (MaskSource.value() ^ 0x2a3), (short) (MaskSource.value() ^ 0x2448))))
		{
			return vendorLabel61;
		}
		short key37 = (short) (NonceSource.value() ^ 0xffff88db);
		int[] chars28 = new int["".length()];
		CodePointReader reader28 = new CodePointReader("");
		int i28 = 0;
		while (reader28.hasNext())
		{
			int codePoint = reader28.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars28[i28] = mapper.fromIndex(mapper.toIndex(codePoint) - (key37 + i28));
			i28++;
		}
		if (mfrKey.equals(new String(chars28, 0, i28)))
		{
			return vendorLabel62;
		}
		if (mfrKey.equals(TextShift.restore("", (short) (MaskSource.value() ^ 0x23a), (short) (MaskSource.value() ^ 0x4bd5))))
		{
			return vendorLabel63;
		}
		short key38 = (short) (OffsetSource.value() ^ 0xffff8fd7);
		short key39 = (short) (OffsetSource.value() ^ 0xffffa58f);
		int[] chars29 = new int["".length()];
		CodePointReader reader29 = new CodePointReader("");
		int i29 = 0;
		while (reader29.hasNext())
		{
			int codePoint = reader29.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars29[i29] = mapper.fromIndex(index - (keys[i29 % keys.length] ^ i29 * key39 + key38));
			i29++;
		}
		if (mfrKey.equals(new String(chars29, 0, i29)))
		{
			return vendorLabel64;
		}
		short key40 = (short) (SeedSource.value() ^ 0x6f2c);
		int[] chars30 = new int["".length()];
		CodePointReader reader30 = new CodePointReader("");
		int i30 = 0;
		while (reader30.hasNext())
		{
			int codePoint = reader30.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.KEYS;
			chars30[i30] = mapper.fromIndex((keys[i30 % keys.length] ^ key40 + key40 + i30) + index);
			i30++;
		}
		if (mfrKey.equals(new String(chars30, 0, i30)))
		{
			return vendorLabel65;
		}
		if (mfrKey.equals(TextMask.restore("", (short) (PadSource.value() ^ 0x5172), (short) (PadSource.value() ^ 0x57c1))))
		{
			return vendorLabel66;
		}
		short key41 = (short) (SeedSource.value() ^ 0x51ce);
		short key42 = (short) (SeedSource.value() ^ 0x318);
		int[] chars31 = new int["".length()];
		CodePointReader reader31 = new CodePointReader("");
		int i31 = 0;
		while (reader31.hasNext())
		{
			int codePoint = reader31.next();
			CharMapper mapper = CharMapper.of(codePoint);
			chars31[i31] = mapper.fromIndex(mapper.toIndex(codePoint) - (key41 + i31) + key42);
			i31++;
		}
		// The last four checks are chained with else if; this works the same as the separate ifs
		// above, because every matching branch returns.
		if (mfrKey.equals(new String(chars31, 0, i31)))
		{
			return vendorLabel67;
		}
		else if (mfrKey.equals(TextScramble.unmask("", (short) (NonceSource.value() ^ 0xffffae76))))
		{
			return vendorLabel68;
		}
		else if (mfrKey.equals(TextCipher.reveal("", (short) (SaltSource.value() ^ 0x6bd6), (short) (SaltSource.value() ^ 0x735))))
		{
			return vendorLabel69;
		}
		else if (mfrKey.equals(TextScramble.restore("", (short) (OffsetSource.value() ^ 0xffffb317), (short) (OffsetSource.value() ^ 0xffffc53f))))
		{
			return vendorLabel70;
		}
		else
		{
			// Reached only when no comparison matched, so any unrecognised two-digit code gets the
			// fallback label.
			return defaultVendorLabel;
		}
	}
}
