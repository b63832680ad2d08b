package app.scanner;

import org.jsoup.safety.Cleaner;

/**
 * Keeps only the tags and attributes that an allow-list permits (the served jsoup cleaner).
 */
public class HtmlCleaner extends Cleaner {

    public HtmlCleaner(TagAllowList allowList) {
        super(allowList);
    }

    public HtmlDocument clean(HtmlDocument dirty) {
        return new HtmlDocument(clean(dirty.document));
    }

    public boolean isValid(String bodyHtml) {
        return isValidBodyHtml(bodyHtml);
    }
}
