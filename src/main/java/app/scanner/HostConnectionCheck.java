/*
 * Runs the inherited discovery against addresses looked up by host name. It resolves one name,
 * stores the addresses in broadcastAddresses and calls the parent discover. Only if that succeeds
 * does it resolve a second name and run discovery again, and the second run's result is returned.
 * A failed name lookup is reported to the listener and gives false.
 */
package app.scanner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostConnectionCheck extends DiscoveryClient {

    public final String host = StringDecoderJ.decodeRangeChunks(
            "", (short) (FieldKeyProvider.getSeedInt() ^ 0x2083), (short) (FieldKeyProvider.getSeedInt() ^ 0x4cbd));

    /**
     * Set once in the constructor, from code points shifted by a key and their index.
     */
    public final String hostAlias;

    public HostConnectionCheck() throws CoreException {
        super(6000);
        short key = (short) (FieldKeyProvider.getSeedInt() ^ 0x6c05);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.fromCode((key ^ count) + codec.toCode(codePoint));
            count++;
        }
        hostAlias = new String(codes, 0, count);
    }

    @Override
    public void configure(DatagramTransport transport) throws CoreException {
        try {
            // Any IOException from setting the timeout is rethrown as CoreException carrying only
            // its message.
            transport.setTimeout(3);
        } catch (IOException e) {
            throw new CoreException(e.getMessage());
        }
    }

    @Override
    public boolean discover() {
        try {

            InetAddress[] addresses = InetAddress.getAllByName(StringDecoderB.decodeMultiKey(
                    "", (short) (FieldKeyProvider.getSeedInt() ^ 0x7d63), (short) (FieldKeyProvider.getSeedInt() ^ 0x292d)));
            // Every address the name resolves to is handed to the parent, replacing whatever list
            // it held.
            broadcastAddresses = addresses;

            if (!super.discover()) {
                return false;
            }

            // second lookup, tried only after the first discovery succeeded
            short key = (short) (KeyC.getSalt() ^ 0x2bb2);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codes[count] = codec.fromCode(codec.toCode(codePoint) - (key ^ count));
                count++;
            }
            addresses = InetAddress.getAllByName(new String(codes, 0, count));
            // Replaces the first lookup's addresses, so the second discovery targets only the
            // second name's addresses.
            broadcastAddresses = addresses;

            return super.discover();
        } catch (UnknownHostException e) {
            short key = (short) (KeySeedB.key() ^ 0x7bf0);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codes[count] = codec.fromCode(key + key + key + count + codec.toCode(codePoint));
                count++;
            }
            listener.onError(new String(codes, 0, count));
        }

        return false;
    }
}
