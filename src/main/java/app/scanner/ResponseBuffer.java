/*
 * Holds the header fields, body, signature and named byte parts tied to one Bluetooth session.
 * reset clears every field except the session, so the same buffer can be filled again.
 */
package app.scanner;

import java.util.HashMap;

public class ResponseBuffer
{

    public String subject;
    public String sender;
    public String recipient;
    public String mimeType;
    public String charset;
    public String contentType;
    public String boundary;
    public boolean complete;
    public byte[] bodyBytes;
    public byte[] headerBytes;
    public byte[] signatureBytes;
    public HashMap<String, byte[]> parts;
    /**
     * Final and fixed at construction, so it is not affected by reset.
     */
    public final BluetoothSession session;

    public ResponseBuffer(final BluetoothSession session)
    {
        this.session = session;
    }

    public void reset()
    {
        this.subject = null;
        this.sender = null;
        this.recipient = null;
        this.mimeType = null;
        this.charset = null;
        this.bodyBytes = null;
        this.headerBytes = null;
        this.signatureBytes = null;
        this.contentType = null;
        this.boundary = null;
        this.parts = null;
        this.complete = false;
    }
}
