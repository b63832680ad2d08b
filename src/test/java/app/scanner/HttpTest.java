package app.scanner;

import java.util.Hashtable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

// Query strings read from a scanned URI.
public class HttpTest {

    // A parameter without '=' is skipped; the one after it is still read.
    @Test
    public void queryParameterWithoutValueIsSkipped() {
        Hashtable query = HttpUtils.parseQuery("sms:123?flag&body=hi+there");
        assertEquals(1, query.size());
        assertEquals("hi there", query.get("body"));
    }
}
