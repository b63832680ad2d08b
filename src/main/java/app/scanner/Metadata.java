package app.scanner;

/**
 * A reply that CommandFactory parses (its sixth handler): a name and three numbers (ratio, gain,
 * volume), each read from the reply's key=value fields. EventDispatcher2 queues the four as one event.
 */
public class Metadata extends BaseHandler {
    public String name;
    public int ratio;
    public int gain;
    public int volume;

    public Metadata() {
    }

    public static Metadata parse(String reply) {
        String[] fields = reply.split(ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x2f61)), -1);
        Metadata metadata = new Metadata();
        String value = ConfigParser3.findValueAfterSeparator(fields, StringUnmasker.unmask("", (short) (PcgRandom.getSalt() ^ 0x4c13)));
        if (!ConfigParser3.isBlank(value)) {
            metadata.name = value;
        }
        value = ConfigParser3.findValueAfterSeparator(fields, StringUnmasker.unmask("", (short) (PcgRandom.getSalt() ^ 0x5a27)));
        if (!ConfigParser3.isBlank(value)) {
            metadata.ratio = Integer.parseInt(value);
        }
        value = ConfigParser3.findValueAfterSeparator(fields, StringUnmasker.unmask("", (short) (PcgRandom.getSalt() ^ 0x1e94)));
        if (!ConfigParser3.isBlank(value)) {
            metadata.gain = Integer.parseInt(value);
        }
        value = ConfigParser3.findValueAfterSeparator(fields, StringUnmasker.unmask("", (short) (PcgRandom.getSalt() ^ 0x63b8)));
        if (!ConfigParser3.isBlank(value)) {
            metadata.volume = Integer.parseInt(value);
        }
        return metadata;
    }

    @Override
    public Handler2 getDelegate() {
        return Handler2.METADATA;
    }
}
