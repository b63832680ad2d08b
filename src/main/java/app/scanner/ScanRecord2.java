/*
 * Holds one barcode scan (its data, label type and timestamp), built from either a ScanResult or a
 * ScanData entry. It also serves as an ordered attribute list kept in parallel key and value
 * arrays. Lookups scan the first size slots linearly, so insertion order is kept, and keys repeat
 * only through addUnchecked. Writes go through ensureCapacity, which grows both arrays together,
 * and removals shift later entries left. Keys starting with the hidden prefix count in size but
 * are skipped by userSize, asList and appendTo, while keys carrying the tag prefix are exposed
 * separately through keysIterator and keyCount.
 */
package app.scanner;

import com.motorolasolutions.emdk.scanning.ScanResult;
import com.rhomobile.rhodes.Logger;
import com.symbol.emdk.barcode.ScanDataCollection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps attribute keys and values in two parallel String arrays.
 * Keys starting with {@link #HIDDEN_PREFIX} are hidden from the user-facing views.
 */
public class ScanRecord2 implements Iterable<Attribute2>, Cloneable {
    /**
     * The ScanResult constructor sets this to the current time; the ScanData constructor sets it
     * to the parsed scanner time, or to the current time if parsing fails.
     */
    public Date timestamp;
    public String data;
    public String labelType;

    /**
     * A null result still yields a record, with the current time and null data and label type.
     */
    public ScanRecord2(ScanResult scanResult) {
        this.timestamp = new Date();
        if (scanResult == null) {
            this.data = null;
            this.labelType = null;
        } else {
            // The scan data is taken from the result's toString().
            this.data = scanResult.toString();
            this.labelType = scanResult.getLabelType();
        }
    }

    public ScanRecord2(ScanDataCollection.ScanData scanData) {
        int n = XorShiftRandom.getSeedInt();
        short s = (short)(n ^ 0x4125);
        int n2 = XorShiftRandom.getSeedInt();
        short s2 = (short)(n2 ^ 0x50df);
        String string = ScannerHelpers.decodeIndexXor("", s, s2);
        int n3 = XorKeyD.getKey();
        short s3 = (short)(n3 ^ 0x70c8);
        int[] arrn = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            arrn[i] = kind.encode(kind.decode(c) - (s3 ^ i));
            i++;
        }
        // Before any field is set, the constructor logs diagnostic lines for the timestamp, the
        // data and the label type.
        Logger.D(string, new String(arrn, 0, i));
        int n5 = PcgRandom.getSalt();
        short s5 = (short)(n5 ^ 0x618e);
        int[] arrn2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int c2 = charCursor2.nextChar();
            CharKind kind2 = CharKind.kindOf(c2);
            arrn2[i2] = kind2.encode(s5 + s5 + s5 + i2 + kind2.decode(c2));
            i2++;
        }
        String string2 = new String(arrn2, 0, i2);
        StringBuilder stringBuilder = new StringBuilder();
        int n8 = XorShiftRandom.getSeedInt();
        short s6 = (short)(n8 ^ 0x6306);
        int[] arrn3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int c3 = charCursor3.nextChar();
            CharKind kind3 = CharKind.kindOf(c3);
            int n10 = kind3.decode(c3);
            short[] arrs4 = KeyTable.keys;
            arrn3[i3] = kind3.encode(n10 - (arrs4[i3 % arrs4.length] ^ s6 + i3));
            i3++;
        }
        // The raw scanner timestamp text is appended after the built label.
        Logger.D(string2, stringBuilder.append(new String(arrn3, 0, i3)).append(scanData.getTimeStamp()).toString());
        Logger.D(CryptoUtil.decodeXorStringA("", (short)(RandomSource2.getSeedValue() ^ 0x5fc8)),
                Mixer.decodeStringOneKey("", (short)(RandomSource2.getSeedValue() ^ 0x2b61)) + scanData.getData());
        int n11 = SeedSource.getSeedInt();
        short s7 = (short)(n11 ^ 0x39d6);
        int[] arrn4 = new int["".length()];
        CharCursor charCursor4 = new CharCursor("");
        int i4 = 0;
        while (charCursor4.hasNext()) {
            int c4 = charCursor4.nextChar();
            CharKind kind4 = CharKind.kindOf(c4);
            arrn4[i4] = kind4.encode(kind4.decode(c4) - (s7 + s7 + i4));
            i4++;
        }
        String string4 = new String(arrn4, 0, i4);
        int n13 = PseudoRandom.getSeed();
        short s8 = (short)(n13 ^ 0xffff9144);
        int n14 = PseudoRandom.getSeed();
        short s9 = (short)(n14 ^ 0xffffff6b);
        // The label type is logged through its toString(), the same text stored in labelType at
        // the end.
        Logger.D(string4, ScanUtils.decodeShifted("", s8, s9) + scanData.getLabelType().toString());
        this.data = scanData.getData();
        try {
            String timeStamp = scanData.getTimeStamp();
            int n15 = ScrambledRandom.getSeedInt();
            short s10 = (short)(n15 ^ 0x2bc1);
            int[] arrn5 = new int["".length()];
            CharCursor charCursor5 = new CharCursor("");
            int i5 = 0;
            while (charCursor5.hasNext()) {
                int c5 = charCursor5.nextChar();
                CharKind kind5 = CharKind.kindOf(c5);
                arrn5[i5] = kind5.encode(kind5.decode(c5) - (s10 + i5));
                i5++;
            }
            String separator = new String(arrn5, 0, i5);
            // String.split treats the separator as a regular expression, and only the first piece
            // is parsed below.
            String[] parts = timeStamp.split(separator);
            int n16 = MersenneTwister.nextInt();
            short s11 = (short)(n16 ^ 0xffff8b6c);
            int n17 = MersenneTwister.nextInt();
            short s12 = (short)(n17 ^ 0xffffd43e);
            int[] arrn6 = new int["".length()];
            CharCursor charCursor6 = new CharCursor("");
            int i6 = 0;
            while (charCursor6.hasNext()) {
                int c6 = charCursor6.nextChar();
                CharKind kind6 = CharKind.kindOf(c6);
                arrn6[i6] = kind6.encode(s11 + i6 + kind6.decode(c6) - s12);
                i6++;
            }
            String pattern = new String(arrn6, 0, i6);
            // A new SimpleDateFormat with the built pattern parses that first piece; a mismatch
            // raises ParseException and lands in the catch.
            this.timestamp = new SimpleDateFormat(pattern).parse(parts[0]);
        }
        catch (ParseException parseException) {
            int n18 = RandomSource2.getSeedValue();
            short s13 = (short)(n18 ^ 0x4832);
            int n19 = RandomSource2.getSeedValue();
            short s14 = (short)(n19 ^ 0x43b5);
            int[] arrn7 = new int["".length()];
            CharCursor charCursor7 = new CharCursor("");
            int i7 = 0;
            while (charCursor7.hasNext()) {
                int c7 = charCursor7.nextChar();
                CharKind kind7 = CharKind.kindOf(c7);
                int n20 = kind7.decode(c7);
                short[] arrs7 = KeyTable.keys;
                arrn7[i7] = kind7.encode(n20 - (arrs7[i7 % arrs7.length] ^ i7 * s14 + s13));
                i7++;
            }
            String string5 = new String(arrn7, 0, i7);
            int n21 = PseudoRandom.getSeed();
            short s15 = (short)(n21 ^ 0xffffce38);
            int[] arrn8 = new int["".length()];
            CharCursor charCursor8 = new CharCursor("");
            int i8 = 0;
            while (charCursor8.hasNext()) {
                int c8 = charCursor8.nextChar();
                CharKind kind8 = CharKind.kindOf(c8);
                int n22 = kind8.decode(c8);
                short[] arrs9 = KeyTable.keys;
                arrn8[i8] = kind8.encode((arrs9[i8 % arrs9.length] ^ s15 + s15 + i8) + n22);
                i8++;
            }
            // A parse failure is logged at error level, and the record falls back to the current
            // time rather than leaving timestamp null.
            Logger.E(string5, new String(arrn8, 0, i8));
            this.timestamp = new Date();
        }
        // labelType is assigned after the timestamp handling, on both the success path and the
        // failure path.
        this.labelType = scanData.getLabelType().toString();
    }

    public String getLabelType() {
        return this.labelType;
    }

    public String getData() {
        return this.data;
    }

    public String getTimestampText() {
        int n = MersenneTwister.nextInt();
        short s = (short)(n ^ 0xffffeae2);
        int n2 = MersenneTwister.nextInt();
        short s2 = (short)(n2 ^ 0xffff956f);
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between calls or threads.
        return new SimpleDateFormat(Mixer.decodeStringTwoKeys("", s, s2)).format(this.timestamp);
    }

    /**
     * A key is hidden when it starts with this character and has at least one more character; "/"
     * on its own stays visible.
     */
    public static final char HIDDEN_PREFIX = '/';
    public static final String EMPTY = "";
    /**
     * The smallest capacity allocated on first growth; ensureCapacity also uses it as the
     * multiplier when doubling.
     */
    public static final int MIN_CAPACITY = 2;
    public static final int GROWTH_FACTOR = 2;
    /**
     * Returned by the index lookups when no key matches.
     */
    public static final int NOT_FOUND = -1;
    public static final String DECODED_TEXT;

    /**
     * Zero-length array shared by every new instance. ensureCapacity replaces it before any write,
     * so it is never modified.
     */
    public static final String[] EMPTY_KEYS;
    /**
     * Number of live entries; every slot at or beyond size holds null.
     */
    public int size = 0;
    /**
     * keys[i] and vals[i] form one attribute for each i below size, and both arrays always have
     * the same length.
     */
    public String[] keys;
    public String[] vals;

    static {
        short s1 = (short) (RandomSource2.getSeedValue() ^ 0x494b);
        short s2 = (short) (RandomSource2.getSeedValue() ^ 0x5b13);
        int[] decoded = new int["".length()];

        int dIdx = 0;
        CodePointReader cpr = new CodePointReader("");
        while (cpr.hasNext()) {
            int cp = cpr.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            decoded[dIdx] = cd.encode(s1 + dIdx + cd.decode(cp) - s2);
            dIdx++;
        }

        DECODED_TEXT = new String(decoded, 0, dIdx);
        EMPTY_KEYS = new String[0];
    }

    public ScanRecord2() {
        // Starting from the shared empty array means nothing is allocated until the first
        // attribute is added.
        keys = EMPTY_KEYS;
        vals = EMPTY_KEYS;
    }

    /** Static access to {@link #removeIndex(int)}. */
    public static void removeAt(ScanRecord2 attributes, int index) {
        attributes.removeIndex(index);
    }

    /** Static access to the raw size, hidden keys included. */
    public static int getSize(ScanRecord2 attributes) {
        return attributes.size;
    }

    /** Static access to {@link #isHidden(String)}. */
    public static boolean isHiddenIn(ScanRecord2 attributes, String key) {
        return attributes.isHidden(key);
    }

    /** Static access to {@link #prefixWithTag(String)}. */
    public static String withTagPrefix(String key) {
        return prefixWithTag(key);
    }

    private void ensureCapacity(int minNewSize) {
        // The arrays never shrink here: the requested size must be at least the current size.
        Preconditions2.checkArgument(minNewSize >= size);
        int curCap = keys.length;
        if (curCap >= minNewSize)
            return;
        // Below two slots, capacity grows to two, or to minNewSize if that is larger; adding one
        // entry to a new record gives arrays of length 2.
        if (curCap < MIN_CAPACITY) {
            int extra = MIN_CAPACITY;
            if (extra < minNewSize)
                extra = minNewSize;
            keys = copyOf(keys, extra);
            vals = copyOf(vals, extra);
        } else {
            // Otherwise capacity becomes twice the current size, or minNewSize if that is larger:
            // with 4 entries in 4 slots, adding one gives 8 slots, and addAll of 10 more gives 14.
            int newCap = size * MIN_CAPACITY;
            if (minNewSize > newCap)
                newCap = minNewSize;
            keys = copyOf(keys, newCap);
            vals = copyOf(vals, newCap);
        }
    }

    /**
     * Copies min(original length, newLength) elements, so the method both grows (padding with
     * null) and truncates.
     */
    public static String[] copyOf(String[] original, int newLength) {
        String[] copy = new String[newLength];
        System.arraycopy(original, 0, copy, 0, Math.min(original.length, newLength));
        return copy;
    }

    public int indexOfKey(String k) {
        Preconditions2.checkNotNull(k);
        // Linear scan over live entries only; if duplicates exist, the first match wins.
        for (int i = 0; i < size; i++) {
            if (k.equals(keys[i]))
                return i;
        }
        return NOT_FOUND;
    }

    private int indexOfKeyIgnoreCase(String k) {
        Preconditions2.checkNotNull(k);
        for (int i = 0; i < size; i++) {
            if (k.equalsIgnoreCase(keys[i]))
                return i;
        }
        return NOT_FOUND;
    }

    public static String emptyIfNull(String val) {
        return val == null ? EMPTY : val;
    }

    /**
     * Get an attribute value by key, case sensitive
     *
     * @param key the key to get
     *
     * @return the attribute value if set; or empty string if not set.
     */
    public String get(String key) {
        int i = indexOfKey(key);
        // A missing key and a key stored with a null value both return EMPTY; hasDeclaredValue
        // tells the two cases apart.
        return i == NOT_FOUND ? EMPTY : emptyIfNull(vals[i]);
    }

    /**
     * Get an attribute's value by case-insensitive key
     *
     * @param key the key to get
     *
     * @return the first matching attribute value if set; or empty string if not set.
     */
    public String getIgnoreCase(String key) {
        int i = indexOfKeyIgnoreCase(key);
        return i == NOT_FOUND ? EMPTY : emptyIfNull(vals[i]);
    }

    /**
     * Adds a new attribute. Will produce duplicates if the key already exists.
     *
     * @param key key of attribute
     * @param val attribute val
     */
    public ScanRecord2 addUnchecked(String key, String val) {
        // Skips the duplicate check, so it is cheaper than put but can leave two entries with the
        // same key.
        ensureCapacity(size+1);
        keys[size] = key;
        vals[size] = val;
        size++;
        return this;
    }

    /**
     * Sets a new attribute, or replaces an existing one by key.
     *
     * @param key key of attribute
     * @param val attribute val
     */
    public ScanRecord2 put(String key, String val) {
        Preconditions2.checkNotNull(key);
        // Replacing a value keeps the key in its original position; only new keys are appended at
        // the end.
        int i = indexOfKey(key);
        if (i != NOT_FOUND) {
            vals[i] = val;
        } else
            addUnchecked(key, val);
        return this;
    }

    public void putIgnoreCase(String key, String val) {
        int i = indexOfKeyIgnoreCase(key);
        if (i != NOT_FOUND) {
            vals[i] = val;
            // The value is replaced, and the stored key takes the caller's spelling: putting "ID"
            // over "id" leaves one entry keyed "ID".
            if (!keys[i].equals(key)) // case changed, update
                keys[i] = key;
        }
        else
            addUnchecked(key, val);
    }

    public ScanRecord2 putBoolean(String key, boolean value) {
        // True stores the key with a null value, giving a key-only attribute; false removes it
        // with an exact-case match, while the add above matches case-insensitively.
        if (value)
            putIgnoreCase(key, null);
        else
            remove(key);
        return this;
    }

    /**
     * Set a new attribute, or replace an existing one by key.
     *
     * @param val attribute
     */
    public ScanRecord2 putAttribute(Attribute2 val) {
        Preconditions2.checkNotNull(val);
        put(val.getKey(), val.getValue());
        // Links the attribute back to this record after its value is stored.
        val.parent = this;
        return this;
    }

    private void removeIndex(int i) {
        // The index must be below size; the entries after it move left by one.
        Preconditions2.checkNotTrue(i >= size);
        // Counts the entries after i: removing index 1 of 4 moves the two entries at 2 and 3 down.
        int shifted = size - i - 1;
        if (shifted > 0) {
            System.arraycopy(keys, i+1, keys, i, shifted);
            System.arraycopy(vals, i+1, vals, i, shifted);
        }
        size--;
        // Clearing the vacated last slot keeps every slot from size onward null.
        keys[size] = null; // release hold
        vals[size] = null;
    }

    /**
     * Remove an attribute by key. <b>Case sensitive.</b>
     *
     * @param key attribute key to remove
     */
    public void remove(String key) {
        int i = indexOfKey(key);
        if (i != NOT_FOUND)
            removeIndex(i);
    }

    /**
     * Remove an attribute by key. <b>Case insensitive.</b>
     *
     * @param key attribute key to remove
     */
    public void removeIgnoreCase(String key) {
        int i = ScanRecord2.this.indexOfKeyIgnoreCase(key);
        if (i != NOT_FOUND)
            removeIndex(i);
    }

    /**
     * Tests if these attributes contain an attribute with this key.
     *
     * @param key case-sensitive key to check for
     * @return true if key exists, false otherwise
     */
    public boolean hasKey(String key) {
        return indexOfKey(key) != NOT_FOUND;
    }

    /**
     * Tests if these attributes contain an attribute with this key.
     *
     * @param key key to check for
     * @return true if key exists, false otherwise
     */
    public boolean hasKeyIgnoreCase(String key) {
        return indexOfKeyIgnoreCase(key) != NOT_FOUND;
    }

    /**
     * Check if these attributes contain an attribute with a value for this key.
     *
     * @param key key to check for
     * @return true if key exists, and it has a value
     */
    public boolean hasDeclaredValue(String key) {
        int i = indexOfKey(key);
        // Tells a key stored with null, such as one added by putBoolean, apart from a key that has
        // a value.
        return i != NOT_FOUND && vals[i] != null;
    }

    public boolean hasDeclaredValueIgnoreCase(String key) {
        int i = indexOfKeyIgnoreCase(key);
        return i != NOT_FOUND && vals[i] != null;
    }

    /**
     * Get the number of non-hidden attributes in this set.
     * @return size
     */
    public int userSize() {
        // Hidden keys count toward size but not here: keys "a", "/b" and "/" give 2.
        int size = 0;
        for (int i = 0; i < this.size; i++) {
            if (!isHidden(keys[i])) size++;
        }
        return size;
    }

    /**
     * Test if this attribute list is empty (size==0).
     * @return true if empty
     */
    public boolean isEmpty() {
        // Hidden entries are counted too, so a record holding only hidden keys is not empty.
        return this.size == 0;
    }

    /**
     * Add all the attributes from the incoming set to this set.
     * @param incoming attributes to add to these attributes.
     */
    public void addAll(ScanRecord2 incoming) {
        // Returns early when the incoming record has no visible attributes, even if it holds
        // hidden ones.
        if (incoming.userSize() == 0)
            return;
        // Reserves room for all of the incoming entries before the loop.
        ensureCapacity(size + incoming.size);

        for (Attribute2 attr : incoming) {
            // putAttribute replaces values for keys that are already present (matching case
            // exactly) and re-points each attribute's parent to this record.
            putAttribute(attr);
        }
    }

    @Override
    public Iterator<Attribute2> iterator() {
        // Iteration is delegated to a PairIterator over this record.
        return new PairIterator(this);
    }

    /**
     * Get the attributes as a List, for iteration.
     * @return an view of the attributes as an unmodifiable List.
     */
    public List<Attribute2> asList() {
        // Sized for all entries even though hidden ones are skipped. Each Attribute2 is a new
        // object linked to this record, and the returned list cannot be modified.
        ArrayList<Attribute2> List = new ArrayList<Attribute2>(this.size);
        for (int i = 0; i < size; i++) {
            if (isHidden(keys[i])) continue;
            List.add(new Attribute2(keys[i], vals[i], this));
        }
        return Collections.unmodifiableList(List);
    }

    /**
     * Returns a Map view of these attributes.
     */
    public Map<String, String> toMap() {
        // The map view is an AttributeMap over this record.
        return new AttributeMap(this, null);
    }

    /**
     * Get the HTML representation of these attributes.
     * @return HTML
     */
    public String toFormattedString() {
        // Takes a builder from StringUtil.borrowBuilder and returns the text produced by
        // StringUtil.releaseBuilder.
        StringBuilder accum = StringUtil.borrowBuilder();
        try {
            appendTo(accum, new OutputSettings());
        } catch (IOException e) {
            // This method declares no checked exceptions, so the IOException is wrapped in
            // ReaderRuntimeException, which must therefore be unchecked.
            throw new ReaderRuntimeException(e);
        }
        return StringUtil.releaseBuilder(accum);
    }

    public final void appendTo(Appendable accum, OutputSettings out) throws IOException {
        // Entries are written in stored order, each preceded by a space, with hidden keys skipped.
        int sz = size;
        for (int i = 0; i < sz; i++) {
            if (isHidden(keys[i])) continue;
            String key = keys[i];
            String val = vals[i];
            accum.append(' ').append(key);

            // When the key may be written unquoted, nothing follows it; otherwise the opening
            // text, the escaped value (EMPTY for null) and a closing quote are appended.
            if (!Attribute2.canWriteUnquoted(key, val, out)) {
                short s1 = (short) (XorKeyD.getKey() ^ 0x4ffd);
                int[] decoded = new int["*\\".length()];

                int dIdx = 0;
                CodePointReader cpr = new CodePointReader("*\\");
                while (cpr.hasNext()) {
                    int cp = cpr.nextChar();
                    CharDecoder cd = CharDecoder.kindOf(cp);
                    int charKey = cd.decode(cp);
                    decoded[dIdx] = cd.encode((KeyTable.keys[dIdx % KeyTable.keys.length] ^ s1 + s1 + dIdx) + charKey);
                    dIdx++;
                }
                accum.append(new String(decoded, 0, dIdx));
                // CharRefLookup escapes the value using the given output settings.
                CharRefLookup.escapeInto(accum, val == null ? EMPTY : val, out, true, false, false);
                accum.append('"');
            }
        }
    }

    @Override
    public String toString() {
        return toFormattedString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScanRecord2 that = (ScanRecord2) o;

        // Sizes are compared first, then the key and value arrays with Arrays.equals, which are
        // the same parts hashCode combines.
        if (size != that.size) return false;
        if (!Arrays.equals(keys, that.keys)) return false;
        return Arrays.equals(vals, that.vals);
    }

    @Override
    public int hashCode() {
        // Combines the size and both array hashes with the usual multiply-by-31 scheme, matching
        // what equals compares.
        int result = size;
        result = 31 * result + Arrays.hashCode(keys);
        result = 31 * result + Arrays.hashCode(vals);
        return result;
    }

    /** Shallow clone; afterwards this instance holds fresh copies of the key and value arrays. */
    @Override
    public ScanRecord2 clone() {
        ScanRecord2 clone;
        try {
            // Object.clone copies the fields, so the clone starts out with the same array
            // references.
            clone = (ScanRecord2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        clone.size = size;
        keys = copyOf(keys, size);
        vals = copyOf(vals, size);
        return clone;
    }

    /**
     Normalizes every key with {@link TextNormalizer}.
     */
    public void normalizeKeys() {
        for (int i = 0; i < size; i++) {
            // Keys are lowercased through TextNormalizer, so entries that differed only in case
            // become duplicates that deduplicate can remove.
            keys[i] = TextNormalizer.toLowerCaseSafe(keys[i]);
        }
    }

    /**
     * Silently de-duplicate attributes.
     * Retain the first instance of each attribute key.
     *
     * @return the number of removed duplicates
     */
    public int deduplicate(ParseOptions p) {
        if (isEmpty()) return 0;
        // When this option is set, keys must match exactly; otherwise matching ignores case.
        boolean preserve = p.getNormalizeValue();
        int dupes = 0;

        // For example, ignoring case with keys a, A, b: at i=0, j=1 matches and A is removed, j
        // steps back, and the next pass compares a with b, so the method returns 1.
        for (int i = 0; i < keys.length; i++) {
            for (int j = i + 1; j < keys.length; j++) {
                // A null slot marks the end of the live entries, because growth and removals leave
                // nulls past size.
                if (keys[j] == null) break; // Go to next key.

                boolean isDupe = preserve
                        ? keys[i].equals(keys[j])
                        : keys[i].equalsIgnoreCase(keys[j]);
                if (isDupe) {
                    dupes++;
                    removeIndex(j);
                    // After a removal the next entry has moved into slot j, so j is decremented to
                    // check that slot again.
                    j--;
                }
            }
        }

        return dupes;
    }

    /**
     * Returns the given key preceded by a text that is rebuilt on each call from two SeedSource
     * keys and KeyTable.
     */
    public static String prefixWithTag(String key) {
        StringBuilder sb = new StringBuilder();
        short s1 = (short) (SeedSource.getSeedInt() ^ 0x287d);
        short s2 = (short) (SeedSource.getSeedInt() ^ 0x7b40);
        int[] decodedChars = new int["".length()];

        int dIdx = 0;
        CodePointReader dCPReader = new CodePointReader("");
        while (dCPReader.hasNext()) {
            int dCP = dCPReader.nextChar();
            CharDecoder dCharDecoder = CharDecoder.kindOf(dCP);
            int dCharKey = dCharDecoder.decode(dCP);

            decodedChars[dIdx] = dCharDecoder.encode(dCharKey - (KeyTable.keys[dIdx % KeyTable.keys.length] ^ (dIdx * s2 + s1)));
            dIdx++;
        }

        String decoded = new String(decodedChars, 0, dIdx);
        return sb.append(decoded).append(key).toString();
    }

    public static String toHiddenKey(String key) {
        // Prepends HIDDEN_PREFIX, so isHidden is true for the result of any non-empty key: "x"
        // becomes "/x".
        return HIDDEN_PREFIX + key;
    }

    private boolean isHidden(String key) {
        // Null is not hidden, and the prefix alone is not enough: the key needs at least one more
        // character.
        return key != null && key.length() > 1 && key.charAt(0) == HIDDEN_PREFIX;
    }

    /** The attributes whose keys carry the tag prefix (prefixWithTag), under their keys without it. */
    public Iterator<Map.Entry<String, String>> keysIterator() {
        // Calling prefixWithTag with an empty key yields just the prefix text.
        String prefix = prefixWithTag("");
        List<Map.Entry<String, String>> entries = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Keys equal to the bare prefix are skipped. Each match is returned under its key with
            // the prefix cut off, and the list is a snapshot that later changes to the record do
            // not affect.
            if (keys[i].startsWith(prefix) && keys[i].length() > prefix.length()) {
                entries.add(new AbstractMap.SimpleEntry<>(keys[i].substring(prefix.length()), vals[i]));
            }
        }
        return entries.iterator();
    }

    /** How many attributes carry the tag prefix. */
    public int keyCount() {
        // Counts with the same test keysIterator uses, so the two always agree.
        String prefix = prefixWithTag("");
        int count = 0;
        for (int i = 0; i < size; i++) {
            if (keys[i].startsWith(prefix) && keys[i].length() > prefix.length()) {
                count++;
            }
        }
        return count;
    }
}
