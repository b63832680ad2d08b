/*
 * Binds a ReaderConnection to one Android UsbDevice: the constructor wraps the manager and device
 * in a UsbConnection stored as the inherited port and sets both inherited timeouts to 500.
 * toString joins a prefix built at run time with the device name.
 */
package app.scanner;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class UsbReaderConnection extends ReaderConnection {
    public UsbDevice device;

    public UsbReaderConnection(UsbManager usbManager, UsbDevice device) {
        super();
        this.device = device;
        port = new UsbConnection(usbManager, device);
        readTimeout = 500;
        writeTimeout = 500;
    }

    @Override
    public String toString() {
        StringBuilder name = new StringBuilder();
        // Decode the encoded prefix string
        short seed = (short) (KeySeed.get() ^ 0x4317);
        int[] codePoints = new int["\b-Ni".length()];
        CodePointReader reader = new CodePointReader("\b-Ni");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int offset = mapper.toOffset(codePoint);
            short[] key = XorKeys.TABLE;
            // The + operators bind before ^, so each key entry is XORed with seed + seed + count,
            // not with seed alone.
            codePoints[count] = mapper.fromOffset((key[count % key.length] ^ seed + seed + count) + offset);
            count++;
        }
        name.append(new String(codePoints, 0, count));
        name.append(getDeviceName());
        return name.toString();
    }

    public String getDeviceName() {
        return device.getDeviceName();
    }
}
