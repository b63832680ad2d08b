package app.scanner;

import java.util.List;

/**
 * A request to a scanner (Session3.send): its type, the frame to send, whether to wait for the
 * reply, the time to wait (ms), and its parameters.
 */
public class PacketBuilder {
    public final short type;
    public final byte[] data;
    public final boolean enabled;
    public final int offset;
    public final List<Parameter> parameters;

    public PacketBuilder(short type, byte[] data, boolean enabled, int offset, List<Parameter> parameters) {
        this.type = type;
        this.data = data;
        this.enabled = enabled;
        this.offset = offset;
        this.parameters = parameters;
    }

    public short getType() {
        return type;
    }

    public byte[] toByteArray() {
        return data;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getOffset() {
        return offset;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }
}
