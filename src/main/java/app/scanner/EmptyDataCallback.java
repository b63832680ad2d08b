/*
 * Implements the RFID device data callback with two data handlers that discard their arguments.
 */
package app.scanner;

import android.os.IBinder;
import android.os.RemoteException;

import com.zebra.rfid.api3.IRFIDDeviceDataCallBack;

/*
** Callback whose methods do nothing.
*/
public class EmptyDataCallback implements IRFIDDeviceDataCallBack {
    @Override
    public void KGo(String data) throws RemoteException { }

    @Override
    public void TGo(int code, String data) throws RemoteException { }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
