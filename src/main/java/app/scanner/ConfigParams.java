/*
 * Mutable holder of drawing and output settings: position and size, colours, pen, border, flags,
 * file name, output format and a code string.
 */
package app.scanner;

public class ConfigParams {
    public int width;
    public boolean border;
    public String code;
    public String fileName;
    public int height;
    public int left;
    public String outputFormat;
    public String compressionFormat;
    public int bgColor;
    public int penColor;
    public int penWidth;
    public int top;
    public boolean visible;
    public boolean active;

    /**
     * The arguments come in a different order from the fields, so match them by name;
     * compressionFormat is not set here and stays null until assigned.
     */
    public ConfigParams(int bgColor, boolean border, String fileName, String code, int height, int left, String outputFormat, int penColor, int penWidth, int top, int width, boolean visible, boolean active) {
        this.bgColor = bgColor;
        this.border = border;
        this.fileName = fileName;
        this.code = code;
        this.height = height;
        this.left = left;
        this.outputFormat = outputFormat;
        this.penColor = penColor;
        this.penWidth = penWidth;
        this.top = top;
        this.width = width;
        this.visible = visible;
        this.active = active;
    }
}
