package app.scanner;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Cleans a page tree: copies only the elements and attributes that an allow-list permits
 * (see ElementCopier), and adds the attributes that the list enforces.
 */
public class CopySource {
    public final TagAllowList allowList;

    public CopySource(TagAllowList allowList) {
        Preconditions2.checkNotNull(allowList);
        this.allowList = allowList;
    }

    public static TagAllowList filterFor(CopySource source) {
        return source.allowList;
    }

    /** A shallow copy of the element with its permitted attributes, and how many attributes were dropped. */
    public static CopyResult copyElement(CopySource source, ElementNode sourceEl) {
        String tagName = sourceEl.tagName();
        Element probe = new Element(Tag.valueOf(tagName), sourceEl.baseUri());
        for (Attribute2 attribute : sourceEl.attributes()) {
            probe.attr(attribute.getKey(), attribute.getValue());
        }
        ScanRecord2 destAttrs = new ScanRecord2();
        int discarded = 0;
        for (Attribute attribute : probe.attributes()) {
            if (source.allowList.isSafeAttribute(tagName, probe, attribute)) {
                destAttrs.put(attribute.getKey(), attribute.getValue());
            } else {
                discarded++;
            }
        }
        for (Attribute attribute : source.allowList.getEnforcedAttributes(tagName)) {
            destAttrs.put(attribute.getKey(), attribute.getValue());
        }
        ElementNode dest = new ElementNode(ElementTag.of(tagName, ParseOptions.PLAIN), sourceEl.baseUri(), destAttrs);
        return new CopyResult(dest, discarded);
    }

    /** Copies the permitted nodes under source into dest; returns how many elements and attributes were dropped. */
    public int copySafeNodes(ElementNode source, ElementNode dest) {
        ElementCopier copier = new ElementCopier(this, source, dest);
        TreeWalker.traverse(copier, source);
        return ElementCopier.getCopiedCount(copier);
    }
}
