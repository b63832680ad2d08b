package app.scanner;

/**
 * Simple mutable flag for enabled/disabled state.
 */
public class EnabledFlag {
    public boolean enabled = true;

    public void setEnabled(boolean state) {
        this.enabled = state;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
