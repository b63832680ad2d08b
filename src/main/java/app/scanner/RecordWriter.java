/*
 * Turns each record handed to the handler into one separator-delimited line and writes its bytes
 * to the session's Transport3. handle first passes the record through parseLine, which splits it,
 * checks that its date-type parts parse strictly against their formats and joins them. handle then
 * splits that joined result again, pulls out transaction and reference parts, range-checks the
 * transaction number and emits a fixed six-column row. Every marker, separator and format is built
 * at runtime from a source string whose code points are shifted by keys taken from seed providers.
 * The lifecycle hooks onStart, onEnd, onAbort and onClose each write fixed text to the same
 * transport field the constructor sets.
 */
package app.scanner;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * Keeps no per-record state: each call to handle builds its line in local variables, so the only
 * state shared between calls is the transport field.
 */
public class RecordWriter implements ResponseHandler {
   /**
    * Set once by the constructor and used by handle and every lifecycle hook; being public, it can
    * be reassigned by other code between calls.
    */
   public Transport3 out;   // Transport3 the records are written to

   /**
    * Create a new RecordWriter
    * - send the data over the Transport3 of the session
    *
    * @param session - The session that supplies the Transport3
    */
   public RecordWriter(TransferSession session) {
       // The reference is taken once here, so a different transport set on the session afterwards
       // is not seen by this writer.
       out = session.getTransport();
   }

   /**
    * Checks the date fields of a record and joins them into one string.
    *
    * @param data - The String record that was read
    * @return the joined date fields
    * @throws ConfigException7 If no date field is found or one is malformed
    */
   private String parseLine(String data) throws ConfigException7 {
       // This pattern repeats throughout. A key is taken from a seed provider and narrowed to 16
       // bits. Each code point of a source string is mapped to an index by its CharCodec, shifted
       // by an amount built from the key and its position, and mapped back. Here the rebuilt text
       // is the separator used to split the record.
       short sepKey = (short) (XorKeyD.getKey() ^ 0x7158);
       int[] sepCodes = new int["".length()];
       CodePointReader sepReader = new CodePointReader("");
       int sepLength = 0;
       while (sepReader.hasNext()) {
           int ch = sepReader.next();
           CharCodec codec = CharCodec.forCodePoint(ch);
           int value = codec.toIndex(ch);
           short[] table = XorTable.VALUES;
           // Since + binds tighter than ^, the shift at position i is table[i mod table length]
           // XOR (2 × key + i), and that result is added to the index; once i reaches the table
           // length the table wraps to its first entry.
           sepCodes[sepLength] = codec.fromIndex((table[sepLength % table.length] ^ sepKey + sepKey + sepLength) + value);
           sepLength++;
       }
       // String.split reads the rebuilt text as a regular expression, so metacharacters in it act
       // as patterns, and trailing empty parts are dropped.
       String[] valPairs = data.split(new String(sepCodes, 0, sepLength));

       // At least one of the two date fields has to be present
       short firstKey = (short) (XorKeyD.getKey() ^ 0x32ee);
       short firstStep = (short) (XorKeyD.getKey() ^ 0x3f92);
       int[] firstCodes = new int["".length()];
       CodePointReader firstReader = new CodePointReader("");
       int firstLength = 0;
       while (firstReader.hasNext()) {
           int ch = firstReader.next();
           CharCodec codec = CharCodec.forCodePoint(ch);
           // Because * binds before ^, the shift at position i is (i × step) XOR key, subtracted
           // from the index.
           firstCodes[firstLength] = codec.fromIndex(codec.toIndex(ch) - (firstLength * firstStep ^ firstKey));
           firstLength++;
       }
       // Rejection needs both marker checks to fail: a record carrying either marker text anywhere
       // passes, even if that text lies outside the parts checked below.
       if (!data.contains(new String(firstCodes, 0, firstLength))) {
           short secondKey = (short) (ScrambledRandom.getSeedInt() ^ 0x9d3);
           short secondOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x2206);
           int[] secondCodes = new int["".length()];
           CodePointReader secondReader = new CodePointReader("");
           int secondLength = 0;
           while (secondReader.hasNext()) {
               int ch = secondReader.next();
               CharCodec codec = CharCodec.forCodePoint(ch);
               secondCodes[secondLength] = codec.fromIndex(codec.toIndex(ch) - (secondKey + secondLength) + secondOffset);
               secondLength++;
           }
           if (!data.contains(new String(secondCodes, 0, secondLength))) {
               // The message puts the whole raw record between a decoded prefix and suffix, so the
               // caller sees the offending input.
               throw new ConfigException7(ApkIntegrityChecker.decodeText("", (short) (XorKeyD.getKey() ^ 0x2930)) + data + CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 0x53d6), (short) (ScrambledRandom.getSeedInt() ^ 0x7df4)));
           }
       }

       // Both stay empty when no split part carries their marker, and a later matching part
       // overwrites an earlier one, so the last match wins.
       String old_date = "";
       String old_filler = "";

       // Parts are tested against the date marker first; a part containing both markers is handled
       // only by the first branch.
       for (String pair : valPairs) {
           // Check the date fields
           if (pair.contains(ApkIntegrityChecker.decodeMixed("", (short) (BundleKeyProvider.getSeed() ^ 0xffffbc25), (short) (BundleKeyProvider.getSeed() ^ 0xffff8346)))) {
               // A new non-lenient SimpleDateFormat is built for each matching part, so the strict
               // setting never leaks between checks.
               String old_format = CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 0x33ae));
               SimpleDateFormat sdf = new SimpleDateFormat(old_format);
               sdf.setLenient(false);        // Prevent rollover of dates (ie, 31/02/2002 -> 03/02/2002 )
               ParsePosition pos = new ParsePosition(0);

               // The whole part, marker text included, is parsed from its first character; parse
               // reports how far it got through pos instead of throwing.
               sdf.parse(pair, pos);       // Does pair look like a date in old_format
               // On failure pos stays at 0, and on a partial match it stops early: if the format
               // consumes 10 characters of an 11-character part, getIndex returns 10 and the
               // record is rejected, so trailing text is not allowed.
               if (pos != null && pos.getIndex() != pair.length()) {   // If the date doesn't align to the length of pair
                   StringBuilder message = new StringBuilder();
                   short prefixKey = (short) (XorKeyD.getKey() ^ 0xab7);
                   short prefixStep = (short) (XorKeyD.getKey() ^ 0x311b);
                   int[] prefixCodes = new int["".length()];
                   CodePointReader prefixReader = new CodePointReader("");
                   int prefixLength = 0;
                   while (prefixReader.hasNext()) {
                       int ch = prefixReader.next();
                       CharCodec codec = CharCodec.forCodePoint(ch);
                       // Here the position shift (i × step) XOR key is added to the index rather
                       // than subtracted.
                       prefixCodes[prefixLength] = codec.fromIndex((prefixLength * prefixStep ^ prefixKey) + codec.toIndex(ch));
                       prefixLength++;
                   }
                   // The message is the decoded prefix, the offending part, then a decoded suffix
                   // from ScannerHelpers.
                   throw new ConfigException7(message.append(new String(prefixCodes, 0, prefixLength)).append(pair).append(ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 0x16a3))).toString());
               }
               // Only a part that parsed to its full length is kept as the date value.
               old_date = pair;
           } else if (pair.contains(ApkIntegrityChecker.decodeOffset("", (short) (BundleKeyProvider.getSeed() ^ 0xffff9d8c)))) {

               short formatKey = (short) (SeedKeyC.getSeedValue() ^ 0x716);
               int[] formatCodes = new int["".length()];
               CodePointReader formatReader = new CodePointReader("");
               int formatLength = 0;
               while (formatReader.hasNext()) {
                   int ch = formatReader.next();
                   CharCodec codec = CharCodec.forCodePoint(ch);
                   int value = codec.toIndex(ch);
                   short[] table = XorTable.VALUES;
                   // This shift is table[i mod table length] XOR (key + i), subtracted from the
                   // index.
                   formatCodes[formatLength] = codec.fromIndex(value - (table[formatLength % table.length] ^ formatKey + formatLength));
                   formatLength++;
               }
               String old_format = new String(formatCodes, 0, formatLength);
               SimpleDateFormat sdf = new SimpleDateFormat(old_format);
               sdf.setLenient(false);        // Prevent rollover of dates (ie, 31/02/2002 -> 03/02/2002 )
               ParsePosition pos = new ParsePosition(0);

               sdf.parse(pair, pos);       // Does pair look like a date in old_format
               // Same full-length rule as the date branch: a partly parsed or unparseable part
               // ends the record with ConfigException7.
               if (pos != null && pos.getIndex() != pair.length()) {   // If the date doesn't align to the length of pair
                   StringBuilder message = new StringBuilder();
                   short prefixKey = (short) (ScrambledRandom.getSeedInt() ^ 0x7e98);
                   int[] prefixCodes = new int["".length()];
                   CodePointReader prefixReader = new CodePointReader("");
                   int prefixLength = 0;
                   while (prefixReader.hasNext()) {
                       int ch = prefixReader.next();
                       CharCodec codec = CharCodec.forCodePoint(ch);
                       // The shift here is key + i added to the index; the suffix below adds 2 ×
                       // key + i instead.
                       prefixCodes[prefixLength] = codec.fromIndex(prefixKey + prefixLength + codec.toIndex(ch));
                       prefixLength++;
                   }
                   StringBuilder withPair = message.append(new String(prefixCodes, 0, prefixLength)).append(pair);
                   short suffixKey = (short) (SeedKeyC.getSeedValue() ^ 0x2257);
                   int[] suffixCodes = new int["".length()];
                   CodePointReader suffixReader = new CodePointReader("");
                   int suffixLength = 0;
                   while (suffixReader.hasNext()) {
                       int ch = suffixReader.next();
                       CharCodec codec = CharCodec.forCodePoint(ch);
                       suffixCodes[suffixLength] = codec.fromIndex(suffixKey + suffixKey + suffixLength + codec.toIndex(ch));
                       suffixLength++;
                   }
                   throw new ConfigException7(withPair.append(new String(suffixCodes, 0, suffixLength)).toString());
               }

               old_filler = pair;
           }
       }

       // The join text goes between the two kept values; if neither was found the result is only
       // this join text.
       short joinKey = (short) (MersenneTwister.nextInt() ^ 0xffffae0d);
       int[] joinCodes = new int["".length()];
       CodePointReader joinReader = new CodePointReader("");
       int joinLength = 0;
       while (joinReader.hasNext()) {
           int ch = joinReader.next();
           CharCodec codec = CharCodec.forCodePoint(ch);
           joinCodes[joinLength] = codec.fromIndex(codec.toIndex(ch) - (joinKey + joinKey + joinLength));
           joinLength++;
       }
       return old_date + new String(joinCodes, 0, joinLength) + old_filler;
   }

   /**
    * Handles each line read in
    *
    * @param data - The String record that was read
    * @throws ReaderException  If writing failed
    * @throws ConfigException7 If the record was wrong
    */
   @Override
   public void handle(String data) throws ReaderException, ConfigException7 {
       // The record is replaced by parseLine's joined result, so everything split below comes from
       // that result rather than the raw line, and a ConfigException7 from parseLine stops the
       // method before anything is written.
       data = parseLine(data);

       // Each of the six columns defaults to empty, so the row still carries all six columns when
       // an entry kind is absent.
       String transaction_type= "";
       String transaction_batch= "";
       String transaction_number= "";
       String drs_identifier= "";
       String comment1= "";
       String comment2= "";


       // Build the line from the supplied Strings
       StringBuilder out = new StringBuilder();
       // This local StringBuilder shadows the transport field named out, which is why the final
       // write goes through this.out.
       out.append(ScanDataCodec.RECORD_SEPARATOR);
       short headerKey = (short) (PcgRandom.getSalt() ^ 0x5330);
       short headerOffset = (short) (PcgRandom.getSalt() ^ 0x6d30);
       int[] headerCodes = new int["".length()];
       CodePointReader headerReader = new CodePointReader("");
       int headerLength = 0;
       while (headerReader.hasNext()) {
           int ch = headerReader.next();
           CharCodec codec = CharCodec.forCodePoint(ch);
           // Header shift: subtract key + i, then add the offset.
           headerCodes[headerLength] = codec.fromIndex(codec.toIndex(ch) - (headerKey + headerLength) + headerOffset);
           headerLength++;
       }
       out.append(new String(headerCodes, 0, headerLength));
       out.append(ScanDataCodec.RECORD_SEPARATOR);
       short markerKey = (short) (XorKeyD.getKey() ^ 0x6f44);
       int[] markerCodes = new int["".length()];
       CodePointReader markerReader = new CodePointReader("");
       int markerLength = 0;
       while (markerReader.hasNext()) {
           int ch = markerReader.next();
           CharCodec codec = CharCodec.forCodePoint(ch);
           // Marker shift: subtract 3 × key + i.
           markerCodes[markerLength] = codec.fromIndex(codec.toIndex(ch) - (markerKey + markerKey + markerKey + markerLength));
           markerLength++;
       }
       out.append(new String(markerCodes, 0, markerLength));

       // The joined string is split again on a decoded separator, again read as a regular
       // expression.
       String[] fields = data.split(CryptoUtil.decodeXorStringC("", (short) (SeedKeyC.getSeedValue() ^ 0x153a), (short) (SeedKeyC.getSeedValue() ^ 0x1e30)));
       for (String entry : fields) {
           short transactionKey = (short) (XorKeyD.getKey() ^ 0x7571);
           short transactionStep = (short) (XorKeyD.getKey() ^ 0x68d3);
           int[] transactionCodes = new int["".length()];
           CodePointReader transactionReader = new CodePointReader("");
           int transactionLength = 0;
           while (transactionReader.hasNext()) {
               int ch = transactionReader.next();
               CharCodec codec = CharCodec.forCodePoint(ch);
               int value = codec.toIndex(ch);
               short[] table = XorTable.VALUES;
               // The shift is table[i mod table length] XOR (2 × key + i × step), added to the
               // index.
               transactionCodes[transactionLength] = codec.fromIndex((table[transactionLength % table.length] ^ transactionKey + transactionKey + transactionLength * transactionStep) + value);
               transactionLength++;
           }
           // An entry with the transaction marker supplies type, batch and number; a later
           // matching entry overwrites all three.
           if (entry.contains(new String(transactionCodes, 0, transactionLength))) {
               short splitKey = (short) (MersenneTwister.nextInt() ^ 0xffffe0f2);
               int[] splitCodes = new int["".length()];
               CodePointReader splitReader = new CodePointReader("");
               int splitLength = 0;
               while (splitReader.hasNext()) {
                   int ch = splitReader.next();
                   CharCodec codec = CharCodec.forCodePoint(ch);
                   splitCodes[splitLength] = codec.fromIndex((splitKey ^ splitLength) + codec.toIndex(ch));
                   splitLength++;
               }
               // split must give at least three pieces, or reading index 2 throws
               // ArrayIndexOutOfBoundsException; extra pieces are ignored.
               String[] detachedTransaction = entry.split(new String(splitCodes, 0, splitLength));
               transaction_type = detachedTransaction[0];
               transaction_batch = detachedTransaction[1];
               transaction_number = detachedTransaction[2];

               // The number must parse as a decimal int in 1998 to 2097 inclusive: 2045 passes,
               // 1997 and 2098 throw ConfigException7, and non-numeric text throws
               // NumberFormatException from parseInt instead.
               if(Integer.parseInt(transaction_number) < 1998 || Integer.parseInt(transaction_number) > 2097 ) {
                   throw new ConfigException7(ScannerHelpers.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ 0x5b9f), (short) (PcgRandom.getSalt() ^ 0x59f6)));
               }

           } else {
               // Only entries without the transaction marker are tested for the reference marker,
               // so one entry never fills both groups.
               short referenceKey = (short) (ScrambledRandom.getSeedInt() ^ 0x400f);
               int[] referenceCodes = new int["".length()];
               CodePointReader referenceReader = new CodePointReader("");
               int referenceLength = 0;
               while (referenceReader.hasNext()) {
                   int ch = referenceReader.next();
                   CharCodec codec = CharCodec.forCodePoint(ch);
                   referenceCodes[referenceLength] = codec.fromIndex(codec.toIndex(ch) - (referenceKey ^ referenceLength));
                   referenceLength++;
               }
               if (entry.contains(new String(referenceCodes, 0, referenceLength))) {
                   // Same three-piece requirement: identifier, first comment, second comment, with
                   // later matches overwriting earlier ones.
                   String[] split_ref = entry.split(ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x2f9c)));
                   drs_identifier = split_ref[0];
                   comment1 = split_ref[1];
                   comment2 = split_ref[2];
               }
           }
       }

       // Every column is followed by a unit separator, the last included, so a row has exactly six
       // unit separators before the trailer.
       out.append(transaction_type).append(ScanDataCodec.UNIT_SEPARATOR);
       out.append(transaction_batch).append(ScanDataCodec.UNIT_SEPARATOR);
       out.append(transaction_number).append(ScanDataCodec.UNIT_SEPARATOR);
       out.append(drs_identifier).append(ScanDataCodec.UNIT_SEPARATOR);
       out.append(comment1).append(ScanDataCodec.UNIT_SEPARATOR);
       out.append(comment2).append(ScanDataCodec.UNIT_SEPARATOR);

       // The trailer text and a record separator close the row, then a further decoded string is
       // appended.
       out.append(ApkIntegrityChecker.decodeRotated("", (short) (SeedKeyC.getSeedValue() ^ 0x2df6))).append(ScanDataCodec.RECORD_SEPARATOR);
       out.append(CryptoUtil.decodeXorStringA("\f\r", (short) (SeedKeyC.getSeedValue() ^ 0x62b4)));
       // getBytes() uses the platform default charset, so non-ASCII text may be encoded
       // differently from one platform to another; the whole row goes out in a single write.
       this.out.write(out.toString().getBytes());
   }

   /**
    * @throws ReaderException If writing failed
    */
   @Override
   public void onStart() throws ReaderException {
       // Writes only a fixed ScanDataCodec constant; nothing here depends on records handled so
       // far.
       this.out.write(ScanDataCodec.BLANK_RIGHT_SEPARATOR.getBytes());
   }

   /**
    * Writes three name/value entries to the transport.
    *
    * @throws ReaderException If writing failed
    */
   @Override
   public void onEnd() throws ReaderException {
       // Each HtmlEncoder.writeString call takes a name, a value and the transport; this first
       // pair is decoded entirely by helper methods.
       HtmlEncoder.writeString(ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0x3af9), (short) (PcgRandom.getSalt() ^ 0x68aa)), ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x17ac)), out);
       short secondKey = (short) (XorShiftRandom.getSeedInt() ^ 0x7028);
       short secondOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x2c06);
       int[] secondCodes = new int["".length()];
       CodePointReader secondReader = new CodePointReader("");
       int secondLength = 0;
       while (secondReader.hasNext()) {
           int ch = secondReader.next();
           CharCodec codec = CharCodec.forCodePoint(ch);
           // Name shift: add key + i, then subtract the offset.
           secondCodes[secondLength] = codec.fromIndex(secondKey + secondLength + codec.toIndex(ch) - secondOffset);
           secondLength++;
       }
       HtmlEncoder.writeString(new String(secondCodes, 0, secondLength), ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x75cc), (short) (SeedSource.getSeedInt() ^ 0x4bf7)), out);
       short thirdKey = (short) (XorKeyD.getKey() ^ 0x28f8);
       int[] thirdCodes = new int["".length()];
       CodePointReader thirdReader = new CodePointReader("");
       int thirdLength = 0;
       while (thirdReader.hasNext()) {
           int ch = thirdReader.next();
           CharCodec codec = CharCodec.forCodePoint(ch);
           int value = codec.toIndex(ch);
           short[] table = XorTable.VALUES;
           // Same rule as the record separator in parseLine: table[i mod table length] XOR (2 ×
           // key + i), added to the index.
           thirdCodes[thirdLength] = codec.fromIndex((table[thirdLength % table.length] ^ thirdKey + thirdKey + thirdLength) + value);
           thirdLength++;
       }
       String thirdName = new String(thirdCodes, 0, thirdLength);
       short thirdValueKey = (short) (MersenneTwister.nextInt() ^ 0xffffac6e);
       short thirdValueStep = (short) (MersenneTwister.nextInt() ^ 0xffffda9e);
       int[] thirdValueCodes = new int["".length()];
       CodePointReader thirdValueReader = new CodePointReader("");
       int thirdValueLength = 0;
       while (thirdValueReader.hasNext()) {
           int ch = thirdValueReader.next();
           CharCodec codec = CharCodec.forCodePoint(ch);
           // Value shift: (i × step) XOR key, subtracted from the index.
           thirdValueCodes[thirdValueLength] = codec.fromIndex(codec.toIndex(ch) - (thirdValueLength * thirdValueStep ^ thirdValueKey));
           thirdValueLength++;
       }
       // The three pairs are written in a fixed order, first, second, then this one.
       HtmlEncoder.writeString(thirdName, new String(thirdValueCodes, 0, thirdValueLength), out);
   }

   /**
    * @throws ReaderException If writing failed
    */
   @Override
   public void onAbort() throws ReaderException {
       // Abort writes a different fixed constant from close; neither clears anything, as the
       // writer keeps no state besides the transport.
       this.out.write(ScanDataCodec.BLANK_PATTERN.getBytes());
   }

   /**
    * @throws ReaderException If writing failed
    */
   @Override
   public void onClose() throws ReaderException {
       // Only writes its constant; the transport itself is not closed here.
       this.out.write(ScanDataCodec.BLANK_FILLER.getBytes());
   }
}
