/*
 * Keeps the mutable state of a decoding pass in one object: positions, lengths, counters, a mark,
 * flags, byte and char buffers, a pending list and linked Record and MediaInfo objects, with a
 * getter and setter for each field. It holds no logic of its own. Setters assign directly without
 * validation or copying, and because every field is also public, callers can read and write the
 * fields either way.
 */
package app.scanner;

import java.util.ArrayList;

public class DecoderState2 {

    public int state;
    public int mark;
    public byte[] scratch;
    public int position;
    public int length;
    public long checksum;

    public long timestamp;
    public long totalBytes;
    public int lineNumber;
    public int columnNumber;

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public byte[] getScratch() {
        return scratch;
    }

    /**
     * Stores the caller's array reference itself, so later writes to that array are visible here;
     * the other array and list setters behave the same.
     */
    public void setScratch(byte[] scratch) {
        this.scratch = scratch;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public long getChecksum() {
        return checksum;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }



    public long getBitBuffer() {
        return bitBuffer;
    }

    public void setBitBuffer(long bitBuffer) {
        this.bitBuffer = bitBuffer;
    }

    public long bitBuffer;



    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(int columnNumber) {
        this.columnNumber = columnNumber;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String text;

    public byte[] inBuffer;
    /**
     * Starts at -1, while every other field takes Java's default of zero, false or null, so an
     * unset depth differs from depth 0.
     */
    public int depth = -1;
    public byte[] getInBuffer() {
        return inBuffer;
    }

    public void setInBuffer(byte[] inBuffer) {
        this.inBuffer = inBuffer;
    }

    /**
     * dirty, closed, finished and eof are independent flags; nothing in this class links them or
     * resets them.
     */
    public boolean dirty;

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public boolean closed;

    public byte[] getOutBuffer() {
        return outBuffer;
    }

    public void setOutBuffer(byte[] outBuffer) {
        this.outBuffer = outBuffer;
    }

    public char[] getCharBuffer() {
        return charBuffer;
    }

    public void setCharBuffer(char[] charBuffer) {
        this.charBuffer = charBuffer;
    }

    public ArrayList getPending() {
        return pending;
    }

    public void setPending(ArrayList pending) {
        this.pending = pending;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public Record getTable() {
        return table;
    }

    public void setTable(Record table) {
        this.table = table;
    }

    public MediaInfo getContext() {
        return context;
    }

    public void setContext(MediaInfo context) {
        this.context = context;
    }

    public boolean finished;

    public byte[] outBuffer;
    public char[] charBuffer;
    /**
     * Raw ArrayList with no element type, so elements come back as Object and must be cast by
     * whoever reads them.
     */
    public ArrayList pending;
    public Record table;
    public MediaInfo context;
    public boolean eof;

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isEof() {
        return eof;
    }

    public void setEof(boolean eof) {
        this.eof = eof;
    }

}
