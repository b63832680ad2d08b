/*
 * Client-side binder proxy for IMxFrameworkService. Each call writes an interface token and its
 * arguments into a Parcel, runs transact with code 1 or 2, rethrows any remote exception through
 * readException and returns the reply string.
 */
package app.scanner;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.mxmf.IMxFrameworkService;

import java.util.Map;

public class FrameworkServiceProxy implements IMxFrameworkService {

    public IBinder remote;

    public FrameworkServiceProxy(IBinder binder) {
        remote = binder;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getToken() {
        return ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 0x411a));
    }

    @Override
    public String vXo(String request) throws RemoteException {
        // Both parcels come from the pool and are recycled in the finally block, even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String token = CryptoUtil.decodeXorStringA("", (short) (XorShiftRandom.getSeedInt() ^ 0x76e7));
        String result;
        try {
            data.writeInterfaceToken(token);
            data.writeString(request);
            // Transaction code 1 carries only the request string; flag 0 makes it a blocking call
            // that waits for the reply.
            remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public String dXo(String request, Map params) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x2b0f);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        // rebuild the token from its encoded code points
        while (reader.hasNext()) {
            int ch = reader.next();
            CharKind kind = CharKind.forChar(ch);
            // Each character is shifted by twice the key plus its position.
            codes[n] = kind.encode(key + key + n + kind.decode(ch));
            n++;
        }
        String token = new String(codes, 0, n);
        String result;
        try {
            data.writeInterfaceToken(token);
            data.writeString(request);
            // Code 2 sends the request followed by the params map written with writeMap.
            data.writeMap(params);
            remote.transact(2, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
