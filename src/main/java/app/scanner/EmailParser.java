package app.scanner;

/**
 * Reads an e-mail from an "smtp:address:subject:body" text.
 */
public final class EmailParser extends HttpUtils {

    public static BaseMessage parse(Payload payload) {
        String rawText = payload.getName();
        if (rawText == null || !(rawText.startsWith("smtp:") || rawText.startsWith("SMTP:"))) {
            return null;
        }
        String emailAddress = rawText.substring(5);
        String subject = null;
        String body = null;
        int colon = emailAddress.indexOf(':');
        if (colon >= 0) {
            subject = emailAddress.substring(colon + 1);
            emailAddress = emailAddress.substring(0, colon);
            colon = subject.indexOf(':');
            if (colon >= 0) {
                body = subject.substring(colon + 1);
                subject = subject.substring(0, colon);
            }
        }
        return new Credentials(emailAddress, subject, body, "mailto:" + emailAddress);
    }
}
