/*
 * Holds a scan level, a timestamp, and row and column counts, which default to the default level
 * and zero. The Half getters and the Doubled setters scale by two, so setRowsDoubled(5) stores 10
 * and getRowsHalf then returns 5.
 */
package app.scanner;

/**
 * Scanner region configuration.
 */
public class ScanRegion2 {

    public ScanLevel mode = ScanLevel.DEFAULT_LEVEL;

    public long timestamp = 0l;

    public int columns = 0;

    public int rows = 0;

    public ScanRegion2(StateOwner owner) {
    }

    public ScanRegion2(StateOwner owner, ScanLevel mode, int rows, int columns, long timestamp) {
        this.mode = mode;
        this.rows = rows;
        this.columns = columns;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ScanLevel getMode() {
        return mode;
    }

    public void setMode(ScanLevel mode) {
        this.mode = mode;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRows() {
        return rows;
    }

    public int getRowsHalf() {
        // Integer division truncates, so 7 rows reads back as 3; an odd stored count does not
        // survive a halve-then-double round trip.
        return rows / 2;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setRowsDoubled(int rows) {
        // The doubling is unchecked int arithmetic, so inputs above Integer.MAX_VALUE/2 wrap
        // around to negative values.
        this.rows = rows * 2;
    }

    public int getColumns() {
        return columns;
    }

    public int getColumnsHalf() {
        return columns / 2;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setColumnsDoubled(int columns) {
        this.columns = columns * 2;
    }

}
