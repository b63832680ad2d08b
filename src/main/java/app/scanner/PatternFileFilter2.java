/*
 * Accepts a file when its name matches at least one of a fixed set of patterns under a chosen
 * filter mode, leaving each single comparison to PatternMatcher.matches. The one-argument
 * constructors pass a null mode to the matching two-argument form. Those forms reject a null
 * pattern source with an IllegalArgumentException, store the patterns in the final array and
 * replace a null mode with FilterMode.DEFAULT. Both accept overloads run the same first-match
 * loop, one against the name argument and one against the file's own name, and toString renders
 * the patterns for display.
 */
package app.scanner;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PatternFileFilter2 extends FileFilterBase
    implements Serializable
{

    public PatternFileFilter2(String s)
    {
        this(s, null);
    }

    public PatternFileFilter2(String as[])
    {
        this(as, null);
    }

    public PatternFileFilter2(List<String> list)
    {
        this(list, null);
    }

    public PatternFileFilter2(String s, FilterMode filterMode)
    {
        if(s == null)
        {
            // The exception message is built by StringMasker.unmask from a literal and two keys
            // derived from StepSeed.
            throw new IllegalArgumentException(StringMasker.unmask("", (short)(StepSeed.value() ^ 0x2d0c), (short)(StepSeed.value() ^ 0x4e41)));
        } else
        {
            patterns = (new String[] {
                s
            });
            mode = filterMode == null ? FilterMode.DEFAULT : filterMode;
            return;
        }
    }

    public PatternFileFilter2(String as[], FilterMode filterMode)
    {
        if(as == null)
        {
            short s = (short)(OffsetSeed.value() ^ 0xffffbe38);
            // The message is built inline. Each code point of the literal is offset by a KeyTable
            // entry chosen by its index, mixed with the seed and the index, and re-encoded. The
            // int buffer is sized by the literal's char count, and only the first n filled slots
            // become the string.
            int ai[] = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int n = 0;
            while(iterator.hasNext())
            {
                int c = iterator.next();
                CharCodec codec = CharCodec.of(c);
                int decoded = codec.decode(c);
                short keys[] = KeyTable.KEYS;
                ai[n] = codec.encode((keys[n % keys.length] ^ s + s + n) + decoded);
                n++;
            }
            String s1 = new String(ai, 0, n);
            throw new IllegalArgumentException(s1);
        } else
        {
            patterns = new String[as.length];
            // Copying into a fresh array means later writes to the caller's array do not change
            // which names this filter accepts.
            System.arraycopy(as, 0, patterns, 0, as.length);
            mode = filterMode == null ? FilterMode.DEFAULT : filterMode;
            return;
        }
    }

    public PatternFileFilter2(List<String> list, FilterMode filterMode)
    {
        if(list == null)
        {
            throw new IllegalArgumentException(StringMixer.restore("", (short)(SaltSeed.value() ^ 0x21e2), (short)(SaltSeed.value() ^ 0x5875)));
        } else
        {
            // The list is converted into a new array once, so later changes to the list do not
            // reach the filter.
            String as[] = list.toArray(new String[list.size()]);
            patterns = as;
            mode = filterMode == null ? FilterMode.DEFAULT : filterMode;
            return;
        }
    }

    @Override
    public boolean accept(File file, String s)
    {
        String as[] = patterns;
        int i = as.length;
        int j = 0;
        do
        {
            if(j >= i)
            {
                break;
            }
            String s1 = as[j];
            if(PatternMatcher.matches(s, s1, mode))
            {
                return true;
            }
            j++;
        } while(true);
        return false;
    }

    @Override
    public boolean accept(File file)
    {
        // Same test as the two-argument form, but against file.getName(), so only the last path
        // element is matched: a File for dir/a.txt is tested as a.txt.
        String s = file.getName();
        String as[] = patterns;
        int i = as.length;
        int j = 0;
        do
        {
            if(j >= i)
            {
                break;
            }
            String s1 = as[j];
            if(PatternMatcher.matches(s, s1, mode))
            {
                return true;
            }
            j++;
        } while(true);
        return false;
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(super.toString());
        stringbuilder.append(StringScrambler.unscramble("", (short)(MaskSeed.value() ^ 0x182c), (short)(MaskSeed.value() ^ 0x7073)));
        // From the second pattern on (i > 0), a separator decoded from a literal is added before
        // each pattern, so patterns a and b render as a, separator, b.
        if(patterns != null)
        {
            for(int i = 0; i < patterns.length; i++)
            {
                if(i > 0)
                {
                    short s = (short)(KeySeed.value() ^ 0x6f37);
                    short s1 = (short)(KeySeed.value() ^ 0x71cc);
                    int ai[] = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int n = 0;
                    while(iterator.hasNext())
                    {
                        int c = iterator.next();
                        CharCodec codec = CharCodec.of(c);
                        ai[n] = codec.encode(codec.decode(c) - (s + n) + s1);
                        n++;
                    }
                    stringbuilder.append(new String(ai, 0, n));
                }
                stringbuilder.append(patterns[i]);
            }

        }
        // A closing suffix decoded from a literal is appended after the patterns.
        short s = (short)(StepSeed.value() ^ 0x1fd6);
        int ai[] = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int n = 0;
        while(iterator.hasNext())
        {
            int c = iterator.next();
            CharCodec codec = CharCodec.of(c);
            ai[n] = codec.encode(codec.decode(c) - (s + s + s + n));
            n++;
        }
        stringbuilder.append(new String(ai, 0, n));
        return stringbuilder.toString();
    }

    /**
     * Tried in order and accept stops at the first hit, so the order changes only how many matches
     * run, not the result.
     */
    public final String patterns[];
    public final FilterMode mode;
}
