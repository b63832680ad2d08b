package app.scanner;

public class ConfigParams {
    public int count;
    public boolean enabled;
    public String code;
    public String name;
    public int width;
    public int height;
    public String summary;
    public String title;
    public int kind;
    public int flags;
    public int offset;
    public int limit;
    public boolean visible;
    public boolean active;

    public ConfigParams(int kind, boolean enabled, String name, String code, int width, int height, String title, int flags, int offset, int limit, int count, boolean visible, boolean active) {
        this.kind = kind;
        this.enabled = enabled;
        this.name = name;
        this.code = code;
        this.width = width;
        this.height = height;
        this.summary = title;
        this.flags = flags;
        this.offset = offset;
        this.limit = limit;
        this.count = count;
        this.visible = visible;
        this.active = active;
    }
}
