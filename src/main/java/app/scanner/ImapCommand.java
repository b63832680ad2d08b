package app.scanner;

/**
 * The IMAP4rev1 commands (RFC 3501); the command word is the constant's name.
 */
public enum ImapCommand {
    CAPABILITY, NOOP, LOGOUT, STARTTLS, AUTHENTICATE, LOGIN,
    SELECT, EXAMINE, CREATE, DELETE, RENAME, SUBSCRIBE, UNSUBSCRIBE, LIST, LSUB, STATUS, APPEND,
    CHECK, CLOSE, EXPUNGE, SEARCH, FETCH, STORE, COPY, UID;

    public String getText() {
        return name();
    }
}
