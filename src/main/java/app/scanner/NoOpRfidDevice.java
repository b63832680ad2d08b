/*
 * Implements IRFIDDeviceInterface with every method doing nothing: void methods are empty, boolean
 * ones return false, String and IBinder ones return null, and juX returns 0. No state is kept and
 * no method throws, so an instance can be handed to code that needs this interface without any
 * call reaching RFID hardware.
 */
package app.scanner;

import android.os.IBinder;
import android.os.RemoteException;

import com.zebra.rfid.api3.IRFIDDeviceDataCallBack;
import com.zebra.rfid.api3.IRFIDDeviceInterface;

public class NoOpRfidDevice implements IRFIDDeviceInterface {
    @Override
    public boolean CxX(String str, boolean disconnect) throws RemoteException {
        return false;
    }

    @Override
    public void CHX() throws RemoteException {

    }

    @Override
    public boolean DHX(String str) throws RemoteException {
        return false;
    }

    @Override
    public void JJo(int mode) throws RemoteException {

    }

    @Override
    public void QHX(String str) throws RemoteException {

    }

    @Override
    public String iHX() throws RemoteException {
        return null;
    }

    @Override
    public void afo() throws RemoteException {

    }

    @Override
    public void Soo(IBinder iBinder) throws RemoteException {

    }

    @Override
    public void Zfo(String str) throws RemoteException {

    }

    @Override
    public void sHX() throws RemoteException {

    }

    @Override
    public int juX() throws RemoteException {
        return 0;
    }

    /**
     * Returns null, so there is no Binder behind this object.
     */
    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void eHX(int which, boolean enable) throws RemoteException {

    }

    @Override
    public void lHX(boolean enable) throws RemoteException {

    }

    /**
     * The callback is not stored, so no data is ever delivered to it.
     */
    @Override
    public void otX(IRFIDDeviceDataCallBack iRFIDDeviceDataCallBack) throws RemoteException {

    }

    @Override
    public String puX(String str) throws RemoteException {
        return null;
    }

    @Override
    public boolean rJo(String str, String value) throws RemoteException {
        return false;
    }

    @Override
    public void vGo() throws RemoteException {

    }
}
