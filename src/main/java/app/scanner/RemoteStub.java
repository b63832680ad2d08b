package app.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

/**
 * The binder side of the device's privileged-API service: a local service implements it, and asInterface gives the
 * callers either that local object or a proxy that sends each call over the binder (codes in the interface's order).
 */
public abstract class RemoteStub extends Binder implements IZebraPrivAPI {
    public static final String DESCRIPTOR = IZebraPrivAPI.class.getName();
    public static final int TRANSACTION_GET_PRIVILEGES = 1;
    public static final int TRANSACTION_SET_PRIVILEGES = 2;
    public static final int TRANSACTION_SET_PROPERTY = 3;

    public RemoteStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IZebraPrivAPI asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IZebraPrivAPI) {
            return (IZebraPrivAPI) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_GET_PRIVILEGES:
                data.enforceInterface(DESCRIPTOR);
                int privileges = XmX();
                reply.writeNoException();
                reply.writeInt(privileges);
                return true;
            case TRANSACTION_SET_PRIVILEGES:
                data.enforceInterface(DESCRIPTOR);
                SxX(data.readInt());
                reply.writeNoException();
                return true;
            case TRANSACTION_SET_PROPERTY:
                data.enforceInterface(DESCRIPTOR);
                SJo(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    public static class Proxy implements IZebraPrivAPI {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public int XmX() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_GET_PRIVILEGES, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void SxX(int privileges) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(privileges);
                remote.transact(TRANSACTION_SET_PRIVILEGES, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void SJo(String property, String value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(property);
                data.writeString(value);
                remote.transact(TRANSACTION_SET_PROPERTY, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
