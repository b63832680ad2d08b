/*
 * IOException that carries the namespace, prefix and local name of the XML item involved, plus
 * optional public and system identifiers, each readable through its own getter.
 */
package app.scanner;

import java.io.IOException;

public class XmlParseException extends IOException {
    public static final long serialVersionUID = 1L;
    public final String localName;
    public final String namespace;
    public final String prefix;
    public final String publicId;
    public final String systemId;

    public XmlParseException(String message, String namespace, String prefix, String localName) {
        // Leaves publicId and systemId null.
        this(message, null, null, namespace, prefix, localName);
    }

    /**
     * All five values are stored as given, so any of them may be null.
     */
    public XmlParseException(String message, String publicId, String systemId, String namespace, String prefix, String localName) {
        super(message);
        this.publicId = publicId;
        this.systemId = systemId;
        this.namespace = namespace;
        this.prefix = prefix;
        this.localName = localName;
    }

    public String getNamespace() {
        return this.namespace;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getLocalName() {
        return this.localName;
    }

    public String getPublicId() {
        return this.publicId;
    }

    public String getSystemId() {
        return this.systemId;
    }
}
