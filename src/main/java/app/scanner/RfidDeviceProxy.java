package app.scanner;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zebra.rfid.api3.IRFIDDeviceDataCallBack;
import com.zebra.rfid.api3.IRFIDDeviceInterface;

/**
 * Client side of the RFID device service: each call goes to the remote binder under the
 * transaction code that RfidDeviceStub.onTransact answers; when the binder does not take it,
 * the call goes to the registered default implementation.
 */
public class RfidDeviceProxy implements IRFIDDeviceInterface {

    public static IRFIDDeviceInterface defaultImpl;
    public IBinder remote;

    public RfidDeviceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private String descriptor() {
        return CryptoUtil.decodeXorStringB("", (short)(RandomSource2.getSeedValue() ^ 0x4d1c));
    }

    // Sends one call; returns the reply to read, or null when the default implementation must take it.
    private Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            if (!remote.transact(code, data, reply, 0) && defaultImpl != null) {
                reply.recycle();
                return null;
            }
            reply.readException();
            return reply;
        } finally {
            data.recycle();
        }
    }

    private Parcel start() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor());
        return data;
    }

    @Override
    public String iHX() throws RemoteException {
        Parcel reply = call(1, start());
        if (reply == null) return defaultImpl.iHX();
        try { return reply.readString(); } finally { reply.recycle(); }
    }

    @Override
    public boolean DHX(String deviceName) throws RemoteException {
        Parcel data = start();
        data.writeString(deviceName);
        Parcel reply = call(2, data);
        if (reply == null) return defaultImpl.DHX(deviceName);
        try { return reply.readInt() != 0; } finally { reply.recycle(); }
    }

    @Override
    public void CHX() throws RemoteException {
        Parcel reply = call(3, start());
        if (reply == null) defaultImpl.CHX(); else reply.recycle();
    }

    @Override
    public void QHX(String filter) throws RemoteException {
        Parcel data = start();
        data.writeString(filter);
        Parcel reply = call(4, data);
        if (reply == null) defaultImpl.QHX(filter); else reply.recycle();
    }

    @Override
    public void otX(IRFIDDeviceDataCallBack callback) throws RemoteException {
        Parcel data = start();
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        Parcel reply = call(5, data);
        if (reply == null) defaultImpl.otX(callback); else reply.recycle();
    }

    @Override
    public void sHX() throws RemoteException {
        Parcel reply = call(6, start());
        if (reply == null) defaultImpl.sHX(); else reply.recycle();
    }

    @Override
    public void afo() throws RemoteException {
        Parcel reply = call(7, start());
        if (reply == null) defaultImpl.afo(); else reply.recycle();
    }

    @Override
    public void lHX(boolean enabled) throws RemoteException {
        Parcel data = start();
        data.writeInt(enabled ? 1 : 0);
        Parcel reply = call(8, data);
        if (reply == null) defaultImpl.lHX(enabled); else reply.recycle();
    }

    @Override
    public void Soo(IBinder binder) throws RemoteException {
        Parcel data = start();
        data.writeStrongBinder(binder);
        Parcel reply = call(9, data);
        if (reply == null) defaultImpl.Soo(binder); else reply.recycle();
    }

    @Override
    public boolean CxX(String option, boolean value) throws RemoteException {
        Parcel data = start();
        data.writeString(option);
        data.writeInt(value ? 1 : 0);
        Parcel reply = call(10, data);
        if (reply == null) return defaultImpl.CxX(option, value);
        try { return reply.readInt() != 0; } finally { reply.recycle(); }
    }

    @Override
    public void Zfo(String label) throws RemoteException {
        Parcel data = start();
        data.writeString(label);
        Parcel reply = call(11, data);
        if (reply == null) defaultImpl.Zfo(label); else reply.recycle();
    }

    @Override
    public void eHX(int antenna, boolean power) throws RemoteException {
        Parcel data = start();
        data.writeInt(antenna);
        data.writeInt(power ? 1 : 0);
        Parcel reply = call(12, data);
        if (reply == null) defaultImpl.eHX(antenna, power); else reply.recycle();
    }

    @Override
    public void vGo() throws RemoteException {
        Parcel reply = call(13, start());
        if (reply == null) defaultImpl.vGo(); else reply.recycle();
    }

    @Override
    public void JJo(int mode) throws RemoteException {
        Parcel data = start();
        data.writeInt(mode);
        Parcel reply = call(14, data);
        if (reply == null) defaultImpl.JJo(mode); else reply.recycle();
    }

    @Override
    public int juX() throws RemoteException {
        Parcel reply = call(15, start());
        if (reply == null) return defaultImpl.juX();
        try { return reply.readInt(); } finally { reply.recycle(); }
    }

    @Override
    public boolean rJo(String name, String value) throws RemoteException {
        Parcel data = start();
        data.writeString(name);
        data.writeString(value);
        Parcel reply = call(16, data);
        if (reply == null) return defaultImpl.rJo(name, value);
        try { return reply.readInt() != 0; } finally { reply.recycle(); }
    }

    @Override
    public String puX(String name) throws RemoteException {
        Parcel data = start();
        data.writeString(name);
        Parcel reply = call(17, data);
        if (reply == null) return defaultImpl.puX(name);
        try { return reply.readString(); } finally { reply.recycle(); }
    }
}
