/*
 * Takes a Segment in its constructor but keeps nothing from it.
 */
package app.scanner;

public class EmptyBinder {
    public EmptyBinder(final Segment segment) {
        super();
    }
}
