/*
 * Mutable record of a scan's count, size, three long timestamps and flags, with a getter and
 * setter pair for each field.
 */
package app.scanner;

/**
 * <p/>
 * This is the internal class representation of the scan record.
 */
public class ScanCountRecord {

    //member variables

    public int count;

    public int size;

    /**
     * firstTime, lastTime, startTime and flags start at -1, while count and size get the Java
     * default of 0. The empty constructor leaves all of these initial values in place.
     */
    public long firstTime = -1;

    public long lastTime = -1;

    public long startTime = -1;

    public int flags = -1;


    //methods

    //constructor
    public ScanCountRecord() {

    }


    //accessors
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size1) {
        this.size = size1;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(long time) {
        this.firstTime = time;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long time) {
        this.lastTime = time;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags1) {
        this.flags = flags1;
    }
}
