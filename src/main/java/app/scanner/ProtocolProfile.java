package app.scanner;

public class ProtocolProfile extends ForwardingScanner {

    public ProtocolProfile(Transport3 transport) {
        super(transport);
        this.stringSettings = new ListingSource(transport);
        this.fileStore = new FormPostRequest(transport);
        this.symbolDecoder = new SymbolDecoder(transport);
        this.controlPort = new ReportWriter(transport);
    }

    @Override
    public ProcessorBase getReader() throws ScannerException {
        return new TransportProcessor(super.config);
    }

    @Override
    public ProviderType getStatus() {
        return ProviderType.PROTOCOL_PROFILE;
    }

    @Override
    public void setChannel(Transport3 channel) {
        super.config = channel;
        this.stringSettings = new ListingSource(super.config);
        this.fileStore = new FormPostRequest(super.config);
        this.symbolDecoder = new SymbolDecoder(super.config);
        this.controlPort = new ReportWriter(super.config);
    }
}
