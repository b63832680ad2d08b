package app.scanner;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The JSON payloads of a device's settings channel: the values to set, the names to read, and the
 * reply, which is complete once it holds one whole JSON object or array.
 */
public final class ArchiveBytes {

    private ArchiveBytes() {
    }

    /** True when the bytes hold one whole JSON object or array. */
    public static boolean isValid(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            return element.isJsonObject() || element.isJsonArray();
        } catch (JsonParseException e) {
            return false;
        }
    }

    /** The values to set, name to value. */
    public static byte[] encodeMap(Map<String, String> values) {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            object.addProperty(entry.getKey(), entry.getValue());
        }
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The names to read, each with an empty value for the reply to fill. */
    public static byte[] encodeList(List<String> names) {
        JsonObject object = new JsonObject();
        for (String name : names) {
            object.add(name, JsonNull.INSTANCE);
        }
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The reply's values, name to value. */
    public static Map<String, String> decodeMap(byte[] reply) throws ConfigException7 {
        JsonObject object;
        try {
            object = JsonParser.parseString(new String(reply, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ConfigException7(e.getMessage());
        }
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> member : object.entrySet()) {
            JsonElement value = member.getValue();
            values.put(member.getKey(), value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return values;
    }
}
