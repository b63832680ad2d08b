/*
 * Contract for turning text into a BitMatrix barcode of a given format and size, with an optional
 * hints table.
 */
package app.scanner;

import java.util.Hashtable;

public interface BarcodeEncoder {
    BitMatrix encodeSimple(String contents, NamedConstant format, int width, int height) throws DeviceException3;

    BitMatrix encode(String contents, NamedConstant format, int width, int height, Hashtable hints) throws DeviceException3;
}
