package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// JSON text read through DefaultParserFactory's TokenStreamReader, whose JsonStreamReader walks its transition tables.
@RunWith(RobolectricTestRunner.class)
public class JsonStreamReaderTest {

    @Test
    public void readsNestedObjectsAndArrays() {
        PropertyMap map = new DefaultParserFactory()
                .decodeReader(new StringReader("{\"a\": [1, \"x\", {\"b\": true}, []], \"c\": null, \"d\": {\"e\": -2.5}}"))
                .readObject();
        assertEquals(3, map.size());
        RowCursor list = (RowCursor) map.get("a");
        assertEquals(4, list.size());
        assertEquals("x", list.getString(1));
        assertTrue(((PropertyMap) list.get(2)).getBoolean("b", false));
        assertEquals(0, ((RowCursor) list.get(3)).size());
        assertEquals(1, ((PropertyMap) map.get("d")).size());
    }

    @Test
    public void countsALineBreakAfterANumberOnce() {
        JsonStreamReader reader = new JsonStreamReader(new StringReader("[1\n,2\r\n,3]"));
        while (reader.hasNext()) {
            reader.next();
        }
        assertEquals(3, reader.getTokenLocation().getTransmitTimeNanos());
    }

    @Test
    public void refusesMalformedText() {
        for (String text : new String[] {"{\"a\" 1}", "[1, 2", "{\"a\": 1,}"}) {
            try {
                new DefaultParserFactory().decodeReader(new StringReader(text)).read();
                fail(text);
            } catch (AppRuntimeException e) {
                // refused
            }
        }
    }
}
