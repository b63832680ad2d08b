/*
 * Loads text through a ResponseParser3 and exposes it as FileInfo entries. load() reads raw
 * responses until the parser returns null, lets the parser rewrite the list, then resets a
 * bidirectional cursor. nextEntries and previousEntries page through that cursor, while filter and
 * getAll parse the whole list without moving it. Entries are parsed again on every access, not
 * cached.
 */
package app.scanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class LineReader3 {
    public List<String> values = new LinkedList();
    /**
     * Created on the initial empty list, so before load() both hasNext and hasPrevious return
     * false.
     */
    public ListIterator<String> currentIterator = this.values.listIterator();
    public final ResponseParser3 parser;

    public LineReader3(ResponseParser3 parser) {
        this.parser = parser;
    }

    @Deprecated
    public void loadWithDefaultCharset(InputStream inputStream) throws IOException {
        // A null encoding makes readLines fall back to the platform default charset.
        load(inputStream, null);
    }

    public void load(InputStream inputStream, String encoding) throws IOException {
        this.values = new LinkedList();
        readLines(inputStream, encoding);
        this.parser.transformLines(this.values);
        // Needed because the old iterator belongs to the replaced list.
        reset();
    }

    private void readLines(InputStream inputStream, String encoding) throws IOException {
        BufferedReader bufferedReader = encoding == null ? new BufferedReader(new InputStreamReader(inputStream)) : new BufferedReader(new InputStreamReader(inputStream, encoding));
        for (String readResponse = this.parser.readResponse(bufferedReader); readResponse != null; readResponse = this.parser.readResponse(bufferedReader)) {
            this.values.add(readResponse);
        }
        // Closing the reader also closes the supplied stream.
        bufferedReader.close();
    }

    public FileInfo[] getAll() throws IOException {
        return filter(FactoryRegistry.DEFAULT_FILTER);
    }

    public FileInfo[] nextEntries(int n) {
        List list = new LinkedList();
        // Returns up to n entries; n of zero or less, or an exhausted cursor, yields an empty
        // array.
        while (n > 0 && this.currentIterator.hasNext()) {
            list.add(this.parser.parseEntry(this.currentIterator.next()));
            n--;
        }
        return (FileInfo[]) list.toArray(new FileInfo[list.size()]);
    }

    public FileInfo[] previousEntries(int n) {
        List list = new LinkedList();
        while (n > 0 && this.currentIterator.hasPrevious()) {
            // Inserting at the front keeps the result in forward order; for example, after reading
            // a, b, c, asking for two previous entries returns [b, c].
            list.add(0, this.parser.parseEntry(this.currentIterator.previous()));
            n--;
        }
        return (FileInfo[]) list.toArray(new FileInfo[list.size()]);
    }

    public FileInfo[] filter(ItemFilter ItemFilter) throws IOException {
        List arrayList = new ArrayList();
        for (String parseEntry : this.values) {
            FileInfo parseEntry2 = this.parser.parseEntry(parseEntry);
            if (ItemFilter.accept(parseEntry2)) {
                arrayList.add(parseEntry2);
            }
        }
        return (FileInfo[]) arrayList.toArray(new FileInfo[arrayList.size()]);
    }

    public boolean hasNext() {
        return this.currentIterator.hasNext();
    }

    public boolean hasPrevious() {
        return this.currentIterator.hasPrevious();
    }

    public void reset() {
        this.currentIterator = this.values.listIterator();
    }
}
