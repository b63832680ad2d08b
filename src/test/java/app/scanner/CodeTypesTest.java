package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Small value types of the scanner code: how they compare and hash.
@RunWith(RobolectricTestRunner.class)
public class CodeTypesTest {

    @Test
    public void scannerInfosOfTheSameRankAreOneSetEntry() {
        DeviceInfo3 appeared = new DeviceInfo3();
        appeared.setRank(3);
        appeared.setName("scanner");
        DeviceInfo3 disappeared = new DeviceInfo3();
        disappeared.setRank(3);
        HashSet<DeviceInfo3> present = new HashSet<>();
        present.add(appeared);
        present.remove(disappeared);
        assertEquals(0, present.size());
    }

    @Test
    public void eachCodeTypeMatchesOnlyItsOwnValue() {
        assertTrue(CodeType3.TYPE_6.matches(6));
        assertFalse(CodeType3.TYPE_6.matches(5));
    }
}
