package app.scanner;

/**
 * The side of a user-based security session that checks an incoming message: its peer, user,
 * security level and keys.
 */
public interface SecurityContext {
    /** The peer's host address. */
    String getAgentHost();

    /** The peer's port. */
    int getAgentPort();

    String getUserName();

    String getContextName();

    /** Forgets the peer's engine id, boots and time, so that discovery starts again. */
    void resetSession();

    /** The authentication protocol: 0 MD5, 1 SHA-1. */
    int getAuthenticationProtocol();

    /** The privacy protocol: 2 DES, 3 AES. */
    int getPrivacyProtocol();

    boolean isAuthRequested();

    boolean isPrivRequested();

    /** The user's MD5 and SHA-1 authentication keys (from the password). */
    byte[] getAuthKey();

    byte[] getAuthKeyAlt();

    /** The user's MD5 and SHA-1 privacy keys (from the privacy password). */
    byte[] getPrivKey();

    byte[] getPrivKeyAlt();
}
