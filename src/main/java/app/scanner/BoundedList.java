/*
 * An ArrayList of StatusResult that carries a size limit; hasRoom reports whether it is reached,
 * but add never checks it, so callers must ask first.
 */
package app.scanner;

import java.util.ArrayList;

public class BoundedList extends ArrayList<StatusResult> {

    public static final int DEFAULT_CAPACITY = 16;
    public final int maxSize;

    public BoundedList (int capacity, int maxSize_) {
        super(capacity);
        maxSize=maxSize_;
    }

    public boolean hasRoom()
    {
        // Strict comparison: with maxSize 3, sizes 0 to 2 report room and size 3 does not.
        return size()<maxSize;
    }

    public int getMaxSize( ) { return maxSize; }

    public static BoundedList  newEmpty()
    {
        // A limit of 0 makes hasRoom false from the start.
        return new BoundedList(/*capacity=*/0, /*maxSize=*/0);
    }

    public static BoundedList withMaxSize(int maxSize)
    {
        return new BoundedList( /*capacity=*/DEFAULT_CAPACITY, maxSize);
    }
}
