// Stand-in for the device's privileged-API service interface (com.symbol.mxmf.proxyframework.IZebraPrivAPI):
// XmX reads the granted privileges, SxX sets them, SJo sets a property.
package com.symbol.mxmf.proxyframework;

import android.os.IInterface;
import android.os.RemoteException;

public interface IZebraPrivAPI extends IInterface {

    int XmX() throws RemoteException;

    void SxX(int privileges) throws RemoteException;

    void SJo(String property, String value) throws RemoteException;

    // The app also reads and sets the privileges under these two names; they are the same calls as XmX and SxX.
    default int getPrivCount() throws RemoteException {
        return XmX();
    }

    default void setPrivMode(int privileges) throws RemoteException {
        SxX(privileges);
    }
}
