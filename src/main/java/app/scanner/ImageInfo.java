/*
 * Mutable record of an image's width, height and depth, its rows and columns, a ParamHolder state,
 * and start and end times, all held in public fields with plain getters and setters.
 */
package app.scanner;

public class ImageInfo {
    public int width;
    public int height;
    public int depth;
    public int rows;
    public int columns;

    public ParamHolder state;
    public long startTime;
    public long endTime;

    public ImageInfo(CardFile cardFile) {
        // The ParamHolder receives this object while every numeric field still holds its default
        // of 0.
        this.state = new ParamHolder(this);
    }

    public ParamHolder getState() {
        return state;
    }

    public void setState(ParamHolder state) {
        // Unlike the constructor, replacing the state here does not hand this object to the new
        // ParamHolder.
        this.state = state;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
