package app.scanner;

import java.lang.reflect.Type;

public class GsonDeserializer implements Fetcher {
    public final JsonCodec gson;

    public GsonDeserializer(JsonCodec gson) {
        this.gson = gson;
    }
    
	@Override
	public <T> T fetch(Ys arg1, Type type) throws InternalException  {
		return gson.fromJsonElementWithType(arg1, type);
	}

}
