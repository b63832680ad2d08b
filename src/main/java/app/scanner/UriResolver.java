package app.scanner;

/**
 * Parses the name of a Result into a UrlSpec.
 */
public final class UriResolver
{
    /**
     * Parse the given name and create a UrlSpec from the text after the ':' and the host before it.
     */
    public static UrlSpec parseUri(Payload identifier)
    {
        UrlSpec result = null;
        // get the URL String
        final String href = identifier.getName();
        if (href != null) {
            final boolean isUrl = href.startsWith(Mixer.decodeStringTwoKeys( "" , (short)(XorKeyD.getKey() ^ 0x9ce), (short)(XorKeyD.getKey() ^ 0x92d))) ||
                                  href.startsWith(ScanUtils.decodeOffset( "" , (short)(4721 ^ PcgRandom.getSalt()), (short)(13162 ^ PcgRandom.getSalt())));
            // is it a URL
            if (isUrl) {
                final int length = 6;
                String host = null;
                // check for port
                final int idx = href.indexOf(':', length);
                if (idx >= 0) {
                    // extract the host
                    if (idx > length) {
                        host = href.substring(length, idx);
                    }
                    final int offset = idx + 1;
                    // get everything past the ':'
                    final String remainder = href.substring(offset);
                    result = new UrlSpec(remainder, host);
                }
            }
        }
        return result;
    }


	//CHECKSTYLE:ON
}
