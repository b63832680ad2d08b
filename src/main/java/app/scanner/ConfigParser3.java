package app.scanner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers of the header and attribute parsers: finding "prefix value" and "key=value" parts,
 * testing for blank text, and turning a value into the type a field has.
 */
public class ConfigParser3 {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** True when one of the parts starts with the prefix, case ignored. */
    public static boolean anyStartsWithIgnoreCase(String[] parts, String prefix) {
        if (parts == null || prefix == null) {
            return false;
        }
        for (String part : parts) {
            if (part != null && part.trim().regionMatches(true, 0, prefix, 0, prefix.length())) {
                return true;
            }
        }
        return false;
    }

    /** The rest of the first part that starts with the prefix (case ignored), trimmed; null when none does. */
    public static String findValueAfterPrefix(String[] parts, String prefix) {
        if (parts == null || prefix == null) {
            return null;
        }
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            String trimmed = part.trim();
            if (trimmed.regionMatches(true, 0, prefix, 0, prefix.length())) {
                return trimmed.substring(prefix.length()).trim();
            }
        }
        return null;
    }

    /** The value after the '=' of the first "key=value" part whose key is the given one (case ignored). */
    public static String findValueAfterSeparator(String[] parts, String key) {
        if (parts == null || key == null) {
            return null;
        }
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            String trimmed = part.trim();
            int separator = trimmed.indexOf('=');
            if (separator >= 0 && trimmed.substring(0, separator).trim().equalsIgnoreCase(key.trim())) {
                return trimmed.substring(separator + 1).trim();
            }
        }
        return null;
    }

    /** The text in lower case, split at each occurrence of the separator. */
    public static String[] splitLowered(String text, String separator) {
        if (text == null) {
            return null;
        }
        return text.toLowerCase(Locale.ENGLISH).split(Pattern.quote(separator.toLowerCase(Locale.ENGLISH)));
    }

    /**
     * The value as the named type (a wrapper class name or a primitive type name): its valueOf of
     * the trimmed text; a Long with a date pattern is the time the text gives in that pattern.
     */
    public static Object parseTyped(String value, String type, String pattern) {
        Class<?> cls = typeOf(type);
        String text = value.trim();
        try {
            if (cls == Long.class && !isEmpty(pattern)) {
                return Long.valueOf(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text).getTime());
            }
            return cls.getMethod("valueOf", String.class).invoke(null, text);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(value, e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException | ParseException e) {
            throw new IllegalArgumentException(value, e);
        }
    }

    /** parseTyped with no date pattern (RecordParser). */
    public static Object parseDefault(String value, String type) {
        return parseTyped(value, type, "");
    }

    public static Class<?> typeOf(String type) {
        if ("byte".equals(type)) {
            return Byte.class;
        } else if ("short".equals(type)) {
            return Short.class;
        } else if ("int".equals(type)) {
            return Integer.class;
        } else if ("long".equals(type)) {
            return Long.class;
        } else if ("boolean".equals(type)) {
            return Boolean.class;
        }
        try {
            return Class.forName(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(type, e);
        }
    }

    /** The named class's static one-argument method of that name applied to the value (TokenRecord.loadData). */
    public static Object resolveValue(String value, String method, String type) {
        return invokeStatic(value, method, type);
    }

    /** The named class's static one-argument method of that name applied to the bytes (TokenRecord.getDataString). */
    public static Object decodeBytes(byte[] data, String method, String type) {
        return invokeStatic(data, method, type);
    }

    private static Object invokeStatic(Object arg, String method, String type) {
        try {
            for (java.lang.reflect.Method m : typeOf(type).getMethods()) {
                if (m.getName().equals(method) && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0].isInstance(arg) && Modifier.isStatic(m.getModifiers())) {
                    return m.invoke(null, arg);
                }
            }
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(method, e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(method, e);
        }
        throw new IllegalArgumentException(type + "." + method);
    }
}
