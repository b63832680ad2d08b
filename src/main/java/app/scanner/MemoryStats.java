package app.scanner;

/**
 * The memory monitor's state: the last sizes that the device memory module read (bytes; used memory in percent)
 * and, per monitor, the device it reads and the interval between reads (ms, from the config).
 */
public class MemoryStats {

    public static long totalMemory;
    public static long freeMemory;
    public static long availableMemory;
    public static int usedMemoryPercent;
    public static long externalStorage;
    public static long internalStorage;

    public final DeviceMemorySingletonImpl device;
    public int interval = 60000;

    public MemoryStats(DeviceMemorySingletonImpl device) {
        this.device = device;
    }

    public static int getInterval(MemoryStats stats) {
        return stats.interval;
    }

    public static void setValue(MemoryStats stats, int interval) {
        stats.interval = interval;
    }
}
