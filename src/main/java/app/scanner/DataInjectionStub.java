/*
 * Receives Binder calls for IEBDataInjectionService and routes them to the abstract methods a
 * subclass implements. asInterface gives callers either the local object or a DataInjectionProxy
 * over a remote binder. onTransact is the receiving side: for each transaction code it checks the
 * caller's interface token against a string built at run time, reads the arguments from the
 * Parcel, calls the method and writes the reply. Bundle arguments and results travel as an int
 * presence flag followed by the Bundle, so both sides must read and write in the same order.
 */
package app.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.enterprisebrowser.injections.IEBDataInjectionService;

public abstract class DataInjectionStub extends Binder implements IEBDataInjectionService {
    public static final String DESCRIPTOR;
    /**
     * These transaction codes are shared with the proxy side, and each call is routed by its
     * number. Changing one breaks any client built with the old value.
     */
    public static final int TRANSACTION_isConnected = 1;
    public static final int TRANSACTION_unregisterListener = 2;
    public static final int TRANSACTION_registerListener = 3;
    public static final int TRANSACTION_removeListener = 4;
    public static final int TRANSACTION_updateConfig = 5;
    public static final int TRANSACTION_setConfig = 6;
    public static final int TRANSACTION_sendBundle = 7;
    public static final int TRANSACTION_injectData = 8;

    static {
        // Decode the obfuscated interface descriptor
        int mask = ScrambledRandom.getSeedInt() ^ (0x67d6c116 ^ 0x10dcf1ba);
        // mask already holds getSeedInt() XORed in. As long as both calls return the same cached
        // value, the seed cancels out and key is the low 16 bits of the two constants XORed
        // together.
        short key = (short) (ScrambledRandom.getSeedInt() ^ mask);
        int[] chars = new int[""
                .length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        // Each code point's shifter turns it into an offset within its character range, moves it
        // by key ^ index and turns it back, so the shift differs at each position. index counts
        // code points and bounds the String built below. The int array is sized by UTF-16 length,
        // which is never smaller than the code point count.
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            chars[index] = shifter.fromOffset((key ^ index) + shifter.toOffset(codePoint));
            index++;
        }
        DESCRIPTOR = new String(chars, 0, index);
    }

    /**
     * Registers this object under the string built here, which lets queryLocalInterface in the
     * same process return it directly instead of a proxy.
     */
    public DataInjectionStub() {
        short key = (short) (XorKeyD.getSeedInt() ^ 0x3abd);
        short step = (short) (XorKeyD.getSeedInt() ^ 0x773e);
        int[] chars = new int[""
                .length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            // The shift at each position is (index * step) ^ key, since multiplication binds
            // tighter than XOR.
            chars[index] = shifter.fromOffset((index * step ^ key) + shifter.toOffset(codePoint));
            index++;
        }
        attachInterface(this, new String(chars, 0, index));
    }

    /**
     * A null binder gives null. A binder whose local interface is missing or of another type is
     * wrapped in a DataInjectionProxy, which forwards calls as transactions. Otherwise the
     * same-process object is returned and no marshalling takes place.
     */
    public static IEBDataInjectionService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(StringCodec.decodeWithOffset("",
                (short) (PseudoRandom.getSeed() ^ 0xffffc572)));
        if (iin == null || !(iin instanceof IEBDataInjectionService)) {
            return new DataInjectionProxy(obj);
        }
        return (IEBDataInjectionService) iin;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Returns true for every code handled here, and unknown codes go to Binder.onTransact. Each
     * case except the descriptor query calls enforceInterface before reading any argument, so a
     * Parcel written for another interface is refused before it reaches the methods.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int i;
        switch (code) {
            case TRANSACTION_isConnected: {
                short key = (short) (XorKeyD.getSeedInt() ^ 0x517f);
                int[] chars = new int[""
                        .length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    int offset = shifter.toOffset(codePoint);
                    short[] keys = KeyTable.KEYS;
                    // Because + binds tighter than ^, the shift is keys[index % keys.length] ^
                    // (key + index). The modulo cycles through KeyTable.KEYS, so input of any
                    // length is covered.
                    chars[index] = shifter.fromOffset(offset - (keys[index % keys.length] ^ key + index));
                    index++;
                }
                data.enforceInterface(new String(chars, 0, index));
                boolean isConnected = isConnected();
                // writeNoException comes first because the caller reads the exception header
                // before the result. The boolean then goes as the int 1 or 0.
                reply.writeNoException();
                if (isConnected) {
                    i = 1;
                } else {
                    i = 0;
                }
                reply.writeInt(i);
                return true;
            }
            case TRANSACTION_unregisterListener: {
                short key = (short) (RandomSource2.getSeedValue() ^ 0x1abf);
                int[] chars = new int[""
                        .length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    chars[index] = shifter.fromOffset(key + index + shifter.toOffset(codePoint));
                    index++;
                }
                data.enforceInterface(new String(chars, 0, index));
                // The listener arrives as a binder and is turned into an interface by
                // DataListenerStub.asInterface before it is passed on.
                unregisterListener(DataListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_registerListener: {
                short key = (short) (XorShiftRandom.getSeedInt() ^ 0x189a);
                int[] chars = new int[""
                        .length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    chars[index] = shifter.fromOffset(key + key + index + shifter.toOffset(codePoint));
                    index++;
                }
                data.enforceInterface(new String(chars, 0, index));
                registerListener(DataListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_removeListener: {
                short key = (short) (XorShiftRandom.getSeedInt() ^ 0x73e2);
                int[] chars = new int[""
                        .length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    // Here the shift key + key + index is subtracted, whereas the register case
                    // above adds it.
                    chars[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + index));
                    index++;
                }
                data.enforceInterface(new String(chars, 0, index));
                removeListener(DataListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_updateConfig: {
                short key = (short) (MersenneTwister.nextInt() ^ 0xffff920c);
                short step = (short) (MersenneTwister.nextInt() ^ 0xffff9091);
                int[] chars = new int[""
                        .length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    chars[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + index) - step);
                    index++;
                }
                data.enforceInterface(new String(chars, 0, index));
                // A nonzero int means a Bundle follows, and it is read with Bundle.CREATOR. Zero
                // passes null, matching how the caller marks an absent Bundle.
                updateConfig(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setConfig:
                data.enforceInterface(StringCodec.decode("",
                        (short) (RandomSource2.getSeedValue() ^ 0x367e)));
                setConfig(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            case TRANSACTION_sendBundle: {
                short key = (short) (SeedSource.getSeedInt() ^ 0x6191);
                short step = (short) (SeedSource.getSeedInt() ^ 0x41ba);
                int[] chars = new int[""
                        .length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    chars[index] = shifter.fromOffset(key + index + shifter.toOffset(codePoint) - step);
                    index++;
                }
                data.enforceInterface(new String(chars, 0, index));
                sendBundle(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_injectData: {
                data.enforceInterface(TwoKeyDecoder.decode("",
                        (short) (RandomSource2.getSeedValue() ^ 0x5dd2), (short) (RandomSource2.getSeedValue() ^ 0x3471)));
                // The argument is read before the call and kept, so it can be written back after
                // the result.
                Bundle _arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                Bundle _result = injectData(_arg0);
                reply.writeNoException();
                // The result is written first and then the argument, each behind a 1 or 0 presence
                // flag. Flag 1 to writeToParcel is PARCELABLE_WRITE_RETURN_VALUE, which marks
                // these as return values. The proxy must read them in this same order.
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                if (_arg0 != null) {
                    reply.writeInt(1);
                    _arg0.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            // INTERFACE_TRANSACTION is the code Binder uses for descriptor queries. It has no
            // token check and replies with the string built here instead of calling any method.
            case INTERFACE_TRANSACTION: {
                short key = (short) (XorShiftRandom.getSeedInt() ^ 0x1b8a);
                int[] chars = new int[""
                        .length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    chars[index] = shifter.fromOffset(key + key + key + index + shifter.toOffset(codePoint));
                    index++;
                }
                reply.writeString(new String(chars, 0, index));
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
