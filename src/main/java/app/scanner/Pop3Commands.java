package app.scanner;

/**
 * The POP3 command words (RFC 1939, with CAPA and AUTH of RFC 2449 / 5034), by their index.
 */
public class Pop3Commands {
    public static final String[] names = {
        "USER", "PASS", "QUIT", "STAT", "LIST", "RETR", "DELE", "NOOP", "RSET", "APOP", "TOP", "UIDL", "CAPA", "AUTH"
    };
}
