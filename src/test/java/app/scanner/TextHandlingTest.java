package app.scanner;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Plain text handling: counting a substring in a string and merging two spans of laid-out text.
public class TextHandlingTest {

    @Test(timeout = 5000)
    public void countingAnEmptySubstringFindsNone() {
        assertEquals(2, StringHelper.countOccurrences("a,b,c", ","));
        assertEquals(0, StringHelper.countOccurrences("abc", ""));
    }

    @Test
    public void mergedSpanKeepsTheText() {
        TextSpan left = new TextSpan();
        left.text = "Total";
        left.fontName = "Sans";
        assertEquals("Total", left.merge(new TextSpan()).text);
    }
}
