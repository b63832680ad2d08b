/*
 * An IDevice whose constructor ignores its id argument and whose getId always returns null.
 */
package app.scanner;

import com.velmelia.device.IDevice;

public class NullDevice implements IDevice {

    public NullDevice(String id) {
    }

    @Override
    public String getId() {
        return null;
    }

}
