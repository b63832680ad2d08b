/*
 * Binder stub for the IRFIDDeviceDataCallBack interface. Subclasses implement onDataCode and
 * onDataString; onTransact unpacks incoming transactions and dispatches them to those methods. The
 * interface descriptor is rebuilt at run time in the constructor, in asInterface and in
 * onTransact, each from its own seed-derived keys. All three must yield the same string for local
 * lookup and interface checks to succeed. asInterface returns the local object when one is
 * registered and otherwise wraps the binder in RfidCallbackProxy.
 */
package app.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zebra.rfid.api3.IRFIDDeviceDataCallBack;

public abstract class RfidCallbackStub extends Binder implements IRFIDDeviceDataCallBack {
    public RfidCallbackStub() {
        short key = (short) (SeedGenerator.nextInt() ^ 0xffff8994);
        short step = (short) (SeedGenerator.nextInt() ^ 0xffff944b);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphTable table = GlyphTable.forCodePoint(codePoint);
            codes[length] = table.fromValue((length * step ^ key) + table.toValue(codePoint));
            length++;
        }
        // Registering this object under the descriptor lets queryLocalInterface return it to
        // callers in the same process.
        this.attachInterface(this, new String(codes, 0, length));
    }

    public static IRFIDDeviceDataCallBack asInterface(IBinder obj) {
        // A null binder gives a null interface rather than a proxy.
        if ((obj == null))
            return null;
        short key = (short) (SeedGenerator.nextInt() ^ 0xffffcbce);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphTable table = GlyphTable.forCodePoint(codePoint);
            codes[length] = table.fromValue(table.toValue(codePoint) - (key ^ length));
            length++;
        }
        IInterface iin = obj.queryLocalInterface(new String(codes, 0, length));
        // Only a local object that implements the callback interface is returned directly.
        // Anything else, including a local object of another type, is wrapped in a proxy.
        if (((iin != null) && (iin instanceof IRFIDDeviceDataCallBack)))
            return (IRFIDDeviceDataCallBack) iin;
        return new RfidCallbackProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        short key = (short) (SeedSource.getSeedInt() ^ 0x1d0b);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphTable table = GlyphTable.forCodePoint(codePoint);
            codes[length] = table.fromValue(key + key + key + length + table.toValue(codePoint));
            length++;
        }
        String descriptor = new String(codes, 0, length);
        switch (code) {
            // INTERFACE_TRANSACTION asks for the descriptor, which is written back without reading
            // the data parcel.
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case TRANSACTION_onDataCode: {
                // enforceInterface throws SecurityException for a parcel written under a different
                // descriptor, before any argument is read.
                data.enforceInterface(descriptor);
                int _arg0;
                // Arguments are read in the order the sender wrote them: the int first, then the
                // string.
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                onDataCode(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onDataString: {
                data.enforceInterface(descriptor);
                String _arg0;
                _arg0 = data.readString();
                onDataString(_arg0);
                reply.writeNoException();
                return true;
            }
        }
        // Unknown codes go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }


    public static boolean setDefaultImpl(IRFIDDeviceDataCallBack impl) {
        // Only the first non-null implementation is kept. A later call, or a call with null,
        // returns false and changes nothing.
        if (RfidCallbackProxy.defaultCallback == null && impl != null) {
            RfidCallbackProxy.defaultCallback = impl;
            return true;
        }
        return false;
    }

    public static IRFIDDeviceDataCallBack getDefaultImpl() {
        return RfidCallbackProxy.defaultCallback;
    }

    /**
     * onDataString uses code FIRST_CALL_TRANSACTION and onDataCode uses FIRST_CALL_TRANSACTION +
     * 1. Senders must use the same numbers.
     */
    static final int TRANSACTION_onDataCode = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onDataString = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
