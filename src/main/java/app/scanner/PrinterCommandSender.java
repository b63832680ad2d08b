/*
 * Sends labels and raster graphics to a printer through one Transport3 output. Labels are handed
 * to ResponseWriter over a wrapping stream. For graphics, the image is scaled and a text header
 * carrying the origin, byte counts and row width is written first. FloydSteinbergWriter then
 * dithers the image into the stream, and without compression a trailing command follows. An
 * IOException, and for graphics also a ReaderException, surfaces as ServiceException with the
 * original message.
 */
package app.scanner;

import java.io.IOException;

public class PrinterCommandSender extends PrinterCommandBase {

    public Transport3 output;

    public PrinterCommandSender(Transport3 out) {
        output = out;
    }

    /**
     * Writes the label data at the given origin to the output.
     *
     * @param lang   - label language
     * @param params - the label data
     * @param x      - The starting x origin for printing
     * @param y      - The starting y origin for printing
     * @throws ServiceException - If writing to the output fails
     */
    @Override
    public void sendLabel(String lang, Sized params, int x, int y) throws ServiceException, ConfigException7 {
        // params must be a ByteSource; any other Sized type fails the cast with
        // ClassCastException.
        ResponseWriter writer = new ResponseWriter();
        WrappingOutputStream stream = new WrappingOutputStream(output);
        try {
            writer.writeRecords(lang, (ByteSource) params, x, y, stream);
        } catch (IOException ex) {
            throw new ServiceException(ex.getLocalizedMessage());
        }
    }

    /**
     * Converts the image and sends it to the printer.
     *
     * @param params      - image to convert
     * @param x           - The starting x origin for printing
     * @param y           - The starting y origin for printing
     * @param width       - desired width for printing
     * @param height      - desired height for printing
     * @param compression - to compress or not
     * @throws ServiceException - If writing the image data fails
     */
    @Override
    public void writeGraphic(Sized params, int x, int y, int width, int height, boolean compression)
            throws ServiceException {
        ByteSource aImageObj = (ByteSource) params;
        // All sizes below come from the scaled image, not from the requested width and height.
        aImageObj = scaleImage(width, height, aImageObj);
        // Bytes per row round the pixel width up to whole bytes: a width of 100 gives (100 + 7) /
        // 8 = 13.
        int rowLen = aImageObj.getWidth() + 7;
        rowLen = rowLen / 8;
        // Total image bytes: a height of 50 with 13 bytes per row gives 650.
        int data_length = aImageObj.getHeight() * rowLen;

        String headerCommand = buildHeader(x, y, compression, rowLen, data_length);

        // The header is unescaped by ScanDataCodec and turned into bytes with the platform default
        // charset before sending.
        byte[] command = ScanDataCodec.unescapeField(headerCommand).getBytes();
        WrappingOutputStream tdos = new WrappingOutputStream(output);
        SafeOutputStream sos = new SafeOutputStream(tdos);

        try {
            // The header goes straight to output ahead of the image bytes, which travel through
            // the two wrapper streams.
            output.write(command);
            FloydSteinbergWriter.writeImage(aImageObj, sos);
            // Both wrapper streams are closed, outer one first, before the optional trailer is
            // written.
            sos.close();
            tdos.close();

            // Only the uncompressed path gets this trailing command, matching the extra leading
            // fragment buildHeader adds in that case.
            if (!compression) {
                short key = (short) (KeySeedA.getSeedInt() ^ 0x61b6);
                short shift = (short) (KeySeedA.getSeedInt() ^ 0x5e1);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codes[count] = codec.fromCode(key + count + codec.toCode(codePoint) + shift);
                    count++;
                }
                // The trailer text passes through encodeCaret before it is sent.
                String encodingCommand = ScanDataCodec.encodeCaret(new String(codes, 0, count));
                command = encodingCommand.getBytes();
                output.write(command);
            }
        } catch (IOException | ReaderException ioe) {
            throw new ServiceException(ioe.getMessage());
        }
    }

    /**
     * Assembles the header from fixed text fragments, each built with its own key pair. The
     * numbers sit between the fragments in this order: x, y, data_length twice, rowLen. For x 10,
     * y 20, 13 bytes per row and 650 bytes in all, they appear as 10, 20, 650, 650, 13.
     */
    private String buildHeader(int x, int y, boolean compression, int rowLen, int data_length) {
        StringBuffer buf = new StringBuffer();

        short firstKey = (short) (BundleKeyProvider.getSeed() ^ 0xffffc855);
        short firstShift = (short) (BundleKeyProvider.getSeed() ^ 0xffff9410);
        int[] firstCodes = new int["".length()];
        CodePointReader firstReader = new CodePointReader("");
        int firstCount = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            firstCodes[firstCount] = codec.fromCode(codec.toCode(codePoint) - (firstKey + firstCount) - firstShift);
            firstCount++;
        }
        buf.append(new String(firstCodes, 0, firstCount))
                .append(x)
                .append(StringDecoderB.decodeSubtract("", (short) (KeySeedA.getSeedInt() ^ 0x46a8)))
                .append(y);

        short secondKey = (short) (KeyProviderB.getSeedInt() ^ 0x31c9);
        short secondShift = (short) (KeyProviderB.getSeedInt() ^ 0x13ab);
        int[] secondCodes = new int["".length()];
        CodePointReader secondReader = new CodePointReader("");
        int secondCount = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            secondCodes[secondCount] = codec.fromCode(secondKey + secondCount + codec.toCode(codePoint) - secondShift);
            secondCount++;
        }
        buf.append(new String(secondCodes, 0, secondCount));

        short thirdKey = (short) (SeedKeyC.getSeedValue() ^ 0x5546);
        short thirdStep = (short) (SeedKeyC.getSeedValue() ^ 0x5345);
        int[] thirdCodes = new int["".length()];
        CodePointReader thirdReader = new CodePointReader("");
        int thirdCount = 0;
        while (thirdReader.hasNext()) {
            int codePoint = thirdReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            int code = codec.toCode(codePoint);
            short[] table = KeyTable.VALUES;
            thirdCodes[thirdCount] = codec.fromCode(code - (table[thirdCount % table.length] ^ thirdCount * thirdStep + thirdKey));
            thirdCount++;
        }
        buf.append(new String(thirdCodes, 0, thirdCount))
                .append(data_length)
                .append(StringDecoderB2.decodeStringTable("", (short) (SeedKeyC.getSeedValue() ^ 0x12b5)))
                .append(data_length);

        short fourthKey = (short) (KeyC.getSalt() ^ 0x7d8c);
        short fourthStep = (short) (KeyC.getSalt() ^ 0x32a9);
        int[] fourthCodes = new int["".length()];
        CodePointReader fourthReader = new CodePointReader("");
        int fourthCount = 0;
        while (fourthReader.hasNext()) {
            int codePoint = fourthReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            fourthCodes[fourthCount] = codec.fromCode(codec.toCode(codePoint) - (fourthCount * fourthStep ^ fourthKey));
            fourthCount++;
        }
        buf.append(new String(fourthCodes, 0, fourthCount))
                .append(rowLen);

        short fifthKey = (short) (KeySeedE.nextInt() ^ 0xffffaebe);
        short fifthShift = (short) (KeySeedE.nextInt() ^ 0xffff86b6);
        int[] fifthCodes = new int["".length()];
        CodePointReader fifthReader = new CodePointReader("");
        int fifthCount = 0;
        while (fifthReader.hasNext()) {
            int codePoint = fifthReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            fifthCodes[fifthCount] = codec.fromCode(codec.toCode(codePoint) - (fifthKey + fifthCount) + fifthShift);
            fifthCount++;
        }
        buf.append(new String(fifthCodes, 0, fifthCount));
        String headerCommand = buf.toString();

        // Uncompressed output gets one more fragment placed before the whole header.
        if (!compression) {
            StringBuilder builder = new StringBuilder();

            short leadKey = (short) (BundleKeyProvider.getSeed() ^ 0xffffa4cb);
            int[] leadCodes = new int["".length()];
            CodePointReader leadReader = new CodePointReader("");
            int leadCount = 0;
            while (leadReader.hasNext()) {
                int codePoint = leadReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                leadCodes[leadCount] = codec.fromCode(codec.toCode(codePoint) - (leadKey + leadKey + leadKey + leadCount));
                leadCount++;
            }
            builder.append(new String(leadCodes, 0, leadCount))
                    .append(headerCommand);

            headerCommand = builder.toString();
        }
        return headerCommand;
    }
}
