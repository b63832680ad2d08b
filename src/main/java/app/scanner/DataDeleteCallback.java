/*
 * Single-method callback that hands a FieldBuffer to the implementer.
 */
package app.scanner;

public interface DataDeleteCallback {
    void msrDataDel(FieldBuffer fd);
}
