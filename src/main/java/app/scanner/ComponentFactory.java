/*
 * Builds one adapter per role around a shared ChannelHolder and hands each out through the
 * ResourceSource getters. The host's status is read once in the constructor. For READ_ONLY hosts,
 * the writer and matrix getters return null and getSource reports READ_ONLY; for any other status
 * they return adapters and getSource reports READ_WRITE.
 */
package app.scanner;

public class ComponentFactory implements ResourceSource {

    public ChannelHolder host;
    public RemoteService scannerControl;
    public RemoteFileStore decoderControl;
    public ImageDrawer resultControl;
    public StreamWriter cameraControl;
    public ProviderInterface panelControl;
    public ByteSource3 mode;
    public ImageSource modeFlag;

    public ComponentFactory(ChannelHolder host) {
        this.host = host;
        this.scannerControl = new DelegatingService(host);
        this.decoderControl = new TranslatingScanner(host);
        this.resultControl = new ImageWriterAdapter(host);
        this.cameraControl = new HostStreamWriter(host);
        // The status is checked only here, so a host whose status changes later keeps the adapters
        // chosen at construction.
        if(host.getStatus() == ProviderType.READ_ONLY){
            this.panelControl = null;
            this.mode = null;
            this.modeFlag = ImageSource.READ_ONLY;
        }else {
            this.panelControl = new ProviderAdapter(host);
            this.mode = new DelegatingSource(host);
            this.modeFlag = ImageSource.READ_WRITE;
        }
    }
    @Override
    public ImageDrawer getReader() throws DecodeException {
        return resultControl;
    }

    /**
     * Returns null rather than the stored host.
     */
    @Override
    public ChannelHolder getHints() {
        return null;
    }

    @Override
    public RemoteFileStore getDecoder() throws DecodeException {
        return decoderControl;
    }

    /**
     * Unlike the other getters, this one creates a new object through ScanConfigFactory on every
     * call instead of returning a stored one.
     */
    @Override
    public ScanConfigBase getBinarizer() throws DecodeException {
        return new ScanConfigFactory().create(host);
    }

    @Override
   public ByteSource3 getMatrix() throws DecodeException {
        return mode;
    }

    @Override
    public ProviderInterface getWriter() throws DecodeException {
        return panelControl;
    }

    @Override
    public StreamWriter getEncoder() throws DecodeException {
        return cameraControl;
    }

    @Override
    public ImageSource getSource() {
        return modeFlag;
    }

    @Override
    public RemoteService getLuminance() throws DecodeException {
        return scannerControl;
    }
}
