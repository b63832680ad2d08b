/*
 * Client-side proxy for IEkbService over an IBinder. Each remote call writes an interface token
 * and its arguments into a Parcel, then sends them with a transaction code from EkbServiceStub.
 * Flags 0 make each call block until the reply arrives, and any exception recorded in the reply is
 * then rethrown. Each method computes its token string per call from a literal and seed-derived
 * keys, and each method uses its own formula.
 */
package app.scanner;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.ekb.IEkbService;

public class EkbServiceProxy implements IEkbService {
	public IBinder binder;
	
	public EkbServiceProxy(IBinder binder) {
		this.binder = binder;
	}
	
	@Override
	public IBinder asBinder() {
		return binder;
	}
	
	/**
	 * Shifts each code point of the literal by key XOR its position.
	 */
	public String getInterfaceName() {
		short key = (short)(SeedSource.getSeedInt() ^ 12507);
		int[] codepoints = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int offset = 0;
		
		while (cursor.hasNext()) {
			int codepoint = cursor.nextChar();
			CharKind kind = CharKind.kindOf(codepoint);
			codepoints[offset] = kind.encode(kind.decode(codepoint) - (key ^ offset));
			offset++;
		}
		
		return new String(codepoints, 0, offset);
	}
	
	@Override
	public void UWo(String packageName, int layoutId, String layoutXml) throws RemoteException {
		Parcel dataParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();
		short key = (short)(XorShiftRandom.getSeedInt() ^ 5156);
		int[] codepoints = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int offset = 0;
		
		while (cursor.hasNext()) {
			int codepoint = cursor.nextChar();
			CharKind kind = CharKind.kindOf(codepoint);
			codepoints[offset] = kind.encode(key + key + key + offset + kind.decode(codepoint));
			offset++;
		}
		
		String token = new String(codepoints, 0, offset);
		
		try {
			dataParcel.writeInterfaceToken(token);
			dataParcel.writeString(packageName);
			dataParcel.writeInt(layoutId);
			dataParcel.writeString(layoutXml);
			binder.transact(EkbServiceStub.TRANSACTION_setLayout, dataParcel, replyParcel, 0);
			// readException rethrows an exception that the service wrote into the reply, so a
			// failure on the service side surfaces here.
			replyParcel.readException();
		} finally {
			// Both parcels go back to the pool in finally, even when transact or readException
			// throws.
			replyParcel.recycle();
			dataParcel.recycle();
		}
	}
	
	@Override
	public void ktX(String packageName) throws RemoteException {
		Parcel dataParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();
		String token = ApkIntegrityChecker.decodeMixed("", (short)(SeedSource.getSeedInt() ^ 8324), (short)(SeedSource.getSeedInt() ^ 16042));
		
		try {
			dataParcel.writeInterfaceToken(token);
			dataParcel.writeString(packageName);
			binder.transact(EkbServiceStub.TRANSACTION_clearLayout, dataParcel, replyParcel, 0);
			replyParcel.readException();
		} finally {
			replyParcel.recycle();
			dataParcel.recycle();
		}
	}
	
	@Override
	public void vxX(String packageName) throws RemoteException {
		Parcel dataParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();
		short key = (short)(SeedSource.getSeedInt() ^ 24972);
		short step = (short)(SeedSource.getSeedInt() ^ 12112);
		int[] codepoints = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int offset = 0;
		
		while (cursor.hasNext()) {
			int codepoint = cursor.nextChar();
			CharKind kind = CharKind.kindOf(codepoint);
			codepoints[offset] = kind.encode((offset * step ^ key) + kind.decode(codepoint));
			offset++;
		}
		
		String token = new String(codepoints, 0, offset);
		
		try {
			dataParcel.writeInterfaceToken(token);
			dataParcel.writeString(packageName);
			binder.transact(EkbServiceStub.TRANSACTION_enable, dataParcel, replyParcel, 0);
			replyParcel.readException();
		} finally {
			replyParcel.recycle();
			dataParcel.recycle();
		}
	}
	
	@Override
	public void rxX(String packageName) throws RemoteException {
		Parcel dataParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();
		String token = CryptoUtil.decodeXorStringB("", (short)(XorKeyD.getSeedInt() ^ 4246));
		
		try {
			dataParcel.writeInterfaceToken(token);
			dataParcel.writeString(packageName);
			binder.transact(EkbServiceStub.TRANSACTION_disable, dataParcel, replyParcel, 0);
			replyParcel.readException();
		} finally {
			replyParcel.recycle();
			dataParcel.recycle();
		}
	}
}
