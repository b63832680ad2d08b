package app.scanner;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.mxmf.proxyframework.IMxAddonServiceManager;

/**
 * The client side of the add-on service manager binder: each call is written into a parcel under the interface
 * descriptor and sent to the remote object with its transaction code, and the reply read back, in the order
 * MxAddonServiceManagerStub.onTransact reads and writes them.
 */
public class AddonServiceProxy implements IMxAddonServiceManager {
    public final IBinder remote;

    public AddonServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getInterfaceDescriptor() {
        return MxAddonServiceManagerStub.DESCRIPTOR;
    }

    @Override
    public boolean UtX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_UtX, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void kxX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_kxX, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void OxX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_OxX, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void WpX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_WpX, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean dxX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_dxX, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean bmX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_bmX, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean bxX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_bxX, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean PxX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_PxX, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean IxX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_IxX, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean HuX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_HuX, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean MJo(boolean value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            data.writeInt(value ? 1 : 0);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_MJo, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean tuX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_tuX, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean GMo(boolean value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            data.writeInt(value ? 1 : 0);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_GMo, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void yJo(String first, String second) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            data.writeString(first);
            data.writeString(second);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_yJo, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String VZX(String value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            data.writeString(value);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_VZX, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean bfo() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_bfo, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean aWo(boolean value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            data.writeInt(value ? 1 : 0);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_aWo, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String sZX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_sZX, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean Ufo(String value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            data.writeString(value);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_Ufo, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String xuX() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_xuX, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean AxX(String first, String second) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            data.writeString(first);
            data.writeString(second);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_AxX, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean MxX(String first, String second) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            data.writeString(first);
            data.writeString(second);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_MxX, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean wfo(String first, String second) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            data.writeString(first);
            data.writeString(second);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_wfo, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void sJo(String value, boolean flag) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            data.writeString(value);
            data.writeInt(flag ? 1 : 0);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_sJo, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String rpX(String value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MxAddonServiceManagerStub.DESCRIPTOR);
            data.writeString(value);
            remote.transact(MxAddonServiceManagerStub.TRANSACTION_rpX, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
