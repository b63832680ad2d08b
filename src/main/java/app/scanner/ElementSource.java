/*
 * Supplies a list of scanner devices and may fail with ScanException.
 */
package app.scanner;

import java.util.ArrayList;

public interface ElementSource {
    ArrayList<ScannerDevice> listElements() throws ScanException;
}
