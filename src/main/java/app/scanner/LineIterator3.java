/*
 * Parses each string from the wrapped iterable into a TagNode, one string per call to next.
 */
package app.scanner;

import java.util.Iterator;

public class LineIterator3 implements Iterator<TagNode>, Iterable<TagNode> {
    public final Iterator<String> lines;

    public boolean hasNext() {
        return this.lines.hasNext();
    }

    public void remove() {
        this.lines.remove();
    }

    public LineIterator3(Iterable<String> iterable) {
        this.lines = iterable.iterator();
    }

    /**
     * Returns itself, so the object can be iterated only once.
     */
    public Iterator<TagNode> iterator() {
        return this;
    }

    public TagNode next() {
        return TagParser.parseTag(this.lines.next());
    }
}
