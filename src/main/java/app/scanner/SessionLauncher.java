/*
 * Runs one conversion session. It logs two decoded texts, passes the input through
 * XmlRecordParser.transformStream, logs a third text, and then hands the transformed stream and
 * the other arguments to BatchConverter.convertCore. The three shorter methods are overloads that
 * supply a null session name, a false flag, or both. The flag is used twice: once to build the
 * VerboseLogger and once when passed to the converter. Any exception raised along the way is
 * rethrown as an unchecked RuntimeException.
 */
package app.scanner;

import java.io.InputStream;
import java.io.OutputStream;

public class SessionLauncher {
    public static void startSession(String sessionName, InputStream input,
                                     String nsPrefix, String nsUri,
                                     OutputStream output, boolean someFlag) {
        try {
            VerboseLogger log = new VerboseLogger(someFlag);

            // Decode the first logged text.
            short base = (short) (SeedKeyC.nextValue() ^ 0xce4);
            short step = (short) (SeedKeyC.nextValue() ^ 0x1902);
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int index = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharTransform transform = CharTransform.forCodePoint(codePoint);
                int value = transform.toValue(codePoint);
                short[] keys = KeyTable.keys;
                // Because + binds tighter than ^, the key-table entry is XORed with the whole of
                // index times step plus base, and the result is subtracted.
                codes[index] = transform.fromValue(value - (keys[index % keys.length] ^ index * step + base));
                index++;
            }
            String firstText = new String(codes, 0, index);
            log.printLine(firstText);

            // Decode the second logged text.
            short key = (short) (SeedKeyC.nextValue() ^ 0x54e4);
            int[] secondCodes = new int["".length()];
            CodePointIterator secondIt = new CodePointIterator("");
            int secondIndex = 0;
            while (secondIt.hasNext()) {
                int codePoint = secondIt.next();
                CharTransform transform = CharTransform.forCodePoint(codePoint);
                int value = transform.toValue(codePoint);
                short[] keys = KeyTable.keys;
                // The added shift is the key-table entry XORed with twice the key plus the index.
                secondCodes[secondIndex] = transform.fromValue((keys[secondIndex % keys.length] ^ key + key + secondIndex) + value);
                secondIndex++;
            }
            String secondText = new String(secondCodes, 0, secondIndex);
            // Unlike the first and third texts, this one goes through printInline rather than
            // printLine.
            log.printInline(secondText);

            // The transform runs between the second and third log calls, so the third text is
            // logged only if it returns normally.
            InputStream transformed = XmlRecordParser.transformStream(input);

            String thirdText = Mixer.decodeStringTwoKeys("", (short) (MersenneTwister.nextInt() ^ 0xffff9136), (short) (MersenneTwister.nextInt() ^ 0xfffff6f5));
            log.printLine(thirdText);

            // The converter gets the transformed stream, not the original input.
            BatchConverter.convertCore(sessionName, transformed, nsPrefix, nsUri, output, someFlag);

        } catch (Exception ex) {
            // Only the localized message is kept, so the new exception has no cause attached and
            // its message may be null.
            throw new RuntimeException(ex.getLocalizedMessage());
        }
    }

    public static void startSessionNoFlag(String sessionName, InputStream input,
                                           String nsPrefix, String nsUri,
                                           OutputStream output) {
        startSession(sessionName, input, nsPrefix, nsUri, output, false);
    }

    public static void startAnonymous(InputStream input, String nsPrefix,
                                       String nsUri, OutputStream output, boolean someFlag) {
        // The null session name goes straight to BatchConverter.convertCore; this class does not
        // check it.
        startSession(null, input, nsPrefix, nsUri, output, someFlag);
    }

    public static void startAnonymousNoFlag(InputStream input, String nsPrefix,
                                             String nsUri, OutputStream output) {
        startSession(null, input, nsPrefix, nsUri, output, false);
    }
}
