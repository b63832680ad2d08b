package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Tells whether the device SDK on hand offers a setting value: true when one of ScannerConfig's
 * value types (ScanMode, AimType, ...) has a constant of the given name. The scanner settings
 * check it before they set such a value (multi-barcode scan mode, presentation or press-and-sustain aim).
 */
public final class CodeMatcher {

    public static boolean matches(String name) {
        for (Class<?> type : ScannerConfig.class.getDeclaredClasses()) {
            if (type.isEnum()) {
                for (Object constant : type.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
