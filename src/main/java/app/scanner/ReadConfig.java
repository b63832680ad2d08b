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
}
