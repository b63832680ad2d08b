package com.symbol.enterprisebrowser.injections;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The app's own data-injection service, as other apps bind to it: they check the connection, register a listener
 * for the data, send configuration and bundles, and inject data into the page. DataInjectionStub (with its
 * InjectionCallback) and DataInjectionProxy implement it; the transaction codes follow the order below.
 */
public interface IEBDataInjectionService extends IInterface
{
	boolean isConnected() throws RemoteException;

	void unregisterListener(IDataListener listener) throws RemoteException;

	void registerListener(IDataListener listener) throws RemoteException;

	void removeListener(IDataListener listener) throws RemoteException;

	void updateConfig(Bundle config) throws RemoteException;

	void setConfig(Bundle config) throws RemoteException;

	void sendBundle(Bundle data) throws RemoteException;

	Bundle injectData(Bundle data) throws RemoteException;
}
