/*
 * Server-side Binder stub for IMxFrameworkService. The constructor registers this object under an
 * interface token. asInterface returns the in-process object when the binder is local and
 * otherwise wraps it in FrameworkServiceProxy. onTransact unpacks incoming parcels for codes 1 and
 * 2 into calls to vXo and dXo and writes their string result back to the reply.
 */
package app.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MxFrameworkStub extends Binder implements com.symbol.mxmf.IMxFrameworkService {
    /**
     * Set once in the static initializer from a string built code point by code point through
     * CharCodec.
     */
    public static final String DESCRIPTOR;
    /**
     * Matches the case 1 and case 2 literals in onTransact; the code numbers carried by incoming
     * transactions have to agree with these.
     */
    public static final int TRANSACTION_GET = 1;
    public static final int TRANSACTION_PUT = 2;

    static {
        int seedMask = MersenneTwister.nextInt() ^ (0x28be9ec0 ^ 0xa3749b4d);
        short seed = (short) (BundleKeyProvider.getSeed() ^ seedMask);
        short step = (short) (BundleKeyProvider.getSeed() ^ (0x7670fd8a ^ 0x15a4ce1 ^ 0x88d54590));
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[i] = codec.fromValue((i * step ^ seed) + codec.toValue(codePoint));
            i++;
        }
        DESCRIPTOR = new String(codePoints, 0, i);
    }

    public MxFrameworkStub() {
        short seedInt = (short) (23208 ^ KeySeedA.getSeedInt());
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (seedInt ^ i));
            i++;
        }
        attachInterface(this, new String(codePoints, 0, i));
    }

    /**
     * A null binder gives null. Otherwise the local interface is returned only if it is non-null
     * and of the right type; anything else, such as a binder from another process, is wrapped in a
     * proxy.
     */
    public static com.symbol.mxmf.IMxFrameworkService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        short salt = (short) (PcgRandom.getSalt() ^ 5829);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[i] = codec.fromValue(salt + salt + salt + i + codec.toValue(codePoint));
            i++;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(new String(codePoints, 0, i));
        return (queryLocalInterface == null || !(queryLocalInterface instanceof com.symbol.mxmf.IMxFrameworkService)) ? new FrameworkServiceProxy(iBinder) : (com.symbol.mxmf.IMxFrameworkService) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                parcel.enforceInterface(CryptoUtil.decodeXorStringA("", (short) (12431 ^ XorKeyD.nextKey())));
                String invoke = vXo(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(invoke);
                return true;
            case 2:
                parcel.enforceInterface(Mixer.decodeStringSum("", (short) (PcgRandom.getSalt() ^ 11483)));
                // Reads the map with this class's loader so that the values inside it can be
                // unparcelled.
                String invokeWithParams = dXo(parcel.readString(), parcel.readHashMap(getClass().getClassLoader()));
                parcel2.writeNoException();
                parcel2.writeString(invokeWithParams);
                return true;
            // Answers the framework's interface query with a descriptor string; any other code
            // falls through to Binder's default handling.
            case IBinder.INTERFACE_TRANSACTION /* 1598968902 */:
                parcel2.writeString(ApkIntegrityChecker.decodeRotated("", (short) (32419 ^ XorKeyD.nextKey())));
                return true;
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
