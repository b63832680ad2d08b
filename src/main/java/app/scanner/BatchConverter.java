/*
 * Reads CSV rows from a stream, loads an EncodedBundle of parameters through unlock(src,
 * encoding), and renders data rows with Codec.render against the bundle's digest. The rendered
 * text goes to an output stream and to a transport opened on src. If the CSV has exactly one row
 * that ParamIndexMapper can match, that row alone becomes a name-keyed value map and is rendered
 * once. Otherwise the first row is tried as a header to reorder columns, and every row with enough
 * fields is rendered. Progress messages pass through a VerboseLogger built from the verbose flag,
 * and the three public entry points differ only in src and verbose.
 */
package app.scanner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BatchConverter {

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    public static void convert(String src, InputStream csvInput, String encoding, String separator, OutputStream out)
            throws IOException, ReaderException {

        // Only this entry point passes a non-null src, so only it can write through a transport;
        // logging stays off.
        convertCore(src, csvInput, encoding, separator, out, false);
    }

    public static void convertWithFlag(InputStream csvInput, String encoding, String separator, OutputStream out, boolean verbose)
            throws IOException, ReaderException {

        // With src null, output goes to out alone and the file copy to src in convertCore is
        // skipped.
        convertCore(null, csvInput, encoding, separator, out, verbose);
    }

    public static void convertSimple(InputStream csvInput, String encoding, String separator, OutputStream out)
            throws IOException, ReaderException {

        // Behaves as convertWithFlag with verbose false: no src and no logging.
        convertCore(null, csvInput, encoding, separator, out, false);
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    /**
     * Maps the rank of each parameter whose label matches a name found in
     * {@code header} to the value found for that name.
     */
    public static Map<Integer, String> buildColumnMap(String[] header, EncodedBundle params) {
        // buildMatchMap returns a raw map; its keys are read as header names and its values are
        // carried over unchanged.
        Map nameToColumn = ParamIndexMapper.buildMatchMap(header);
        Map columnToRank = new HashMap<>();
        // Each matched name is checked against every parameter label, so a name shared by several
        // parameters maps all their ranks to the same value; if two names hit the same rank, the
        // later put in key-set iteration order wins.
        for (String name : (Set<String>) nameToColumn.keySet()) {
            for (RankedName param : params.segments) {
                if (name.equals(param.label)) {
                    columnToRank.put(param.rank, nameToColumn.get(name));
                }
            }
        }
        return columnToRank;
    }

    /**
     * Returns {@code true} when {@code rows} contains exactly one row and
     * {@link ParamIndexMapper#buildMatchMap} finds at least one entry in it.
     */
    public static boolean hasSingleRow(List<String[]> rows) {
        // The size check runs first, so an empty list returns false without calling get(0).
        return rows.size() == 1 && ParamIndexMapper.buildMatchMap(rows.get(0)).size() != 0;
    }

    // -------------------------------------------------------------------------
    // Core implementation
    // -------------------------------------------------------------------------

    public static void convertCore(String src, InputStream csvInput, String encoding, String separator, OutputStream out,
                                   boolean verbose)
            throws IOException, ReaderException {

        // Every progress message below goes through this logger, which receives the verbose flag.
        VerboseLogger log = new VerboseLogger(verbose);

        // csv読み込み
        short startBase = (short) (RandomSource2.getSeedValue() ^ 0x5d27);
        // Together with startBase, this offset and each character's position shift the literal's
        // code points to form the start message.
        short startOffset = (short) (RandomSource2.getSeedValue() ^ 0x52d5);
        int[] startCodes = new int["".length()];
        CharCursor startCursor = new CharCursor("");
        int startLength = 0;
        while (startCursor.hasNext()) {
            int codePoint = startCursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            startCodes[startLength] = mapper.fromValue(mapper.toValue(codePoint) - (startBase + startLength) + startOffset);
            startLength++;
        }
        log.printLine(new String(startCodes, 0, startLength));

        // The charset used to decode the CSV is derived here from the literal and a seed value; it
        // is not taken from the encoding argument.
        short charsetKey = (short) (ScrambledRandom.getSeedInt() ^ 0x545c);
        int[] charsetCodes = new int["".length()];
        CharCursor charsetCursor = new CharCursor("");
        int charsetLength = 0;
        while (charsetCursor.hasNext()) {
            int codePoint = charsetCursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            charsetCodes[charsetLength] = mapper.fromValue(mapper.toValue(codePoint) - (charsetKey + charsetKey + charsetKey + charsetLength));
            charsetLength++;
        }
        String charsetName = new String(charsetCodes, 0, charsetLength);

        // readAll loads the whole CSV into memory before any parameters are read; the CSV reader
        // is closed before the underlying stream reader.
        Reader reader = new InputStreamReader(csvInput, charsetName);
        CsvReader csvReader = new CsvReader(reader);
        List<String[]> csvData = csvReader.readAll();
        csvReader.close();
        reader.close();

        // Logs the number of rows read, with any header row still included.
        log.printLine(String.format(CryptoUtil.decodeXorStringC("", (short) (MersenneTwister.nextInt() ^ 0xffffceac), (short) (MersenneTwister.nextInt() ^ 0xffffeb05)), Integer.valueOf(csvData.size())));

        // csv一覧表示
        for (String[] rowArray : csvData) {
            // For each row, the column count is formatted into a derived template, then each field
            // follows on the same line, and an empty printLine ends it.
            short rowKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4f3e);
            short rowStep = (short) (XorShiftRandom.getSeedInt() ^ 0x6316);
            int[] rowCodes = new int["".length()];
            CharCursor rowCursor = new CharCursor("");
            int rowLength = 0;
            while (rowCursor.hasNext()) {
                int codePoint = rowCursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                rowCodes[rowLength] = mapper.fromValue((keys[rowLength % keys.length] ^ rowKey + rowKey + rowLength * rowStep) + value);
                rowLength++;
            }
            log.printInline(String.format(new String(rowCodes, 0, rowLength), Integer.valueOf(rowArray.length)));
            for (String t : rowArray) {
                log.printInline(String.format(CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ 0xffffe789)), t));
            }
            log.printLine("");
        }

        // パラメータ読み込み
        log.printLine(ScannerHelpers.decodeIndexXor("", (short) (RandomSource2.getSeedValue() ^ 0x1020), (short) (RandomSource2.getSeedValue() ^ 0x70f2)));

        // コンバータ初期化
        int[] pcIndex = new int[]{-1};
        EncodedBundle inParams = new EncodedBundle();
        // unlock takes src and encoding; its outcome is read back later through segments, decoding
        // and digest.
        inParams.unlock(src, encoding);

        log.printLine(ScannerHelpers.decodeXorIndex("", (short) (KeySource.getKey() ^ 0x6587)));
        // order[i] is the CSV column that feeds segment i; it starts as identity, so segment 0
        // reads column 0 unless a header remaps it.
        int[] order = new int[inParams.segments.length];
        for (int i = 0; i < order.length; ++i) {
            order[i] = i;
        }

        if (inParams.decoding && src != null) {
            // When the bundle reports decoding and src is set, the file named by the encoding
            // argument is read whole and written to src before any row is rendered.
            writeFile(src, FileUtil.readFileBytes(new File(encoding)));
        }

        // エンコードして出力
        if (hasSingleRow(csvData)) {

            // Single-row branch: that row is taken as parameter names matched by buildMatchMap,
            // and one render is produced with separator as the fallback.
            short mapKey = (short) (XorShiftRandom.getSeedInt() ^ 0x3c9e);
            int[] mapCodes = new int["".length()];
            CharCursor mapCursor = new CharCursor("");
            int mapLength = 0;
            while (mapCursor.hasNext()) {
                int codePoint = mapCursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                mapCodes[mapLength] = mapper.fromValue(mapKey + mapKey + mapKey + mapLength + mapper.toValue(codePoint));
                mapLength++;
            }
            log.printLine(new String(mapCodes, 0, mapLength));
            // Only parameters whose label matches a name get an entry; the others are absent from
            // the map passed to the render.
            Map<Integer, String> columnsMap = buildColumnMap(csvData.get(0), inParams);

            log.printLine(ApkIntegrityChecker.decodeWithIndex("", (short) (KeySource.getKey() ^ 0x357e)));
            writeOutput(src, encoding, separator, out, inParams, columnsMap);

            short doneKey = (short) (SeedSource.getSeedInt() ^ 0x266e);
            int[] doneCodes = new int["".length()];
            CharCursor doneCursor = new CharCursor("");
            int doneLength = 0;
            while (doneCursor.hasNext()) {
                int codePoint = doneCursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                doneCodes[doneLength] = mapper.fromValue(doneKey + doneLength + mapper.toValue(codePoint));
                doneLength++;
            }
            log.printLine(new String(doneCodes, 0, doneLength));

        } else {
            log.printLine(Mixer.decodeStringSum("", (short) (MersenneTwister.nextInt() ^ 0xfffffd61)));

            short headerKey = (short) (ScrambledRandom.getSeedInt() ^ 0x4768);
            int[] headerCodes = new int["".length()];
            CharCursor headerCursor = new CharCursor("");
            int headerLength = 0;
            while (headerCursor.hasNext()) {
                int codePoint = headerCursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                headerCodes[headerLength] = mapper.fromValue(mapper.toValue(codePoint) - (headerKey + headerKey + headerLength));
                headerLength++;
            }
            String headerMessage = new String(headerCodes, 0, headerLength);

            // a header that cannot be mapped leaves the default column order
            try {
                // Printing, header mapping and header removal all sit inside the try, so a
                // ScannerException4 from mapIndices skips the removal and the first row is then
                // rendered as data.
                log.printLine(headerMessage);
                String[] header = csvData.get(0);

                log.printLine(ScanUtils.decodePaired("", (short) (KeySource.getKey() ^ 0x4207), (short) (KeySource.getKey() ^ 0xb26)));
                order = ParamIndexMapper.mapIndices(inParams.segments, header, pcIndex);

                log.printLine(ScannerHelpers.decodeSubtract("", (short) (RandomSource2.getSeedValue() ^ 0x11e0)));
                // The first row is removed only after a successful mapping, so the loop below sees
                // data rows only.
                csvData.remove(0);
            } catch (ScannerException4 ignored) {
            }

            short rowsBase = (short) (KeySource.getKey() ^ 0x7ab0);
            short rowsOffset = (short) (KeySource.getKey() ^ 0x3aa8);
            int[] rowsCodes = new int["".length()];
            CharCursor rowsCursor = new CharCursor("");
            int rowsLength = 0;
            while (rowsCursor.hasNext()) {
                int codePoint = rowsCursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                rowsCodes[rowsLength] = mapper.fromValue(rowsBase + rowsLength + mapper.toValue(codePoint) - rowsOffset);
                rowsLength++;
            }
            log.printLine(new String(rowsCodes, 0, rowsLength));

            for (String[] rowArray : csvData) {
                Map<Integer, String> columnsMap = new HashMap<>();
                // Rows with fewer fields than segments are skipped with no output; with 3
                // segments, a row of 2 fields is dropped.
                if (inParams.segments.length <= rowArray.length) {
                    for (int i = 0; i < inParams.segments.length; ++i) {
                        // Example: with order [2, 0, 1] and row [a, b, c], segment 0's rank gets
                        // c, segment 1's gets a and segment 2's gets b.
                        columnsMap.put(inParams.segments[i].rank, rowArray[order[i]]);
                    }

                    // pcIndex is a one-element array so mapIndices can report a column back; while
                    // it holds -1 the separator is the fallback, and once it is 0 or more that
                    // column's value in this row replaces it.
                    writeOutput(src, encoding, pcIndex[0] >= 0 ? rowArray[pcIndex[0]] : separator, out, inParams, columnsMap);
                    // One progress message follows each rendered row.
                    log.printLine(ScanUtils.decodeKeyed("", (short) (ScrambledRandom.getSeedInt() ^ 0xac4), (short) (ScrambledRandom.getSeedInt() ^ 0x1b34)));
                }
            }

            log.printLine(Mixer.decodeStringMasked("", (short) (ScrambledRandom.getSeedInt() ^ 0x7b26)));
        }
    }

    /**
     * Renders {@code pcMap} with the bundle's digest and writes the result to
     * {@code out} (if set) and to the file at {@code src} (if set).
     *
     * @param  src          optional output file path ({@code null} to skip)
     * @param  encoding     passed on unchanged by callers
     * @param  pcFallback   value used by the rendering for this row
     * @param  out          optional output stream ({@code null} to skip)
     * @param  params       the compiled encoding bundle
     * @param  pcMap        rank-id → value mapping for this row
     */
    public static void writeOutput(String src, String encoding, String pcFallback, OutputStream out, EncodedBundle params, Map<Integer, String> pcMap) throws IOException, ReaderException {
        // Each call renders once, so with both targets set the same text goes to out and to src.
        String encoded = Codec.render(params.digest, pcMap, pcFallback);
        if (out != null) {
            // The stream receives bytes in a charset derived from seed values, while the file
            // write below uses getBytes() with the platform default charset.
            out.write(encoded.getBytes(Mixer.decodeStringTwoKeys("", (short) (RandomSource2.getSeedValue() ^ 0x3e2), (short) (RandomSource2.getSeedValue() ^ 0x5a27))));
        }
        if (src != null) {
            // writeFile creates and opens a new transport on src on every call, so a multi-row run
            // does this once per row.
            writeFile(src, encoded.getBytes());
        }
    }

    /**
     * Writes {@code data} to the file at {@code src}.
     *
     * @param  src  the output file path
     * @param  data the bytes to write
     * @throws ReaderException  on a transport error
     */
    public static void writeFile(String src, byte[] data) throws ReaderException {
        Transport3 transport = null;
        try {
            // create may throw before the assignment, which is why close is guarded by the null
            // check.
            transport = PluginLoader2.create(src);
            transport.open();
            transport.write(data);
        } finally {
            if (transport != null) {
                // Runs in finally, so any transport that was created is closed whether open or
                // write succeeded or threw.
                transport.close();
            }
        }
    }
}
