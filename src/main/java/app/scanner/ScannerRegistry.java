package app.scanner;

public class ScannerRegistry {
    public static NodeStore instance = null;

    public static NodeStore getInstance() {
        if (ScannerRegistry.instance == null) {
        	ScannerRegistry.instance = new DefaultNodeStore();
        }
        return ScannerRegistry.instance;
    }
}
