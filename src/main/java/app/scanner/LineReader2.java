package app.scanner;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

/**
 * Reads a text file's lines from the last to the first, a block at a time (ReverseLineReader holds one block).
 */
public class LineReader2 implements Closeable {

    public final int chunkSize;
    public final Charset charset;
    public final RandomAccessFile file;
    public final byte[][] lineBreaks;
    // the longest line break, which a block keeps for the next one; the step back over a character
    public final int longestBreakLength;
    public final int charStep;
    public ReverseLineReader current;
    public boolean trailingBreakSkipped;

    public LineReader2(File source, int chunkSize, Charset charset) throws IOException {
        this.chunkSize = chunkSize;
        this.charset = charset;
        this.lineBreaks = new byte[][] { "\r\n".getBytes(charset), "\n".getBytes(charset), "\r".getBytes(charset) };
        this.longestBreakLength = lineBreaks[0].length;
        this.charStep = lineBreaks[1].length;
        this.file = new RandomAccessFile(source, "r");
        long length = file.length();
        int lastChunkLength = (int) (length % chunkSize);
        long chunkCount = length / chunkSize;
        if (lastChunkLength > 0) {
            chunkCount++;
        } else if (length > 0) {
            lastChunkLength = chunkSize;
        }
        current = new ReverseLineReader(this, chunkCount, lastChunkLength, null);
    }

    public static int getChunkSize(LineReader2 reader) {
        return reader.chunkSize;
    }

    public static RandomAccessFile getFile(LineReader2 reader) {
        return reader.file;
    }

    public static Charset getCharset(LineReader2 reader) {
        return reader.charset;
    }

    public static int getLongestBreakLength(LineReader2 reader) {
        return reader.longestBreakLength;
    }

    public static int getCharStep(LineReader2 reader) {
        return reader.charStep;
    }

    public static byte[][] getLineBreaks(LineReader2 reader) {
        return reader.lineBreaks;
    }

    // the previous line, or null before the first; the file's closing line break makes no empty last line
    public String readLine() throws IOException {
        String line = ReverseLineReader.readLine(current);
        while (line == null) {
            current = ReverseLineReader.openPrevious(current);
            if (current == null) {
                break;
            }
            line = ReverseLineReader.readLine(current);
        }
        if ("".equals(line) && !trailingBreakSkipped) {
            trailingBreakSkipped = true;
            line = readLine();
        }
        return line;
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
