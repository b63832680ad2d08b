/*
 * Holder that pairs a short code with an array of ChannelTable parameters.
 */
package app.scanner;

public class DecoderBlock
{
    public short code;
    public ChannelTable[] params;
}
