/*
 * Receiving side of the IDataListener Binder interface: a concrete subclass supplies
 * onDataReceived, and onTransact turns each incoming call with code 1 into one onDataReceived call
 * carrying an optional Bundle. asInterface returns the in-process IDataListener when
 * queryLocalInterface finds one, and otherwise wraps the binder in a DataListenerProxy. The
 * descriptor is rebuilt separately in the constructor, asInterface, onTransact and the
 * interface-query reply. Binder only matches local interfaces and interface tokens when all of
 * these produce the same text.
 */
package app.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.enterprisebrowser.injections.IDataListener;

public abstract class DataListenerStub extends Binder implements IDataListener {

    public static final String DESCRIPTOR;
    /**
     * Only this code reaches onDataReceived; INTERFACE_TRANSACTION gets its own reply and every
     * other code goes to Binder's default handling.
     */
    public static final int TRANSACTION_CODE = 1;

    static {
        int mix = PseudoRandom.getSeed() ^ 0x5372A453;
        short keyA = (short)(XorShiftRandom.getSeedInt() ^ (0x67513727 ^ 0x6751636C));
        short keyB = (short)(XorShiftRandom.getSeedInt() ^ mix);
        DESCRIPTOR = ScannerHelpers.decodeIndexXor("", keyA, keyB);
    }

    public DataListenerStub() {
        short key = (short)(ScrambledRandom.getSeedInt() ^ 0x1782);
        String converted = "";
        int[] chars = new int[converted.length()];
        CharCursor cursor = new CharCursor(converted);
        int idx = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int val = kind.decode(ch);
            // Each code point is shifted down by key XOR its index, so with key 0x10 the character
            // at index 3 drops by 0x13.
            int dec = val - (key ^ idx);
            chars[idx] = kind.encode(dec);
            idx++;
        }
        String descriptor = new String(chars, 0, idx);
        // Registers this object under the built descriptor, so queryLocalInterface called with the
        // same text returns it in-process.
        this.attachInterface(this, descriptor);
    }

    public static IDataListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        short key = (short)(XorKeyD.getKey() ^ 0x7A80);
        String msg = "";
        int[] codePoints = new int[msg.length()];
        CharCursor cursor = new CharCursor(msg);
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int val = kind.decode(ch);
            // The shift is three times the key plus the index, so key 2 gives shifts 6, 7 and 8
            // for the first three characters.
            int dec = key + key + key + i;
            val += dec;
            codePoints[i] = kind.encode(val);
            i++;
        }
        String interfaceName = new String(codePoints, 0, i);
        IInterface iface = binder.queryLocalInterface(interfaceName);
        if (iface != null && iface instanceof IDataListener) {
            return (IDataListener)iface;
        }
        // When no matching local object is found, calls on the returned listener go through
        // DataListenerProxy.
        return new DataListenerProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch (code) {
            case TRANSACTION_CODE: {
                short key2 = (short)(ScrambledRandom.getSeedInt() ^ 0x1735);
                int[] tmp = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int ii = 0;
                while (cursor2.hasNext()) {
                    int ch2 = cursor2.nextChar();
                    CharKind kind2 = CharKind.kindOf(ch2);
                    int val2 = kind2.decode(ch2);
                    tmp[ii] = kind2.encode(key2 + ii + val2);
                    ii++;
                }
                // enforceInterface throws if the caller's interface token differs from this text,
                // before any payload is read.
                data.enforceInterface(new String(tmp, 0, ii));
                Bundle bundle;
                // A leading int acts as a presence flag: nonzero means a Bundle follows in the
                // parcel, and zero passes null to onDataReceived.
                if (0 != data.readInt()) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                onDataReceived(bundle);
                reply.writeNoException();
                break;
            }
            case INTERFACE_TRANSACTION:
                reply.writeString(ApkIntegrityChecker.decodeRotated("",
                        (short)(ScrambledRandom.getSeedInt() ^ 0xF60)));
                break;
            default:
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
