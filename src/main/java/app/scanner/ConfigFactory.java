/*
 * Builds a UsbDriverFinder over a DriverRegistry that maps two vendor and product id pairs to
 * UsbDeviceInfo2.
 */
package app.scanner;

public class ConfigFactory {

    public static UsbDriverFinder create() {
        final DriverRegistry registry = new DriverRegistry();

        // Register the supported vendor and product ids
        registry.register(0x16D0, 0x087E, UsbDeviceInfo2.class);


        registry.register(0x05E0, 0x1701, UsbDeviceInfo2.class);

        return new UsbDriverFinder(registry);
    }
}
