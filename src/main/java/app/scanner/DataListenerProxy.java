/*
 * Client-side binder proxy that forwards onDataReceived to a remote listener through its IBinder,
 * packing a token, a presence flag and the optional Bundle into a Parcel. getInterfaceDescriptor
 * builds its string separately from the token the call writes.
 */
package app.scanner;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.enterprisebrowser.injections.IDataListener;

public class DataListenerProxy implements IDataListener {

    public IBinder remote;

    public DataListenerProxy(IBinder binder) {
        remote = binder;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getInterfaceDescriptor() {
        short key = (short) (KeyProvider.getKey() ^ 0x6c8d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code is shifted down by key plus position, so the offset grows by one per
            // character.
            codes[pos] = mapper.fromCode(mapper.toCode(codePoint) - (key + pos));
            pos++;
        }
        // Only the first pos slots were filled, one per loop pass.
        return new String(codes, 0, pos);
    }


    @Override
    public void onDataReceived(Bundle datain) throws RemoteException {

        // Both parcels come from the pool and are returned in the finally block even when the
        // transaction or readException throws.
        Parcel rData = Parcel.obtain();
        Parcel rReply = Parcel.obtain();
        short key = (short) (PcgRandom.getSalt() ^ 0xd48);
        short key2 = (short) (PcgRandom.getSalt() ^ 0x6819);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            codes[pos] = mapper.fromCode(key + pos + mapper.toCode(codePoint) - key2);
            pos++;
        }
        String bundle_code = new String(codes, 0, pos);
        try {
            rData.writeInterfaceToken(bundle_code);
            if (datain != null) {
                // Flag 1 tells the receiver a Bundle follows; 0 marks a null bundle with nothing
                // after it.
                rData.writeInt(1);
                datain.writeToParcel(rData, 0);
            } else {
                rData.writeInt(0);
            }
            // Flags 0 makes the call block until the remote side replies.
            this.remote.transact(DataListenerStub.TRANSACTION_CODE, rData, rReply, 0);

            // Rethrows an exception the remote implementation wrote into the reply.
            rReply.readException();
        } finally {
            rReply.recycle();
            rData.recycle();
        }
    }
}
