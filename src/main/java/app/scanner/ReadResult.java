package app.scanner;

/**
 * Holds a count and a ready flag.
 */
public class ReadResult {

    public int count;

    public boolean ready;

    /**
     * Constructs an instance.
     */
    public ReadResult( CardFile file ) {
    }

    /**
     * Returns the count.
     */
    public int getCount() {
        return count;
    }

    /**
     * Returns the ready flag.
     */
    public boolean isReady() {
        return ready;
    }

}
