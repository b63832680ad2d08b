package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to the RFID device service that RfidReaderConnection binds: hands the service's interface to the
 * reader connection, registers its callback and wakes the thread that waits for the connection.
 */
public class LicenseServiceConnection2 implements ServiceConnection {
    public final RfidReaderConnection connection;

    public LicenseServiceConnection2(RfidReaderConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        connection.readerInterface = RfidDeviceStub.asInterface(service);
        RfidReaderConnection.registerCallback(connection);
        RfidReaderConnection.setConnected(connection, connection.readerInterface != null);
        RfidReaderConnection.notifyConnectLock(connection);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connection.readerInterface = null;
        RfidReaderConnection.setConnected(connection, false);
        RfidReaderConnection.notifyConnectLock(connection);
    }
}
