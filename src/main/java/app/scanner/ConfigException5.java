package app.scanner;

/**
 * Checked failure of a remote request (SNMP, POP3, scan); base of Pop3ReplyException and ScanError.
 */
public class ConfigException5 extends DecodeException {
    public static final long serialVersionUID = 1L;

    public ConfigException5() {
        super();
    }

    public ConfigException5(String message) {
        super(message);
    }
}
