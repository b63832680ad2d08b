/*
 * Loads a text payload from a file or, if that yields nothing, from a named transport. It then
 * derives a digest and a parsed segment list from the payload. unlock is the entry point and runs
 * prepare, then the digest, then segment parsing, because both later steps read payload.
 */
package app.scanner;

public class EncodedBundle {

   public RankedName[] segments;
   public String digest;
   public String payload;
   public boolean decoding = false;

    private RankedName[] loadSegments() { return Codec.parseSegments(payload); }

    /**
     * Sets decoding to true first; it is cleared only when the payload comes from the transport.
     * If both sources leave the payload empty, a runtime error is raised.
     */
    private void prepare(String serviceName, String source) {
        this.decoding = true;
        this.payload = FileUtil.readAllText(source);
        if (this.payload.equals("")) {
            fetchPayload(serviceName, source);
        }
        if (this.payload.equals("")) {
            throw new RuntimeException(CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ -18922)));
        }
    }

    /**
     * Does nothing when serviceName is null. Any failure is rethrown as a RuntimeException
     * carrying only the message. The service is closed in finally whenever it was created, and a
     * close failure is ignored.
     */
    private void fetchPayload(String serviceName, String source) {
        if (serviceName != null) {
            Transport3 service = null;
            try {
                service = PluginLoader2.create(serviceName);
                service.open();
                ChannelHolder channel = ConnectionFactory.connect(service);
                this.payload = new String(channel.readBytes(source));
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
