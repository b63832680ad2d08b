/*
 * Creates driver objects for attached USB devices. A DecoderRegistry maps vendor and product id
 * pairs to driver classes. createDriver logs the ids, looks up the class and creates an instance
 * through its public UsbDevice constructor using reflection. findAllDrivers repeats this for every
 * device the UsbManager lists and keeps only the matches. createDefault builds the registry from
 * UsbDeviceInfo.
 */
package app.scanner;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public class UsbSerialProber {
    public static final AppLogger LOGGER = LogFactory.DEFAULT_LOGGER;
    public final DecoderRegistry probeTable;

    public UsbSerialProber(DecoderRegistry decoderRegistry) {
        this.probeTable = decoderRegistry;
    }

    public static UsbSerialProber createDefault() {
        return new UsbSerialProber(createProbeTable());
    }

    public static DecoderRegistry createProbeTable() {
        DecoderRegistry decoderRegistry = new DecoderRegistry();
        decoderRegistry.registerAll(UsbDeviceInfo.class);
        return decoderRegistry;
    }

    /**
     * Returns null when the registry has no class for the device's vendor and product id pair.
     */
    public UsbDeviceSource createDriver(UsbDevice usbDevice) {
        UsbDeviceSource usbDeviceSource;
        int vendorId = usbDevice.getVendorId();
        int productId = usbDevice.getProductId();
        StringBuilder sb = new StringBuilder();
        short seedInt = (short) (SeedSource.getSeedInt() ^ 30301);
        short seedInt2 = (short) (SeedSource.getSeedInt() ^ 13809);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int iCount = 0;
        while (cursor.hasNext()) {
            int iNextChar = cursor.nextChar();
            CharKind charKindOf = CharKind.kindOf(iNextChar);
            iArr[iCount] = charKindOf.encode((charKindOf.decode(iNextChar) - (seedInt + iCount)) + seedInt2);
            iCount++;
        }
        // The log line is a prefix, the vendor id, a second text part, and then the product id.
        StringBuilder sbAppend = sb.append(new String(iArr, 0, iCount)).append(vendorId);
        short salt = (short) (PcgRandom.getSalt() ^ 30441);
        int[] iArr2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int iCount2 = 0;
        while (cursor2.hasNext()) {
            int iNextChar2 = cursor2.nextChar();
            CharKind charKindOf2 = CharKind.kindOf(iNextChar2);
            // The shift here is three times the salt plus the character's position.
            iArr2[iCount2] = charKindOf2.encode(charKindOf2.decode(iNextChar2) - (((salt + salt) + salt) + iCount2));
            iCount2++;
        }
        LOGGER.logLeveled(Level.INFO, sbAppend.append(new String(iArr2, 0, iCount2)).append(productId).toString());
        Class<? extends UsbDeviceSource> driverClass = this.probeTable.lookup(vendorId, productId);
        if (driverClass != null) {
            try {
                // getConstructor finds only public constructors, so a registered class needs a
                // public constructor that takes exactly one UsbDevice.
                usbDeviceSource = driverClass.getConstructor(UsbDevice.class).newInstance(usbDevice);
            } catch (NoSuchMethodException e) {
                // Every reflection failure is rethrown unchecked, and because findAllDrivers does
                // not catch it, one bad registry entry stops the scan of all remaining devices.
                throw new RuntimeException(e);
            } catch (IllegalArgumentException e2) {
                throw new RuntimeException(e2);
            } catch (InstantiationException e3) {
                throw new RuntimeException(e3);
            } catch (IllegalAccessException e4) {
                throw new RuntimeException(e4);
            } catch (InvocationTargetException e5) {
                throw new RuntimeException(e5);
            }
        } else {
            usbDeviceSource = null;
        }
        return usbDeviceSource;
    }

    public List<UsbDeviceSource> findAllDrivers(UsbManager usbManager) {
        ArrayList arrayList = new ArrayList();
        // getDeviceList returns a HashMap, so the order of the result list is unspecified.
        Iterator<UsbDevice> it = usbManager.getDeviceList().values().iterator();
        while (it.hasNext()) {
            UsbDeviceSource driver = createDriver(it.next());
            if (driver != null) {
                arrayList.add(driver);
            }
        }
        return arrayList;
    }
}
