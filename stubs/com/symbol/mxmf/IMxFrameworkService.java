// Stand-in for the device-management service interface (com.symbol.mxmf.IMxFrameworkService) that the app's
// MxFrameworkStub and FrameworkServiceProxy implement: vXo sends a request, dXo a request with parameters.
package com.symbol.mxmf;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface IMxFrameworkService extends IInterface {

    String vXo(String request) throws RemoteException;

    String dXo(String request, Map params) throws RemoteException;

    // The app also sends a plain request under these three names; they are the same call as vXo.
    default String invoke(String request) throws RemoteException {
        return vXo(request);
    }

    default String submit(String request) throws RemoteException {
        return vXo(request);
    }

    default String sendRequest(String request) throws RemoteException {
        return vXo(request);
    }
}
