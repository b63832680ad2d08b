package app.scanner;

/**
 * data structure to hold a short.
 */
public class ShortHolder2 {
    
    public short value;

}
