package app.scanner;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * A very simple CSV writer that can be used to write comma-separated value
 * streams.
 *
 */
public class CsvWriter implements Closeable {
    public static final String DEFAULT_LINE_END;
    public static final char DEFAULT_SEPARATOR = ',';
    public static final char DEFAULT_ESCAPE_CHARACTER = '\"';
    public static final char DEFAULT_QUOTE_CHARACTER = '\"';
    public static final char NO_ESCAPE_CHARACTER = 0;
    public static final char NO_QUOTE_CHARACTER = 0;
    public static final int INITIAL_STRING_SIZE = 128;
    public Writer writer;
    public PrintWriter printer;
    public char separator;
    public char quoteChar;
    public String lineEnd;
    public char escapeChar;

    public ResultSetReader converter = new ResultSetRowReader();

    static {
        int seed = SeedSource.getSeedInt() ^ 0x3eb75b14;
        DEFAULT_LINE_END = CharDecoder.decodeSingle("", (short) (SeedSource.getSeedInt() ^ seed));
    }

    /**
     * Constructs CsvWriter with the default separator.
     * 
     * @param writer
     *                the writer to an underlying CSV source.
     */
    public CsvWriter(Writer writer) {
        this(writer, DEFAULT_SEPARATOR);
    }

    /**
     * Constructs CsvWriter with supplied separator.
     * 
     * @param writer
     *                the writer to an underlying CSV source.
     * @param separator
     *                the delimiter to use for separating entries.
     */
    public CsvWriter(Writer writer, char separator) {
        this(writer, separator, DEFAULT_QUOTE_CHARACTER);
    }

    /**
     * Constructs CsvWriter with supplied separator and quote char.
     * 
     * @param writer
     *                the writer to an underlying CSV source.
     * @param separator
     *                the delimiter to use for separating entries
     * @param quotechar
     *                the character to use for quoted elements
     */
    public CsvWriter(Writer writer, char separator, char quotechar) {
        this(writer, separator, quotechar, DEFAULT_ESCAPE_CHARACTER);
    }

    /**
     * Constructs CsvWriter with supplied separator, quote char and escape char.
     * 
     * @param writer
     *                the writer to an underlying CSV source.
     * @param separator
     *                the delimiter to use for separating entries
     * @param quotechar
     *                the character to use for quoted elements
     * @param escapechar
     *                the character to use for escaping a separator or quote
     */
    public CsvWriter(Writer writer, char separator, char quotechar,
            char escapechar) {
        this(writer, separator, quotechar, escapechar, decodeLineEnd());
    }

    /**
     * Constructs CsvWriter with supplied separator, quote char, escape char and
     * line ending.
     * 
     * @param writer
     *                the writer to an underlying CSV source.
     * @param separator
     *                the delimiter to use for separating entries
     * @param quotechar
     *                the character to use for quoted elements
     * @param escapechar
     *                the character to use for escaping a separator or quote
     * @param lineEnd
     *                the line feed terminator to use
     */
    public CsvWriter(Writer writer, char separator, char quotechar,
            char escapechar, String lineEnd) {
        this.writer = writer;
        this.printer = new PrintWriter(writer);
        this.separator = separator;
        this.quoteChar = quotechar;
        this.escapeChar = escapechar;
        this.lineEnd = lineEnd;
    }

    /**
     * Constructs CsvWriter with supplied separator, quote char and line ending.
     * 
     * @param writer
     *                the writer to an underlying CSV source.
     * @param separator
     *                the delimiter to use for separating entries.
     * @param quotechar
     *                the character to use for quoted elements.
     * @param lineEnd
     *                the line feed terminator to use.
     */
    public CsvWriter(Writer writer, char separator, char quotechar, String lineEnd) {
        this(writer, separator, quotechar, DEFAULT_ESCAPE_CHARACTER, lineEnd);
    }

    /**
     * Decodes the line ending used by the four-argument constructor.
     */
    private static String decodeLineEnd() {
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x705b);
        short key2 = (short) (XorShiftRandom.getSeedInt() ^ 0x16bd);
        int[] codes = new int["_".length()];
        CodePointReader reader = new CodePointReader("_");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphTable table = GlyphTable.forCodePoint(codePoint);
            codes[length] = table.fromValue(key + length + table.toValue(codePoint) + key2);
            length++;
        }
        return new String(codes, 0, length);
    }

    /**
     * Writes the entire list to a CSV file.
     * 
     * @param allRows
     *                a List of String[], with each String[] representing a line
     *                of the file.
     */
    public void writeAllRows(List<String[]> allRows) {
        for (String[] row : allRows) {
            writeNext(row);
        }
    }

    /**
     * Constructs the single CSV file line and writes to the stream.
     * 
     * @param nextLine
     *                a string array with each comma-separated element as a
     *                separate entry.
     */
    public void writeNext(String[] nextLine) {

        if (nextLine == null)
            return;

        StringBuilder sb = new StringBuilder(INITIAL_STRING_SIZE);
        for (int i = 0; i < nextLine.length; i++) {

            if (i != 0) {
                sb.append(separator);
            }

            String nextElement = nextLine[i];
            if (nextElement == null)
                continue;
            Boolean stringContainsSpecialCharacters = needsQuoting(nextElement);

            if (quoteChar != NO_QUOTE_CHARACTER)
                sb.append(quoteChar);

            if (stringContainsSpecialCharacters) {
                sb.append(escapeValue(nextElement));
            } else {
                sb.append(nextElement);
            }

            if (quoteChar != NO_QUOTE_CHARACTER)
                sb.append(quoteChar);
        }

        sb.append(lineEnd);
        printer.write(sb.toString());

    }

    /**
     * Flush underlying stream to writer.
     * 
     * @throws IOException
     *                 if bad things happen during the flush operation.
     */
    public void flush() throws IOException {
        printer.flush();
    }

    /**
     * Close the underlying stream writer flushing any buffered content.
     * 
     * @throws IOException
     *                 if bad things happen during the close operation.
     */
    public void close() throws IOException {
        flush();
        printer.close();
        writer.close();
    }

    /**
     * Checks to see if the there has been an error in the printstream.
     * 
     * @return {@code true} if has error
     */
    public boolean hasError() {
        return printer.checkError();
    }

    /**
     * Returns whether a string needs escaping: if the value contains the quote
     * or escape character it will.
     * 
     * @param value
     *                the value to test.
     * @return true if the value needs to be escaped.
     */
    private boolean needsQuoting(String value) {
        return value.indexOf(quoteChar) != -1 || value.indexOf(escapeChar) != -1;
    }

    /**
     * Processes all the characters in a String and performs required escaping
     * on any that need it.
     * 
     * @param value
     *                the value to have its character escaped.
     * @return A StringBuilder with all the escaping complete.
     */
    public StringBuilder escapeValue(String value) {
        StringBuilder sb = new StringBuilder(INITIAL_STRING_SIZE);
        for (int j = 0; j < value.length(); j++) {
            char nextChar = value.charAt(j);

            if (escapeChar != NO_ESCAPE_CHARACTER && nextChar == quoteChar) {
                sb.append(escapeChar).append(nextChar);
            } else if (escapeChar != NO_ESCAPE_CHARACTER && nextChar == escapeChar) {
                sb.append(escapeChar).append(nextChar);
            } else {
                sb.append(nextChar);
            }
        }

        return sb;
    }

    /**
     * Sets the ResultSet to CSV converter.
     * 
     * @param converter
     *                the converter from ResultSet to CSV.
     */
    public void setConverter(ResultSetReader converter) {
        this.converter = converter;
    }

    /**
     * Writes the result set to the CSV file. This does not close the ResultSet.
     * 
     * @param result
     *                the result set to convert to CSV.
     * @param includeColumnNames
     *                true if you want column names in the output, false
     *                otherwise.
     * @throws IOException
     *                 thrown by internal I/O operations.
     * @throws SQLException
     *                 thrown by the ResultSet.
     */
    public void writeAll(ResultSet result, boolean includeColumnNames) throws SQLException,
            IOException {
        if (includeColumnNames)
            writeColumnNames(result);
        while (result.next())
            writeNext(converter.readRows(result));
    }

    /**
     * Writes the column names specified in ResultSet.
     * 
     * @param result
     *                the ResultSet containing column names to be written into
     *                CSV file.
     * @throws SQLException
     *                 thrown by the ResultSet.
     */
    public void writeColumnNames(ResultSet result) throws SQLException {
        writeNext(converter.readColumns(result));
    }

}
