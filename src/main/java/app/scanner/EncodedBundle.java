package app.scanner;

public class EncodedBundle {

   public RankedName[] segments;
   public String digest;
   public String payload;
   public boolean decoding = false;

    private RankedName[] loadSegments() { return Codec.parseSegments(payload); }

    private void prepare(String serviceName, String source) {
        this.decoding = true;
        this.payload = FileUtil.readAllText(source);
        if (this.payload.equals("")) {
            decryptPayload(serviceName, source);
        }
        if (this.payload.equals("")) {
            throw new RuntimeException(CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ -18922)));
        }
    }

    private void decryptPayload(String source, String contentColumn) {
        if (source != null) {
            Transport3 service = null;
            try {
                service = PluginLoader2.create(source);
                service.flush();
                ChannelHolder channel = ConnectionFactory.connect(service);
                this.payload = new String(channel.readBytes(contentColumn));
                this.decoding = false;
            } catch (Exception e) {
                throw new RuntimeException(e.getLocalizedMessage());
            } finally {
                if (service != null) {
                    try {
                        service.close();
                    } catch (ReaderException e) {
                    }
                }
            }
        }
    }

    public void unlock(String serviceName, String source) {
        prepare(serviceName, source);
        this.digest = Codec.computeDigest(this.payload);
        this.segments = loadSegments();
    }

}
