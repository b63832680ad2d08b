package app.scanner;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The printer's image rows are packed with RunLengthEncoder before they are sent.
@RunWith(RobolectricTestRunner.class)
public class RunLengthEncoderTest {

    @Test
    public void packsRunsAndEscapesMarkerBytes() throws Exception {
        byte[] packed = new RunLengthEncoder().encode(new byte[] {1, 1, 1, 2, (byte) 0xC5}, 8);
        assertArrayEquals(new byte[] {(byte) 0xC3, 1, 2, (byte) 0xC1, (byte) 0xC5}, packed);
    }

    @Test
    public void padsOddBlocksWithZero() throws Exception {
        byte[] packed = new RunLengthEncoder().encode(new byte[] {7, 7, 7}, 3);
        assertArrayEquals(new byte[] {(byte) 0xC3, 7, 0}, packed);
    }
}
