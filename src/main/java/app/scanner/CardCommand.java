/*
 * Encodes requests through BerEncoder and rejects any encoding longer than maxLength. Incoming
 * bytes are decoded by SnmpResponseReader using getCommunity(), then routed by request id.
 * dispatch delivers a response to a handler that findOption already holds. createHandler instead
 * builds a new handler chosen by the response tag. Connection state, closed, maxLength and the
 * listener lists come from Connection2.
 */
package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

public class CardCommand extends Connection2 implements CardProtocol, Cloneable
{

    /**
     * Computed once at class load from two seed sources and a fixed mask passed to
     * Mixer.decodeStringTable.
     */
    public static final String label;

    static
    {
        int key = SeedSource.getSeedInt() ^ 0x3eb765ad;
        label = Mixer.decodeStringTable("", (short)(RandomSource2.getSeedValue() ^ key));
    }

    /**
     * Each constructor passes its arguments unchanged to Connection2, and any IOException from it
     * propagates.
     */
    public CardCommand(String host, int port)
            throws IOException
    {
        super(host, port);
    }

    public CardCommand(String host, int port, String bindAddress)
            throws IOException
    {
        super(host, port, bindAddress);
    }

    public CardCommand(String host, int port, String bindAddress, String socketType)
            throws IOException
    {
        super(host, port, bindAddress, socketType);
    }

    @Override
    public int getProtocolVersion()
    {
        return 1;
    }

    @Override
    public byte[] encode(byte type, int reqId, int errorStatus, int errorIndex, Enumeration vbs, Object shared)
            throws IOException, CardException
    {
        // A closed session throws CardException instead of producing bytes.
        if(closed)
        {
            String s = ScanUtils.decodeOffset("", (short)(RandomSource2.getSeedValue() ^ 0x16a1), (short)(RandomSource2.getSeedValue() ^ 0x4fca));
            throw new CardException(s);
        }
        // The shared argument is not passed on; only the PDU fields and the binding enumeration
        // reach the encoder.
        ByteArrayOutputStream baos = (new BerEncoder()).encodeSequence(this, type, reqId, errorStatus, errorIndex, vbs);
        int size = baos.size();
        // The check runs on the finished encoding and is strictly greater-than. With maxLength
        // 484, a 500-byte encoding throws while one of exactly 484 bytes is returned.
        if(size > maxLength)
        {
            // The message is built as a label, the actual size, a label from a keyed per-character
            // loop, the limit, and a closing label.
            StringBuffer msg = (new StringBuffer()).append(ApkIntegrityChecker.decodeCipher("", (short)(SeedSource.getSeedInt() ^ 0x6fad))).append(size);
            short xorBase = (short)(XorKeyD.getKey() ^ 0x47ab);
            short shiftDown = (short)(XorKeyD.getKey() ^ 0x60b);
            int[] decodedChars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while(cursor.hasNext())
            {
                int c = cursor.nextChar();
                CharKind ck = CharKind.kindOf(c);
                decodedChars[index] = ck.encode(xorBase + index + ck.decode(c) + shiftDown);
                index++;
            }
            msg.append(new String(decodedChars, 0, index)).append(maxLength);
            short shift = (short)(SeedSource.getSeedInt() ^ 0x7028);
            short mask = (short)(SeedSource.getSeedInt() ^ 0x976);
            int[] decodedChars1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int index1 = 0;
            while(cursor1.hasNext())
            {
                int c1 = cursor1.nextChar();
                CharKind ck1 = CharKind.kindOf(c1);
                int value = ck1.decode(c1);
                short key = KeyTable.keys[index1 % KeyTable.keys.length];
                decodedChars1[index1] = ck1.encode((key ^ shift + shift + index1 * mask) + value);
                index1++;
            }
            String s = msg.append(new String(decodedChars1, 0, index1)).toString();
            throw new CardException(s);
        }
        return baos.toByteArray();
    }

    /**
     * Decodes one response and hands it to the handler registered under its request id. If
     * readResponse gives null or no handler is found, the response is dropped. A console note is
     * printed only when TlvElement.debugLevel exceeds 3.
     */
    @Override
    public void dispatch(ByteArrayInputStream bais) throws ScanError, IOException
    {
        SnmpResponseReader reader = new SnmpResponseReader();
        BindingNode resp = reader.readResponse(bais, getCommunity());
        if(resp != null)
        {
            // findOption is called with the request id boxed as an Integer.
            Integer code = new Integer(resp.getRequestId());
            AbstractOption pdu = findOption(code);
            if(pdu != null)
            {
                pdu.handle(resp);
            }
            else if(TlvElement.debugLevel > 3)
            {
                // The printed note is the class name, a keyed label and the unmatched request id.
                StringBuffer msg = (new StringBuffer()).append(getClass().getName());
                String encoded = "";
                short xorBase = (short)(RandomSource2.getSeedValue() ^ 0x969);
                int[] decodedChars = new int[encoded.length()];
                CharCursor cursor = new CharCursor(encoded);
                int index = 0;
                while(cursor.hasNext())
                {
                    int c = cursor.nextChar();
                    CharKind ck = CharKind.kindOf(c);
                    decodedChars[index] = ck.encode(ck.decode(c) - (xorBase ^ index));
                    index++;
                }
                System.out.println(msg.append(new String(decodedChars, 0, index)).append(code.intValue()).toString());
            }
        }
        else if(TlvElement.debugLevel > 3)
        {
            StringBuffer msg = (new StringBuffer()).append(getClass().getName());
            short shiftDown = (short)(MersenneTwister.nextInt() ^ 0xffffeb6c);
            int[] decodedChars = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while(cursor.hasNext())
            {
                int c = cursor.nextChar();
                CharKind ck = CharKind.kindOf(c);
                decodedChars[index] = ck.encode(shiftDown + shiftDown + shiftDown + index + ck.decode(c));
                index++;
            }
            System.out.println(msg.append(new String(decodedChars, 0, index)).toString());
        }
    }

    /**
     * Unlike dispatch, this creates a fresh handler from the response tag instead of looking one
     * up. The handler gets this session and then the response before it is returned. It returns
     * null when decoding yields nothing or the tag is unknown.
     */
    @Override
    public AbstractOption createHandler(byte[] buf)
            throws ScanError, IOException
    {
        BindingNode resp = (new SnmpResponseReader()).readResponse(new ByteArrayInputStream(buf), getCommunity());
        AbstractOption pdu = null;
        if(resp != null)
        {
            byte type = resp.getTag();
            // Tags are signed bytes, so the cases -96, -95, -93, -91, -90 and -89 are the tag
            // bytes 0xA0, 0xA1, 0xA3, 0xA5, 0xA6 and 0xA7. For example, 0xA3 reads as 163 - 256 =
            // -93.
            switch(type)
            {
                case -96:
                    pdu = new ManagedHandler(this);
                    break;

                case -95:
                    pdu = new PayloadWrapper(this);
                    break;

                case -93:
                    pdu = new ReaderWrapper(this);
                    break;

                case -91:
                    pdu = new BufferedRequest(this);
                    break;

                case -90:
                    pdu = new StringTable11(this);
                    break;

                case -89:
                    pdu = new TrapRequest(this);
                    break;

                // An unrecognised tag leaves pdu null, so the response goes unhandled and the
                // caller receives null.
                default:
                    if(TlvElement.debugLevel > 3)
                    {
                        StringBuffer msg = (new StringBuffer()).append(getClass().getName()).append(CryptoUtil.decodeXorStringB("", (short)(SeedSource.getSeedInt() ^ 0x24d0))).append(resp.describe());
                        short xorKey = (short)(PcgRandom.getSalt() ^ 0x3036);
                        short shift = (short)(PcgRandom.getSalt() ^ 0x366);
                        int[] decodedChars = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.nextChar();
                            CharKind ck = CharKind.kindOf(c);
                            decodedChars[index] = ck.encode((index * shift ^ xorKey) + ck.decode(c));
                            index++;
                        }
                        System.out.println(msg.append(new String(decodedChars, 0, index)).toString());
                    }
                    break;
            }
            if(pdu != null)
                pdu.handle(resp);
        }
        return pdu;
    }

    /**
     * Opens a new CardCommand on the same host, port, bind address and socket type, then sets its
     * payload from a new String built from community. super.clone() is not used, so other fields
     * reach the copy only if that constructor or setPayload sets them. A constructor IOException
     * becomes CloneNotSupportedException with the cause's message appended.
     */
    @Override
    public Object clone()
            throws CloneNotSupportedException
    {
        try
        {
            CardCommand clone = new CardCommand(host, port, bindAddress, socketType);
            clone.setPayload(new String(community));
            return clone;
        }
        catch(IOException e)
        {
            throw new CloneNotSupportedException((new StringBuffer()).append(Mixer.decodeStringTwoKeys("", (short)(XorKeyD.getKey() ^ 0x6bb4), (short)(XorKeyD.getKey() ^ 0x57cd))).append(e.getMessage()).toString());
        }
    }

    @Override
    public String getDescription()
    {
        return super.getDescription();
    }

    /**
     * Lists host, port, bind address, socket type, community, trap listener count and request
     * listener count, in that order. Each value follows a label that comes from a seed-keyed
     * decoder call or a per-character CharCursor loop.
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer(ApkIntegrityChecker.decodeRotated("", (short)(PcgRandom.getSalt() ^ 0xd05)));
        sb.append(CryptoUtil.decodeXorStringA("", (short)(XorShiftRandom.getSeedInt() ^ 0x102e))).append(host);
        sb.append(Mixer.decodeStringSum("", (short)(PcgRandom.getSalt() ^ 0x4974))).append(port);
        sb.append(Mixer.decodeStringKey("", (short)(PseudoRandom.getSeed() ^ 0xffffcd1a))).append(bindAddress);
        short key0 = (short)(XorKeyD.getKey() ^ 0x2fe9);
        short key1 = (short)(XorKeyD.getKey() ^ 0xa5c);
        int[] decodedChars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while(cursor.hasNext())
        {
            int c = cursor.nextChar();
            CharKind ck = CharKind.kindOf(c);
            decodedChars[index] = ck.encode(ck.decode(c) - (key0 + index) - key1);
            index++;
        }
        // The loops use keys derived from seed sources XORed with fixed masks, so the labels
        // depend on those sources at call time.
        sb.append(new String(decodedChars, 0, index)).append(socketType);
        short mask = (short)(RandomSource2.getSeedValue() ^ 0x1c5a);
        int[] decodedChars1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int index1 = 0;
        while(cursor1.hasNext())
        {
            int c1 = cursor1.nextChar();
            CharKind ck1 = CharKind.kindOf(c1);
            decodedChars1[index1] = ck1.encode(ck1.decode(c1) - (mask + index1));
            index1++;
        }
        sb.append(new String(decodedChars1, 0, index1)).append(community);
        short z0 = (short)(PseudoRandom.getSeed() ^ 0xfffffa8e);
        short z1 = (short)(PseudoRandom.getSeed() ^ 0xffff9ab0);
        int[] decodedChars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while(cursor2.hasNext())
        {
            int c2 = cursor2.nextChar();
            CharKind ck2 = CharKind.kindOf(c2);
            decodedChars2[index2] = ck2.encode(z0 + index2 + ck2.decode(c2) - z1);
            index2++;
        }
        // Both counts are read live from the listener collections, so the text reflects
        // registrations at the moment of the call.
        sb.append(new String(decodedChars2, 0, index2)).append(trapListeners.listenerCount());
        sb.append(ScanUtils.decodeKeyed("", (short)(XorShiftRandom.getSeedInt() ^ 0x5d0f), (short)(XorShiftRandom.getSeedInt() ^ 0x67c9))).append(requestListeners.listenerCount());
        short xorKey = (short)(MersenneTwister.nextInt() ^ 0xffff96f0);
        int[] decodedChars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while(cursor3.hasNext())
        {
            int c3 = cursor3.nextChar();
            CharKind ck3 = CharKind.kindOf(c3);
            int value = ck3.decode(c3);
            decodedChars3[index3] = ck3.encode((KeyTable.keys[index3 % KeyTable.keys.length] ^ xorKey + xorKey + index3) + value);
            index3++;
        }
        return sb.append(new String(decodedChars3, 0, index3)).toString();
    }
}
