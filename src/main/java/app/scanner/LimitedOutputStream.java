package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public abstract class LimitedOutputStream extends OutputStream {

    // Fields.

    /** Limit for wrapped {@link OutputStream}. */
    public final int limit;

    /** Bytes written. */
    public long bytesWritten;

    /** Whether limit has been exceeded. */
    public boolean limitExceeded;

    // Constructors.

    /**
     * Constructs a new {@link LimitedOutputStream} object with the specified
     * {@code limit}.
     */
    public LimitedOutputStream(int limit) {
        this.limit = limit;
    }

    // OutputStream implemented methods.

    @Override
    public void write(int b) throws IOException {
        checkLimit(1);

        getDelegate().write(b);
        this.bytesWritten++;  // XXX Could overflow.
    }

    @Override
    public void write(byte[] b) throws IOException {
        checkLimit(b.length);

        getDelegate().write(b);
        this.bytesWritten += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        checkLimit(len);

        getDelegate().write(b, off, len);
        this.bytesWritten += len;
    }

    @Override
    public void flush() throws IOException {
        getDelegate().flush();
    }

    @Override
    public void close() throws IOException {
        try {
            flush();
        }
        catch(IOException e) {
            // Closing anyway.
        }

        getDelegate().close();
    }

    // Additional getters.

    /**
     * Returns the limit.
     */
    public int getLimit() {
        return this.limit;
    }

    /**
     * Returns the bytes written.
     */
    public long getBytesWritten() {
        return this.bytesWritten;
    }

    /**
     * Returns whether more bytes than the limit have been written.
     */
    public boolean isLimitExceeded() {
        return this.bytesWritten > this.limit;
    }

    // Utilities.

    /**
     * Checks whether the specified update exceeds the limit and, the first
     * time it does, calls {@link #onLimitExceeded()}.
     */
    public void checkLimit(int update) throws IOException {
        if(!this.limitExceeded && this.bytesWritten + update > this.limit) {
            this.limitExceeded = true;
            onLimitExceeded();
        }
    }

    /**
     * Resets this {@link LimitedOutputStream}.
     */
    public void reset() {
        this.limitExceeded = false;
        this.bytesWritten = 0;
    }

    /**
     * Returns the delegate {@link OutputStream}.
     */
    public abstract OutputStream getDelegate() throws IOException;

    /**
     * Called when {@link #limit limit} is exceeded.
     */
    public abstract void onLimitExceeded() throws IOException;

}
