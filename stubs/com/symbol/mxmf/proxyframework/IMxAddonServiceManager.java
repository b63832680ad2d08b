// Stand-in for the device-management add-on service interface (com.symbol.mxmf.proxyframework.IMxAddonServiceManager)
// that the app's MxAddonServiceManagerStub and its proxy implement; the members are the ones its transactions call.
package com.symbol.mxmf.proxyframework;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMxAddonServiceManager extends IInterface {

    boolean UtX() throws RemoteException;

    void kxX() throws RemoteException;

    void OxX() throws RemoteException;

    void WpX() throws RemoteException;

    boolean dxX() throws RemoteException;

    boolean bmX() throws RemoteException;

    boolean bxX() throws RemoteException;

    boolean PxX() throws RemoteException;

    boolean IxX() throws RemoteException;

    boolean HuX() throws RemoteException;

    boolean MJo(boolean value) throws RemoteException;

    boolean tuX() throws RemoteException;

    boolean GMo(boolean value) throws RemoteException;

    void yJo(String first, String second) throws RemoteException;

    String VZX(String value) throws RemoteException;

    boolean bfo() throws RemoteException;

    boolean aWo(boolean value) throws RemoteException;

    String sZX() throws RemoteException;

    boolean Ufo(String value) throws RemoteException;

    String xuX() throws RemoteException;

    boolean AxX(String first, String second) throws RemoteException;

    boolean MxX(String first, String second) throws RemoteException;

    boolean wfo(String first, String second) throws RemoteException;

    void sJo(String value, boolean flag) throws RemoteException;

    String rpX(String value) throws RemoteException;
}
