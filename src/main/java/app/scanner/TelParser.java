package app.scanner;

/**
 * Reads a telephone number from a "tel:" URI.
 */
public final class TelParser extends HttpUtils {

    public static BaseMessage parse(Payload payload) {
        String rawText = payload.getName();
        if (rawText == null || !(rawText.startsWith("tel:") || rawText.startsWith("TEL:"))) {
            return null;
        }
        String telURI = rawText.startsWith("TEL:") ? "tel:" + rawText.substring(4) : rawText;
        int queryStart = rawText.indexOf('?', 4);
        String number = queryStart < 0 ? rawText.substring(4) : rawText.substring(4, queryStart);
        return new Endpoint3(number, telURI, null);
    }
}
