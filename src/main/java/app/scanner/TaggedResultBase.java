/*
 * Abstract base for a named entry that carries a ScannerKind result and debug, active and enabled
 * flags. The getters for debug, name and result also write a debug log line under a shared tag,
 * which is built once when the class loads. Equality and hashing consider only name and result, so
 * entries that differ only in their flags are equal.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;

public abstract class TaggedResultBase {
    /**
     * Static and shared by every subclass; it is not final, so any code can replace it for all of
     * them.
     */
    public static String TAG;

    static {
        short key = (short) (KeySeedSource.getSeedInt() ^ 0x331d);
        short step = (short) (KeySeedSource.getSeedInt() ^ 0x759b);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            codes[length] = codec.fromOffset(codec.toOffset(codePoint) - (key + length) - step);
            length++;
        }
        TAG = new String(codes, 0, length);
    }

    /**
     * a flag which indicates the debug mode
     */
    public boolean debug;
    /**
     * a flag which indicates whether this entry is active
     */
    public boolean active;
    /**
     * Name of the result
     */
    public String name;
    /**
     * Result value
     */
    public ScannerKind result;

    /**
     * Read by isEnabled; unlike the logging getters, isEnabled and isActive write nothing to the
     * log.
     */
    public boolean enabled;

    /**
     * Get and log the flag which indicates the debug mode
     *
     * @return true if debug mode on, false otherwise
     */
    public boolean logDebug() {
        Logger.D(TAG, ScanUtils.decodeKeyed("", (short) (KeySeedProvider.getSeedInt() ^ 0x4edf),
                (short) (KeySeedProvider.getSeedInt() ^ 0x15ca)) + debug);
        return debug;
    }

    /**
     * Get and log the name of the result
     *
     * @return the name of the result
     */
    public String getName() {
        // The log prefix is rebuilt on every call, because no value is cached.
        short key = (short) (CipherSeed.getSeedInt() ^ 0x2c15);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            codes[length] = codec.fromOffset(codec.toOffset(codePoint) - (key + length));
            length++;
        }
        // The name is concatenated after the prefix, so a null name logs as the text "null".
        Logger.D(TAG, new String(codes, 0, length) + name);
        return name;
    }

    /**
     * Get and log the result value
     *
     * @return the result value
     */
    public ScannerKind getResult() {
        short key = (short) (CipherSalt.getSeedInt() ^ 0x115);
        short step = (short) (CipherSalt.getSeedInt() ^ 0x175e);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            codes[length] = codec.fromOffset(key + length + codec.toOffset(codePoint) - step);
            length++;
        }
        Logger.D(TAG, new String(codes, 0, length) + result);
        return result;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null field contributes 0, so hashCode never throws for a missing name or result.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((this.result == null) ? 0 : this.result.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing exact classes means instances of two different subclasses are never equal,
        // even with the same name and result.
        if (getClass() != obj.getClass())
            return false;
        TaggedResultBase other = (TaggedResultBase) obj;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        // The result is compared by reference, so two entries match only when they hold the same
        // ScannerKind instance or both hold null.
        if (result != other.result)
            return false;
        return true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

}
