/*
 * Reads characters from a Reader that supports mark through a fixed char window, letting a
 * tokenizer peek, consume, search and mark while fill() slides the window forward whenever
 * position reaches readAheadLimit. Every read and search works on buffer[position..limit), where
 * position is relative to the window and bufferOffset counts the characters dropped before it, so
 * their sum is the absolute offset. fill() relies on the reader's own mark and reset to re-read
 * from each new window start, which is why the constructor checks markSupported. Short extracted
 * strings go through newString, which reuses instances from a 512-slot cache. close() drops the
 * reader, buffer and cache, so other methods then fail on the null buffer.
 */
package app.scanner;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Locale;

public final class BufferedScanner {
    /**
     * Slot count of stringCache; newString masks hashes with 511, which is CACHE_SIZE - 1, so the
     * two values must change together.
     */
    public static final int CACHE_SIZE = 512;
    /**
     * Returned by peek and read when position is at or past limit.
     */
    public static final char EOF_CHAR = 65535;
    /**
     * Caps both the window length and the read-ahead passed to reader.mark in fill, so reset on
     * the reader can always return across a whole window.
     */
    public static final int MAX_BUFFER_SIZE = 32768;
    /**
     * Strings longer than this bypass the cache in newString.
     */
    public static final int MAX_CACHED_LENGTH = 12;
    /**
     * Caps readAheadLimit: with a 32768-char window, sliding starts at index 24576, so up to 8192
     * chars of lookahead stay loaded past that point.
     */
    public static final int DEFAULT_BUFFER_LIMIT = 24576;
    /**
     * fill keeps reading until more than this many chars are loaded, and mark forces a refill when
     * fewer than this remain in the window.
     */
    public static final int REFILL_THRESHOLD = 1024;
    /**
     * Current window; only indices below limit hold input.
     */
    public char[] buffer;
    /**
     * Input chars that lie before buffer[0]; added to position to give absolute offsets.
     */
    public int bufferOffset;
    public boolean eof;
    public int limit;
    /**
     * Window index saved by mark, or -1 when none; fill keeps chars from here onward and rebases
     * it to 0.
     */
    public int markPosition = -1;
    /**
     * Index of the next char within the window; it can pass limit after read or advance at the
     * end.
     */
    public int position;
    public Reader reader;
    /**
     * Position at which the next fill slides the window; it starts at 0 so the constructor's fill
     * loads the first window, and mark sets it to 0 to force a slide.
     */
    public int readAheadLimit;
    public String[] stringCache = new String[CACHE_SIZE];

    /**
     * The window is the requested size capped at MAX_BUFFER_SIZE; fill then loads it, because
     * position 0 already meets readAheadLimit 0.
     */
    public BufferedScanner(Reader reader, int size) {
        Preconditions2.checkNotNull(reader);
        Preconditions2.checkArgument(reader.markSupported());
        this.reader = reader;
        this.buffer = new char[size > MAX_BUFFER_SIZE ? MAX_BUFFER_SIZE : size];
        fill();
    }

    public BufferedScanner(Reader reader) {
        this(reader, MAX_BUFFER_SIZE);
    }

    /**
     * Sizes the window to the input length; an empty string gives a zero-length window, the first
     * read returns 0, limit stays 0 and atEnd is true.
     */
    public BufferedScanner(String input) {
        this(new StringReader(input), input.length());
    }

    /**
     * The finally block clears references even if close throws, and nulling reader turns later
     * calls into no-ops.
     */
    public void close() {
        if (this.reader != null) {
            try {
                this.reader.close();
            } catch (IOException e) {
                // closing errors are ignored
            } finally {
                this.reader = null;
                this.buffer = null;
                this.stringCache = null;
            }
        }
    }

    // Refills the buffer once the read-ahead limit is passed, keeping any marked region.
    private void fill() {
        // Skips work after end of input or while position is still below readAheadLimit, when the
        // window holds enough lookahead.
        if (!this.eof && this.position >= this.readAheadLimit) {
            int readSinceMark;
            int sinceMark;
            // With a mark, the new window starts at the mark so reset can still return there; e.g.
            // position 25000 with mark 24990 skips 24990 chars and leaves position 10, mark 0.
            if (this.markPosition != -1) {
                readSinceMark = this.markPosition;
                sinceMark = this.position - this.markPosition;
            } else {
                readSinceMark = this.position;
                sinceMark = 0;
            }
            try {
                int read;
                // The reader sits at the previous window start after the last reset, so skipping
                // readSinceMark moves it to the new window start.
                long skipped = this.reader.skip(readSinceMark);
                // Marking before reading lets the reset below return here, so the next fill can
                // skip forward from this window's start.
                this.reader.mark(MAX_BUFFER_SIZE);
                int offset = 0;
                // Stops once more than REFILL_THRESHOLD chars are loaded, at end of input, or when
                // a read returns 0 because the buffer is full.
                while (offset <= REFILL_THRESHOLD) {
                    read = this.reader.read(this.buffer, offset, this.buffer.length - offset);
                    if (read == -1) {
                        this.eof = true;
                    }
                    if (read <= 0) {
                        break;
                    }
                    offset += read;
                }
                this.reader.reset();
                // When nothing was read, the window, limit and indices stay as they were.
                if (offset > 0) {
                    boolean fullySkipped;
                    if (skipped == readSinceMark) {
                        fullySkipped = true;
                    } else {
                        fullySkipped = false;
                    }
                    // A short skip would misalign the new window with bufferOffset, so it fails
                    // this check instead.
                    Preconditions2.checkArgument(fullySkipped);
                    this.limit = offset;
                    this.bufferOffset += readSinceMark;
                    this.position = sinceMark;
                    if (this.markPosition != -1) {
                        this.markPosition = 0;
                    }
                    // For example, a full 32768-char window gets 24576, while a 500-char final
                    // window gets 500.
                    this.readAheadLimit = this.limit <= DEFAULT_BUFFER_LIMIT ? this.limit : DEFAULT_BUFFER_LIMIT;
                }
            } catch (IOException ioe) {
                throw new IoRuntimeException(ioe);
            }
        }
    }

    /**
     * Absolute offset of the next char, counted from the start of the stream.
     */
    public int getCurrentOffset() {
        return this.bufferOffset + this.position;
    }

    /**
     * Refills first, so true means the stream has no more chars, not only the window.
     */
    public boolean atEnd() {
        fill();
        if (this.position >= this.limit) {
            return true;
        }
        return false;
    }

    /**
     * Same test as atEnd without refilling, for callers that have just called fill.
     */
    private boolean reachedEnd() {
        if (this.position >= this.limit) {
            return true;
        }
        return false;
    }

    public char peek() {
        fill();
        return reachedEnd() ? EOF_CHAR : this.buffer[this.position];
    }

    public char read() {
        fill();
        // Position grows even at the end, so repeated reads keep returning EOF_CHAR while position
        // moves past limit.
        char c = reachedEnd() ? EOF_CHAR : this.buffer[this.position];
        this.position++;
        return c;
    }

    public void unread() {
        // At window index 0 it throws IoRuntimeException, so stepping back never crosses into a
        // dropped window.
        if (this.position < 1) {
            short key = (short) (CipherSeed.get() ^ 0x986);
            short offsetKey = (short) (CipherSeed.get() ^ 0x609d);
            int[] codes = new int["".length()];
            CodePointReader codeReader = new CodePointReader("");
            int count = 0;
            while (codeReader.hasNext()) {
                int codePoint = codeReader.next();
                CharTransform transform = CharTransform.of(codePoint);
                codes[count] = transform.fromIndex(key + count + transform.toIndex(codePoint) + offsetKey);
                count++;
            }
            String message = new String(codes, 0, count);
            throw new IoRuntimeException(new IOException(message));
        }
        this.position--;
    }

    /**
     * No fill or bounds check, so position may pass limit; later fill and reachedEnd checks treat
     * that as the end.
     */
    public void advance() {
        this.position++;
    }

    public void mark() {
        // Zeroing readAheadLimit forces fill to start a new window at position, giving the marked
        // region room before a reset.
        if (this.limit - this.position < REFILL_THRESHOLD) {
            this.readAheadLimit = 0;
        }
        fill();
        // Set after fill, because fill rebases position to the new window.
        this.markPosition = this.position;
    }

    public void clearMark() {
        this.markPosition = -1;
    }

    public void reset() {
        // Without a mark this throws IoRuntimeException; otherwise it rewinds and clears the mark,
        // so each mark allows one reset.
        if (this.markPosition == -1) {
            short key = (short) (CipherSalt.get() ^ 0x667d);
            int[] codes = new int["".length()];
            CodePointReader codeReader = new CodePointReader("");
            int count = 0;
            while (codeReader.hasNext()) {
                int codePoint = codeReader.next();
                CharTransform transform = CharTransform.of(codePoint);
                codes[count] = transform.fromIndex(transform.toIndex(codePoint) - (key + key + key + count));
                count++;
            }
            String message = new String(codes, 0, count);
            throw new IoRuntimeException(new IOException(message));
        }
        this.position = this.markPosition;
        clearMark();
    }

    /**
     * Returns the distance from position to the first match inside the current window only, e.g.
     * window "ab>c" at position 0 and '>' gives 2.
     */
    public int indexOfChar(char c) {
        fill();
        for (int i = this.position; i < this.limit; i++) {
            if (c == this.buffer[i]) {
                return i - this.position;
            }
        }
        return -1;
    }

    /**
     * Each outer step jumps i to the next char equal to seq's first char, then compares the rest;
     * a match must lie wholly inside the window.
     */
    public int indexOfString(CharSequence seq) {
        fill();
        int c0 = seq.charAt(0);
        for (int i = this.position; i < this.limit; i++) {
            // skip ahead to the next occurrence of the first character
            if (c0 != this.buffer[i]) {
                do {
                    i++;
                } while (i < this.limit && c0 != this.buffer[i]);
            }
            int j = i + 1;
            // end is one past a full match, i + seq.length(); e.g. "-->" found at i 5 gives end 8.
            int end = seq.length() + j - 1;
            if (i < this.limit && end <= this.limit) {
                int k = 1;
                while (j < end && seq.charAt(k) == this.buffer[j]) {
                    j++;
                    k++;
                }
                if (j == end) {
                    return i - this.position;
                }
            }
        }
        return -1;
    }

    public String readUntilChar(char terminator) {
        String result;
        int len = indexOfChar(terminator);
        // Position is left on the terminator; without a match the rest of the window is taken.
        if (len != -1) {
            result = newString(this.buffer, this.stringCache, this.position, len);
            this.position += len;
        } else {
            result = readRemaining();
        }
        return result;
    }

    public String readUntilString(String terminator) {
        String result;
        int len = indexOfString(terminator);
        if (len != -1) {
            result = newString(this.buffer, this.stringCache, this.position, len);
            this.position += len;
        } else if (this.limit - this.position < terminator.length()) {
            result = readRemaining();
        } else {
            int end = (this.limit - terminator.length()) + 1;
            result = newString(this.buffer, this.stringCache, this.position, end - this.position);
            this.position = end;
        }
        return result;
    }

    /**
     * Checks every char against each entry of chars and stops before the first match or at limit;
     * returns "" when nothing was consumed.
     */
    public String readUntilAnyOf(char... chars) {
        fill();
        int i = this.position;
        int start = i;
        int limit = this.limit;
        char[] buf = this.buffer;
        loop0:
        while (i < limit) {
            for (char c : chars) {
                if (buf[i] == c) {
                    break loop0;
                }
            }
            i++;
        }
        this.position = i;
        String result;
        if (i > start) {
            result = newString(this.buffer, this.stringCache, start, i - start);
        } else {
            result = "";
        }
        return result;
    }

    /**
     * chars must be sorted ascending for Arrays.binarySearch, or matches can be missed.
     */
    public String readUntilAnyOfSorted(char... chars) {
        String result;
        fill();
        int startP = this.position;
        int i = startP;
        int limit = this.limit;
        char[] buf = this.buffer;
        while (true) {
            if (i >= limit) {
                break;
            }
            int keyIndex = Arrays.binarySearch(chars, buf[i]);
            if (keyIndex >= 0) {
                break;
            }
            i++;
        }
        this.position = i;
        if (i > startP) {
            result = newString(this.buffer, this.stringCache, startP, i - startP);
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Consumes up to NUL, '&' or '<'; it does not call fill, so it sees only the chars already
     * loaded.
     */
    public String readAttrSegment() {
        int start = this.position;
        int i = start;
        int limit = this.limit;
        char[] buf = this.buffer;
        while (i < limit) {
            switch (buf[i]) {
                case 0:
                case '&':
                case '<':
                    // This break leaves only the switch; the break after the switch ends the loop.
                    break;
                default:
                    i++;
                    continue;
            }
            break;
        }
        this.position = i;
        if (i > start) {
            return newString(this.buffer, this.stringCache, start, i - start);
        }
        return "";
    }

    /**
     * Like readAttrSegment, but '&' is consumed as text and only NUL or '<' stop it; also no fill.
     */
    public String readTextSegment() {
        int start = this.position;
        int i = start;
        int limit = this.limit;
        char[] buf = this.buffer;
        while (i < limit) {
            switch (buf[i]) {
                case 0:
                case '<':
                    break;
                default:
                    i++;
                    continue;
            }
            break;
        }
        this.position = i;
        if (i > start) {
            return newString(this.buffer, this.stringCache, start, i - start);
        }
        return "";
    }

    /**
     * Stops at NUL, tab, LF, FF, CR, space, '/', '<' or '>'.
     */
    public String readNameToken() {
        fill();
        int start = this.position;
        int i = start;
        int limit = this.limit;
        char[] buf = this.buffer;
        while (i < limit) {
            switch (buf[i]) {
                case 0:
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                case '/':
                case '<':
                case '>':
                    break;
                default:
                    i++;
                    continue;
            }
            break;
        }
        this.position = i;
        if (i > start) {
            return newString(this.buffer, this.stringCache, start, i - start);
        }
        return "";
    }

    /**
     * Takes only the window's unread chars; more may follow after the next fill.
     */
    public String readRemaining() {
        fill();
        String result = newString(this.buffer, this.stringCache, this.position, this.limit - this.position);
        this.position = this.limit;
        return result;
    }

    /**
     * ASCII letters are tested first, then Character.isLetter accepts other letters such as 'é'.
     */
    public String readLetters() {
        fill();
        int start = this.position;
        while (true) {
            if (this.position >= this.limit) {
                break;
            }
            char ch = this.buffer[this.position];
            if (ch >= 'A' && ch <= 'Z') {
                this.position++;
            } else if (ch >= 'a' && ch <= 'z') {
                this.position++;
            } else if (!Character.isLetter(ch)) {
                break;
            } else {
                this.position++;
            }
        }
        return newString(this.buffer, this.stringCache, start, this.position - start);
    }

    /**
     * Letters, then digits: "a1b2" gives "a1", "12ab" gives "12", and "x" gives "x".
     */
    public String readAlphanumeric() {
        fill();
        int start = this.position;
        while (true) {
            if (this.position >= this.limit) {
                break;
            }
            char ch = this.buffer[this.position];
            if (ch >= 'A' && ch <= 'Z') {
                this.position++;
            } else if (ch >= 'a' && ch <= 'z') {
                this.position++;
            } else if (!Character.isLetter(ch)) {
                break;
            } else {
                this.position++;
            }
        }
        while (!reachedEnd()) {
            char ch2 = this.buffer[this.position];
            if (ch2 < '0' || ch2 > '9') {
                break;
            }
            this.position++;
        }
        return newString(this.buffer, this.stringCache, start, this.position - start);
    }

    /**
     * Accepts 0-9, A-F and a-f; e.g. "1aF9g" returns "1aF9".
     */
    public String readHexDigits() {
        fill();
        int start = this.position;
        while (this.position < this.limit) {
            char ch = this.buffer[this.position];
            if (ch >= '0' && ch <= '9') {
                this.position++;
            } else if (ch >= 'A' && ch <= 'F') {
                this.position++;
            } else if (ch < 'a' || ch > 'f') {
                break;
            } else {
                this.position++;
            }
        }
        return newString(this.buffer, this.stringCache, start, this.position - start);
    }

    /**
     * ASCII digits only.
     */
    public String readDigits() {
        fill();
        int start = this.position;
        while (this.position < this.limit) {
            char ch = this.buffer[this.position];
            if (ch < '0' || ch > '9') {
                break;
            }
            this.position++;
        }
        return newString(this.buffer, this.stringCache, start, this.position - start);
    }

    public boolean nextCharIs(char c) {
        // atEnd refills before the index is read.
        if (atEnd() || this.buffer[this.position] != c) {
            return false;
        }
        return true;
    }

    /**
     * Compares only inside the current window; a prefix longer than the remaining window chars
     * returns false even if the stream holds it.
     */
    public boolean startsWith(String s) {
        int i = 0;
        fill();
        int matchLength = s.length();
        if (matchLength > this.limit - this.position) {
            return false;
        }
        while (i < matchLength) {
            if (s.charAt(i) != this.buffer[this.position + i]) {
                return false;
            }
            i++;
        }
        return true;
    }

    public boolean startsWithIgnoreCase(String s) {
        int i = 0;
        fill();
        int matchLength = s.length();
        if (matchLength > this.limit - this.position) {
            return false;
        }
        while (i < matchLength) {
            // Each pair is compared after Character.toUpperCase on both sides.
            if (Character.toUpperCase(s.charAt(i)) != Character.toUpperCase(this.buffer[this.position + i])) {
                return false;
            }
            i++;
        }
        return true;
    }

    public boolean nextCharIn(char... chars) {
        if (atEnd()) {
            return false;
        }
        fill();
        char c = this.buffer[this.position];
        for (char n : chars) {
            if (n == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * chars must be sorted ascending for Arrays.binarySearch.
     */
    public boolean nextCharInSorted(char[] chars) {
        fill();
        if (atEnd() || Arrays.binarySearch(chars, this.buffer[this.position]) < 0) {
            return false;
        }
        return true;
    }

    /**
     * Letter test matches readLetters, without moving position.
     */
    public boolean nextIsLetter() {
        if (atEnd()) {
            return false;
        }
        char ch = this.buffer[this.position];
        if (ch >= 'A' && ch <= 'Z') {
            return true;
        }
        if (ch >= 'a' && ch <= 'z') {
            return true;
        }
        if (Character.isLetter(ch)) {
            return true;
        }
        return false;
    }

    public boolean nextIsDigit() {
        if (atEnd()) {
            return false;
        }
        char ch = this.buffer[this.position];
        if (ch < '0' || ch > '9') {
            return false;
        }
        return true;
    }

    public boolean consume(String s) {
        fill();
        if (!startsWith(s)) {
            return false;
        }
        // Advances past s only on a match.
        this.position += s.length();
        return true;
    }

    public boolean consumeIgnoreCase(String s) {
        if (!startsWithIgnoreCase(s)) {
            return false;
        }
        this.position += s.length();
        return true;
    }

    public boolean containsIgnoreCase(String s) {
        // Only the all-lower and all-upper English-locale forms are searched, so "Script" does not
        // match "script".
        if (indexOfString(s.toLowerCase(Locale.ENGLISH)) > -1 || indexOfString(s.toUpperCase(Locale.ENGLISH)) > -1) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Unread window chars, or "" once position has passed limit.
        return limit - position < 0 ? "" : new String(buffer, position, limit - position);
    }

    // Short strings are interned in a small hash-indexed cache to avoid repeated allocations.
    public static String newString(char[] buf, String[] cache, int offset, int len) {
        // e.g. len 13 always allocates a new String and len 0 returns "".
        if (len > MAX_CACHED_LENGTH) {
            return new String(buf, offset, len);
        }
        if (len < 1) {
            return "";
        }
        // Seeds with len * 31 and folds each char as h * 31 + c; for "ab": 62, 2019, 62687, and
        // 62687 & 511 gives slot 223.
        int hashCode = len * 31;
        int i = 0;
        int j = offset;
        while (i < len) {
            hashCode = (hashCode * 31) + buf[j];
            i++;
            j++;
        }
        int slot = hashCode & 511;
        String newString = cache[slot];
        if (newString == null) {
            newString = new String(buf, offset, len);
            cache[slot] = newString;
            return newString;
        } else if (regionMatches(buf, offset, len, newString)) {
            return newString;
        } else {
            newString = new String(buf, offset, len);
            cache[slot] = newString;
            return newString;
        }
    }

    /**
     * ignoreCase holds the number of chars to compare; cmp[offset..offset+ignoreCase) must equal
     * toString exactly, and a length mismatch returns false at once.
     */
    public static boolean regionMatches(char[] cmp, int offset, int ignoreCase, String toString) {
        if (ignoreCase != toString.length()) {
            return false;
        }
        int pos = 0;
        while (true) {
            int i = ignoreCase - 1;
            if (ignoreCase == 0) {
                return true;
            }
            char c = cmp[offset];
            offset++;
            if (c != toString.charAt(pos)) {
                return false;
            }
            pos++;
            ignoreCase = i;
        }
    }

    /**
     * start is a window index, not an absolute offset.
     */
    public boolean matchesAt(int start, int length, String s) {
        return regionMatches(this.buffer, start, length, s);
    }
}
