/*
 * Reads a container whose children sit at fixed positions. Children 0, 1 and 2 are integers
 * exposed as request id, error status and error index. Child 3 is a nested container of entries
 * that are themselves containers. Parsing is done by ContainerBox's stream constructor, so this
 * class only casts children when they are read and carries a mutable enabled flag.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;

public class BindingNode extends ContainerBox {

    /**
     * Computed once at class load: each code point is raised by three times the seed plus its
     * position.
     */
    public static final String label;
    public boolean enabled = false;

    static {
        short seed = (short) (KeySeedB.getKeyValue() ^ (0x4c608f16 ^ 0x1ec7615c ^ 0x52a7d66a));
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int ch = reader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            chars[index] = decoder.encode(seed + seed + seed + index + decoder.decode(ch));
            index++;
        }
        label = new String(chars, 0, index);
    }

    public BindingNode(InputStream stream, int offset, int length) throws IOException {
        super(stream, offset, length);
    }

    public int getRequestId() {
        // The cast throws ClassCastException if child 0 is not an IntValue, and the other
        // accessors depend on their fixed positions in the same way.
        return ((IntValue)childAt(0)).getValue();
    }

    public int getErrorStatus() {
        return ((IntValue)childAt(1)).getValue();
    }

    /**
     * True when the error status is non-zero.
     */
    public boolean hasErrorStatus() {
        return getErrorStatus() != 0;
    }

    public int getErrorIndex() {
        return ((IntValue)childAt(2)).getValue();
    }

    /**
     * Reads the integer at child 1 of the first entry of the subtree at index 3.
     */
    public int getFirstBindingValue() {
        // Needs child 3 to hold at least one entry, and that entry's child 1 must be an IntValue.
        ContainerBox binding = (ContainerBox)childAt(3);
        ContainerBox entry = (ContainerBox)binding.childAt(0);
        return ((IntValue)entry.childAt(1)).getValue();
    }

    public ContainerBox getBindings() {
        return (ContainerBox)childAt(3);
    }

    @Override
    public TlvElement getNext() {
        // Returns this element itself, so a caller that follows getNext() stays on this node.
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
