package app.scanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/**
 * Base of the FTP listing parsers that find an entry by a lookup of the line (ChainedLookup); the listing is read
 * one line an entry and taken as it is.
 */
public abstract class LookupBase implements ResponseParser3 {

    public abstract FileInfo lookup(String line);

    @Override
    public FileInfo parseEntry(String line) {
        return lookup(line);
    }

    @Override
    public String readResponse(BufferedReader reader) throws IOException {
        return reader.readLine();
    }

    @Override
    public List<String> transformLines(List<String> lines) {
        return lines;
    }
}
