/*
 * Combines DualFileFilter objects into one filter that accepts a file, or a directory and name
 * pair, only when every held filter accepts it. An empty set accepts nothing. The list constructor
 * copies the caller's list, so later changes to that list don't reach this one. getItems hands out
 * a read-only view of the live list. toString joins the superclass text, a decoded header, each
 * filter's text with decoded separators, and a decoded trailer.
 */
package app.scanner;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileFilterList extends FileFilterBase implements ItemCollection, Serializable
{
    public FileFilterList()
    {
        filters = new ArrayList<DualFileFilter>();
    }

    public FileFilterList(List<DualFileFilter> filters)
    {
        // A null list gives an empty filter set rather than an error.
        if (filters == null)
            this.filters = new ArrayList<DualFileFilter>();
        else
            this.filters = new ArrayList<DualFileFilter>(filters);
    }

    public FileFilterList(DualFileFilter filter1, DualFileFilter filter2)
    {
        // Both filters are required; if either is null, the constructor throws
        // IllegalArgumentException with a message built by the loop below.
        if (filter1 == null || filter2 == null)
        {
            // decode the error message code point by code point
            short key = (short) (RandomSource.getSeed() ^ 0xb45);
            short offset = (short) (RandomSource.getSeed() ^ 0x57ad);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext())
            {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point goes to a number through its CharCodec, is shifted by offset
                // minus (key plus its index), and is mapped back.
                codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + offset);
                count++;
            }
            throw new IllegalArgumentException(new String(codes, 0, count));
        }
        // Capacity 2 fits exactly the two filters added next.
        this.filters = new ArrayList<DualFileFilter>(2);
        addItem(filter1);
        addItem(filter2);
    }

    @Override
    public void addItem(DualFileFilter item)
    {
        // There is no check for null or duplicates, so the same filter can be added twice and will
        // be consulted twice.
        filters.add(item);
    }

    @Override
    public List<DualFileFilter> getItems()
    {
        // The view shows later changes made through addItem or setItems but rejects changes made
        // through itself.
        return Collections.unmodifiableList(filters);
    }

    @Override
    public boolean containsItem(DualFileFilter item)
    {
        return filters.contains(item);
    }

    @Override
    public void setItems(List<DualFileFilter> items)
    {
        // Clearing first makes this a replacement, not an append; a null items list throws from
        // addAll after the list is already empty.
        filters.clear();
        filters.addAll(items);
    }

    @Override
    public boolean accept(File file)
    {
        // Logical AND over the filters: the first filter that rejects the file ends the scan with
        // false.
        if (filters.isEmpty() == false)
        {
            for (DualFileFilter fileFilter : filters)
            {
                if (fileFilter.accept(file) == false)
                {
                    return false;
                }
            }
        } else
        {
            // An empty filter set rejects every file.
            return false;
        }
        return true;
    }

    @Override
    public boolean accept(File dir, String name)
    {
        // Same AND rule as accept(File), applied to the directory and name form.
        if (filters.isEmpty() == false)
        {
            for (DualFileFilter fileFilter : this.filters)
            {
                if (fileFilter.accept(dir, name) == false)
                {
                    return false;
                }
            }
        } else
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        buffer
                .append(super
                        .toString());
        buffer
                .append(StringUnscrambler.decodeSwapped("",
                        (short) (SeedSource.getSeed() ^ 0x3510)));
        if (filters != null)
        {
            for (int i = 0, isize = filters.size(); i < isize; i++)
            {
                // A separator goes only between entries, never before the first one.
                if (i > 0)
                {
                    // decode the separator code point by code point
                    short key = (short) (KeySource.getSeed() ^ 0xf3c);
                    short offset = (short) (KeySource.getSeed() ^ 0x3c06);
                    int[] codes = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext())
                    {
                        int codePoint = iterator.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) + offset);
                        count++;
                    }
                    buffer
                            .append(new String(codes, 0, count));
                }
                DualFileFilter fileFilter = filters.get(i);
                buffer
                        .append(fileFilter == null ? StringUnscrambler.decodeInterleaved(
                                "",
                                (short) (EntropySource.getSeed() ^ 0xffffe651),
                                (short) (EntropySource.getSeed() ^ 0xffff82b0))
                                : fileFilter.toString());
            }
        }
        // The trailer's code points are each shifted by key XOR their index.
        short key = (short) (EntropySource.getSeed() ^ 0xffffa858);
        int[] codes = new int["\f".length()];
        CodePointIterator iterator = new CodePointIterator("\f");
        int count = 0;
        while (iterator.hasNext())
        {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
            count++;
        }
        buffer.append(new String(codes, 0, count));
        return buffer.toString();
    }

    public final List<DualFileFilter> filters;
}
