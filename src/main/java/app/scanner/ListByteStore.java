package app.scanner;

import java.util.List;

/**
 * The zip entry that ConfigFileUtil.writeListToZip replaces: it matches the settings list entry's
 * name and gives the list as JSON (ConfigFileUtil.toJson) as that entry's new content.
 */
public class ListByteStore implements ByteStore {
    public final List<RequestSettings> list;

    public ListByteStore(List<RequestSettings> list) {
        this.list = list;
    }

    @Override
    public boolean hasEntry(String name) {
        return name.equals(StringUnmasker.unmask("", (short) (PcgRandom.getSalt() ^ 0x2b61)));
    }

    @Override
    public byte[] getBytes() {
        try {
            return ConfigFileUtil.toJson(list).getBytes();
        } catch (DeviceException e) {
            throw new IllegalStateException(e);
        }
    }
}
