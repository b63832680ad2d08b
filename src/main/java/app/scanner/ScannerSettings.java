/*
 * Keeps two switches, codeEnabled and barcodeEnabled, plus a map of named Boolean flags, and
 * converts them to and from a title string. setTitle splits a title, tests its parts for prefixes,
 * turns each switch on or off and marks a flag true on a match. getTitle rebuilds a lowercase
 * title from a base label plus one segment for each switch whose flag and field are both true.
 * Flag names, separators and labels are all built at runtime from encoded text.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ScannerSettings extends TitledItem {
    /**
     * Label built once when the class initialises, from two keys derived from the same seed value.
     */
    public static final String labelText;
    public boolean codeEnabled;
    public boolean barcodeEnabled;
    /**
     * Once an entry is set true, no method of this class sets it back to false, so a flag can stay
     * true after its switch is turned off; the boolean fields hold the current state.
     */
    public Map<String, Boolean> flags = new HashMap();

    static {
        int i = MersenneTwister.nextInt() ^ 0x7435ae65;
        labelText = ApkIntegrityChecker.decodeMixed("", (short)(RandomSource2.getSeedValue() ^ (0xc0ff9e7 ^ 0xc0fa7fa)),
            (short)(RandomSource2.getSeedValue() ^ i));
    }

    public ScannerSettings() {
        // Two entries start as false, and both switches also start false because boolean fields
        // default to false.
        this.flags.put(CryptoUtil.decodeXorStringB("", (short)(XorKeyD.getKey() ^ 0x5314)), false);
        this.flags.put(ScannerHelpers.decodeIndexXor("", (short)(RandomSource2.getSeedValue() ^ 0x2cb4), (short)(RandomSource2.getSeedValue() ^ 0x7f77)), false);
    }

    @Override
    public String getTitle() {
        StringBuilder sb = new StringBuilder();
        // Locale.ENGLISH keeps lowercasing independent of the device locale, for example avoiding
        // the dotless i that some locales produce.
        Locale locale = Locale.ENGLISH;
        short s = (short)(PcgRandom.getSalt() ^ 0x68b6);
        short s2 = (short)(PcgRandom.getSalt() ^ 0x5898);
        int[] cArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.nextChar();
            CharDecoder decoderKindOf = CharDecoder.kindOf(next);
            // Each character moves down by s + i + s2, so the shift grows by one per position.
            cArr[i] = decoderKindOf.encode(decoderKindOf.decode(next) - (s + i) - s2);
            i++;
        }
        sb.append(new String(cArr, 0, i).toLowerCase(locale));
        // flags.get is unboxed directly, so the key it looks up must be present or a
        // NullPointerException is thrown; the segment is added only when the flag and codeEnabled
        // are both true.
        if (this.flags.get(ScannerHelpers.decodeSubtract("", (short)(PcgRandom.getSalt() ^ 0x3946))).booleanValue() && this.codeEnabled) {
            StringBuilder sb2 = new StringBuilder();
            short s3 = (short)(ScrambledRandom.getSeedInt() ^ 0x7628);
            short s4 = (short)(ScrambledRandom.getSeedInt() ^ 0x7b49);
            int[] cArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int next2 = charCursor2.nextChar();
                CharDecoder decoderKindOf2 = CharDecoder.kindOf(next2);
                cArr2[i2] = decoderKindOf2.encode((s3 + i2 + decoderKindOf2.decode(next2)) - s4);
                i2++;
            }
            // The segment is a built prefix followed by a lowercased built name, put together in
            // sb2 before it is added to the title.
            StringBuilder append = sb2.append(new String(cArr2, 0, i2));
            Locale locale2 = Locale.ENGLISH;
            short s5 = (short)(RandomSource2.getSeedValue() ^ 0x4b3c);
            short s6 = (short)(RandomSource2.getSeedValue() ^ 0x7b41);
            int[] cArr3 = new int["".length()];
            CharCursor charCursor3 = new CharCursor("");
            int i3 = 0;
            while (charCursor3.hasNext()) {
                int next3 = charCursor3.nextChar();
                CharDecoder decoderKindOf3 = CharDecoder.kindOf(next3);
                int iDecode = decoderKindOf3.decode(next3);
                short[] sArr = KeyTable.keys;
                // The shift for each position is (i3 * s6 + s5) XORed with a wrapped KeyTable
                // entry, because + binds tighter than ^.
                cArr3[i3] = decoderKindOf3.encode(iDecode - ((i3 * s6) + s5 ^ sArr[i3 % sArr.length]));
                i3++;
            }
            append.append(new String(cArr3, 0, i3).toLowerCase(locale2));
            sb.append(sb2.toString());
        }
        // Same rule as the code segment, gated by a different flag and by barcodeEnabled.
        if (this.flags.get(Mixer.decodeStringTable("", (short)(MersenneTwister.nextInt() ^ 0xffffbb61))).booleanValue() && this.barcodeEnabled) {
            StringBuilder append2 = new StringBuilder().append(Mixer.decodeStringTwoKeys("", (short)(RandomSource2.getSeedValue() ^ 0x4039), (short)(RandomSource2.getSeedValue() ^ 0xc0b)));
            Locale locale3 = Locale.ENGLISH;
            short s7 = (short)(SeedSource.getSeedInt() ^ 0x1750);
            short s8 = (short)(SeedSource.getSeedInt() ^ 0x74b0);
            int[] cArr4 = new int["".length()];
            CharCursor charCursor4 = new CharCursor("");
            int i4 = 0;
            while (charCursor4.hasNext()) {
                int next4 = charCursor4.nextChar();
                CharDecoder decoderKindOf4 = CharDecoder.kindOf(next4);
                cArr4[i4] = decoderKindOf4.encode((decoderKindOf4.decode(next4) - (s7 + i4)) + s8);
                i4++;
            }
            sb.append(append2.append(new String(cArr4, 0, i4).toLowerCase(locale3)).toString());
        }
        return sb.toString();
    }

    @Override
    public void setTitle(String str) {
        // Only the text before the first separator match is parsed; if str consists only of
        // separator matches, split returns an empty array and [0] throws.
        String str2 = str.split(ScannerHelpers.decodeXorIndex("", (short)(PcgRandom.getSalt() ^ 0x4ccf)))[0];
        short s = (short)(MersenneTwister.nextInt() ^ 0xffffd2a4);
        int[] cArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.nextChar();
            CharDecoder decoderKindOf = CharDecoder.kindOf(next);
            cArr[i] = decoderKindOf.encode(s + s + s + i + decoderKindOf.decode(next));
            i++;
        }
        String[] strArrSplit = str2.split(new String(cArr, 0, i));
        short s2 = (short)(PseudoRandom.getSeed() ^ 0xffff9522);
        int[] cArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int next2 = charCursor2.nextChar();
            CharDecoder decoderKindOf2 = CharDecoder.kindOf(next2);
            int iDecode = decoderKindOf2.decode(next2);
            short[] sArr = KeyTable.keys;
            cArr2[i2] = decoderKindOf2.encode(iDecode - (((s2 + i2) ^ sArr[i2 % sArr.length])));
            i2++;
        }
        // A match in any part enables the code switch and sets its flag true; no match clears only
        // the switch and leaves the flag as it was.
        if (ConfigParser3.anyStartsWithIgnoreCase(strArrSplit, new String(cArr2, 0, i2))) {
            Map<String, Boolean> map = this.flags;
            Boolean boolValueOf = true;
            short s3 = (short)(XorKeyD.getKey() ^ 0x3c2a);
            int[] cArr3 = new int["".length()];
            CharCursor charCursor3 = new CharCursor("");
            int i3 = 0;
            while (charCursor3.hasNext()) {
                int next3 = charCursor3.nextChar();
                CharDecoder decoderKindOf3 = CharDecoder.kindOf(next3);
                cArr3[i3] = decoderKindOf3.encode(s3 + i3 + decoderKindOf3.decode(next3));
                i3++;
            }
            map.put(new String(cArr3, 0, i3), boolValueOf);
            this.codeEnabled = true;
        } else {
            this.codeEnabled = false;
        }
        // Same test for the barcode switch, with its own prefix and flag key.
        if (ConfigParser3.anyStartsWithIgnoreCase(strArrSplit, Mixer.decodeStringSum("", (short)(XorShiftRandom.getSeedInt() ^ 0x4e91)))) {
            Map<String, Boolean> map2 = this.flags;
            Boolean boolValueOf2 = true;
            short s4 = (short)(XorKeyD.getKey() ^ 0x7ae3);
            int[] cArr4 = new int["".length()];
            CharCursor charCursor4 = new CharCursor("");
            int i4 = 0;
            while (charCursor4.hasNext()) {
                int next4 = charCursor4.nextChar();
                CharDecoder decoderKindOf4 = CharDecoder.kindOf(next4);
                cArr4[i4] = decoderKindOf4.encode(decoderKindOf4.decode(next4) - (s4 + s4 + i4));
                i4++;
            }
            map2.put(new String(cArr4, 0, i4), boolValueOf2);
            this.barcodeEnabled = true;
        } else {
            this.barcodeEnabled = false;
        }
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.AX;
    }

    public boolean isCodeEnabled() {
        return this.codeEnabled;
    }

    public void setCodeEnabled(boolean enabled) {
        // The flag is set true even when enabled is false, so the flag and the field can disagree.
        this.flags.put(CryptoUtil.decodeXorStringC("", (short)(XorKeyD.getKey() ^ 0x17da), (short)(XorKeyD.getKey() ^ 0x6f87)), true);
        this.codeEnabled = enabled;
    }

    public void setBarcodeEnabled(boolean enabled) {
        Map<String, Boolean> map = this.flags;
        Boolean boolValueOf = true;
        short s = (short)(PseudoRandom.getSeed() ^ 0xffffebc4);
        int[] cArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.nextChar();
            CharDecoder decoderKindOf = CharDecoder.kindOf(next);
            cArr[i] = decoderKindOf.encode(decoderKindOf.decode(next) - (s + s + s + i));
            i++;
        }
        // Like setCodeEnabled, this marks a flag true whatever value is passed.
        map.put(new String(cArr, 0, i), boolValueOf);
        this.barcodeEnabled = enabled;
    }

    public boolean isBarcodeEnabled() {
        return this.barcodeEnabled;
    }
}
