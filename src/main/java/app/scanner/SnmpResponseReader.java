/*
 * Reads one response from a stream and checks it before handing back its content. The method
 * parses a multipart container and requires its version code to be 1. It then requires its
 * error-message field to equal the expected event name exactly, and only then returns the
 * container's next node as a BindingNode. Either failed check throws ScanError, whose text
 * includes the version's name or both names. The static label is built once, when the class loads.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and checks a response.
 */
public class SnmpResponseReader extends ResultExtractor
{
	//CHECKSTYLE:OFF

    public static final String label;

    static {
        // decode the label
        final short key = (short)(XorKeyD.getKey() ^ (0x6209389 ^ 0x620f4d8));
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            final int c = reader.next();
            final CharTable table = CharTable.forCodePoint(c);
            // Each position is shifted down by key+key+n, so n = 3 subtracts 2*key + 3 from the
            // table index.
            codes[n] = table.fromIndex(table.toIndex(c) - (key + key + n));
            n++;
        }
        label = new String(codes, 0, n);
    }

    /**
     * Read and decode a response.
     *
     * @param target    The InputStream to read from.
     * @param event     The expected name.
     *
     * @return the next node of the read container.
     */
    public BindingNode readResponse(final InputStream target, final String event)
    throws IOException, ScanError
    {
        final ContainerBox multi = readMultipart(target);
        final int resultCode = readVersion(multi);
        // Any code other than 1 is rejected, and versionName turns the code into readable text for
        // the error.
        if (resultCode != 1) {
            final String error = FileWriter2.versionName(resultCode);
            throw new ScanError(ScanUtils.decodeShifted( "" , (short)(XorKeyD.getKey() ^ 16010), (short)(XorKeyD.getKey() ^ 0x2b6)) + error);
        }
        final String errMsg = readErrorMessage(multi);
        // The comparison is exact and case-sensitive, so the expected name must match the stored
        // text character for character.
        if (!errMsg.equals(event)) {
            final String prefix = ScannerHelpers.decodeSubtract( "" , (short)(MersenneTwister.nextInt() ^ -1722)) + event;
            // decode the separator
            final short key1 = (short)(ScrambledRandom.getSeedInt() ^ 0x67bd);
            final short key2 = (short)(ScrambledRandom.getSeedInt() ^ 15214);
            final int[] codes = new int["".length()];
            final CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                final int c = reader.next();
                final CharTable table = CharTable.forCodePoint(c);
                // The offset grows by one per position: key1 + n − key2 is added to each index.
                codes[n] = table.fromIndex(key1 + n + table.toIndex(c) - key2);
                n++;
            }
            throw new ScanError(prefix + new String(codes, 0, n) + errMsg);
        }
        // getNext is called only after both checks pass, so a rejected response is never consumed
        // further.
        final BindingNode result = (BindingNode) multi.getNext();
        return result;
    }
	//CHECKSTYLE:ON
}
