/*
 * Walks a byte buffer of records one record per parseNext call, keeping a cursor in ffnc1Offset
 * that persists between calls. Each record starts with a two-digit header. Headers 01 and 03 to 08
 * are skipped by jumping past the next byte 30. Header 09 is read into fields separated by byte
 * 29: a text field, one ignored field, a decimal length, and then a value of that length that must
 * be followed by byte 30. The results are exposed through getText, getValueOffset and
 * getValueLength.
 */
package app.scanner;

import java.util.Arrays;

public class Gs1Record {
    public byte[] data;
    /**
     * Cursor at the start of the next record's header. It moves past each skipped or fully read
     * record. When an 09 record fails to parse, the cursor stays on that header.
     */
    public int ffnc1Offset;
    public String text;
    public int valueLength;
    public int valueOffset;

    /**
     * Only stores the buffer and the starting offset, and the runner argument is not kept. Nothing
     * is parsed until parseNext is called.
     */
    public Gs1Record(UsbCommandRunner usbCommandRunner, byte[] bArr, int i) {
        this.data = bArr;
        this.ffnc1Offset = i;
    }

    /**
     * The values read by these getters are set by parseNext. Before the first call they are 0, 0
     * and null.
     */
    public int getValueOffset() {
        return this.valueOffset;
    }

    public int getValueLength() {
        return this.valueLength;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Returns true once an 09 record has been read. Returns false at byte 4, at an unknown header
     * or at a malformed record. Example, if each byte-29 search returns the absolute index it
     * finds, on 0 9 GS A B C GS X GS 3 GS x y z RS from offset 0: text covers ABC at 3–5, X is
     * skipped, the length 3 is read at 9, valueOffset is 11, byte 14 is RS, and the cursor moves
     * to 15.
     */
    public Boolean parseNext() {
        Boolean bool2 = false;
        do {
            byte[] bArr = this.data;
            int i3 = this.ffnc1Offset;
            // Byte 4 at the cursor ends the scan before any header is read.
            if (bArr[i3] == 4) {
                return false;
            }
            try {
                int i4 = i3 + 2;
                // The two header bytes become text in a charset whose name is built below, then
                // are read as a decimal int, so "01" gives 1. A non-numeric header throws, and the
                // method returns false.
                byte[] copyOfRange = Arrays.copyOfRange(bArr, i3, i4);
                short seedInt = (short) (ScrambledRandom.getSeedInt() ^ 9465);
                int[] iArr = new int["".length()];
                CharCursor stringDecrypt = new CharCursor("");
                int i5 = 0;
                while (stringDecrypt.hasNext()) {
                    int nextChar = stringDecrypt.nextChar();
                    CharKind kindOf = CharKind.kindOf(nextChar);
                    iArr[i5] = kindOf.encode(kindOf.decode(nextChar) - (seedInt + i5));
                    i5++;
                }
                int parseInt = Integer.parseInt(new String(copyOfRange, new String(iArr, 0, i5)));
                // If no byte 30 remains after a skipped header, the thrown exception ends the scan
                // with false.
                if (parseInt == 1 || parseInt == 3 || parseInt == 4 || parseInt == 5 || parseInt == 6 || parseInt == 7 || parseInt == 8) {
                    // move to the next record separator
                    int next = -1;
                    for (int j = this.ffnc1Offset; j < this.data.length; j++) {
                        if (this.data[j] == 30) {
                            next = j;
                            break;
                        }
                    }
                    this.ffnc1Offset = next;
                    if (this.ffnc1Offset >= 0) {
                        this.ffnc1Offset++;
                    } else {
                        String str = Mixer.decodeStringTwoKeys("", (short) (MersenneTwister.nextInt() ^ 0xffffd3a8), (short) (MersenneTwister.nextInt() ^ 0xffffd499));
                        throw new Exception(str + parseInt);
                    }
                } else if (parseInt == 9) {
                    bool2 = true;
                } else {
                    String str2 = ScannerHelpers.decodeAddDifference("", (short) (RandomSource2.getSeedValue() ^ 16756), (short) (RandomSource2.getSeedValue() ^ 26023));
                    throw new Exception(str2 + parseInt);
                }
            } catch (Exception e) {
                // the header is unknown or no record follows it: nothing more is read
                return false;
            }
        } while (!bool2.booleanValue());
        // A byte 29 must follow the header. Any other byte throws an exception carrying that byte,
        // which is logged below.
        int i6 = this.ffnc1Offset + 2;
        try {
            int indexOf;
            byte[] copyOfRange2;
            if (this.data[i6] == 29) {
                int i8 = i6 + 1;
                // The search runs over a copy that stops before the last byte of data, with i8
                // passed as the base offset. Its result is used as the absolute end of the text
                // field.
                indexOf = UsbCommandRunner.indexOf(Arrays.copyOfRange(this.data, i8, this.data.length - 1), (byte) 29, i8);
                copyOfRange2 = Arrays.copyOfRange(this.data, i8, indexOf);
            } else {
                short seedInt2 = (short) (RandomSource2.getSeedValue() ^ 11075);
                short seedInt3 = (short) (RandomSource2.getSeedValue() ^ 27298);
                int[] iArr2 = new int["".length()];
                CharCursor stringDecrypt2 = new CharCursor("");
                int i7 = 0;
                while (stringDecrypt2.hasNext()) {
                    int nextChar2 = stringDecrypt2.nextChar();
                    CharKind kindOf2 = CharKind.kindOf(nextChar2);
                    iArr2[i7] = kindOf2.encode(seedInt2 + i7 + kindOf2.decode(nextChar2) + seedInt3);
                    i7++;
                }
                throw new Exception(new String(iArr2, 0, i7) + this.data[i6]);
            }
            short salt = (short) (PcgRandom.getSalt() ^ 30964);
            short salt2 = (short) (PcgRandom.getSalt() ^ 8768);
            int[] iArr3 = new int["".length()];
            CharCursor stringDecrypt3 = new CharCursor("");
            int i9 = 0;
            while (stringDecrypt3.hasNext()) {
                int nextChar3 = stringDecrypt3.nextChar();
                CharKind kindOf3 = CharKind.kindOf(nextChar3);
                int decode = kindOf3.decode(nextChar3);
                short[] sArr = KeyTable.keys;
                iArr3[i9] = kindOf3.encode(decode - (sArr[i9 % sArr.length] ^ ((i9 * salt2) + salt)));
                i9++;
            }
            // text is set here even if the record is rejected later on.
            this.text = new String(copyOfRange2, new String(iArr3, 0, i9));
            // One field after the text is skipped: this search finds the byte 29 that opens the
            // length field.
            int fieldStart = indexOf + 1;
            int lengthStart = UsbCommandRunner.indexOf(Arrays.copyOfRange(this.data, fieldStart, this.data.length - 1), (byte) 29, fieldStart) + 1;
            int lengthEnd = UsbCommandRunner.indexOf(Arrays.copyOfRange(this.data, lengthStart, this.data.length - 1), (byte) 29, lengthStart);
            byte[] copyOfRange4 = Arrays.copyOfRange(this.data, lengthStart, lengthEnd);
            String decodeStringTable = Mixer.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ 0xffffa023));
            // The length is decimal text. A bad number throws NumberFormatException, which is
            // caught and logged below.
            this.valueLength = Integer.parseInt(new String(copyOfRange4, decodeStringTable));
            this.valueOffset = lengthEnd + 1;
            // The value must be followed directly by byte 30. Otherwise valueOffset and
            // valueLength keep the rejected values and the cursor stays on the 09 header.
            if (this.data[this.valueOffset + this.valueLength] == 30) {
                this.ffnc1Offset = this.valueOffset + this.valueLength + 1;
                return true;
            }
            short seedInt4 = (short) (SeedSource.getSeedInt() ^ 28353);
            short seedInt5 = (short) (SeedSource.getSeedInt() ^ 25322);
            int[] iArr4 = new int["".length()];
            CharCursor stringDecrypt4 = new CharCursor("");
            int i10 = 0;
            while (stringDecrypt4.hasNext()) {
                int nextChar4 = stringDecrypt4.nextChar();
                CharKind kindOf4 = CharKind.kindOf(nextChar4);
                iArr4[i10] = kindOf4.encode(kindOf4.decode(nextChar4) - (seedInt4 + i10) + seedInt5);
                i10++;
            }
            throw new Exception(new String(iArr4, 0, i10) + this.data[this.valueOffset + this.valueLength]);
        } catch (Exception e) {
            // Exceptions in the field phase, including index errors from a length that runs past
            // the buffer, are logged at ERROR with their message and the method returns false.
            LogLevel priority = LogLevel.ERROR;
            String tag = UsbCommandRunner.getTag();
            StringBuilder sb = new StringBuilder();
            short seedKey = (short) (PseudoRandom.getSeed() ^ 0xffffd83d);
            int[] iArr5 = new int["".length()];
            CharCursor stringDecrypt5 = new CharCursor("");
            int i11 = 0;
            while (stringDecrypt5.hasNext()) {
                int nextChar5 = stringDecrypt5.nextChar();
                CharKind kindOf5 = CharKind.kindOf(nextChar5);
                iArr5[i11] = kindOf5.encode(kindOf5.decode(nextChar5) - (seedKey + seedKey + seedKey + i11));
                i11++;
            }
            LogHelper.log(priority, tag, sb.append(new String(iArr5, 0, i11)).append(e.getMessage()).toString());
            return false;
        }
    }
}
