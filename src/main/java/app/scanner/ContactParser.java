package app.scanner;

/**
 * Reads a contact from a "MECARD:" text: name (N, "Last,First" turned round), reading (SOUND),
 * telephones (TEL), e-mails (EMAIL), note, addresses (ADR), birthday (BDAY, eight digits),
 * organisation (ORG) and web address (URL); fields end with ';'.
 */
public final class ContactParser extends SemicolonUtils {

    public static BaseMessage parse(Payload payload) {
        String rawText = payload.getName();
        if (rawText == null || !rawText.startsWith("MECARD:")) {
            return null;
        }
        String[] rawName = splitSemicolon("N:", rawText, true);
        if (rawName == null) {
            return null;
        }
        String name = parseName(rawName[0]);
        String pronunciation = firstSemicolonValue("SOUND:", rawText, true);
        String[] phoneNumbers = splitSemicolon("TEL:", rawText, true);
        String[] emails = splitSemicolon("EMAIL:", rawText, true);
        String note = firstSemicolonValue("NOTE:", rawText, false);
        String[] addresses = splitSemicolon("ADR:", rawText, true);
        String birthday = firstSemicolonValue("BDAY:", rawText, true);
        if (birthday != null && !isDigits(birthday, 8)) {
            birthday = null;
        }
        String url = firstSemicolonValue("URL:", rawText, true);
        String org = firstSemicolonValue("ORG:", rawText, true);
        return new ConfigRecord2(singletonArray(name), pronunciation, phoneNumbers, emails, note, addresses, org, birthday, null, url);
    }

    public static String parseName(String name) {
        int comma = name.indexOf(',');
        if (comma >= 0) {
            return name.substring(comma + 1) + ' ' + name.substring(0, comma);
        }
        return name;
    }
}
