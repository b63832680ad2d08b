package app.scanner;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.junit.Test;

// The app's JSON mapper (JsonConfigBuilder, JsonMapper).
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
}
