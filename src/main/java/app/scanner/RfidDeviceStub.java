/*
 * Server side of an Android Binder interface for an RFID device. onTransact unpacks each numbered
 * call from the incoming Parcel, calls the matching interface method that a subclass must
 * implement, and writes the result into the reply. asInterface turns an IBinder into the
 * interface: it returns a local object when one is found, otherwise an RfidDeviceProxy.
 * registerInstance and getInstance share one default implementation, held in
 * RfidDeviceProxy.defaultImpl.
 */
package app.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zebra.rfid.api3.IRFIDDeviceInterface;

public abstract class RfidDeviceStub extends Binder implements IRFIDDeviceInterface {
    public RfidDeviceStub() {
        // Attaches this object under a descriptor, so queryLocalInterface with that descriptor
        // returns it inside the same process.
        attachInterface(this, CryptoUtil.decodeXorStringC("", (short)(PcgRandom.getSalt() ^ 0x7b82), (short)(PcgRandom.getSalt() ^ 0x2dca)));
    }

    public static boolean registerInstance(IRFIDDeviceInterface obj) {
        // Set once only. A second registration or a null argument returns false and leaves the
        // existing default in place.
        if (RfidDeviceProxy.defaultImpl != null || obj == null) {
            return false;
        }
        RfidDeviceProxy.defaultImpl = obj;
        return true;
    }

    public static IRFIDDeviceInterface asInterface(IBinder obj) {
        // A null binder gives null, not a proxy.
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface(ApkIntegrityChecker.decodeMixed("", (short)(SeedSource.getSeed() ^ 0xffffff73), (short)(SeedSource.getSeed() ^ 0xffff9ee2)));
        // When no local object of this interface is found, calls go through a new RfidDeviceProxy
        // that wraps the binder.
        if (iface == null || !(iface instanceof IRFIDDeviceInterface)) {
            return new RfidDeviceProxy(obj);
        }
        return (IRFIDDeviceInterface) iface;
    }

    public static IRFIDDeviceInterface getInstance() {
        return RfidDeviceProxy.defaultImpl;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The descriptor is computed again on every transaction. Each numbered case checks it with
        // enforceInterface before reading arguments, so a Parcel with a different interface token
        // is rejected there.
        String desc = CryptoUtil.decodeXorStringB("", (short)(RandomSource2.getSeedValue() ^ 0x4d1c));

        // Each case reads its arguments in a fixed order, then writes writeNoException followed by
        // any result. Booleans travel as ints: any nonzero int reads as true, and true is written
        // as 1.
        switch (code) {
            case 1:
                data.enforceInterface(desc);
                String name = iHX();
                reply.writeNoException();
                reply.writeString(name);
                return true;
            case 2:
                data.enforceInterface(desc);
                boolean supported = DHX(data.readString());
                reply.writeNoException();
                reply.writeInt(supported ? 1 : 0);
                return true;
            case 3:
                data.enforceInterface(desc);
                CHX();
                reply.writeNoException();
                return true;
            case 4:
                data.enforceInterface(desc);
                QHX(data.readString());
                reply.writeNoException();
                return true;
            case 5:
                data.enforceInterface(desc);
                // The callback arrives as a strong binder. RfidCallbackStub.asInterface converts
                // it to a local object or a proxy.
                otX(RfidCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 6:
                data.enforceInterface(desc);
                sHX();
                reply.writeNoException();
                return true;
            case 7:
                data.enforceInterface(desc);
                afo();
                reply.writeNoException();
                return true;
            case 8:
                data.enforceInterface(desc);
                lHX(data.readInt() != 0);
                reply.writeNoException();
                return true;
            case 9:
                data.enforceInterface(desc);
                // Passed on as a raw IBinder, with no conversion.
                Soo(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case 10:
                data.enforceInterface(desc);
                // Reads the string first and then the flag, so the caller must write them in that
                // order.
                boolean flagSet = CxX(data.readString(), data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(flagSet ? 1 : 0);
                return true;
            case 11:
                data.enforceInterface(desc);
                Zfo(data.readString());
                reply.writeNoException();
                return true;
            case 12:
                data.enforceInterface(desc);
                // Reads the int first and then the flag.
                eHX(data.readInt(), data.readInt() != 0);
                reply.writeNoException();
                return true;
            case 13:
                data.enforceInterface(desc);
                vGo();
                reply.writeNoException();
                return true;
            case 14:
                data.enforceInterface(desc);
                JJo(data.readInt());
                reply.writeNoException();
                return true;
            case 15:
                data.enforceInterface(desc);
                int count = juX();
                reply.writeNoException();
                reply.writeInt(count);
                return true;
            case 16:
                data.enforceInterface(desc);
                boolean propSet = rJo(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(propSet ? 1 : 0);
                return true;
            case 17:
                data.enforceInterface(desc);
                String value = puX(data.readString());
                reply.writeNoException();
                reply.writeString(value);
                return true;
            // 1598968902 is IBinder.INTERFACE_TRANSACTION. It answers with the descriptor and
            // skips enforceInterface.
            case 1598968902:
                reply.writeString(desc);
                return true;
            default:
                // Unknown codes fall through to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
