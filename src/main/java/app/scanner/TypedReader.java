/*
 * Reads typed values from fixed child positions of a ContainerBox. Each getter takes a set index
 * (0 string, 1 bytes, 2 int, 3 enumerated, 4 long, 5 sequence) and checks the child's runtime
 * type. It returns the value or throws ScanError with a runtime-built message plus the child's
 * describe(). Callers therefore rely on this child layout. getChild returns the reader itself.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;

public class TypedReader extends ContainerBox {

    public TypedReader(InputStream inputStream, int plannedTagLevel, int plannedTagParams) throws IOException {
        super(inputStream, plannedTagLevel, plannedTagParams);
    }

    /**
     * Child 0 must be a StringValue.
     */
    public String getString() throws ScanError {

        TlvElement value = this.childAt(0);

        if (value instanceof StringValue) {
            return ((StringValue) value).getText();
        } else {
            String encoded = "";
            short keyLow = (short) (KeyOffset.value() ^ 0x2e74);
            short keyHigh = (short) (KeyOffset.value() ^ 0x66a4);
            int[] chars = new int[encoded.length()];
            CodePointReader reader = new CodePointReader(encoded);
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The offset is keyLow + index + keyHigh, added to each code point value.
                chars[length] = codec.fromValue(keyLow + length + codec.toValue(codePoint) + keyHigh);
                length++;
            }
            throw new ScanError(new String(chars, 0, length) + value.describe());
        }
    }

    /**
     * Child 1 must be a StringValue, which supplies its bytes here.
     */
    public byte[] getBytes() throws ScanError {
        TlvElement rawValue = this.childAt(1);

        if (rawValue instanceof StringValue) {
            return ((StringValue) rawValue).getBytes();
        } else {
            String encoded = "";
            short key = (short) (KeyTweak.value() ^ 0x25b6);
            int[] chars = new int[encoded.length()];
            CodePointReader reader = new CodePointReader(encoded);
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Adds key XOR index to each value.
                chars[length] = codec.fromValue((key ^ length) + codec.toValue(codePoint));
                length++;
            }
            throw new ScanError(new String(chars, 0, length) + rawValue.describe());
        }
    }

    /**
     * Child 2 must be an IntValue. The message comes from StringCipher.unscramble with two
     * KeySeed-derived keys.
     */
    public int getInt() throws ScanError {
        TlvElement i = this.childAt(2);

        if (i instanceof IntValue) {
            return ((IntValue) i).getValue();
        } else {
            throw new ScanError(StringCipher.unscramble(
                    "", (short) (KeySeed.value() ^ 0x67d2), (short) (KeySeed.value() ^ 0x642b)) + i.describe());
        }
    }

    /**
     * Read like getInt, but from child 3.
     */
    public int getEnumerated() throws ScanError {
        TlvElement enumerated = this.childAt(3);

        if (enumerated instanceof IntValue) {
            return ((IntValue) enumerated).getValue();
        } else {
            String encoded = "";
            short keyBase = (short) (KeyBase.value() ^ 0xffffa785);
            short keyStep = (short) (KeyBase.value() ^ 0xffffd911);
            int[] chars = new int[encoded.length()];
            CodePointReader reader = new CodePointReader(encoded);
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The offset is (index * keyStep) XOR keyBase, and the short casts keep the low 16
                // bits of each key.
                chars[length] = codec.fromValue((length * keyStep ^ keyBase) + codec.toValue(codePoint));
                length++;
            }
            throw new ScanError(new String(chars, 0, length) + enumerated.describe());
        }
    }

    /**
     * Child 4 must be a LongValue.
     */
    public long getLong() throws ScanError {
        TlvElement l = this.childAt(4);

        if (l instanceof LongValue) {
            return ((LongValue) l).getValue();
        } else {
            String encoded = "";
            short key = (short) (KeyPad.value() ^ 0xffffac35);
            int[] chars = new int[encoded.length()];
            CodePointReader reader = new CodePointReader(encoded);
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Subtracts key XOR index from each value.
                chars[length] = codec.fromValue(codec.toValue(codePoint) - (key ^ length));
                length++;
            }
            throw new ScanError(new String(chars, 0, length) + l.describe());
        }
    }

    /**
     * Child 5 is returned as the same ContainerBox, without unwrapping.
     */
    public ContainerBox getSequence() throws ScanError {
        TlvElement sequence = this.childAt(5);

        if (!(sequence instanceof ContainerBox)) {
            throw new ScanError(StringCipher.unwrap(
                    "", (short) (KeyOffset.value() ^ 0x2da4)) + sequence.describe());
        }

        return (ContainerBox) sequence;
    }

    @Override
    public TlvElement getChild() {
        return this;
    }

    /**
     * Built once at class load. Only the low 16 bits of the combined KeyPad, constant and KeySalt
     * XOR reach the key.
     */
    final static public String prefix = StringCipher.unmask(
            "", (short) ((KeyPad.value() ^ (0x4129dde3 ^ 0x351c56fe)) ^ KeySalt.value()));
}
