/*
 * Abstract ValueStore that keeps named settings as SettingsHolder entries in an insertion-ordered
 * map, filled lazily by load(), which parses the bytes from the subclass's readSource() through
 * ConfigStore. Subclasses supply readSource, getValues and setValue. Nearly every other method
 * resolves a name through getEntry, which throws DeviceException for unknown names, and then
 * answers from the holder's lock, acceptance, visibility and read flags. putValue checks
 * existence, lock and acceptance in that order before storing, while getValue fetches through the
 * subclass's getValues.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseValueStore implements ValueStore {
    /**
     * Public and replaced wholesale by load(); getEntries() reloads whenever this map is null or
     * empty, so an empty map means "not loaded yet".
     */
    public Map<String, SettingsHolder> entries = new LinkedHashMap();

    @Override // app.scanner.ValueStore
    public abstract Map<String, String> getValues(List<String> names) throws DeviceException, ReaderException, ConfigException7;

    public abstract byte[] readSource() throws Exception;

    @Override // app.scanner.ValueStore
    public abstract void setValue(String name, String value) throws DeviceException;

    /**
     * Goes through getEntries(), so the first lookup can trigger a load. It never returns null: a
     * missing name becomes a DeviceException whose message puts the name between a prefix and a
     * suffix.
     */
    public SettingsHolder getEntry(String str) throws DeviceException {
        SettingsHolder settingsHolder = getEntries().get(str);
        if (settingsHolder == null) {
            StringBuilder sb = new StringBuilder()
                    .append(ScannerHelpers.decodeIndexXor("", (short) (KeySeedA.getSeedInt() ^ 18170), (short) (KeySeedA.getSeedInt() ^ 30305)))
                    .append(str);
            // decode the message suffix code point by code point
            short salt = (short) (PcgRandom.getSalt() ^ 3173);
            // Sized by the source's char count, while the loop counts code points, so
            // supplementary characters leave spare slots; only the first i slots are turned into
            // the string.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Each code point is shifted in CharCodec's value space by the salt XORed with its
                // position, so equal characters at different positions get different offsets.
                codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (salt ^ i));
                i++;
            }
            String sb2 = sb.append(new String(codePoints, 0, i)).toString();
            throw new DeviceException(sb2);
        }
        return settingsHolder;
    }

    /**
     * The order matters: getEntry throws for unknown names first, then locked entries are refused
     * before the value is checked, and only a value that passes accepts() reaches the holder.
     */
    public void putValue(String str, String str2) throws DeviceException {
        SettingsHolder entry = getEntry(str);
        if (entry.isLocked()) {
            throw new DeviceException(TextDecoder.decodePair("", (short) (SeedKeyC.getSeedValue() ^ 1588), (short) (SeedKeyC.getSeedValue() ^ 11648)) + str
                    + ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ (-14520))));
        }
        try {
            // accepts() can throw NumberFormatException for text it cannot interpret; the catch
            // below turns that into a DeviceException naming both the key and the offending value.
            if (!entry.accepts(str2)) {
                short seedInt = (short) (KeyProviderB.getSeedInt() ^ 9341);
                short seedInt2 = (short) (KeyProviderB.getSeedInt() ^ 9136);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codePoints[i] = codec.fromValue(seedInt + i + codec.toValue(codePoint) - seedInt2);
                    i++;
                }
                String str3 = new String(codePoints, 0, i);
                short seedInt3 = (short) (XorKeyD.nextKey() ^ 19715);
                short seedInt4 = (short) (XorKeyD.nextKey() ^ 32172);
                int[] codePoints2 = new int["".length()];
                CodePointReader reader2 = new CodePointReader("");
                int i2 = 0;
                while (reader2.hasNext()) {
                    int codePoint = reader2.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codePoints2[i2] = codec.fromValue(codec.toValue(codePoint) - (KeyTable.keys[i2 % KeyTable.keys.length] ^ i2 * seedInt4 + seedInt3));
                    i2++;
                }
                String str4 = new String(codePoints2, 0, i2);
                short seedInt5 = (short) (KeyProviderB.getSeedInt() ^ 19788);
                int[] codePoints3 = new int["".length()];
                CodePointReader reader3 = new CodePointReader("");
                int i3 = 0;
                while (reader3.hasNext()) {
                    int codePoint = reader3.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codePoints3[i3] = codec.fromValue((KeyTable.keys[i3 % KeyTable.keys.length] ^ seedInt5 + seedInt5 + i3) + codec.toValue(codePoint));
                    i3++;
                }
                String str5 = new String(codePoints3, 0, i3);
                // The rejection message combines the key with the holder's own name, so the caller
                // sees which setting refused the value.
                throw new DeviceException(new StringBuilder().append(str3).append(str).append(str4).append(entry.getName()).append(str5).toString());
            }
        } catch (NumberFormatException e) {
            // the value could not be checked against the entry
            short peek2 = (short) (XorKeyD.nextKey() ^ 24448);
            short seedValue = (short) (XorKeyD.nextKey() ^ 24121);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (i * seedValue ^ peek2));
                i++;
            }
            // The message text is assembled as fixed text, key, fixed text, rejected value, fixed
            // text, built in that order.
            StringBuilder append = new StringBuilder().append(new String(codePoints, 0, i)).append(str);
            short peek3 = (short) (SeedKeyC.getSeedValue() ^ 4228);
            short seedValue2 = (short) (SeedKeyC.getSeedValue() ^ 12103);
            int[] codePoints2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int i2 = 0;
            while (reader2.hasNext()) {
                int codePoint = reader2.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints2[i2] = codec.fromValue(codec.toValue(codePoint) - (peek3 + i2) + seedValue2);
                i2++;
            }
            StringBuilder append2 = append.append(new String(codePoints2, 0, i2)).append(str2);
            short seedValue3 = (short) (SeedKeyC.getSeedValue() ^ 11253);
            int[] codePoints3 = new int["".length()];
            CodePointReader reader3 = new CodePointReader("");
            int i3 = 0;
            while (reader3.hasNext()) {
                int codePoint = reader3.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints3[i3] = codec.fromValue(codec.toValue(codePoint) - (seedValue3 + seedValue3 + seedValue3 + i3));
                i3++;
            }
            throw new DeviceException(append2.append(new String(codePoints3, 0, i3)).toString());
        }
        // Looks the holder up again rather than reusing entry; getEntries() only reloads an empty
        // map and str was just found, so in single-threaded use this is the same holder that was
        // checked.
        getEntries().get(str).setValue(str2);
    }

    @Override // app.scanner.ValueStore
    public boolean isLocked(String str) throws DeviceException {
        return getEntry(str).isLocked();
    }

    @Override // app.scanner.ValueStore
    public Set<String> getKeys() {
        return getEntries().keySet();
    }

    @Override // app.scanner.ValueStore
    public boolean isAccepted(String str, String str2) throws DeviceException {
        return getEntry(str).accepts(str2);
    }

    /**
     * Keeps, in input order, the names that exist and whose holder reports isNotReadOnly() as
     * false. Unknown names are skipped silently because containsKey runs before getEntry. For
     * example, ["a","b"] with "a" unknown and "b" readable gives ["b"].
     */
    public List<String> filterAccessible(List<String> list) throws DeviceException {
        ArrayList arrayList = new ArrayList();
        for (String str : list) {
            if (getEntries().containsKey(str) && !getEntry(str).isNotReadOnly()) {
                arrayList.add(str);
            }
        }
        // An empty result, including an empty input list, is treated as an error rather than
        // returned.
        if (arrayList.isEmpty()) {
            short seedInt = (short) (KeySeedA.getSeedInt() ^ 17213);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[i] = codec.fromValue((seedInt ^ i) + codec.toValue(codePoint));
                i++;
            }
            throw new DeviceException(new String(codePoints, 0, i));
        }
        return arrayList;
    }

    @Override // app.scanner.ValueStore
    public boolean isSecret(String str) throws DeviceException {
        // Inverts isNotHidden(), so a hidden entry counts as secret.
        return !getEntry(str).isNotHidden();
    }

    @Override // app.scanner.ValueStore
    public String getValue(String str) throws DeviceException, ReaderException, ConfigException7 {
        // Uses the same isNotReadOnly() test as filterAccessible and isRestricted to refuse reads
        // before asking the subclass.
        if (getEntry(str).isNotReadOnly()) {
            StringBuilder append = new StringBuilder().append(ApkIntegrityChecker.decodeOffset("", (short) (SeedKeyE.getSeedValue() ^ 32167))).append(str);
            throw new DeviceException(append.append(ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 7622))).toString());
        }
        List<String> arrayList = new ArrayList<>();
        arrayList.add(str);
        // Delegates to the subclass with a one-element list; a null map or one without the key is
        // reported as a DeviceException rather than returning null.
        Map<String, String> values = getValues(arrayList);
        if (values == null || !values.containsKey(str)) {
            StringBuilder append2 = new StringBuilder().append(CryptoUtil.decodeXorStringA("", (short) (SeedKeyE.getSeedValue() ^ 24874))).append(str);
            throw new DeviceException(append2.append(Mixer.decodeStringSum("", (short) (KeyProviderB.getSeedInt() ^ 26930))).toString());
        }
        return values.get(str);
    }

    @Override // app.scanner.ValueStore
    public boolean isRestricted(String str) throws DeviceException {
        return getEntry(str).isNotReadOnly();
    }

    @Override // app.scanner.ValueStore
    public boolean isReserved(String str) throws DeviceException {
        return getEntry(str).isEnabled();
    }

    /**
     * Loads lazily. A DeviceException from load() is swallowed, so the current map is returned
     * unchanged and getEntry then reports the requested name as unknown.
     */
    public Map<String, SettingsHolder> getEntries() {
        if (this.entries == null || this.entries.isEmpty()) {
            try {
                load();
            } catch (DeviceException e) {
            }
        }
        return this.entries;
    }

    @Override // app.scanner.ValueStore
    public String getDescription(String str) throws DeviceException {
        return getEntry(str).getName();
    }

    @Override // app.scanner.ValueStore
    public Map<String, String> getAllValues() throws DeviceException {
        // Calls load() directly, so unlike getEntries() any read or parse failure propagates. The
        // values are then copied from each holder into a new ordered map.
        load();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (String str : getEntries().keySet()) {
            linkedHashMap.put(str, getEntries().get(str).getValue());
        }
        return linkedHashMap;
    }

    /**
     * An empty source leaves the existing entries untouched. Otherwise the text is parsed into a
     * fresh map that is swapped in only after ConfigStore.load returns, so a failed parse keeps
     * the old entries.
     */
    public void load() throws DeviceException {
        try {
            byte[] readSource = readSource();
            if (readSource.length > 0) {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // new String(byte[]) decodes with the platform default charset.
                new ConfigStore(linkedHashMap).load(new String(readSource));
                this.entries = linkedHashMap;
            }
        } catch (ReaderException e) {
            // ReaderException keeps its own message; every other failure becomes a DeviceException
            // with fixed text.
            String localizedMessage = e.getLocalizedMessage();
            throw new DeviceException(localizedMessage);
        } catch (Exception e2) {
            short nextInt = (short) (MersenneTwister.nextInt() ^ (-11080));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (nextInt + nextInt + i));
                i++;
            }
            throw new DeviceException(new String(codePoints, 0, i));
        }
    }
}
