package app.scanner;

/**
 * A reply that CommandFactory parses (its fifth handler): a label and the range it gives
 * (minValue, maxValue), each read from the reply's key=value fields. EventDispatcher2 queues the
 * three as one event.
 */
public class ParsedEntry5 extends BaseHandler {
    public String label;
    public int minValue;
    public int maxValue;

    public ParsedEntry5() {
    }

    public static ParsedEntry5 parse(String str) {
        String[] fields = str.split(ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x3b05)), -1);
        ParsedEntry5 entry = new ParsedEntry5();
        String value = ConfigParser3.findValueAfterSeparator(fields, StringUnmasker.unmask("", (short) (PcgRandom.getSalt() ^ 0x0d7e)));
        if (!ConfigParser3.isBlank(value)) {
            entry.label = value;
        }
        value = ConfigParser3.findValueAfterSeparator(fields, StringUnmasker.unmask("", (short) (PcgRandom.getSalt() ^ 0x6a42)));
        if (!ConfigParser3.isBlank(value)) {
            entry.minValue = Integer.parseInt(value);
        }
        value = ConfigParser3.findValueAfterSeparator(fields, StringUnmasker.unmask("", (short) (PcgRandom.getSalt() ^ 0x2c19)));
        if (!ConfigParser3.isBlank(value)) {
            entry.maxValue = Integer.parseInt(value);
        }
        return entry;
    }

    @Override
    public Handler2 getDelegate() {
        return Handler2.VALUE_RANGE;
    }
}
