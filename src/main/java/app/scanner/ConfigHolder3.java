/*
 * Holds an enabled flag, a listener and a callback in public mutable fields with plain accessors.
 * The constructor ignores its context argument, so all three start at false or null until set.
 */
package app.scanner;

public class ConfigHolder3 {
    public boolean enabled = false;

    public CodeType listener = null;

    public ConfigHolder3(ConfigContext context) {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ConfigKind getCallback() {
        return callback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCallback(ConfigKind callback) {
        this.callback = callback;
    }

    public void setListener(CodeType listener) {
        this.listener = listener;
    }

    public CodeType getListener() {
        return listener;
    }

    /**
     * Also defaults to null and is read and written only through the accessors above or directly.
     */
    public ConfigKind callback = null;

}
