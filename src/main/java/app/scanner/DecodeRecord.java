/*
 * Mutable record of timing, count, status, mode, flag, checksum, offset and size values plus a raw
 * byte payload. Each field is public and also has a plain getter and setter, so code may use
 * either form. There is no validation or derived state, and nothing ties the start, end and
 * last-update times to each other.
 */
package app.scanner;

public class DecodeRecord {
    public long checksum;
    public int count;
    public long endTime;
    public int flags;
    public long lastUpdate;
    public int mode;
    public long offset;
    public byte[] payload;
    public long size;
    public long startTime;
    public int status;

    public long getLastUpdate() {
        return this.lastUpdate;
    }

    public void setLastUpdate(long j) {
        this.lastUpdate = j;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long j) {
        this.startTime = j;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int i) {
        this.mode = i;
    }

    public int getFlags() {
        return this.flags;
    }

    public void setFlags(int i) {
        this.flags = i;
    }

    public long getChecksum() {
        return this.checksum;
    }

    public void setChecksum(long j) {
        this.checksum = j;
    }

    public long getOffset() {
        return this.offset;
    }

    public void setOffset(long j) {
        this.offset = j;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long j) {
        this.size = j;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long j) {
        this.endTime = j;
    }

    /**
     * Returns the stored array reference itself, so changes made by the caller are visible to
     * every later reader of this record.
     */
    public byte[] getPayload() {
        return this.payload;
    }

    /**
     * Stores the caller's array without copying; null is accepted and returned as is by
     * getPayload().
     */
    public void setPayload(byte[] bArr) {
        this.payload = bArr;
    }
}
