/*
 * Adapts an iterable of text lines into PopupSettings, parsing each line lazily when next is
 * called.
 */
package app.scanner;

import java.util.Iterator;

public class LineEntryIterator implements Iterator<PopupSettings>, Iterable<PopupSettings> {
    public final Iterator<String> lines;

    public LineEntryIterator(final Iterable<String> iterable) {
        this.lines = iterable.iterator();
    }

    @Override
    public boolean hasNext() {
        return lines.hasNext();
    }

    @Override
    public PopupSettings next() {
        return PopupSettingsParser.parse(lines.next());
    }

    @Override
    public void remove() {
        // Removal is passed to the source iterator, so it works only if that iterator supports it.
        lines.remove();
    }

    /**
     * Returns itself, so it supports a single for-each pass; a second pass sees the lines as
     * already consumed.
     */
    @Override
    public Iterator<PopupSettings> iterator() {
        return this;
    }
}
