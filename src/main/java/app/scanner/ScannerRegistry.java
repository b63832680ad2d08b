/*
 * Creates a DefaultService as the shared Device on the first getInstance call and returns it
 * afterwards. A value assigned to the public field beforehand is returned instead.
 */
package app.scanner;

public class ScannerRegistry {
    public static Device instance = null;

    public static Device getInstance() {
        if (ScannerRegistry.instance == null) {
        	ScannerRegistry.instance = new DefaultService();
        }
        return ScannerRegistry.instance;
    }
}
