// Stand-in for the RFID device service (the device side of com.zebra.rfid.api3.IRFIDDeviceInterface). It does the
// device's part plainly: while enabled it hands the tags that a run or a test gives to readTag(...) to its data
// callback and keeps them until the buffer is cleared; it remembers the settings it is told.
package com.zebra.rfid.api3;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RFIDDevice extends Binder implements IRFIDDeviceInterface {

    private final String name;
    private final ArrayList<String> tags = new ArrayList<String>();
    private final HashMap<String, String> settings = new HashMap<String, String>();
    private IRFIDDeviceDataCallBack callback;
    private boolean enabled;
    private boolean connected = true;
    private String filter;

    public RFIDDevice(String name) {
        this.name = name;
    }

    // The read trigger: the reader sees one tag. Returns whether it was taken (the device is enabled).
    public boolean readTag(String tag) throws RemoteException {
        if (!enabled || !connected || (filter != null && !filter.isEmpty() && !tag.startsWith(filter))) {
            return false;
        }
        tags.add(tag);
        if (callback != null) {
            callback.KGo(tag);
        }
        return true;
    }

    public List<String> getTags() {
        return tags;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public String iHX() {
        return name;
    }

    @Override
    public boolean DHX(String deviceName) {
        return name.equals(deviceName);
    }

    @Override
    public void CHX() {
        enabled = false;
    }

    @Override
    public void QHX(String filter) {
        this.filter = filter;
    }

    @Override
    public void otX(IRFIDDeviceDataCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void sHX() {
        tags.clear();
    }

    @Override
    public void afo() {
        tags.clear();
        settings.clear();
        filter = null;
        enabled = false;
    }

    @Override
    public void lHX(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void Soo(IBinder binder) {
        connected = true;
    }

    @Override
    public boolean CxX(String option, boolean value) {
        settings.put(option, String.valueOf(value));
        return true;
    }

    @Override
    public void Zfo(String label) {
        settings.put("label", label);
    }

    @Override
    public void eHX(int antenna, boolean power) {
        settings.put("antenna" + antenna, String.valueOf(power));
    }

    @Override
    public void vGo() {
        connected = false;
        enabled = false;
    }

    @Override
    public void JJo(int mode) {
        settings.put("mode", String.valueOf(mode));
    }

    @Override
    public int juX() {
        return tags.size();
    }

    @Override
    public boolean rJo(String name, String value) {
        settings.put(name, value);
        return true;
    }

    @Override
    public String puX(String name) {
        return settings.get(name);
    }
}
