package app.scanner;

/**
 * The POP3 AUTH mechanisms HmacAuthenticator speaks: PLAIN and CRAM-MD5 (ModeIndexTable names them
 * PRIMARY and SECONDARY).
 */
public enum ModeType2 {
    T4("PLAIN"),
    X17("CRAM-MD5");

    public static final ModeType2 PRIMARY = T4;
    public static final ModeType2 SECONDARY = X17;

    public final String code;

    ModeType2(String code) {
        this.code = code;
    }

    /** The mechanism's name as AUTH sends it. */
    public String getCode() {
        return code;
    }
}
