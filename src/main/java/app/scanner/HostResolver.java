/*
 * Resolves a host name while the object is built and stores every address it maps to as the
 * broadcast addresses of the discovery client set up on the given port, 6000 by default. Both
 * names are rebuilt character by character from stored text with per-position offsets before use.
 * A failed lookup surfaces as a ConfigException from the constructor, so an instance exists only
 * after resolution succeeded.
 */
package app.scanner;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostResolver extends DiscoveryClient {
    public final String hostName;
    
    public HostResolver() throws ConfigException {
        this(6000);
    }

    public HostResolver(int port) throws ConfigException {
        super(port);
        {
            // Decode the stored host name
            short k = (short) (MersenneTwister.nextInt() ^ 0xffffdeb2);
            int[] decChars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                // Each character is shifted within its own kind by k XOR its position, so the
                // character at position 2 gets k ^ 2 added.
                decChars[index] = kind.encode((k ^ index) + kind.decode(c));
                index++;
            }
            final String enc = new String(decChars, 0, index);
            hostName = enc;
        }
        final String hostToResolve;
        {
            // Decode the host to resolve
            short k = (short) (XorKeyD.getKey() ^ 0x2b4f);
            short k2 = (short) (XorKeyD.getKey() ^ 0x5634);
            int[] decChars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                // Here the offset also scales with position: index times k2, then XOR k.
                decChars[index] = kind.encode((index * k2 ^ k) + kind.decode(c));
                index++;
            }
            final String enc = new String(decChars, 0, index);
            hostToResolve = enc;
        }
        try {
            broadcastAddresses = InetAddress.getAllByName(hostToResolve);
        } catch (final UnknownHostException ex) {
            // Only the lookup's message is carried over; the UnknownHostException itself is not
            // chained as a cause.
            throw new ConfigException(ex.getMessage());
        }
    }

    @Override
	public void configure(final DatagramTransport transport) throws ConfigException {
    }
}
