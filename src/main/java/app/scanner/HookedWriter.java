/*
 * Passes every character write and append on to the wrapped Writer and brackets each one with
 * beforeWrite and afterWrite hooks that receive the number of characters involved; subclasses
 * override these hooks to observe output. An IOException from a hook or from the wrapped writer is
 * handed to handleException, which rethrows it by default, so an override can swallow or translate
 * failures. flush and close skip the hooks and only route their exceptions.
 */
package app.scanner;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

public class HookedWriter extends FilterWriter {
    public HookedWriter(Writer out) {
        super(out);
    }

    @Override
    public Writer append(char c) throws IOException {
        try {
            // If beforeWrite throws, the write is skipped and the exception goes to
            // handleException; if afterWrite throws, the characters have already been written.
            beforeWrite(1);
            this.out.append(c);
            afterWrite(1);
        } catch (IOException ex) {
            handleException(ex);
        }
        // When handleException does not rethrow, the method still returns this, so chained appends
        // go on.
        return this;
    }

    @Override
    public Writer append(CharSequence csq, int start, int end) throws IOException {
        // The hook count is end minus start; for example, start 2 and end 5 report 3.
        int len = end - start;
        try {
            beforeWrite(len);
            this.out.append(csq, start, end);
            afterWrite(end - start);
        } catch (IOException ex) {
            handleException(ex);
        }
        return this;
    }

    @Override
    public Writer append(CharSequence csq) throws IOException {
        // len stays 0 for a null sequence, so the hooks see zero even though the null is still
        // passed to the wrapped writer.
        int len = 0;
        try {
            if (csq != null) {
                len = csq.length();
            }
            beforeWrite(len);
            this.out.append(csq);
            afterWrite(len);
        } catch (IOException ex) {
            handleException(ex);
        }
        return this;
    }

    @Override
    public void write(int c) throws IOException {
        try {
            beforeWrite(1);
            this.out.write(c);
            afterWrite(1);
        } catch (IOException ex) {
            handleException(ex);
        }
    }

    @Override
    public void write(char[] cbuf) throws IOException {
        int len = 0;
        try {
            if (cbuf != null) {
                len = cbuf.length;
            }
            beforeWrite(len);
            this.out.write(cbuf);
            afterWrite(len);
        } catch (IOException ex) {
            handleException(ex);
        }
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        try {
            // The hooks get the requested len as given; index errors are not IOExceptions, so they
            // bypass handleException.
            beforeWrite(len);
            this.out.write(cbuf, off, len);
            afterWrite(len);
        } catch (IOException ex) {
            handleException(ex);
        }
    }

    @Override
    public void write(String str) throws IOException {
        int len = 0;
        try {
            if (str != null) {
                len = str.length();
            }
            beforeWrite(len);
            this.out.write(str);
            afterWrite(len);
        } catch (IOException ex) {
            handleException(ex);
        }
    }

    @Override
    public void write(String str, int off, int len) throws IOException {
        try {
            beforeWrite(len);
            this.out.write(str, off, len);
            afterWrite(len);
        } catch (IOException ex) {
            handleException(ex);
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            // No hooks run here because no characters are counted.
            this.out.flush();
        } catch (IOException ex) {
            handleException(ex);
        }
    }

    @Override
    public void close() throws IOException {
        try {
            this.out.close();
        } catch (IOException ex) {
            handleException(ex);
        }
    }

    /**
     * The default hooks do nothing; n is the character count of the current operation.
     */
    public void beforeWrite(int n) throws IOException {}

    public void afterWrite(int n) throws IOException {}

    /**
     * By default the exception is rethrown unchanged, so errors pass through the wrapper as if it
     * were absent.
     */
    public void handleException(IOException e) throws IOException {
        throw e;
    }
}
