// Stand-in for the device SDK's barcode scanner (com.symbol.emdk.barcode.Scanner). It does the device's part plainly:
// once enabled and asked to read, it delivers to its data listeners the scan that a run or a test hands to scan(...),
// and tells its status listeners of each state change. It keeps the ScannerConfig it was given.
package com.symbol.emdk.barcode;

import java.util.ArrayList;

public class Scanner {

    public enum TriggerType { HARD, SOFT_ONCE, SOFT_ALWAYS }

    public interface DataListener {
        void onData(ScanDataCollection scanDataCollection);
    }

    public interface StatusListener {
        void onStatus(StatusData statusData);
    }

    public TriggerType triggerType = TriggerType.HARD;

    private final ScannerInfo info;
    private final ArrayList<DataListener> dataListeners = new ArrayList<DataListener>();
    private final ArrayList<StatusListener> statusListeners = new ArrayList<StatusListener>();
    private ScannerConfig config = new ScannerConfig();
    private boolean enabled;
    private boolean readPending;

    public Scanner(ScannerInfo info) {
        this.info = info;
    }

    public ScannerInfo getScannerInfo() {
        return info;
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    public void removeDataListener(DataListener listener) {
        dataListeners.remove(listener);
    }

    public void addStatusListener(StatusListener listener) {
        statusListeners.add(listener);
    }

    public void enable() {
        enabled = true;
        status(StatusData.ScannerStates.IDLE);
    }

    public void disable() {
        enabled = false;
        readPending = false;
        status(StatusData.ScannerStates.DISABLED);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void read() {
        if (!enabled) {
            throw new IllegalStateException("scanner not enabled");
        }
        readPending = true;
        status(StatusData.ScannerStates.WAITING);
    }

    public void cancelRead() {
        readPending = false;
        if (enabled) {
            status(StatusData.ScannerStates.IDLE);
        }
    }

    public ScannerConfig getConfig() {
        return config;
    }

    public void setConfig(ScannerConfig config) {
        this.config = config;
    }

    public void release() {
        disable();
        dataListeners.clear();
        statusListeners.clear();
    }

    // The scan trigger: hands one decoded label to the scanner. Delivered only while enabled with a read pending;
    // returns whether it was delivered.
    public boolean scan(String data, ScanDataCollection.LabelType labelType) {
        return scan(new ScanDataCollection(labelType.name(), null, new ScanDataCollection.ScanData(data, labelType)));
    }

    public boolean scan(ScanDataCollection collection) {
        if (!enabled || !readPending) {
            return false;
        }
        status(StatusData.ScannerStates.SCANNING);
        if (triggerType != TriggerType.SOFT_ALWAYS) {
            readPending = false;
        }
        for (DataListener listener : new ArrayList<DataListener>(dataListeners)) {
            listener.onData(collection);
        }
        status(readPending ? StatusData.ScannerStates.WAITING : StatusData.ScannerStates.IDLE);
        return true;
    }

    private void status(StatusData.ScannerStates state) {
        StatusData data = new StatusData(state, info.getFriendlyName());
        for (StatusListener listener : new ArrayList<StatusListener>(statusListeners)) {
            listener.onStatus(data);
        }
    }
}
