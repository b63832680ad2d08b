package app.scanner;

/**
 * A scanner's reply to a request (Session3.send): the bytes it answered and the request type it answers.
 */
public class Command {
    public byte[] bytes;
    public short code;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setCode(short code) {
        this.code = code;
    }
}
