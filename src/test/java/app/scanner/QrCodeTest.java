package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Hashtable;

import org.junit.Test;

// The decoding helpers of the scanner code: plain Java, no Android needed.
public class QrCodeTest {

    @Test
    public void aDigitPairEndingInFnc1AndTheNextPairHaveDifferentCodes() {
        assertNotEquals(new LevelPair(0, 1, LevelPair.MAX).getCode(), new LevelPair(0, 2, 0).getCode());
    }

    @Test
    public void theTotalMaskPenaltyCountsAllFourRules() {
        // all light 2x2: rule 1 gives 0, rule 2 one block (3), rule 3 0, rule 4 no dark modules (100)
        assertEquals(103, MaskPenalty.calculateTotalPenalty(new ByteMatrix(2, 2)));
    }

    @Test
    public void aCodeWithoutCornerPointsIsStillReturned() throws Exception {
        final Payload found = new Payload("HELLO", null, null, null);
        BarcodeReader2 reader = new BarcodeReader2() {
            public Payload decode(BitmapWrapper image) {
                return found;
            }

            public Payload decodeWithHints(BitmapWrapper image, Hashtable hints) {
                return found;
            }

            public void reset() {
            }
        };
        Payload[] results = new MultipleResultReader(reader).decodeMultiple(null);
        assertEquals(1, results.length);
        assertEquals("HELLO", results[0].getName());
        assertNull(results[0].getParts());
    }

    // 239 latches to Text; a damaged pair then holds a shift-3 value of 35, or a first value of 40
    @Test
    public void aTextPairOutsideItsCharacterSetsIsAFormatError() {
        assertThrows(SharedInstance.class, () -> StreamTextDecoder.decode(new byte[] {(byte) 239, 0x11, (byte) 0xF9}));
        assertThrows(SharedInstance.class, () -> StreamTextDecoder.decode(new byte[] {(byte) 239, (byte) 250, 1}));
    }

    // start guard, then 1 2 3 4 5 in G L G L L parity (check digit 1), with separators
    @Test
    public void aFiveDigitExtensionIsDecoded() throws Exception {
        String bits = "0000" + "1011" + "0110011" + "01" + "0010011" + "01" + "0100001" + "01" + "0100011" + "01" + "0110001" + "0000";
        BitArray row = new BitArray(bits.length());
        for (int i = 0; i < bits.length(); i++) {
            if (bits.charAt(i) == '1') {
                row.set(i);
            }
        }
        assertEquals("12345", new UpcExtensionReader().decodeRow(0, row, 0).getName());
    }

    @Test(timeout = 5000)
    public void aRecordWithAnUnknownHeaderEndsTheParse() {
        assertFalse(new Gs1Record(null, "02\u001d1\u001e\u0004".getBytes(), 0).parseNext());
    }
}
