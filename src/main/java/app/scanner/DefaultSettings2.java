package app.scanner;

/**
 * A control frame that answers another (the reply to a ping).
 */
public class DefaultSettings2 extends AbstractCodec {

    public DefaultSettings2() {
        super(FormatType.SETTINGS);
    }
}
