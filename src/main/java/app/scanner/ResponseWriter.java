/*
 * Writes an image to an output stream behind a text command header. writeRecords parses the label
 * into TextParts, builds a header with buildHeader, and then takes one of two paths. If the tail
 * matches a decoded format name, it writes the header, the raw image bytes, a ':' and a checksum.
 * Otherwise it writes a header with byte-per-row and size figures, followed by the image written
 * through FloydSteinbergWriter.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public class ResponseWriter implements ReportWriter2 {
    /**
     * Wraps the stream so the image writer works through SafeOutputStream and the wrapper is
     * always closed, even when writing throws.
     */
    private void writeImageSafely(ByteSource image, OutputStream outputStream) throws IOException {
        SafeOutputStream safeOut = null;

        try {
            safeOut = new SafeOutputStream(outputStream);
            FloydSteinbergWriter.writeImage(image, safeOut);
        } finally {
            if (safeOut != null) {
                try {
                    safeOut.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Joins the head, a decoded middle segment, the middle part and the extension, in that order.
     * An unrecognised or absent extension is replaced by a decoded default.
     */
    public static String buildHeader(TextParts parts) throws ConfigException7 {
        String mimeType = parts.getHead();
        String name = parts.getMiddle();
        String extension = parts.getTail();
        if (extension == null || !extension.equalsIgnoreCase(StringCipher.decodeMixed("", (short) (MaskProvider.value() ^ 0xbf9), (short) (MaskProvider.value() ^ 0x4547)))) {
            extension = TextCipher.decodeXor("", (short) (SeedSource.value() ^ 0x3f63));
        }

        // A null or empty head gets a decoded default. A head longer than one character is
        // rejected. So only a single-character head is used as given.
        if (mimeType == null || mimeType.length() == 0) {
            mimeType = KeyedDecoder.decodePair("", (short) (KeyProvider.value() ^ 0x45be), (short) (KeyProvider.value() ^ 0x73f));
        } else if (mimeType.length() > 1) {
            // Decodes the error text code point by code point
            short errorKey = (short) (SaltProvider.value() ^ 0x5001);
            int[] errorCodes = new int["".length()];
            CodePointCursor errorCursor = new CodePointCursor("");
            int errorIndex = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharDecoder decoder = CharDecoder.kindOf(codePoint);
                errorCodes[errorIndex] = decoder.encode((errorKey ^ errorIndex) + decoder.decode(codePoint));
                errorIndex++;
            }
            // The exception message is the decoded error text followed by the rejected head.
            throw new ConfigException7(new String(errorCodes, 0, errorIndex) + mimeType);
        }

        short key = (short) (KeySource.value() ^ 0xffffb061);
        short step = (short) (KeySource.value() ^ 0xffffd8c8);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            int value = decoder.decode(codePoint);
            short[] table = KeyTable.entries;
            // Each character's value is shifted by a KeyTable entry, chosen by the index modulo
            // the table length, XORed with key plus key plus index times step.
            codes[index] = decoder.encode((table[index % table.length] ^ key + key + index * step) + value);
            index++;
        }
        return mimeType + new String(codes, 0, index) + name + extension;
    }

    /**
     * Throws ConfigException7 when image is null. Otherwise it writes either the raw-data form or
     * the bitmap form, depending on the label's tail.
     */
    @Override
    public void writeRecords(String label, ByteSource image, int scanLength, int width, OutputStream outputStream) throws ConfigException7, IOException {
        if (image == null) {
            short key = (short) (SeedSource.value() ^ 0x1078);
            short step = (short) (SeedSource.value() ^ 0x32f4);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharDecoder decoder = CharDecoder.kindOf(codePoint);
                codes[index] = decoder.encode((index * step ^ key) + decoder.decode(codePoint));
                index++;
            }
            throw new ConfigException7(new String(codes, 0, index));
        }
        image.matches(scanLength, width);
        // Number of bytes per row at one bit per pixel, rounded up; for example, a width of 10
        // gives (10 + 7) / 8 = 2.
        int row = (image.getWidth() + 7) / 8;
        // Despite its name, height holds the total byte count: for example, 3 rows at 2 bytes each
        // gives 6.
        int height = image.getHeight() * row;
        TextParts parts = NetUtils.parseUrl(label);
        StringBuilder sb = new StringBuilder();
        // buildHeader runs before the tail check, so a bad head throws ConfigException7 on both
        // paths.
        String header = buildHeader(parts);
        if (parts.getTail() != null) {
            String s2 = parts.getTail();
            short formatKey = (short) (KeyProvider.value() ^ 0x2ae6);
            int[] formatCodes = new int["".length()];
            CodePointCursor formatCursor = new CodePointCursor("");
            int formatIndex = 0;
            while (formatCursor.hasNext()) {
                int codePoint = formatCursor.next();
                CharDecoder decoder = CharDecoder.kindOf(codePoint);
                formatCodes[formatIndex] = decoder.encode(decoder.decode(codePoint) - (formatKey ^ formatIndex));
                formatIndex++;
            }
            // Case-insensitive match on the tail selects the raw-data path, which returns early.
            if (s2.equalsIgnoreCase(new String(formatCodes, 0, formatIndex))) {
                byte[] data = image.readBytes();
                // The header is cut at its first '.'; a header with no '.' makes indexOf return
                // -1, and substring then throws.
                sb.append(TextCipher.decodeShift("", (short) (KeyProvider.value() ^ 0x7e8a)))
                        .append(header.substring(0, header.indexOf(46)));

                short sepKey = (short) (KeySource.value() ^ 0xffffdbcb);
                int[] sepCodes = new int["".length()];
                CodePointCursor sepCursor = new CodePointCursor("");
                int sepIndex = 0;
                while (sepCursor.hasNext()) {
                    int codePoint = sepCursor.next();
                    CharDecoder decoder = CharDecoder.kindOf(codePoint);
                    int value = decoder.decode(codePoint);
                    short[] table = KeyTable.entries;
                    sepCodes[sepIndex] = decoder.encode(value - (table[sepIndex % table.length] ^ sepKey + sepIndex));
                    sepIndex++;
                }
                // The byte length written here comes from readBytes, not from the row-based size
                // used on the other path.
                sb.append(new String(sepCodes, 0, sepIndex)).append(data.length);

                short lengthSepKey = (short) (SaltProvider.value() ^ 0xdab);
                int[] lengthSepCodes = new int["".length()];
                CodePointCursor lengthSepCursor = new CodePointCursor("");
                int lengthSepIndex = 0;
                while (lengthSepCursor.hasNext()) {
                    int codePoint = lengthSepCursor.next();
                    CharDecoder decoder = CharDecoder.kindOf(codePoint);
                    lengthSepCodes[lengthSepIndex] = decoder.encode(lengthSepKey + lengthSepIndex + decoder.decode(codePoint));
                    lengthSepIndex++;
                }
                sb.append(new String(lengthSepCodes, 0, lengthSepIndex));

                short trailerKey = (short) (SaltProvider.value() ^ 0x7351);
                int[] trailerCodes = new int["".length()];
                CodePointCursor trailerCursor = new CodePointCursor("");
                int trailerIndex = 0;
                while (trailerCursor.hasNext()) {
                    int codePoint = trailerCursor.next();
                    CharDecoder decoder = CharDecoder.kindOf(codePoint);
                    trailerCodes[trailerIndex] = decoder.encode(trailerKey + trailerKey + trailerIndex + decoder.decode(codePoint));
                    trailerIndex++;
                }
                // The header text is passed through ScanDataCodec.unescapeField before being
                // written in the platform's default charset.
                outputStream.write(ScanDataCodec.unescapeField(sb.append(new String(trailerCodes, 0, trailerIndex)).toString()).getBytes());
                outputStream.write(data);
                outputStream.write(new byte[]{58});
                // The checksum is computed over the image bytes read as a string in the default
                // charset.
                outputStream.write(Checksum2.computeChecksum(new String(data)).getBytes());
                return;
            }
        }

        short prefixKey = (short) (MaskProvider.value() ^ 0x75a2);
        int[] prefixCodes = new int["".length()];
        CodePointCursor prefixCursor = new CodePointCursor("");
        int prefixIndex = 0;
        while (prefixCursor.hasNext()) {
            int codePoint = prefixCursor.next();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            prefixCodes[prefixIndex] = decoder.encode(decoder.decode(codePoint) - (prefixKey + prefixKey + prefixIndex));
            prefixIndex++;
        }
        // The bitmap path writes prefix, full header, separator, total byte count, separator,
        // bytes per row, and end text, in that order.
        sb.append(new String(prefixCodes, 0, prefixIndex)).append(header);

        short headerSepKey = (short) (KeyProvider.value() ^ 0x7dca);
        short headerSepOffset = (short) (KeyProvider.value() ^ 0x78d);
        int[] headerSepCodes = new int["".length()];
        CodePointCursor headerSepCursor = new CodePointCursor("");
        int headerSepIndex = 0;
        while (headerSepCursor.hasNext()) {
            int codePoint = headerSepCursor.next();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            headerSepCodes[headerSepIndex] = decoder.encode(decoder.decode(codePoint) - (headerSepKey + headerSepIndex) - headerSepOffset);
            headerSepIndex++;
        }
        sb.append(new String(headerSepCodes, 0, headerSepIndex)).append(height);

        short totalSepKey = (short) (SeedSource.value() ^ 0x6710);
        int[] totalSepCodes = new int["".length()];
        CodePointCursor totalSepCursor = new CodePointCursor("");
        int totalSepIndex = 0;
        while (totalSepCursor.hasNext()) {
            int codePoint = totalSepCursor.next();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            totalSepCodes[totalSepIndex] = decoder.encode(decoder.decode(codePoint) - (totalSepKey + totalSepIndex));
            totalSepIndex++;
        }
        sb.append(new String(totalSepCodes, 0, totalSepIndex)).append(row);

        short endKey = (short) (SeedProvider.value() ^ 0xffffe3bb);
        short endOffset = (short) (SeedProvider.value() ^ 0xffffb3ed);
        int[] endCodes = new int["".length()];
        CodePointCursor endCursor = new CodePointCursor("");
        int endIndex = 0;
        while (endCursor.hasNext()) {
            int codePoint = endCursor.next();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            endCodes[endIndex] = decoder.encode(endKey + endIndex + decoder.decode(codePoint) - endOffset);
            endIndex++;
        }
        // The header must be written in full before the image bytes, because the image follows it
        // directly on the same stream.
        outputStream.write(ScanDataCodec.unescapeField(sb.append(new String(endCodes, 0, endIndex)).toString()).getBytes());
        this.writeImageSafely(image, outputStream);
    }
}
