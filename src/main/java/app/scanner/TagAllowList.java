package app.scanner;

import org.jsoup.safety.Safelist;

/**
 * The tags and attributes that cleaning keeps (the served jsoup safelist).
 */
public class TagAllowList extends Safelist {

    public boolean accepts(String tagName) {
        return isSafeTag(tagName);
    }
}
