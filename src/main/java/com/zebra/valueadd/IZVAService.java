/*
 * Binder interface with one command call, whose cXo default forwards its argument to sendCommand
 * unchanged, RemoteException included.
 */
package com.zebra.valueadd;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * AIDL interface
 */
public interface IZVAService extends IInterface {
    String sendCommand(String command) throws RemoteException;

    default String cXo(String command) throws RemoteException {
        return sendCommand(command);
    }
}
