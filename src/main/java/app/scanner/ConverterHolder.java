/*
 * Wraps a fresh ScanState; the reader passed to the constructor is not stored.
 */
package app.scanner;

public class ConverterHolder {
    
    public ScanState state;

    public ConverterHolder(RfidReader3 reader) {
        state = new ScanState();
    }

}
