/*
 * Joins listening and labeling with writing text one line at a time.
 */
package app.scanner;

public interface LineSink
extends DataListener,
Labeled {
    public void writeLine(String line);
}
