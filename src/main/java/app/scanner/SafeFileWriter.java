/*
 * Writes text to a file in a chosen encoding, given as a charset name, a Charset or a
 * CharsetEncoder, and addressed by path or File, with or without append. Each constructor funnels
 * into openWriter, which rejects a null file or encoding, opens a FileOutputStream and wraps it in
 * an OutputStreamWriter. When opening fails, it closes what it opened and deletes the file only if
 * the file did not exist before the call. All Writer methods forward to that delegate.
 */
package app.scanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public class SafeFileWriter extends Writer {
    /**
     * The delegate is set once per constructor and never replaced, so every write, flush and close
     * reaches the same stream.
     */
    public final Writer delegate;

    public SafeFileWriter(String fileName, String encoding) throws IOException {
        // Constructors without an append argument pass false, so an existing file is truncated
        // when the stream opens.
        this(new File(fileName), encoding, false);
    }

    public SafeFileWriter(String fileName, String encoding, boolean append) throws IOException {
        this(new File(fileName), encoding, append);
    }

    public SafeFileWriter(String fileName, Charset charset) throws IOException {
        this(new File(fileName), charset, false);
    }

    public SafeFileWriter(String fileName, Charset charset, boolean append) throws IOException {
        this(new File(fileName), charset, append);
    }

    public SafeFileWriter(String fileName, CharsetEncoder enc) throws IOException {
        this(new File(fileName), enc, false);
    }

    public SafeFileWriter(String fileName, CharsetEncoder enc, boolean append) throws IOException {
        this(new File(fileName), enc, append);
    }

    public SafeFileWriter(File fileName, String encoding) throws IOException {
        this(fileName, encoding, false);
    }

    public SafeFileWriter(File file, String encoding, boolean append) throws IOException {
        this.delegate = openWriter(file, encoding, append);
    }

    public SafeFileWriter(File file, Charset charset) throws IOException {
        this(file, charset, false);
    }

    public SafeFileWriter(File file, Charset charset, boolean append) throws IOException {
        this.delegate = openWriter(file, charset, append);
    }

    public SafeFileWriter(File file, CharsetEncoder enc) throws IOException {
        this(file, enc, false);
    }

    public SafeFileWriter(File file, CharsetEncoder enc, boolean append) throws IOException {
        this.delegate = openWriter(file, enc, append);
    }

    /**
     * enc is typed as Object so that one method can serve three encoding forms. The instanceof
     * chain picks the matching OutputStreamWriter constructor, and any other type is cast to
     * String, which throws ClassCastException and is handled by the RuntimeException branch.
     */
    public static Writer openWriter(File file, final Object enc, boolean append) throws IOException {
        Writer out = null;
        FileOutputStream stream = null;
        // Both null checks run before the file system is touched, so a null argument never creates
        // or truncates a file.
        if (file == null) {
            throw new NullPointerException(ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0x54e3)));
        }
        if (enc == null) {
            // The message is decoded one code point at a time.
            short base = (short) (ScrambledRandom.getSeedInt() ^ 0x18e0);
            short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x1121);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[count] = codec.toCodePoint(base + count + codec.toValue(codePoint) - offset);
                count++;
            }
            throw new NullPointerException(new String(codePoints, 0, count));
        }
        // Existence is recorded before FileOutputStream runs, since that constructor creates the
        // file. For example, opening a new file with an unknown charset name makes
        // OutputStreamWriter throw UnsupportedEncodingException, an IOException, and the file that
        // was just created is then deleted.
        boolean alreadyExists = file.exists();
        try {
            stream = new FileOutputStream(file, append);
            out = enc instanceof Charset ? new OutputStreamWriter(stream, (Charset) enc) : enc instanceof CharsetEncoder ? new OutputStreamWriter(stream, (CharsetEncoder) enc) : new OutputStreamWriter(stream, (String) enc);
            return out;
        } catch (IOException ex) {
            // out is still null when the writer constructor itself failed, so only the stream then
            // holds an open handle.
            Closer.closeWriter(out);
            Closer.closeStream(stream);
            if (!alreadyExists) {
                FileArrays.deleteFile(file);
            }
            throw ex;
        } catch (RuntimeException ex) {
            Closer.closeWriter(out);
            Closer.closeStream(stream);
            if (!alreadyExists) {
                FileArrays.deleteFile(file);
            }
            throw ex;
        }
    }

    @Override
    public void write(int c) throws IOException {
        delegate.write(c);
    }

    @Override
    public void write(char[] cbuf) throws IOException {
        delegate.write(cbuf);
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        delegate.write(cbuf, off, len);
    }

    @Override
    public void write(String str) throws IOException {
        delegate.write(str);
    }

    @Override
    public void write(String str, int off, int len) throws IOException {
        delegate.write(str, off, len);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public void close() throws IOException {
        // Closing the OutputStreamWriter closes the FileOutputStream under it as well.
        delegate.close();
    }
}
