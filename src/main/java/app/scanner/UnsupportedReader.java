/*
 * A PayloadWrapper around a Source2 whose overridden setters each throw an
 * IllegalArgumentException with a built message, without changing any state. commit registers this
 * object with the delegate until registration succeeds, then asks the delegate to encode the type,
 * option id, error status and index, request bindings and option value. The encoded bytes are kept
 * in response, and the wrapper then resets. UNSUPPORTED_MESSAGE is built at class load.
 */
package app.scanner;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Rejects every content change; only {@link #commit()} is passed on to the delegate.
 */
public class UnsupportedReader extends PayloadWrapper {

    public final static String UNSUPPORTED_MESSAGE;

    /**
     * The same object given to super, kept here for the addPdu and encodePacket calls in commit.
     */
    public Source2 delegate;
    /**
     * Becomes true once addPdu reports success; while it is false, each commit calls addPdu again.
     */
    public boolean prepared;
    /**
     * Holds the bytes from the last successful encoding; a failed encoding leaves the earlier
     * value in place.
     */
    public byte[] response;

    static {
        int seed = SeedSource.getSeedInt() ^ 0x3eb71b16;
        short offset = (short) (PcgRandom.getSalt() ^ (0x18146335 ^ 0x18141aba));
        short subtrahend = (short) (PcgRandom.getSalt() ^ seed);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The terms are evaluated left to right: offset + index + value, then subtrahend is
            // taken off.
            codePoints[index] = mapper.fromValue(offset + index + mapper.toValue(codePoint) - subtrahend);
            index++;
        }
        UNSUPPORTED_MESSAGE = new String(codePoints, 0, index);
    }

    public UnsupportedReader(Source2 delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public void setText(String reason) throws IllegalArgumentException {
        short base = (short) (ScrambledRandom.getSeedInt() ^ 0x4f56);
        short factor = (short) (ScrambledRandom.getSeedInt() ^ 0x42ef);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.keys;
            // Precedence gives keys[index % keys.length] ^ (index * factor + base), which is then
            // subtracted from the value.
            codePoints[index] = mapper.fromValue(value - (keys[index % keys.length] ^ index * factor + base));
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new IllegalArgumentException(message);
    }

    @Override
    public void addText(String encoding, TlvElement element) {
        short key = (short) (SeedSource.getSeedInt() ^ 0x7224);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.keys;
            // The table key is XORed with key + key + index, and that amount is added to the
            // value.
            codePoints[index] = mapper.fromValue((keys[index % keys.length] ^ key + key + index) + value);
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new IllegalArgumentException(message);
    }

    @Override
    public void addFrame(Frame frame, TlvElement element) {
        throw new IllegalArgumentException(
                ScanUtils.decodeOffset("",
                        (short) (PseudoRandom.getSeed() ^ 0xfffff77d),
                        (short) (PseudoRandom.getSeed() ^ 0xffffdc2a))
        );
    }

    @Override
    public void setBinding(Binding enc) throws IllegalArgumentException {
        throw new IllegalArgumentException(
                ApkIntegrityChecker.decodeCipher("",
                        (short) (MersenneTwister.nextInt() ^ 0xffff8a0e))
        );
    }

    @Override
    public void setFrame(Frame field) {
        throw new IllegalArgumentException(
                Mixer.decodeStringTwoKeys("",
                        (short) (SeedSource.getSeedInt() ^ 0x497),
                        (short) (SeedSource.getSeedInt() ^ 0x1dc7 ))
        );
    }

    @Override
    public boolean commit() throws IOException, ConfigException5 {
        if (!prepared) {
            prepared = delegate.addPdu(this);
        }

        Enumeration parts = requestBindings.elements();

        try {
            response = delegate.encodePacket(type, optionId.intValue(), getErrorStatus(), getErrorIndex(), parts, optionValue);
        } catch (ReceiveException e) {
            throw new ConfigException5(e.getMessage());
        }

        // Runs only after a successful encoding; what it clears is defined in PayloadWrapper.
        reset();

        // Returns the registration result from addPdu, not whether encoding produced data.
        return prepared;
    }
}
