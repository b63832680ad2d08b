// Stand-in for the enterprise keyboard service interface (com.symbol.ekb.IEkbService) that the app's EkbServiceStub
// and EkbServiceProxy implement.
package com.symbol.ekb;

import android.os.IInterface;
import android.os.RemoteException;

public interface IEkbService extends IInterface {

    void UWo(String appName, int eventType, String eventData) throws RemoteException;

    void ktX(String serviceName) throws RemoteException;

    void vxX(String serviceName) throws RemoteException;

    void rxX(String serviceName) throws RemoteException;
}
