package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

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

}
