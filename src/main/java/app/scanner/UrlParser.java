package app.scanner;

/**
 * Reads a plain URI from a barcode ("URL:" prefix allowed) when the text looks like one.
 */
public final class UrlParser extends HttpUtils {

    public static BaseMessage fromUrl(Payload payload) {
        String rawText = payload.getName();
        if (rawText != null && rawText.startsWith("URL:")) {
            rawText = rawText.substring(4);
        }
        if (!isHostPort(rawText)) {
            return null;
        }
        return new UrlSpec(rawText, null);
    }

    /**
     * True for text without spaces or line breaks that has a scheme of letters before a colon, or
     * a dot with at least two characters after it, or a port of digits after the host.
     */
    public static boolean isHostPort(String uri) {
        if (uri == null || uri.indexOf(' ') >= 0 || uri.indexOf('\n') >= 0) {
            return false;
        }
        int period = uri.indexOf('.');
        if (period >= uri.length() - 2) {
            return false;
        }
        int colon = uri.indexOf(':');
        if (period < 0 && colon < 0) {
            return false;
        }
        if (colon >= 0) {
            if (period < 0 || period > colon) {
                for (int i = 0; i < colon; i++) {
                    char c = uri.charAt(i);
                    if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z')) {
                        return false;
                    }
                }
            } else {
                if (colon >= uri.length() - 2) {
                    return false;
                }
                for (int i = colon + 1; i < colon + 3; i++) {
                    char c = uri.charAt(i);
                    if (c < '0' || c > '9') {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
