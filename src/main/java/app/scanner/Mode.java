package app.scanner;

import java.nio.charset.StandardCharsets;

/**
 * The kind of an output charset: which characters CharRefLookup can write as they are; and the
 * modes that ModeSwitchMap (PRIMARY, SECONDARY) and ModeSwitchTable (the scanner back ends) number.
 */
public enum Mode {
    ASCII, UTF, FALLBACK, PRIMARY, SECONDARY, DATAWEDGE, EMDK, AXAPI;

    public static Mode fromName(String name) {
        if (name.equals(StandardCharsets.US_ASCII.name())) {
            return ASCII;
        }
        return name.startsWith("UTF-") ? UTF : FALLBACK;
    }
}
