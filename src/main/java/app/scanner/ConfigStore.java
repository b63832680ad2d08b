package app.scanner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Reads and writes a settings table as JSON text: one member a setting, its name to its entry.
 */
public class ConfigStore {
    public final Map<String, SettingsHolder> entries;
    public final Gson gson = new Gson();

    public ConfigStore(Map<String, SettingsHolder> entries) {
        this.entries = entries;
    }

    /** Adds each setting of the text to the table. */
    public void load(String text) {
        Type type = new OwnerAdapter(this).getType();
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> member : root.entrySet()) {
            ConfigEntry3 entry = gson.fromJson(member.getValue(), type);
            entries.put(member.getKey(), new SettingsHolder(entry));
        }
    }

    /** The table as the text that load reads. */
    public String serialize() {
        Type type = new OwnerAdapter(this).getType();
        JsonObject root = new JsonObject();
        for (Map.Entry<String, SettingsHolder> entry : entries.entrySet()) {
            root.add(entry.getKey(), gson.toJsonTree(entry.getValue().getSettings(), type));
        }
        return gson.toJson(root);
    }
}
