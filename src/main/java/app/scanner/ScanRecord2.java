package app.scanner;

import com.motorolasolutions.emdk.scanning.ScanResult;
import com.rhomobile.rhodes.Logger;
import com.symbol.emdk.barcode.ScanDataCollection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScanRecord2 {
    public Date timestamp;
    public String data;
    public String labelType;

    public ScanRecord2(ScanResult scanResult) {
        this.timestamp = new Date();
        if (scanResult == null) {
            this.data = null;
            this.labelType = null;
        } else {
            this.data = scanResult.toString();
            this.labelType = scanResult.getLabelType();
        }
    }

    public ScanRecord2(ScanDataCollection.ScanData scanData) {
        int n = XorShiftRandom.getSeedInt();
        short s = (short)(n ^ 0x4125);
        int n2 = XorShiftRandom.getSeedInt();
        short s2 = (short)(n2 ^ 0x50df);
        String string = ScannerHelpers.decodeIndexXor("", s, s2);
        int n3 = XorKeyD.getKey();
        short s3 = (short)(n3 ^ 0x70c8);
        int[] arrn = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            arrn[i] = kind.encode(kind.decode(c) - (s3 ^ i));
            i++;
        }
        Logger.D(string, new String(arrn, 0, i));
        int n5 = PcgRandom.getSalt();
        short s5 = (short)(n5 ^ 0x618e);
        int[] arrn2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int c2 = charCursor2.nextChar();
            CharKind kind2 = CharKind.kindOf(c2);
            arrn2[i2] = kind2.encode(s5 + s5 + s5 + i2 + kind2.decode(c2));
            i2++;
        }
        String string2 = new String(arrn2, 0, i2);
        StringBuilder stringBuilder = new StringBuilder();
        int n8 = XorShiftRandom.getSeedInt();
        short s6 = (short)(n8 ^ 0x6306);
        int[] arrn3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int c3 = charCursor3.nextChar();
            CharKind kind3 = CharKind.kindOf(c3);
            int n10 = kind3.decode(c3);
            short[] arrs4 = KeyTable.keys;
            arrn3[i3] = kind3.encode(n10 - (arrs4[i3 % arrs4.length] ^ s6 + i3));
            i3++;
        }
        Logger.D(string2, stringBuilder.append(new String(arrn3, 0, i3)).append(scanData.getTimeStamp()).toString());
        Logger.D(CryptoUtil.decodeXorStringA("", (short)(RandomSource2.getSeedValue() ^ 0x5fc8)),
                Mixer.decodeStringOneKey("", (short)(RandomSource2.getSeedValue() ^ 0x2b61)) + scanData.getData());
        int n11 = SeedSource.getSeedInt();
        short s7 = (short)(n11 ^ 0x39d6);
        int[] arrn4 = new int["".length()];
        CharCursor charCursor4 = new CharCursor("");
        int i4 = 0;
        while (charCursor4.hasNext()) {
            int c4 = charCursor4.nextChar();
            CharKind kind4 = CharKind.kindOf(c4);
            arrn4[i4] = kind4.encode(kind4.decode(c4) - (s7 + s7 + i4));
            i4++;
        }
        String string4 = new String(arrn4, 0, i4);
        int n13 = PseudoRandom.getSeed();
        short s8 = (short)(n13 ^ 0xffff9144);
        int n14 = PseudoRandom.getSeed();
        short s9 = (short)(n14 ^ 0xffffff6b);
        Logger.D(string4, ScanUtils.decodeShifted("", s8, s9) + scanData.getLabelType().toString());
        this.data = scanData.getData();
        try {
            String timeStamp = scanData.getTimeStamp();
            int n15 = ScrambledRandom.getSeedInt();
            short s10 = (short)(n15 ^ 0x2bc1);
            int[] arrn5 = new int["".length()];
            CharCursor charCursor5 = new CharCursor("");
            int i5 = 0;
            while (charCursor5.hasNext()) {
                int c5 = charCursor5.nextChar();
                CharKind kind5 = CharKind.kindOf(c5);
                arrn5[i5] = kind5.encode(kind5.decode(c5) - (s10 + i5));
                i5++;
            }
            String separator = new String(arrn5, 0, i5);
            String[] parts = timeStamp.split(separator);
            int n16 = MersenneTwister.nextInt();
            short s11 = (short)(n16 ^ 0xffff8b6c);
            int n17 = MersenneTwister.nextInt();
            short s12 = (short)(n17 ^ 0xffffd43e);
            int[] arrn6 = new int["".length()];
            CharCursor charCursor6 = new CharCursor("");
            int i6 = 0;
            while (charCursor6.hasNext()) {
                int c6 = charCursor6.nextChar();
                CharKind kind6 = CharKind.kindOf(c6);
                arrn6[i6] = kind6.encode(s11 + i6 + kind6.decode(c6) - s12);
                i6++;
            }
            String pattern = new String(arrn6, 0, i6);
            this.timestamp = new SimpleDateFormat(pattern).parse(parts[0]);
        }
        catch (ParseException parseException) {
            int n18 = RandomSource2.getSeedValue();
            short s13 = (short)(n18 ^ 0x4832);
            int n19 = RandomSource2.getSeedValue();
            short s14 = (short)(n19 ^ 0x43b5);
            int[] arrn7 = new int["".length()];
            CharCursor charCursor7 = new CharCursor("");
            int i7 = 0;
            while (charCursor7.hasNext()) {
                int c7 = charCursor7.nextChar();
                CharKind kind7 = CharKind.kindOf(c7);
                int n20 = kind7.decode(c7);
                short[] arrs7 = KeyTable.keys;
                arrn7[i7] = kind7.encode(n20 - (arrs7[i7 % arrs7.length] ^ i7 * s14 + s13));
                i7++;
            }
            String string5 = new String(arrn7, 0, i7);
            int n21 = PseudoRandom.getSeed();
            short s15 = (short)(n21 ^ 0xffffce38);
            int[] arrn8 = new int["".length()];
            CharCursor charCursor8 = new CharCursor("");
            int i8 = 0;
            while (charCursor8.hasNext()) {
                int c8 = charCursor8.nextChar();
                CharKind kind8 = CharKind.kindOf(c8);
                int n22 = kind8.decode(c8);
                short[] arrs9 = KeyTable.keys;
                arrn8[i8] = kind8.encode((arrs9[i8 % arrs9.length] ^ s15 + s15 + i8) + n22);
                i8++;
            }
            Logger.E(string5, new String(arrn8, 0, i8));
            this.timestamp = new Date();
        }
        this.labelType = scanData.getLabelType().toString();
    }

    public String getLabelType() {
        return this.labelType;
    }

    public String getData() {
        return this.data;
    }

    public String getTimestampText() {
        int n = MersenneTwister.nextInt();
        short s = (short)(n ^ 0xffffeae2);
        int n2 = MersenneTwister.nextInt();
        short s2 = (short)(n2 ^ 0xffff956f);
        return new SimpleDateFormat(Mixer.decodeStringTwoKeys("", s, s2)).format(this.timestamp);
    }
}
