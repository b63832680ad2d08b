package app.scanner;

/**
 * Read settings: antenna, inventory and filter configuration, mode and tag storage.
 */
public class ReadConfig {

    public boolean enabled;
    public int mode;
    public AntennaConfig antennaConfig;
    public ScanSession inventoryConfig;
    public ChannelState filterConfig;
    public TagStorage tagStorage;

    /**
     * Creates the default read config: new default parts, mode 1, not enabled.
     */
    public ReadConfig() {
        antennaConfig = new AntennaConfig();
        inventoryConfig = new ScanSession();
        filterConfig = new ChannelState();
        tagStorage = new TagStorage();
        mode = 1;
        enabled = false;
    }

    /**
     * Creates a read config with the specified parameters.
     *
     * @param antennaConfig		antenna configuration.
     * @param inventoryConfig	inventory configuration.
     * @param filterConfig		filter configuration.
     * @param mode				mode of operation.
     * @param tagStorage		tag storage.
     */
    public ReadConfig(AntennaConfig antennaConfig, ScanSession inventoryConfig, ChannelState filterConfig,
        int mode, TagStorage tagStorage) {
        this.antennaConfig = antennaConfig;
        this.inventoryConfig = inventoryConfig;
        this.filterConfig = filterConfig;
        this.mode = mode;
        this.tagStorage = tagStorage;
    }

    /**
     * Creates a read config with the specified parameters and no filter configuration.
     *
     * @param antennaConfig		antenna configuration.
     * @param inventoryConfig	inventory configuration.
     * @param mode				mode of operation.
     * @param tagStorage		tag storage.
     */
    public ReadConfig(AntennaConfig antennaConfig, ScanSession inventoryConfig, int mode,
        TagStorage tagStorage) {
        this.antennaConfig = antennaConfig;
        this.inventoryConfig = inventoryConfig;
        this.enabled = false;
        this.mode = mode;
        this.tagStorage = tagStorage;
    }

    /**
     * Gets the read mode.
     */
    public int getMode() {
        return mode;
    }

    /**
     * Indicates whether reading is enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets whether reading is enabled.
     *
     * @param enabled <code>true</code> to enable reading; <code>false</code> otherwise.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the read mode.
     *
     * @param mode				mode of operation.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public int opCount;
    public boolean reportEnabled;
    public StartTrigger XG = new StartTrigger();
    public StopTrigger WG = new StopTrigger();
    public Report JG = new Report();
    public Operations IG = new Operations();

    public int Qk() {
        return opCount;
    }

    public boolean ck() {
        return reportEnabled;
    }

    /** Starts at a time: the time of day, the period and the duration. */
    public static class Timer {
        public int start, period, duration;
        public int xUX() { return start; }
        public int LUX() { return period; }
        public int aUX() { return duration; }
    }

    /** Starts periodically: the period and the first start time. */
    public static class Periodic {
        public int period;
        public TimestampRecord XG;
        public int fNX() { return period; }
    }

    /** Starts or stops on a GPI port event: the port and its level. */
    public static class Gpi {
        public int port, level;
        public int ywX() { return port; }
        public int wwX() { return level; }
    }

    /** Stops after a number of tags or attempts, with a timeout. */
    public static class Count {
        public int count, timeout;
        public int nGX() { return count; }
        public int FGX() { return timeout; }
    }

    /** How the access sequence starts. */
    public static class StartTrigger {
        public ZyG type = ZyG.qG;
        public Timer XG = new Timer();
        public Periodic JG = new Periodic();
        public Gpi WG = new Gpi();
        public ZyG pU() { return type; }
    }

    /** How the access sequence stops. */
    public static class StopTrigger {
        public yQ type = yQ.yG;
        public int duration;
        public Timer XG = new Timer();
        public Count JG = new Count();
        public Count IG = new Count();
        public Gpi qG = new Gpi();
        public yQ Cx() { return type; }
        public int Nx() { return duration; }
    }

    /** What each tag report carries. */
    public static class Report {
        public int reportCount, antennaId, channel, rssi, phase, seenCount;
        public int jyX() { return reportCount; }
        public int TyX() { return antennaId; }
        public int RyX() { return channel; }
        public int hyX() { return rssi; }
        public int EyX() { return phase; }
        public int OyX() { return seenCount; }
    }

    /** The access operations' common setting. */
    public static class Operations {
        public int count;
        public int kiX() { return count; }
    }
}
