// Stand-in for the RFID device service's data callback interface (com.zebra.rfid.api3.IRFIDDeviceDataCallBack), which
// the app's RfidCallbackStub and RfidCallbackProxy implement. The app names the two calls both KGo/TGo and
// onDataString/onDataCode; each pair hands on to the other, so an implementer overrides one pair.
package com.zebra.rfid.api3;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRFIDDeviceDataCallBack extends IInterface {

    default void KGo(String data) throws RemoteException {
        onDataString(data);
    }

    default void TGo(int code, String data) throws RemoteException {
        onDataCode(code, data);
    }

    default void onDataString(String data) throws RemoteException {
        KGo(data);
    }

    default void onDataCode(int code, String data) throws RemoteException {
        TGo(code, data);
    }
}
