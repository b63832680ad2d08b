package app.scanner;

import java.io.IOException;

/**
 * The document type declaration of a page: its name and public and system identifiers.
 */
public class DocType extends LazyValueNode {
    public String publicId;
    public String systemId;

    public DocType(String name, String publicId, String systemId) {
        this.value = name;
        this.publicId = publicId;
        this.systemId = systemId;
    }

    public String getName() {
        return getValue();
    }

    public String getPublicId() {
        return publicId;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    @Override
    public String nodeName() {
        return "#doctype";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        accum.append("<!DOCTYPE");
        if (!StringUtil.isBlank(getName())) {
            accum.append(' ').append(getName());
        }
        if (!StringUtil.isBlank(publicId)) {
            accum.append(" PUBLIC \"").append(publicId).append('"');
        }
        if (!StringUtil.isBlank(systemId)) {
            accum.append(StringUtil.isBlank(publicId) ? " SYSTEM \"" : " \"").append(systemId).append('"');
        }
        accum.append('>');
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, OutputSettings out) {
    }
}
