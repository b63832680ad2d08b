/*
 * Every write path ends in write(int), which records in lastState whether the last character was
 * CR, LF or neither. This lets the line-ending and dot rules hold even when a line is split across
 * several calls. Characters go straight to the wrapped writer, with no buffering in this class. On
 * close, an open line is completed and a trailing string is written before the wrapped writer is
 * flushed and released.
 */
package app.scanner;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes bare LF as CRLF and doubles a dot that starts a line.
 */
public final class CrLfWriter extends Writer {

    /**
     * Line-ending state after the last written character
     */
    public int lastState;
    public static final int NONE = 0;
    public static final int AFTER_CR = 1;
    public static final int AFTER_LF = 2;

    public Writer out;

    public CrLfWriter(Writer out) {
        // Passing out to the Writer constructor makes it the lock, so this writer and the wrapped
        // one synchronize on the same object.
        super(out);
        this.out = out;
        this.lastState = NONE;
    }

    @Override
    public void write(int ch) throws IOException {
        synchronized (this.lock) {
            switch (ch) {
                case 10:
                    // A CR already written means the pair is complete, so only LF is added.
                    // "a\r\n" passes through unchanged, while "a\n" becomes "a\r\n".
                    if (this.lastState != AFTER_CR) {
                        this.out.write(13);
                    }
                    this.out.write(10);
                    this.lastState = AFTER_LF;
                    return;
                case 13:
                    this.lastState = AFTER_CR;
                    this.out.write(13);
                    return;
                case 46:
                    // A dot right after LF is written twice: the extra dot is written here and the
                    // original one below, so "x\n.y" goes out as "x\r\n..y".
                    if (this.lastState == AFTER_LF) {
                        this.out.write(46);
                        break;
                    }
                    break;
            }
            // Any other character, including a dot, resets the line-start state.
            this.lastState = NONE;
            this.out.write(ch);
        }
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        synchronized (this.lock) {
            do {
                // len is tested at its old value and then decremented, so the loop writes exactly
                // len characters starting at off.
                int i = len;
                len = i - 1;
                if (i > 0) {
                    write(cbuf[off]);
                    off++;
                } else {
                    return;
                }
            } while (true);
        }
    }

    @Override
    public void write(char[] cbuf) throws IOException {
        write(cbuf, 0, cbuf.length);
    }

    @Override
    public void write(String str) throws IOException {
        write(str.toCharArray());
    }

    @Override
    public void write(String str, int off, int len) throws IOException {
        write(str.toCharArray(), off, len);
    }

    @Override
    public void flush() throws IOException {
        synchronized (this.lock) {
            this.out.flush();
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.lock) {
            if (this.out != null) {
                // A trailing CR gets its LF here. If the output ended mid-line, a further derived
                // string is written instead.
                if (this.lastState == AFTER_CR) {
                    this.out.write(10);
                } else if (this.lastState != AFTER_LF) {
                    short s = (short) (PseudoRandom.getSeed() ^ 0xffff9494);
                    int[] inst = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharCodec decoder = CharCodec.kindOf(ch);
                        int res = decoder.decode(ch);
                        short[] keys = KeyTable.KEYS;
                        inst[n] = decoder.encode(res - (keys[n % keys.length] ^ s + n));
                        ++n;
                    }
                    this.out.write(new String(inst, 0, n));
                }
                short s2 = (short) (RandomSource2.getSeedValue() ^ 0x6829);
                int[] inst2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextChar();
                    CharCodec decoder2 = CharCodec.kindOf(ch);
                    inst2[n2] = decoder2.encode(s2 + s2 + s2 + n2 + decoder2.decode(ch));
                    ++n2;
                }
                this.out.write(new String(inst2, 0, n2));
                this.out.flush();
                // Clearing out makes any second close skip all of this work.
                this.out = null;
            }
        }
    }
}
