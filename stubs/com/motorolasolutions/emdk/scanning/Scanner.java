// Stand-in for the older device SDK's scanner (com.motorolasolutions.emdk.scanning.Scanner). Once enabled and asked
// to read, it delivers to its data listener the scan that a run or a test hands to scan(...); it keeps the parameters
// it is given.
package com.motorolasolutions.emdk.scanning;

public class Scanner {

    public static class ScannerInfo {
        public enum ScannerClass { SCANNER_CLASS_IMAGER, SCANNER_CLASS_LASER, SCANNER_CLASS_CAMERA }

        public enum ScannerType { SCANNER_INTERNAL, SCANNER_BLUETOOTH_SSI }

        public String friendlyName;
        public boolean defaultScanner;
        public ScannerType scannerType;
        public ScannerClass scannerClass;

        public ScannerInfo(String friendlyName, boolean defaultScanner, ScannerType scannerType, ScannerClass scannerClass) {
            this.friendlyName = friendlyName;
            this.defaultScanner = defaultScanner;
            this.scannerType = scannerType;
            this.scannerClass = scannerClass;
        }
    }

    public static class Parameters {
    }

    public static class ScannerExceptions extends Exception {
        public ScannerExceptions(String message) {
            super(message);
        }
    }

    public interface DataListener {
        void onDataEvent(ScanResult result);
    }

    private final ScannerInfo info;
    private Parameters parameters = new Parameters();
    private DataListener dataListener;
    private boolean enabled;
    private boolean reading;

    public Scanner(ScannerInfo info) {
        this.info = info;
    }

    public ScannerInfo getScannerInfo() {
        return info;
    }

    public void setDataListener(DataListener listener) {
        dataListener = listener;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
        reading = false;
    }

    public void read() throws ScannerExceptions {
        if (!enabled) {
            throw new ScannerExceptions("scanner not enabled");
        }
        reading = true;
    }

    public void setParameters(Parameters parameters) throws ScannerExceptions, InterruptedException {
        this.parameters = parameters;
    }

    public Parameters getParameters() {
        return parameters;
    }

    // The scan trigger: delivered only while enabled with a read pending; returns whether it was delivered.
    public boolean scan(String data, String labelType) {
        if (!enabled || !reading || dataListener == null) {
            return false;
        }
        reading = false;
        dataListener.onDataEvent(new ScanResult(data, labelType));
        return true;
    }
}
