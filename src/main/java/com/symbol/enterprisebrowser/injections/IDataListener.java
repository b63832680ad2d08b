package com.symbol.enterprisebrowser.injections;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The listener that a client of the data-injection service registers: the service hands it the data that a page
 * or the service produced, as a Bundle. DataListenerStub and DataListenerProxy implement it.
 */
public interface IDataListener extends IInterface
{
	void onDataReceived(Bundle data) throws RemoteException;
}
