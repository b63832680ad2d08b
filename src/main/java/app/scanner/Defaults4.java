package app.scanner;

/**
 * <p/>
 * Holds shared default values.
 */
public class Defaults4 {
    /**
     * The default scale val.
     */
    public static float scale;
    /**
     * The default retries
     */
    public static int retries;
    /**
     * The default label.
     */
    public static String label;

    static {
        retries = 0;
        scale = 0;
        label = "";
    }
}
