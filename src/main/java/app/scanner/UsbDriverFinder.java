package app.scanner;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p/>
 * This is the USB device driver finder class implementation.
 */
public class UsbDriverFinder {

    /**
     * The driver manager registry that can be used to dynamically add device drivers.
     */
    public final DriverRegistry registry;

    /**
     * Instantiates a new USB driver finder with the given driver manager instance.
     *
     * @param registry the registry instance
     */
    public UsbDriverFinder(DriverRegistry registry) {
        this.registry = registry;
    }


    /**
     * Creates registry registry.
     *
     * @return the driver manager registry instance with the driver objects already added
     */
    public static DriverRegistry createRegistry() {
        DriverRegistry registry = new DriverRegistry();
        registry.register(UsbDeviceInfo2.class);

        return registry;
    }

    /**
     * Creates a new USB device driver finder instance.
     *
     * @return the instance of the USB device driver finder.
     */
    public static UsbDriverFinder create() {
        return new UsbDriverFinder(createRegistry());
    }

    /**
     * Find driver for a given USB device
     *
     * @param device - USB device
     * @return instance of a driver that can work with this USB device or <code>null</code> if not supported device
     */
    public UsbDeviceProvider findDriver(UsbDevice device) {
        int vendorId = device.getVendorId();
        int productId = device.getProductId();

        short key = (short) (XorShiftRandom.getSeedInt() ^ 0xb16);
        int[] data = new int["".length()];

        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int charIdx = cursor.nextChar();
            CharKind charType = CharKind.kindOf(charIdx);
            data[index] = charType.encode((key ^ index) + charType.decode(charIdx));
            index++;
        }
        String info = new String(data, 0, index) + vendorId + ScannerHelpers.decodeIndexXor("", (short) (MersenneTwister.nextInt() ^ 0xffffb81e), (short) (MersenneTwister.nextInt() ^ 0xffff80f4)) + productId;

        short key2 = (short) (MersenneTwister.nextInt() ^ 0xffff8638);
        int[] data2 = new int["".length()];

        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int charIdx2 = cursor2.nextChar();
            CharKind charType2 = CharKind.kindOf(charIdx2);
            data2[index2] = charType2.encode(charType2.decode(charIdx2) - (key2 ^ index2));
            index2++;
        }
        String tag = new String(data2, 0, index2);

        Log.d(tag, info);

        UsbDeviceProvider deviceProvider = null;

        Class<? extends UsbDeviceProvider> driverClass = registry.lookup(vendorId, productId);

        if (null != driverClass) {
            try {
                Constructor<? extends UsbDeviceProvider> driverConstructor = driverClass.getConstructor(UsbDevice.class);
                deviceProvider = driverConstructor.newInstance(device);
            } catch (NoSuchMethodException |
                    IllegalArgumentException |
                    InstantiationException |
                    IllegalAccessException |
                    InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }

        return deviceProvider;
    }

    /**
     * Find all the USB devices for which this driver finder can create device driver instances.
     *
     * @param manager the Android USB manager object
     * @return a list of all USB devices for which drivers can be created
     */
    public List<UsbDeviceProvider> findDrivers(UsbManager manager) {
        List<UsbDeviceProvider> drivers = new ArrayList<>();
        Collection<UsbDevice> deviceList = manager.getDeviceList().values();

        for (UsbDevice device : deviceList) {
            UsbDeviceProvider thisDeviceProvider = findDriver(device);

            if (thisDeviceProvider != null) {
                drivers.add(thisDeviceProvider);
            }
        }
        return drivers;
    }
}
