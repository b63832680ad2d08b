package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.junit.Test;

// The app's JSON mapper (JsonConfigBuilder, JsonMapper) and the checks of values in its settings tables.
public class JsonMappingTest {

    static class Tags extends ArrayList<String> {
        String madeBy = "constructor";
    }

    @Test
    public void aCollectionIsMadeByTheRegisteredInstanceCreator() {
        JsonMapper mapper = new JsonConfigBuilder().registerTypeAdapter(Tags.class, new InstanceCreator2<Tags>() {
            @Override
            public Tags createInstance(Type type) {
                Tags tags = new Tags();
                tags.madeBy = "creator";
                return tags;
            }
        }).create();
        Tags tags = mapper.fromJson("[\"a\"]", Tags.class);
        assertEquals("a", tags.get(0));
        assertEquals("creator", tags.madeBy);
    }

    @Test
    public void aRangeSettingWithoutBoundsAcceptsZeroAndNegativeNumbers() {
        RangeValidator validator = new RangeValidator("any");
        assertTrue(validator.accept("1"));
        assertTrue(validator.accept("0"));
        assertTrue(validator.accept("-5.5"));
    }
}
