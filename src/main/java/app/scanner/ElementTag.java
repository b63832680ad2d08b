package app.scanner;

import org.jsoup.parser.Tag;

/**
 * An element's tag: its name and how the HTML rules lay it out (block, empty, keeps white space),
 * as the served jsoup's tag table knows them.
 */
public class ElementTag {
    public final Tag known;
    public final String name;
    public boolean empty;

    public ElementTag(Tag known, String name) {
        this.known = known;
        this.name = name;
        this.empty = known.isEmpty() || known.isSelfClosing();
    }

    public static ElementTag of(String tagName, ParseOptions options) {
        Preconditions2.checkNotNull(tagName);
        String name = options.cleanKey(tagName);
        Preconditions2.checkNotEmpty(name);
        return new ElementTag(Tag.valueOf(TextNormalizer.toLowerCaseSafe(name)), name);
    }

    public String getName() {
        return name;
    }

    public boolean isBlock() {
        return known.isBlock();
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty() {
        empty = true;
    }

    public boolean preservesWhitespace() {
        return known.preserveWhitespace();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ElementTag && name.equals(((ElementTag) o).name) && empty == ((ElementTag) o).empty;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (empty ? 1 : 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
