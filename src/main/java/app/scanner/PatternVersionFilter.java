/*
 * A ListFilter that keeps, for each major group captured by a regex, only the lines carrying that
 * group's highest version number. The constructor applies the scan parameters first, then compiles
 * the pattern and turns a syntax error into an IllegalArgumentException. filter edits the given
 * list in place in two passes with one ListIterator. The forward pass records each major's highest
 * version and drops lines already below it. The backward pass drops earlier lines that a later,
 * higher version overtook. isEnabled always returns true.
 */
package app.scanner;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PatternVersionFilter extends ListFilter
{
    public final Pattern versionPattern;

    public PatternVersionFilter()
    {
        // Delegates with null params; how null is handled is decided by configure.
        this(null);
    }

    public PatternVersionFilter(ScannerParams scanParams)
    {
        configure(scanParams);
        String pattern = ScannerHelpers.decodeXorIndex("",
                (short) (ScrambledRandom.getSeedInt() ^ 0x3e64));
        try
        {
            // The pattern needs at least two groups: group 1 is the major key, and group 2 must be
            // a decimal integer for Integer.valueOf.
            versionPattern = Pattern.compile(pattern);
        }
        catch (PatternSyntaxException e)
        {
            throw new IllegalArgumentException(ApkIntegrityChecker.decodeOffset("",
                    (short) (ScrambledRandom.getSeedInt() ^ 0x6869)));
        }
    }

    @Override
    public List<String> filter(List<String> source)
    {
        // Maps each major group to the highest version seen for it; after the forward pass it
        // holds the final maximum for every major.
        Map<String, Integer> highestVersionByMajor = new HashMap<String, Integer>();
        ListIterator<String> iter = source.listIterator();

        // track the highest version of each major, removing lines lower than the highest seen so far
        while (iter.hasNext())
        {
            String line = iter.next();
            // Trimming affects only the match; the list keeps the untrimmed text.
            line = line.trim();

            Matcher m = versionPattern.matcher(line);
            if (m.matches())
            {
                MatchResult mr = m.toMatchResult();
                String major = mr.group(1);
                // A group 2 outside the int range throws NumberFormatException out of filter.
                Integer version = Integer.valueOf(mr.group(2));

                Integer existingHighestVersion = highestVersionByMajor.get(major);
                // Example with versions 3, 5, 4 of one major: 3 is kept as the first seen, 5
                // raises the maximum, 4 is removed, and the backward pass later removes 3. Equal
                // versions are kept, so duplicates of the highest survive.
                if (existingHighestVersion != null && version < existingHighestVersion)
                {
                    iter.remove();
                }
                else
                {
                    highestVersionByMajor.put(major, version);
                }
            }
        }

        // check the list in reverse, removing versions lower than the highest version for
        // its major
        while (iter.hasPrevious())
        {
            String line = iter.previous();
            line = line.trim();

            Matcher m = versionPattern.matcher(line);
            if (m.matches())
            {
                MatchResult mr = m.toMatchResult();
                String major = mr.group(1);
                Integer version = Integer.valueOf(mr.group(2));

                Integer highestVersion = highestVersionByMajor.get(major);
                if (highestVersion != null)
                {
                    if (version < highestVersion)
                    {
                        iter.remove();
                    }
                }
            }
        }
        // Returns the same list it changed, which must support removal through its ListIterator.
        return source;
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    public static final String DEFAULT_PREFIX;
    static {
        // DEFAULT_PREFIX is built at class load; since * binds tighter than ^, each code point
        // gets (index * factor) ^ xorKey added.
        int seed = ScrambledRandom.getSeedInt() ^ (0x21216ca5 ^ 0x562b6ecb);
        short xorKey = (short) (XorKeyD.getKey() ^ seed);
        short factor = (short) (XorKeyD.getKey() ^ (0x5affe9cc ^ 0x4f587930 ^ 0x15a7c1e8));
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codePoints[index] = mapper.fromValue((index * factor ^ xorKey) + mapper.toValue(codePoint));
            index++;
        }
        DEFAULT_PREFIX = new String(codePoints, 0, index);
    }
}
