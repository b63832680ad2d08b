/*
 * Holds one reading's time, sequence number and status. setValues overwrites all three together.
 */
package app.scanner;

public class ReadingRecord {
    public long timeMillis;
    public int status;
    public int sequence;

    public ReadingRecord(RfidReader3 reader) {
    }

    /**
     * Parameters come in the order time, sequence, status, which differs from the field order.
     */
    public void setValues(long time, int sequenceNumber, int readingStatus) {
        this.timeMillis = time;
        this.sequence = sequenceNumber;
        this.status = readingStatus;
    }

    public int getSequence() {
        return this.sequence;
    }

    public int getStatus() {
        return this.status;
    }

    public long getTimeMillis() {
        return this.timeMillis;
    }
}
