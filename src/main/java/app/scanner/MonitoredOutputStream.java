/*
 * Wraps another OutputStream and routes every write through hooks. onBeforeWrite receives the byte
 * count, then the wrapped stream writes, then onAfterWrite receives the same count. IOExceptions
 * from writing, flushing or closing go to onWriteError, which rethrows by default. Subclasses can
 * override the hooks to observe traffic or to absorb errors.
 */
package app.scanner;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MonitoredOutputStream extends FilterOutputStream {
    public MonitoredOutputStream(OutputStream aToRun) {
        super(aToRun);
    }

    public void onBeforeWrite(int aPassed) throws IOException {
        //no-op
    }

    public void onAfterWrite(int aPassed) throws IOException {
        //no-op
    }

    /**
     * Rethrowing keeps the default error behavior the same as that of the wrapped stream; an
     * override that returns normally swallows the failure.
     */
    public void onWriteError(IOException aPassed) throws IOException {
        throw aPassed;
    }

    @Override
    public void write(int aPassed) throws IOException {
        try {
            // A single-byte write always reports a count of 1.
            onBeforeWrite(1);
            out.write(aPassed);
            onAfterWrite(1);
        } catch (IOException oIoException) {
            // An IOException thrown by either hook is caught here as well, because the hooks run
            // inside the try.
            onWriteError(oIoException);
        }
    }

    @Override
    public void write(byte[] aPassed) throws IOException {
        try {
            // A null array reports 0 to the hook. The wrapped write then fails with an unchecked
            // exception that onWriteError never sees.
            onBeforeWrite(aPassed != null ? aPassed.length : 0);
            // Calling the wrapped stream directly, rather than FilterOutputStream's byte-by-byte
            // loop, makes each hook fire once per call.
            out.write(aPassed);
            onAfterWrite(aPassed != null ? aPassed.length : 0);
        } catch (IOException oIoException) {
            onWriteError(oIoException);
        }
    }

    @Override
    public void write(byte[] aPassed, int aCallback, int aPassed_) throws IOException {
        try {
            // The hooks get the requested length, not the array size. For example, offset 10 and
            // length 5 report 5.
            onBeforeWrite(aPassed_);
            out.write(aPassed, aCallback, aPassed_);
            onAfterWrite(aPassed_);
        } catch (IOException oIoException) {
            onWriteError(oIoException);
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            out.flush();
        } catch (IOException oIoException) {
            onWriteError(oIoException);
        }
    }

    @Override
    public void close() throws IOException {
        try {
            out.close();
        } catch (IOException oIoException) {
            onWriteError(oIoException);
        }
    }
}
