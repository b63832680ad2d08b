package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StepDecoder {

    public static String decodeStep(String text, short key) {
        return text;
    }

    public static String decodeStepPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeStepXor(String text, short key) {
        return text;
    }
}
