package app.scanner;

/**
 * An IMAP client connection (the plain client; SecureImapClient adds SSL/TLS on top).
 */
public class ImapConnection extends ImapClient {
}
