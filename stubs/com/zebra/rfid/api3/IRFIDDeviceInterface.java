// Stand-in for the RFID device service interface (com.zebra.rfid.api3.IRFIDDeviceInterface), which the app's
// RfidDeviceStub, its proxy and NoOpRfidDevice implement (RfidDeviceClient names what each call does).
package com.zebra.rfid.api3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRFIDDeviceInterface extends IInterface {

    String iHX() throws RemoteException;

    boolean DHX(String deviceName) throws RemoteException;

    void CHX() throws RemoteException;

    void QHX(String filter) throws RemoteException;

    void otX(IRFIDDeviceDataCallBack callback) throws RemoteException;

    void sHX() throws RemoteException;

    void afo() throws RemoteException;

    void lHX(boolean enabled) throws RemoteException;

    void Soo(IBinder binder) throws RemoteException;

    boolean CxX(String option, boolean value) throws RemoteException;

    void Zfo(String label) throws RemoteException;

    void eHX(int antenna, boolean power) throws RemoteException;

    void vGo() throws RemoteException;

    void JJo(int mode) throws RemoteException;

    int juX() throws RemoteException;

    boolean rJo(String name, String value) throws RemoteException;

    String puX(String name) throws RemoteException;
}
