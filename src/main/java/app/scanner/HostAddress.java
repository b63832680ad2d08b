/*
 * A DiscoveryClient whose broadcast targets are every address a host name resolves to. The host is
 * taken from a URI by a regex built at runtime, and a runtime-built suffix is appended before
 * lookup. Bad input or a failed lookup raises ConfigException. configure leaves the transport
 * untouched, and toString shows the first resolved address.
 */
package app.scanner;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HostAddress extends DiscoveryClient {

    public HostAddress(String uri) throws ConfigException {
        // Without an explicit port, 6000 is used.
        this(uri, 6000);
    }

    public HostAddress(String uri, int port) throws ConfigException {
        super(port);

        try {
            // getAllByName either returns at least one address or throws, so toString's index 0
            // always exists after construction.
            this.broadcastAddresses = InetAddress.getAllByName(
                    extractHost(uri)
            );
        } catch (UnknownHostException e) {
            String encoded = "";
            short key = (short) (KeySeed.value() ^ 0x21b3);
            int[] chars = new int[encoded.length()];
            CodePointReader reader = new CodePointReader(encoded);
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The error message uses an offset of three times the KeySeed-derived key plus the
                // index.
                chars[length] = codec.fromValue(key + key + key + length + codec.toValue(codePoint));
                length++;
            }
            throw new ConfigException(new String(chars, 0, length));
        }
    }

    static public String extractHost(String uri) throws ConfigException {
        if (null == uri)
            throw new ConfigException(StringCipher.reveal(
                    "", (short) (KeySeed.value() ^ 0x3b55)));

        Pattern pattern = Pattern.compile(
                TextCipher.reveal(
                        "", (short) (KeySeed.value() ^ 0x645d))
        );

        Matcher match = pattern.matcher(uri);

        // There must be a match with at least two groups, because group 1 is taken as the host.
        if (false == match.find() || match.groupCount() <= 1)
            throw new ConfigException(LabelCipher.reveal(
                    "", (short) (KeyShift.value() ^ 0x5a74)));

        String host = match.group(1);

        String encoded = "";
        short key = (short) (KeyMask.value() ^ 0x6bce);
        int[] chars = new int[encoded.length()];
        CodePointReader reader = new CodePointReader(encoded);
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            chars[length] = codec.fromValue(key + key + length + codec.toValue(codePoint));
            length++;
        }

        // The decoded suffix is appended to the captured host before it is resolved.
        return host + new String(chars, 0, length);
    }

    @Override
    public void configure(DatagramTransport datagramTransport) throws ConfigException {
        // do nothing
    }

    @Override
    public String toString() {
        return this.broadcastAddresses[0].toString().substring(1);
    }
}
