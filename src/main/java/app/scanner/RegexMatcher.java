package app.scanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the FTP listing parsers that read an entry with a regular expression: matches() tries a line, getGroup()
 * gives the matched fields; the listing is read one line an entry.
 */
public abstract class RegexMatcher implements ResponseParser3 {
    public final Pattern pattern;
    public Matcher matcher;

    public RegexMatcher(String regex) {
        pattern = Pattern.compile(regex);
    }

    public boolean matches(String line) {
        matcher = pattern.matcher(line);
        return matcher.matches();
    }

    public String getGroup(int group) {
        return matcher == null ? null : matcher.group(group);
    }

    public abstract FileInfo parse(String line);

    @Override
    public FileInfo parseEntry(String line) {
        return parse(line);
    }

    @Override
    public String readResponse(BufferedReader reader) throws IOException {
        return reader.readLine();
    }

    @Override
    public List<String> transformLines(List<String> lines) {
        return lines;
    }

    // every part of the input that the expression matches
    public static List<String> findAll(String regex, String input) {
        List<String> found = new ArrayList<String>();
        Matcher m = Pattern.compile(regex).matcher(input);
        while (m.find()) {
            found.add(m.group());
        }
        return found;
    }
}
