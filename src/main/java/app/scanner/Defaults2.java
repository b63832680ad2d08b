/*
 * Holds two mutable static defaults, which the static initializer sets to an empty text and a
 * scale of zero.
 */
package app.scanner;

public class Defaults2 {

    public static String defaultText;
    public static double defaultScale;


    static {
        defaultText = "";
        defaultScale = 0;
    }

    public Defaults2() {
    }
}
