/*
 * Reads CSV records from a character stream, either one record per call or all of them at once.
 * Lines come through a BufferedReader, and the first skipLines lines are thrown away once, before
 * the first record. Each line goes to a CsvParser built with the separator, quote, escape and
 * strictness options. Lines are joined into one record for as long as the parser reports a pending
 * record. hasMore turns false at end of input, and that ends readAll.
 */
package app.scanner;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class CsvReader implements Closeable {
    public static final int DEFAULT_SKIP_LINES = 0;
    public CsvParser parser;
    /**
     * Set to false once readLine returns null. readNextRecord and readAll stop on it, and nothing
     * sets it back to true.
     */
    public boolean hasMore = true;
    public BufferedReader reader;
    public int skipLines;
    /**
     * Guards the skip of skipLines lines in readNextLine so that it happens only once.
     */
    public boolean skipped;

    public CsvReader(Reader reader) {
        this(reader, ',', '\"', '\\');
    }

    public CsvReader(Reader reader, char separator) {
        this(reader, separator, '\"', '\\');
    }

    public CsvReader(Reader reader, char separator, char quotechar) {
        this(reader, separator, quotechar, '\\', DEFAULT_SKIP_LINES, false);
    }

    public CsvReader(Reader reader, char separator, char quotechar, char escape) {
        this(reader, separator, quotechar, escape, DEFAULT_SKIP_LINES, false);
    }

    public CsvReader(Reader reader, char separator, char quotechar, char escape, int line) {
        this(reader, separator, quotechar, escape, line, false);
    }

    public CsvReader(Reader reader, char separator, char quotechar, char escape, int line, boolean strictQuotes) {
        this(reader, separator, quotechar, escape, line, strictQuotes, true);
    }

    /**
     * Every other constructor delegates here. The defaults are a comma separator, a double-quote
     * quote char, a backslash escape, no skipped lines, non-strict quotes, and ignoring leading
     * white space.
     */
    public CsvReader(Reader reader, char separator, char quotechar, char escape, int line, boolean strictQuotes, boolean ignoreLeadingWhiteSpace) {
        this.reader = new BufferedReader(reader);
        this.parser = new CsvParser(separator, quotechar, escape, strictQuotes, ignoreLeadingWhiteSpace);
        this.skipLines = line;
    }

    public CsvReader(Reader reader, char separator, char quotechar, int line) {
        this(reader, separator, quotechar, '\\', line, false);
    }

    public CsvReader(Reader reader, char separator, char quotechar, boolean strictQuotes) {
        this(reader, separator, quotechar, '\\', DEFAULT_SKIP_LINES, strictQuotes);
    }

    private String readNextLine() throws IOException {
        if(!this.skipped) {
            for(int nextLine = 0; nextLine < this.skipLines; ++nextLine) {
                this.reader.readLine();
            }

            this.skipped = true;
        }

        String line = this.reader.readLine();
        if(line == null) {
            this.hasMore = false;
        }

        // Returns null at end of input, after hasMore has been cleared.
        return this.hasMore?line:null;
    }

    public List<String[]> readAll() throws IOException {
        ArrayList answer = new ArrayList();

        // Null records are dropped rather than added. The loop ends after readNextRecord has hit
        // end of input.
        while(this.hasMore) {
            String[] nextLineAsTokens = this.readNextRecord();
            if(nextLineAsTokens != null) {
                answer.add(nextLineAsTokens);
            }
        }

        return answer;
    }

    @Override
    public void close() throws IOException {
        this.reader.close();
    }

    public String[] readNextRecord() throws IOException {
        String[] result = null;

        String nextLine;
        do {
            nextLine = this.readNextLine();
            // At end of input the tokens gathered so far are returned. A record still pending when
            // the stream ends therefore comes back partial, or null if nothing was parsed.
            if(!this.hasMore) {
                return result;
            }

            String[] parsed = this.parser.parseLineMulti(nextLine);
            if(parsed.length > 0) {
                if(result == null) {
                    result = parsed;
                } else {
                    // Each continuation line's tokens are appended to the record. For example, 2
                    // tokens followed by 3 tokens give a 5-element array.
                    String[] combined = new String[result.length + parsed.length];
                    System.arraycopy(result, 0, combined, 0, result.length);
                    System.arraycopy(parsed, 0, combined, result.length, parsed.length);
                    result = combined;
                }
            }
        } while(this.parser.isPending());

        return result;
    }
}
