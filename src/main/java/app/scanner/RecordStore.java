/*
 * Encodes RequestSettings records as text and exchanges them with a device over the Transport3
 * service obtained from a Document2 session. load sends a fixed request, reads one response field,
 * splits it into records and fields, and rebuilds RequestSettings objects. save and saveAll encode
 * each record into a one-entry map and send it as its own packet. sendMarker sends a single
 * command built at run time. Every exchange uses the service's first-byte and more-data timeouts
 * with a new ValidatorAdapter.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Reads and writes lists of RequestSettings through the session's service
public class RecordStore {

    /**
     * Null when the instance is created through saveAll. load, save and sendMarker dereference it,
     * so they need a real session.
     */
    public Document2 session;

    public RecordStore(Document2 b) {
        this.session = b;
    }

    /**
     * Delegates to readRecords and returns a new list on each call, which is empty when the device
     * reports no records.
     */
    public List<RequestSettings> load() throws ConfigException7, ReaderException {
        return readRecords();
    }

    public void save(List<RequestSettings> settings) throws ReaderException {
        writeRecords(settings, session.getService());
    }

    // Writes the settings over the given service without needing a session
    public static void saveAll(List<RequestSettings> settings, Transport3 service) throws ReaderException {
        // A temporary instance with a null session is enough here because writeRecords only uses
        // the service it is passed and encodeRecord reads no instance fields.
        new RecordStore(null).writeRecords(settings, service);
    }

    public void sendMarker() throws ReaderException {
        Transport3 service = session.getService();
        // The command text is built from a key and shift derived from SeedSource: each GlyphMap
        // index is moved by key plus position minus shift.
        short markerKey = (short) (SeedSource.value() ^ 0x3e79);
        short markerShift = (short) (SeedSource.value() ^ 0x6d1d);
        int[] markerChars = new int["".length()];
        CodePointCursor markerCursor = new CodePointCursor("");
        int markerCount = 0;
        while (markerCursor.hasNext()) {
            int codePoint = markerCursor.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            markerChars[markerCount] = glyph.fromIndex(markerKey + markerCount + glyph.toIndex(codePoint) - markerShift);
            markerCount++;
        }
        // The reply is not kept, so only an exception from sendPacket signals failure. getBytes
        // uses the platform default charset.
        service.sendPacket(new String(markerChars, 0, markerCount).getBytes(), service.getFirstByteTimeout(), service.getMoreDataTimeout(), new ValidatorAdapter());
    }

    // Joins the fields of one record with decoded separators
    private String encodeRecord(RequestSettings settings) {
        // Each boolean flag is written as one of two decoded markers. The enabled pair is built
        // from SaltSource keys, the hidden pair from SeedSource and OffsetSource keys.
        String enabledMarker;
        if (settings.isEnabled()) {
            short key = (short) (SaltSource.value() ^ 0x3d62);
            short shift = (short) (SaltSource.value() ^ 0x4c4);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMap glyph = GlyphMap.of(codePoint);
                chars[count] = glyph.fromIndex(glyph.toIndex(codePoint) - (key + count) - shift);
                count++;
            }
            enabledMarker = new String(chars, 0, count);
        } else {
            enabledMarker = CryptoUtil.decodePair("", (short) (SaltSource.value() ^ 0x3c2b), (short) (SaltSource.value() ^ 0x77f5));
        }
        String hiddenMarker = settings.isHidden() ? ScannerHelpers.decodeSubtract("", (short) (SeedSource.value() ^ 0x672a))
                : StringCodec.decodePair("", (short) (OffsetSource.value() ^ 0x7423), (short) (OffsetSource.value() ^ 0x587d));

        // Each field separator below is built independently from its own key source. Together they
        // fix the layout of one encoded record.
        short kindKey = (short) (MaskSource.value() ^ 0x5aa3);
        short kindShift = (short) (MaskSource.value() ^ 0x19b5);
        int[] kindSepChars = new int["".length()];
        CodePointCursor kindCursor = new CodePointCursor("");
        int kindCount = 0;
        while (kindCursor.hasNext()) {
            int codePoint = kindCursor.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            kindSepChars[kindCount] = glyph.fromIndex(kindKey + kindCount + glyph.toIndex(codePoint) - kindShift);
            kindCount++;
        }
        String kindSep = new String(kindSepChars, 0, kindCount);

        short ownerKey = (short) (SeedSource.value() ^ 0x34ae);
        short ownerStep = (short) (SeedSource.value() ^ 0x7a38);
        int[] ownerSepChars = new int["".length()];
        CodePointCursor ownerCursor = new CodePointCursor("");
        int ownerCount = 0;
        while (ownerCursor.hasNext()) {
            int codePoint = ownerCursor.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            int index = glyph.toIndex(codePoint);
            short[] keys = KeyTable.KEYS;
            ownerSepChars[ownerCount] = glyph.fromIndex(index - (keys[ownerCount % keys.length] ^ ownerCount * ownerStep + ownerKey));
            ownerCount++;
        }
        String ownerSep = new String(ownerSepChars, 0, ownerCount);

        short enabledKey = (short) (NonceSource.value() ^ 0x2a49);
        int[] enabledSepChars = new int["".length()];
        CodePointCursor enabledCursor = new CodePointCursor("");
        int enabledCount = 0;
        while (enabledCursor.hasNext()) {
            int codePoint = enabledCursor.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            int index = glyph.toIndex(codePoint);
            short[] keys = KeyTable.KEYS;
            enabledSepChars[enabledCount] = glyph.fromIndex((keys[enabledCount % keys.length] ^ enabledKey + enabledKey + enabledCount) + index);
            enabledCount++;
        }
        String enabledSep = new String(enabledSepChars, 0, enabledCount);

        String hiddenSep = TextDecoder.decodePair("", (short) (ShiftSource.value() ^ 0x79b9), (short) (ShiftSource.value() ^ 0x7197));

        short descriptionKey = (short) (MaskSource.value() ^ 0x4710);
        short descriptionShift = (short) (MaskSource.value() ^ 0x61b0);
        // This separator starts from a one-character tab literal, so it comes out as exactly one
        // code point after its index is shifted back by key plus position and forward by shift.
        int[] descriptionSepChars = new int["\t".length()];
        CodePointCursor descriptionCursor = new CodePointCursor("\t");
        int descriptionCount = 0;
        while (descriptionCursor.hasNext()) {
            int codePoint = descriptionCursor.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            descriptionSepChars[descriptionCount] = glyph.fromIndex(glyph.toIndex(codePoint) - (descriptionKey + descriptionCount) + descriptionShift);
            descriptionCount++;
        }
        String descriptionSep = new String(descriptionSepChars, 0, descriptionCount);

        // Fields are written in this order: kind, owner name, enabled marker, hidden marker,
        // description, priority, label, with a separator between each pair.
        String record = "" + settings.getKind()
                + kindSep
                + settings.getOwnerName()
                + ownerSep
                + enabledMarker
                + enabledSep
                + hiddenMarker
                + hiddenSep
                + settings.getDescription()
                + descriptionSep
                + settings.getPriority()
                + StringCodec.decodeOffset("", (short) (PadSource.value() ^ 0xffffdacc))
                + settings.getLabel();

        return record;
    }

    private void writeRecords(List<RequestSettings> list, Transport3 service) throws ReaderException {
        // Each record is sent in its own packet
        for (RequestSettings settings : list) {
            // A fresh one-entry map per record, keyed by a decoded name, is turned into bytes by
            // ArchiveReader.toPayload. If a send throws, the loop stops: earlier records stay sent
            // and later ones are never sent.
            Map<String, String> parcel = new LinkedHashMap<>();
            parcel.put(ScannerHelpers.decodeSubtract("", (short) (MaskSource.value() ^ 0x7064)), encodeRecord(settings));
            service.sendPacket(ArchiveReader.toPayload(parcel), service.getFirstByteTimeout(), service.getMoreDataTimeout(), new ValidatorAdapter());
        }
    }

    private ArrayList<RequestSettings> readRecords() throws ConfigException7, ReaderException {
        ArrayList<RequestSettings> result = new ArrayList<>();
        Transport3 service = session.getService();

        // Request the stored records and take them from the response map
        byte[] data = CryptoUtil.decodeXor("", (short) (SaltSource.value() ^ 0x3562)).getBytes();
        Map<?, ?> responseMap = ArchiveReader.fromPayload(service.sendPacket(data, service.getFirstByteTimeout(), service.getMoreDataTimeout(), new ValidatorAdapter()));

        // The response value is cast to String. A missing key yields null, and the trim call below
        // then throws NullPointerException.
        String records = (String) responseMap.get(ScannerHelpers.decodeKeyed("", (short) (SaltSource.value() ^ 0x695a), (short) (SaltSource.value() ^ 0x3b53)));

        // A blank or whitespace-only field means there are no records, and the method returns an
        // empty list.
        if (!records.trim().equals("")) {

            // split treats its argument as a regular expression and drops trailing empty entries.
            for (String r : records.split(ScannerHelpers.decodeRotated("", (short) (SeedSource.value() ^ 0x26fc)))) {

                short sepKey = (short) (NonceSource.value() ^ 0x4eda);
                int[] sepChars = new int["".length()];
                CodePointCursor sepCursor = new CodePointCursor("");
                int sepCount = 0;
                while (sepCursor.hasNext()) {
                    int codePoint = sepCursor.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    sepChars[sepCount] = glyph.fromIndex(sepKey + sepKey + sepKey + sepCount + glyph.toIndex(codePoint));
                    sepCount++;
                }

                // Fields within a record are split on a separator built from NonceSource, where
                // each index is shifted by three times the key plus the position.
                String[] elements = r.split(new String(sepChars, 0, sepCount));

                // Seven fields are required, and an optional eighth holds the description. Any
                // other count aborts the whole load with ConfigException7 quoting the raw record,
                // and records already parsed are discarded.
                if (elements.length != 7 && elements.length != 8) {
                    String prefix = StringCodec.decodeIndexed("", (short) (SeedSource.value() ^ 0x4c9d));
                    short suffixKey = (short) (MaskSource.value() ^ 0x6ed3);
                    int[] suffixChars = new int["".length()];
                    CodePointCursor suffixCursor = new CodePointCursor("");
                    int suffixCount = 0;
                    while (suffixCursor.hasNext()) {
                        int codePoint = suffixCursor.next();
                        GlyphMap glyph = GlyphMap.of(codePoint);
                        suffixChars[suffixCount] = glyph.fromIndex(suffixKey + suffixCount + glyph.toIndex(codePoint));
                        suffixCount++;
                    }
                    throw new ConfigException7(prefix + r + new String(suffixChars, 0, suffixCount));
                }

                // Field positions are: 0 kind, 1 item type, 2 hidden, 3 active, 4 owner, 5
                // priority, 6 enabled, 7 optional description. Each boolean is true only on an
                // exact match with its decoded marker.
                Category4 kind = Category4.fromName(elements[0]);
                ItemType itemType = ItemType.fromLabel(elements[1]);
                boolean hidden = elements[2].equals(TextDecoder.decodeSum("", (short) (NonceSource.value() ^ 0x555f)));
                boolean active = elements[3].equals(TextDecoder.decodeMasked("", (short) (OffsetSource.value() ^ 0x50af)));
                String owner = elements[4];
                String priority = elements[5];
                boolean enabled = elements[6].equals(ScanUtils.decodePair("", (short) (ShiftSource.value() ^ 0x1898), (short) (ShiftSource.value() ^ 0x1569)));
                String description = elements.length > 7 ? elements[7] : "";

                // A priority that is not a decimal integer, for example "high", falls back to 0
                // instead of failing the load, and all other fields are kept.
                try {
                    result.add(new RequestSettings(kind, itemType, description, hidden, active, owner, Integer.parseInt(priority), enabled));
                } catch (NumberFormatException nfe) {
                    result.add(new RequestSettings(kind, itemType, description, hidden, active, owner, 0, enabled));
                }
            }
        }

        return result;
    }
}
