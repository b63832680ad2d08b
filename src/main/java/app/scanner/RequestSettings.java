package app.scanner;

/**
 * One alert setting of a printer: the condition, where it is sent, its description, whether it is
 * hidden, active or enabled, who owns it and its priority. RecordStore reads and writes these.
 */
public class RequestSettings {
    public final Category4 kind;
    public final ItemType label;
    public final String description;
    public final boolean hidden;
    public final boolean active;
    public final String ownerName;
    public final int priority;
    public final boolean enabled;

    public RequestSettings(Category4 kind, ItemType label, String description, boolean hidden, boolean active, String ownerName, int priority, boolean enabled) {
        this.kind = kind;
        this.label = label;
        this.description = description;
        this.hidden = hidden;
        this.active = active;
        this.ownerName = ownerName;
        this.priority = priority;
        this.enabled = enabled;
    }

    public Category4 getKind() {
        return kind;
    }

    public ItemType getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isActive() {
        return active;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
