package app.scanner;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps USB vendor and product ids to the device provider class that drives them.
 */
public class DriverRegistry {
    public final Map<Pair<Integer, Integer>, Class<? extends UsbDeviceProvider>> registry = new LinkedHashMap<>();

    public DriverRegistry register(int vendorId, int productId, Class<? extends UsbDeviceProvider> providerClass) {
        registry.put(Pair.create(vendorId, productId), providerClass);
        return this;
    }

    /** Registers the class for every id pair that its static supportedProducts() names. */
    @SuppressWarnings("unchecked")
    public DriverRegistry register(Class<? extends UsbDeviceProvider> providerClass) {
        Map<Integer, int[]> products;
        try {
            products = (Map<Integer, int[]>) providerClass.getMethod("supportedProducts").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        for (Map.Entry<Integer, int[]> entry : products.entrySet()) {
            for (int productId : entry.getValue()) {
                register(entry.getKey(), productId, providerClass);
            }
        }
        return this;
    }

    public Class<? extends UsbDeviceProvider> lookup(int vendorId, int productId) {
        return registry.get(Pair.create(vendorId, productId));
    }
}
