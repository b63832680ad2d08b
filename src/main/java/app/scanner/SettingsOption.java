package app.scanner;

/**
 * The inventory session that the RFID reader's setSession hands to the reader (index 0 to 3).
 */
public class SettingsOption {
    public int sessionIndex;

    public SettingsOption(int sessionIndex) {
        this.sessionIndex = sessionIndex;
    }

    public int getSessionIndex() {
        return this.sessionIndex;
    }
}
