/*
 * Client-side binder proxy that sends one string command to a remote service and returns its
 * string reply. sendCommand writes an interface token and the command into a Parcel, then calls
 * transact with the first transaction code. It rethrows any remote exception before reading the
 * result.
 */
package app.scanner;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zebra.valueadd.IZVAService;

/**
 * <p/>
 * This class contains the interface of the IZVA service implementation.
 */
public class ZvaServiceProxy implements IZVAService {

    /**
     * The remote object.
     */
    public IBinder remote;

    /**
     * Constructor
     */
    public ZvaServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getInterfaceName() {
        return ScannerHelpers.decodeXorIndex("", (short) (RandomSource2.getSeedValue() ^ 0x54b4));
    }

    @Override
    public String sendCommand(String command) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;

        // The descriptor is built at run time and written as the interface token that the remote
        // side checks before reading the command.
        String descriptor = ApkIntegrityChecker.decodeXorKey("", (short) (MersenneTwister.nextInt() ^ 0xffff9fdd));

        try {
            data.writeInterfaceToken(descriptor);
            data.writeString(command);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // readException must run before readString because the reply begins with the exception
            // status written by the service.
            reply.readException();
            result = reply.readString();
        } finally {
            // Both parcels are recycled in finally, so they are released even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }

        return result;
    }
}
