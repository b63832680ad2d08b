package app.scanner;

/**
 * Reads the product of an RSS Expanded (GS1 DataBar Expanded) code: the whole text of
 * application identifiers, and the GTIN of identifier (01) when there is one.
 */
public final class ServerParser extends HttpUtils {
    public static final String GTIN_AI = "(01)";

    public static BaseMessage parse(Payload payload) {
        if (!NamedConstant.RSS_EXPANDED.equals(payload.getKind())) {
            return null;
        }
        String rawText = payload.getName();
        if (rawText == null) {
            return null;
        }
        String gtin = null;
        int ai = rawText.indexOf(GTIN_AI);
        if (ai >= 0 && ai + GTIN_AI.length() + 14 <= rawText.length()) {
            gtin = rawText.substring(ai + GTIN_AI.length(), ai + GTIN_AI.length() + 14);
            if (!isDigits(gtin, 14)) {
                gtin = null;
            }
        }
        return new LabeledText2(rawText, gtin);
    }
}
