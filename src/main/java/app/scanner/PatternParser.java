package app.scanner;

import java.io.IOException;

/**
 * Reads IMAP server replies (RFC 3501): untagged lines start with "* ", a command's final reply line starts with its
 * tag, continuation requests with "+"; the status word gives the code.
 */
public final class PatternParser {
    public static final int OK = 0;
    public static final int NO = 1;
    public static final int BAD = 2;
    public static final int CONT = 3;

    // untagged reply line: "* STATUS ..."
    public static boolean hasPrefixA(String line) {
        return line.startsWith("* ");
    }

    // continuation request: "+ ..."
    public static boolean isContinuation(String line) {
        return line.startsWith("+");
    }

    // the server greeting, an untagged reply
    public static int parseSecondary(String line) throws IOException {
        if (!hasPrefixA(line)) {
            throw new IOException("Unexpected IMAP greeting: " + line);
        }
        return codeOf(line, line.substring(2));
    }

    // the final (tagged) reply line of a command
    public static int parsePrimary(String line) throws IOException {
        if (isContinuation(line)) {
            return CONT;
        }
        int space = line.indexOf(' ');
        if (space <= 0) {
            throw new IOException("Unexpected IMAP reply: " + line);
        }
        return codeOf(line, line.substring(space + 1));
    }

    private static int codeOf(String line, String rest) throws IOException {
        int end = rest.indexOf(' ');
        String status = (end < 0 ? rest : rest.substring(0, end)).toUpperCase();
        if (status.equals("OK") || status.equals("PREAUTH")) {
            return OK;
        }
        if (status.equals("NO")) {
            return NO;
        }
        if (status.equals("BAD") || status.equals("BYE")) {
            return BAD;
        }
        throw new IOException("Unexpected IMAP reply: " + line);
    }

    public static boolean isSuccess(int replyCode) {
        return replyCode == OK;
    }
}
