/*
 * Wraps a character stream and undoes dot-stuffing: at the start of a line, a doubled dot is
 * passed on as one dot, and a line holding only a dot and CR LF ends the stream. The
 * single-character read does all the filtering and keeps three flags across calls: whether the
 * last character was a CR, whether the next character starts a line, and whether the end has been
 * reached. The array read, readLine and close are all built on that read, so they see the same
 * filtered characters. A line starts only after a CR LF pair, never after a lone LF.
 */
package app.scanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public final class DotTerminatedReader extends BufferedReader {

  public static final char LINE_FEED = '\n';
  public static final char CARRIAGE_RETURN = '\r';
  public static final int DOT = '.';

  /**
   * Set by a CR so that the next read can tell whether an LF completes a CR LF line break.
   */
  public boolean afterCarriageReturn;
  /**
   * Starts true, so a dot in the very first character is also checked.
   */
  public boolean atLineStart = true;
  /**
   * Once set, every later read returns -1 without touching the wrapped reader.
   */
  public boolean endReached = false;

  public DotTerminatedReader(Reader reader) {
    super(reader);
  }

  @Override
  public int read() throws IOException {
    synchronized (lock) {
      if (endReached) {
        return -1;
      }
      int value = super.read();
      if (value == -1) {
        endReached = true;
        return -1;
      }
      if (atLineStart) {
        atLineStart = false;
        if (value == DOT) {
          // The mark lets the reader step back to just after the dot when the following characters
          // turn out not to be a terminator. A limit of 2 covers the two characters peeked here.
          super.mark(2);

          value = super.read();
          if (value == -1) {
            endReached = true;
            return DOT;
          }

          // a doubled dot stands for a single one
          if (value == DOT) {
            return value;
          }

          // a line holding only a dot ends the stream
          if (value == CARRIAGE_RETURN) {
            int value2 = super.read();
            if (value2 == -1) {
              // The input ended after the dot and CR, so the reader steps back: this call returns
              // the dot and the next call returns the CR.
              super.reset();
              return DOT;
            }
            if (value2 == LINE_FEED) {
              endReached = true;
              atLineStart = true;
              return -1;
            }
          }

          // This covers any other character after a leading dot. For example, with ".x" this call
          // returns '.', and because atLineStart is already false, the next read returns 'x' as
          // plain text.
          reset();
          return DOT;
        }
      }
      // An LF marks a new line only when it comes straight after a CR.
      if (afterCarriageReturn) {
        afterCarriageReturn = false;
        if (value == LINE_FEED) {
          atLineStart = true;
        }
      }
      if (value == CARRIAGE_RETURN) {
        afterCarriageReturn = true;
      }
      return value;
    }
  }

  @Override
  public int read(char[] cbuf) throws IOException {
    return read(cbuf, 0, cbuf.length);
  }

  @Override
  public int read(char[] cbuf, int offset, int length) throws IOException {
    synchronized (lock) {
      // A request for zero or fewer characters returns 0 and leaves the stream untouched.
      if (length < 1) {
        return 0;
      }
      // Only the first character can produce -1. Later end-of-stream just stops the loop, and the
      // count read so far is returned.
      int c = read();
      if (c == -1) {
        return -1;
      }
      cbuf[offset++] = (char) c;
      int read = 1;
      while (--length > 0) {
        c = read();
        if (c == -1) {
          break;
        }
        cbuf[offset++] = (char) c;
        read++;
      }
      return read;
    }
  }

  @Override
  public void close() throws IOException {
    synchronized (lock) {
      if (!endReached) {
        // drain the rest of the message
        while (read() != -1) {
          
        }
      }
      // After close, reads return -1 and no dot handling remains pending.
      endReached = true;
      atLineStart = false;
    }
  }

  @Override
  public String readLine() throws IOException {
    StringBuilder result = new StringBuilder();
    synchronized (lock) {
      int value;
      while ((value = read()) != -1) {
        // The LF ends the line only when it completes a CR LF pair. The substring drops the CR
        // already appended, so "ab\r\n" gives "ab" and a bare "\r\n" gives "".
        if (value == LINE_FEED && atLineStart) {
          return result.substring(0, result.length() - 1);
        }
        result.append((char) value);
      }
    }
    String line = result.toString();
    // Text with no CR LF before the end of the stream is returned as is, but if nothing was read
    // at all, the result is null.
    if (line.length() == 0) {
      line = null;
    }
    return line;
  }

}
