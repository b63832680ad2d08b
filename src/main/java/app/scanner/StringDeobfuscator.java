package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringDeobfuscator {

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeSum(String text, short key, short key2) {
        return text;
    }

    public static String decodeXor(String text, short key, short key2) {
        return text;
    }

    public static String deobfuscate(String text, short key) {
        return text;
    }

    public static String deobfuscateKeyed(String text, short key, short key2) {
        return text;
    }

    public static String deobfuscateShifted(String text, short key) {
        return text;
    }
}
