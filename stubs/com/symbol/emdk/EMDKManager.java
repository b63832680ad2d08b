// Stand-in for the device SDK's entry point (com.symbol.emdk.EMDKManager): opens at once, hands its listener the
// manager, and gives out one feature manager (barcode, notification, serial) per feature type.
package com.symbol.emdk;

import android.content.Context;

import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.notification.NotificationManager;
import com.symbol.emdk.serialcomm.SerialCommManager;

import java.util.EnumMap;

public class EMDKManager {

    public enum FEATURE_TYPE { BARCODE, NOTIFICATION, SERIALCOMM_EX }

    public interface EMDKListener {
        void onOpened(EMDKManager emdkManager);

        void onClosed();
    }

    private final EMDKListener listener;
    private final EnumMap<FEATURE_TYPE, Object> features = new EnumMap<FEATURE_TYPE, Object>(FEATURE_TYPE.class);

    private EMDKManager(EMDKListener listener) {
        this.listener = listener;
    }

    public static EMDKManager getEMDKManager(Context context, EMDKListener listener) {
        EMDKManager manager = new EMDKManager(listener);
        listener.onOpened(manager);
        return manager;
    }

    public Object getInstance(FEATURE_TYPE type) {
        Object feature = features.get(type);
        if (feature == null) {
            if (type == FEATURE_TYPE.BARCODE) {
                feature = new BarcodeManager();
            } else if (type == FEATURE_TYPE.NOTIFICATION) {
                feature = new NotificationManager();
            } else {
                feature = new SerialCommManager();
            }
            features.put(type, feature);
        }
        return feature;
    }

    public void release(FEATURE_TYPE type) {
        features.remove(type);
    }

    public void release() {
        features.clear();
        if (listener != null) {
            listener.onClosed();
        }
    }
}
