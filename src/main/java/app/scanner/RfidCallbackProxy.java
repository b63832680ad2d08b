/*
 * Client-side Binder proxy for IRFIDDeviceDataCallBack. Each callback packs an interface token and
 * its arguments into a Parcel and transacts with the remote binder, KGo as code 1 and TGo as code
 * 2. The token is rebuilt on every call from seed-derived keys. If the transaction reports failure
 * and RfidCallbackStub has a default implementation, the call is forwarded there; otherwise any
 * exception written into the reply is rethrown. Both parcels are recycled in finally, even when
 * transact throws.
 */
package app.scanner;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zebra.rfid.api3.IRFIDDeviceDataCallBack;

public class RfidCallbackProxy implements IRFIDDeviceDataCallBack {
    
    public IBinder remote;
    public static IRFIDDeviceDataCallBack defaultCallback;
    public RfidCallbackProxy(IBinder remote) {
    	this.remote = remote;
    }
    
    @Override
	public IBinder asBinder() {
        return remote;
    }

    @Override
	public void KGo(String data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        short quickKeyNum = (short) (PseudoRandom.getSeed() ^ 0xAAA6);
        String interfaceToken = ApkIntegrityChecker.decodeCipher("", quickKeyNum);
        try {
            _data.writeInterfaceToken(interfaceToken);
            _data.writeString(data);
            // Flag 0 makes the call synchronous, so the reply is filled before readException
            // inspects it.
            boolean _status = remote.transact(1, _data, _reply, 0);
            if (!_status && RfidCallbackStub.getDefaultImpl() != null) {
                RfidCallbackStub.getDefaultImpl().KGo(data);
            }else{
            	_reply.readException();
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
	public void TGo(int code, String data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        short quickKeyNum = (short) (PseudoRandom.getSeed() ^ 0xA931);
        short quickKeyNum1 = (short) (PseudoRandom.getSeed() ^ 0xC1C3);
       String encodedToken = "";

        // Decode the interface token
        int[] buffer = new int[encodedToken.length()];
        int pos = 0;
        CharCursor cursor = new CharCursor(encodedToken);
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int base = kind.decode(ch);
            // Each token character moves up by both keys plus its position, so keys 5 and 7 give a
            // shift of 14 at position 2.
            int adjusted = quickKeyNum + pos + base + quickKeyNum1;
            buffer[pos] = kind.encode(adjusted);
            pos++;
        }
        String interfaceToken = new String(buffer, 0, pos);

        try {
            _data.writeInterfaceToken(interfaceToken);
            _data.writeInt(code);
            _data.writeString(data);
            // The argument order (int, then string) must match what the remote side reads for code
            // 2.
            boolean _status = remote.transact(2, _data, _reply, 0);
            if (!_status && RfidCallbackStub.getDefaultImpl() != null) {
                RfidCallbackStub.getDefaultImpl().TGo(code, data);
            }else{
            	_reply.readException();
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

}
