/*
 * Adapts BluetoothBase to IBluetooth, handing the constructor's key straight to the superclass.
 */
package app.scanner;

import com.velmelia.bluetooth.BluetoothBase;
import com.velmelia.bluetooth.IBluetooth;

public class BluetoothConnection extends BluetoothBase implements IBluetooth {

    public BluetoothConnection(String key) {
        super(key);
    }
}
