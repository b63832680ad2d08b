/*
 * Keeps setting values in memory through BaseValueStore and saves them to an archive file at path.
 * setValue and setValues first update the in-memory entries with putValue, then rewrite an archive
 * entry with the whole serialized entry map. readSource returns the raw bytes of an archive entry,
 * and getEditableEntries calls load and then leaves out locked settings. Each archive entry name
 * is computed at run time every time the file is read or written.
 */
package app.scanner;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileSettingsStore extends BaseValueStore {
    /**
     * Public and mutable. It is read on every write and read, so changing it sends later I/O to
     * another file.
     */
    public String path;

    public FileSettingsStore(String filePath) {
        this.path = filePath;
    }

    private void writeFile() throws DeviceException {
        // Serializes every current entry, not just the changed ones, so each write replaces the
        // entry's content with the full set of settings.
        String content = new ConfigStore(getEntries()).serialize();
        try {
            ArchiveReader archive = new ArchiveReader(this.path);
            short key = (short)(ScrambledRandom.getSeedInt() ^ 0x5646);
            int[] out = new int[("")
                    .length()];
            CharCursor cursor = new CharCursor(
                    "");
            int pos = 0;
            // Builds the entry name one character at a time: CharKind decodes the character,
            // shifts it down by twice the key plus its position, then encodes it again.
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                int base = kind.decode(ch);
                out[pos] = kind.encode(base - (key + key + pos));
                ++pos;
            }
            String entry = new String(out, 0, pos);
            archive.writeEntry(entry, content.getBytes());
        } catch (IOException e) {
            // The IOException is rethrown as a DeviceException that carries only its message text.
            throw new DeviceException(e.getMessage());
        }
    }

    @Override
    public void setValues(Map<String, String> data) throws DeviceException {
        // All pairs are stored before the single file write, so a batch costs one write. If that
        // write fails, the in-memory values stay changed.
        for (String name : data.keySet()) {
            putValue(name, data.get(name));
        }
        writeFile();
    }

    @Override
    public Map<String, String> getValues(List<String> names) throws DeviceException {
        // Names are first narrowed by filterAccessible, and the LinkedHashMap keeps them in that
        // order.
        names = filterAccessible(names);
        Map<String, String> result = new LinkedHashMap<>();

        for (String name : names) {
            result.put(name, getEntry(name).getValue());
        }

        return result;
    }

    @Override
    public byte[] readSource() throws Exception {
        ArchiveReader archive = new ArchiveReader(this.path);
        short key = (short)(MersenneTwister.nextInt() ^ 0xffffc97e);
        short cs = (short)(MersenneTwister.nextInt() ^ 0xffffec81);
        int[] out = new int[("")
                .length()];
        CharCursor cursor = new CharCursor(
                "");
        int pos = 0;
        // The entry name uses its own key and a check value that is subtracted per character. The
        // bytes are returned as read, without parsing.
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int base = kind.decode(ch);
            out[pos] = kind.encode(base - (key + pos) - cs);
            ++pos;
        }
        String entry = new String(out, 0, pos);
        return archive.readEntry(entry);
    }

    /** The values of the settings that are not read-only, loaded from the archive. */
    public Map<String, String> getEditableEntries() throws DeviceException {
        load();
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, SettingsHolder> entry : getEntries().entrySet()) {
            // Locked entries are skipped. The result follows the iteration order of getEntries.
            if (!entry.getValue().isLocked()) {
                result.put(entry.getKey(), entry.getValue().getValue());
            }
        }
        return result;
    }

    @Override
    public void setValue(String name, String value) throws DeviceException {
        // The whole store is rewritten after each call, so setting many values one by one writes
        // the file once per value.
        putValue(name, value);
        writeFile();
    }
}
