package app.scanner;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

// The decoding helpers of the scanner code: plain Java, no Android needed.
public class QrCodeTest {

    @Test
    public void aDigitPairEndingInFnc1AndTheNextPairHaveDifferentCodes() {
        assertNotEquals(new LevelPair(0, 1, LevelPair.MAX).getCode(), new LevelPair(0, 2, 0).getCode());
    }

}
