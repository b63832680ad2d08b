/*
 * Serializes a message into a three-part container: the integer 1, the message payload as a
 * string, then a PDU made by the inherited buildPdu from the type, next, length values and tags.
 * encodeSequence writes that container into a new ByteArrayOutputStream and returns it, after
 * optionally printing a debug line that carries the class name. TAG_NAME is computed once, when
 * the class loads, from KeySeed's key.
 */
package app.scanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

public class BerEncoder extends AsnPduBuilder {
    public static final String TAG_NAME;

    static {
        // The key mixes KeySeed.getKey() with a fixed constant and is truncated to a short.
        short key = (short) (KeySeed.getKey() ^ (0x65787a89 ^ 0x482724a1 ^ 0xd2a08d57));
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int cp = reader.next();
            CharMapper mapper = CharMapper.of(cp);
            // Each code point is turned into its CharMapper code, lowered by key plus its position
            // n, and mapped back to a character.
            codes[n] = mapper.charFor(mapper.codeOf(cp) - (key + n));
            n++;
        }
        TAG_NAME = new String(codes, 0, n);
    }

    public ByteArrayOutputStream encodeSequence(CardCommand message, byte pdutype, int next, int addrLen, int invLen, Enumeration tags) throws IOException, app.scanner.PduException {
        ContainerBox ut = new ContainerBox();
        ut.unwrap(new IntValue(1));
        ut.unwrap(new StringValue(message.getPayload()));

        // If buildPdu throws PduException, it propagates before anything is written, so no stream
        // is returned.
        ut.unwrap(buildPdu(pdutype, next, addrLen, invLen, tags));
        // The debug line is built and printed to standard output only when TlvElement.debugLevel
        // exceeds 10; it wraps the class name in two decoded strings.
        if (TlvElement.debugLevel > 10) {
            StringBuffer line = new StringBuffer();
            short key = (short) (KeyOffset.getKey() ^ 0x779d);
            short key2 = (short) (KeyOffset.getKey() ^ 0x3b16);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharMapper mapper = CharMapper.of(cp);
                codes[n] = mapper.charFor(key + n + mapper.codeOf(cp) - key2);
                n++;
            }
            System.out.println(line.append(new String(codes, 0, n)).append(getClass().getName()).append(ScanUtils.decodeKeyed("", (short) (XorKeyD.getKey() ^ 0x51a9), (short) (XorKeyD.getKey() ^ 0xc1b))).toString());
        }
        // Each call makes a fresh stream that the caller owns; a write failure surfaces as
        // IOException.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ut.write(bytes);
        return bytes;
    }
}
