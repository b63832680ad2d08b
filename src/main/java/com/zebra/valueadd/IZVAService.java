package com.zebra.valueadd;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * AIDL interface
 */
public interface IZVAService extends IInterface {
    String cXo(String command) throws RemoteException;
}
