/*
 * Models a character stream of a fixed length: it keeps a position counted against a limit, so
 * callers see reads, skips and end-of-stream just as they would from a stream of that many
 * characters. Each read and skip first rejects a closed reader. The end case then goes through
 * handleEnd, which sets closed and either returns -1 or throws EOFException. The characters
 * themselves come from the hooks readUnbounded and copyChars, which are empty here. A reader built
 * as markable uses mark and reset to save and restore the position.
 */
package app.scanner;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;

/**
 * A reader with a fixed length.
 */
public class BoundedReader extends Reader {

    public final long limit;
    public final boolean markable;
    public final boolean throwAtEof;
    public long position;
    public boolean closed;
    /**
     * -1 means no mark has been set; reset turns that state down with an IOException.
     */
    public long markPosition = -1;
    public long markLimit;

    /**
     * Creates an instance.
     */
    public BoundedReader( long limit ) {
        // The default reader supports marks and returns -1 at the end rather than throwing.
        this( limit, true, false );
    }

    /**
     * Creates an instance.
     */
    public BoundedReader( long limit, boolean markable, boolean throwAtEof ) {
        this.limit = limit;
        this.markable = markable;
        this.throwAtEof = throwAtEof;
    }

    /**
     * Returns the current position.
     */
    public long getPosition() {
        return position;
    }

    /**
     * Returns the limit of this reader.
     */
    public long getLimit() {
        return limit;
    }
    
    @Override
    public void close() throws IOException {
        closed = false;
        position = 0;
        markPosition = -1;
    }

    @Override
    public synchronized void mark( int readAheadLimit ) {
        if ( !markable ) {
            // A reader built with markable false refuses to mark and throws
            // UnsupportedOperationException. Its message is built one code point at a time from a
            // literal, using a key taken from KeySeed.
            short key = (short) ( KeySeed.value() ^ 0x1491 );
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator( "" );
            int count = 0;
            while ( iterator.hasNext() ) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint( codePoint );
                codes[count] = codec.encode( key + key + key + count + codec.decode( codePoint ) );
                count++;
            }
            throw new UnsupportedOperationException( new String( codes, 0, count ) );
        }
        // Records where reset should return and how far reading may run past that point before
        // reset fails.
        markPosition = position;
        markLimit = readAheadLimit;
    }

    @Override
    public boolean markSupported() {
        return markable;
    }

    @Override
    public int read() throws IOException {
        if ( closed ) {
            throw new IOException( ShiftDecoder.decodeAdd( "", (short) ( MaskSeed.value() ^ 0x3ffa ) ) );
        }

        // Reaching the limit goes to handleEnd, which also sets closed. The call after an
        // end-of-stream result therefore throws IOException.
        if ( position == limit ) {
            return handleEnd();
        }

        // Position moves forward before the hook runs, so it counts each character as it is
        // delivered.
        position++;
        return readUnbounded();
    }

    @Override
    public int read( char[] cbuf ) throws IOException {
        return read( cbuf, 0, cbuf.length );
    }

    @Override
    public int read( char[] cbuf, int off, int len ) throws IOException {
        if ( closed ) {
            throw new IOException( XorDecoder.decodeXor( "", (short) ( SaltSeed.value() ^ 0x6c63 ) ) );
        }

        if ( position == limit ) {
            return handleEnd();
        }

        // Overshoot is clamped. With limit 100, position 95 and len 10, position becomes 105, len
        // drops to 5, position is set back to 100 and 5 is returned. The next call meets the
        // limit.
        position += len;
        if ( position > limit ) {
            len -= (int) ( position - limit );
            position = limit;
        }

        copyChars( cbuf, off, len );
        return len;
    }

    @Override
    public synchronized void reset() throws IOException {
        if ( !markable ) {
            short key = (short) ( ShiftSeed.value() ^ 0x194f );
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator( "" );
            int count = 0;
            while ( iterator.hasNext() ) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint( codePoint );
                codes[count] = codec.encode( key + key + count + codec.decode( codePoint ) );
                count++;
            }
            throw new UnsupportedOperationException( new String( codes, 0, count ) );
        }

        // A markable reader that was never marked cannot be reset.
        if ( markPosition < 0 ) {
            short key = (short) ( MaskSeed.value() ^ 0x2a96 );
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator( "" );
            int count = 0;
            while ( iterator.hasNext() ) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint( codePoint );
                codes[count] = codec.encode( codec.decode( codePoint ) - ( key + key + count ) );
                count++;
            }
            throw new IOException( new String( codes, 0, count ) );
        }

        // Fails once reading has gone past the read-ahead window. A mark at 10 with limit 5 allows
        // reset up to position 15; at 16 it throws an IOException whose message holds the mark
        // position and the limit.
        if ( position > markPosition + markLimit ) {
            StringBuilder message = new StringBuilder()
                    .append( PairDecoder.decodeSum( "", (short) ( XorSeed.value() ^ 0xffffd845 ),
                    (short) ( XorSeed.value() ^ 0xffffd871 ) ) ).append( markPosition );
            short key = (short) ( MaskSeed.value() ^ 0x768c );
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator( "" );
            int count = 0;
            while ( iterator.hasNext() ) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint( codePoint );
                codes[count] = codec.encode( codec.decode( codePoint ) - ( key + count ) );
                count++;
            }
            message.append( new String( codes, 0, count ) ).append( markLimit )
                    .append( TableDecoder.decodePair( "", (short) ( XorSeed.value() ^ 0xffff8e57 ), (short) ( XorSeed.value() ^ 0xffff82f6 ) ) );
            throw new IOException( message.toString() );
        }

        // Clearing closed lets a reader that already reported end-of-stream be read again from the
        // mark.
        position = markPosition;
        closed = false;
    }

    @Override
    public long skip( long n ) throws IOException {
        if ( closed ) {
            throw new IOException( PairDecoder.decodeDifference( "", (short) ( ShiftSeed.value() ^ 0x140a ),
                    (short) ( ShiftSeed.value() ^ 0x5eb3 ) ) );
        }

        if ( position == limit ) {
            // handleEnd returns an int that widens to long, so skipping at the limit returns -1 or
            // throws.
            return handleEnd();
        }

        // Clamps the same way as the array read and returns the number of characters actually
        // skipped.
        position += n;
        if ( position > limit ) {
            n -= ( position - limit );
            position = limit;
        }

        return n;
    }

    /**
     * Hook for filling cbuf; this version leaves the array untouched.
     */
    public void copyChars( char[] cbuf, int off, int len ) {
    }

    /**
     * Hook for the next character; this version always returns 0.
     */
    public int readUnbounded() {
        return 0;
    }

    private int handleEnd() throws EOFException {
        closed = true;
        if ( throwAtEof ) {
            throw new EOFException();
        }
        return -1;
    }
}
