/*
 * Adapts a JsonMapper to the Fetcher interface and delegates the conversion of a JSON element into
 * an object of a runtime Type.
 */
package app.scanner;

import java.lang.reflect.Type;

public class GsonDeserializer implements Fetcher {
    public final JsonMapper gson;

    public GsonDeserializer(JsonMapper gson) {
        this.gson = gson;
    }
    
	@Override
	public <T> T fetch(JsonElement element, Type type) throws InternalException  {
		return gson.fromJsonElementWithType(element, type);
	}

}
