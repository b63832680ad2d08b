/*
 * A profile-type scanner that wires four helpers (ListingSource, Codec, PrinterCommandSender and
 * ReportWriter) to one Transport3 and reports its status as PROFILE. setChannel replaces the
 * transport and rebuilds all four helpers so that none keeps the old channel. getReader creates a
 * new ConfigDecoder on the current transport on every call.
 */
package app.scanner;

public class ProtocolProfile extends ForwardingScanner {

    public ProtocolProfile(Transport3 transport) {
        super(transport);
        this.stringSettings = new ListingSource(transport);
        this.fileStore = new Codec(transport);
        this.symbolDecoder = new PrinterCommandSender(transport);
        this.controlPort = new ReportWriter(transport);
    }

    @Override
    public ProcessorBase getReader() throws ReaderException {
        return new ConfigDecoder(super.transport);
    }

    @Override
    public ProviderType getStatus() {
        return ProviderType.PROFILE;
    }

    @Override
    public void setChannel(Transport3 channel) {
        super.transport = channel;
        this.stringSettings = new ListingSource(super.transport);
        this.fileStore = new Codec(super.transport);
        this.symbolDecoder = new PrinterCommandSender(super.transport);
        this.controlPort = new ReportWriter(super.transport);
    }
}
