/*
 * Extracts a left and a right value from a message. parse requires the message to contain a marker
 * and splits it on a separator. It then checks that the first piece contains one text and the
 * second piece another, and takes element 1 after splitting each piece again. If any check fails,
 * leftValue and rightValue stay null. The result is logged and returned either way.
 */
package app.scanner;

import java.util.logging.Level;

// 作用：从消息中解析左右两个字段值
public class DecodeEntry extends BaseOperation {
    public static final AppLogger logger = LogFactory.LOGGER;
    /**
     * Both stay null unless every check in parse passes.
     */
    public String leftValue;
    public String rightValue;

    @Override
    public Category3 createHandle() {
        // Reports Category3.DEFAULT as the handle category for every instance.
        return Category3.DEFAULT;
    }

    /**
     * Never returns null: the caller always gets an entry, possibly with both values unset.
     */
    public static DecodeEntry parse(String message) {
        DecodeEntry command = new DecodeEntry();
        // A null message skips all parsing, so the entry keeps null values.
        if (message != null && message.contains(ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 0x1f1d)))) {
            short separatorKey = (short) (SeedSource.getSeedInt() ^ 0x28ba);
            int[] separatorCodes = new int["".length()];
            CharStream separatorStream = new CharStream("");
            int separatorIndex = 0;
            while (separatorStream.hasNext()) {
                int ch = separatorStream.next();
                CharCodec codec = CharCodec.of(ch);
                separatorCodes[separatorIndex] = codec.encode(separatorKey + separatorIndex + codec.decode(ch));
                separatorIndex++;
            }
            // String.split treats its argument as a regular expression, so the separator text is
            // matched as a pattern, not literally.
            String[] parts = message.split(new String(separatorCodes, 0, separatorIndex));
            
            // Only parts[0] and parts[1] are examined, and any further pieces are ignored. A
            // message with no separator yields one piece and is rejected here.
            if (parts.length > 1) {
                short leftKey = (short) (XorShiftRandom.getSeedInt() ^ 0xa1f);
                int[] leftCodes = new int["".length()];
                CharStream leftStream = new CharStream("");
                int leftIndex = 0;
                while (leftStream.hasNext()) {
                    int ch = leftStream.next();
                    CharCodec codec = CharCodec.of(ch);
                    leftCodes[leftIndex] = codec.encode(leftKey + leftKey + leftIndex + codec.decode(ch));
                    leftIndex++;
                }
                // Each piece must contain its own text, built with a different key and transform,
                // before values are taken from it.
                if (parts[0].contains(new String(leftCodes, 0, leftIndex))) {
                    short rightKey = (short) (SeedValueHolder.getSeedValue() ^ 0x782);
                    int[] rightCodes = new int["".length()];
                    CharStream rightStream = new CharStream("");
                    int rightIndex = 0;
                    while (rightStream.hasNext()) {
                        int ch = rightStream.next();
                        CharCodec codec = CharCodec.of(ch);
                        rightCodes[rightIndex] = codec.encode(codec.decode(ch) - (rightKey + rightKey + rightIndex));
                        rightIndex++;
                    }
                    if (parts[1].contains(new String(rightCodes, 0, rightIndex))) {
                        short splitKey1 = (short) (SeedValueHolder.getSeedValue() ^ 0x251b);
                        short splitKey2 = (short) (SeedValueHolder.getSeedValue() ^ 0x20d7);
                        int[] splitCodes = new int["".length()];
                        CharStream splitStream = new CharStream("");
                        int splitIndex = 0;
                        while (splitStream.hasNext()) {
                            int ch = splitStream.next();
                            CharCodec codec = CharCodec.of(ch);
                            splitCodes[splitIndex] = codec.encode(codec.decode(ch) - (splitKey1 + splitIndex) - splitKey2);
                            splitIndex++;
                        }
                        // Both pieces must split into at least two elements, so that reading index
                        // 1 below stays in bounds. For a piece that splits into [k, v, w], the
                        // value taken is v.
                        if (parts[0].split(new String(splitCodes, 0, splitIndex)).length > 1
                                && parts[1].split(TextDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0xffff89e8))).length > 1) {
                            command.leftValue = parts[0].split(TextDecoder.decodeTwoKeys("", (short) (XorKeyD.getKey() ^ 0x3ac3),
                                    (short) (XorKeyD.getKey() ^ 0x5bcf)))[1];
                            command.rightValue = parts[1].split(StringCipher.decodePair("", (short) (ScrambledRandom.getSeedInt() ^ 0xffffeb33),
                                    (short) (ScrambledRandom.getSeedInt() ^ 0xffff9396)))[1];
                        }
                    }
                }
            }
        }
        String leftLabel = Mixer.decodeStringTable("", (short) (SeedValueHolder.getSeedValue() ^ 0x4218));
        short labelKey1 = (short) (PcgRandom.getSalt() ^ 0x165a);
        short labelKey2 = (short) (PcgRandom.getSalt() ^ 0x5f61);
        int[] labelCodes = new int["".length()];
        CharStream labelStream = new CharStream("");
        int labelIndex = 0;
        while (labelStream.hasNext()) {
            int ch = labelStream.next();
            CharCodec codec = CharCodec.of(ch);
            labelCodes[labelIndex] = codec.encode(codec.decode(ch) - (labelIndex * labelKey2 ^ labelKey1));
            labelIndex++;
        }
        // Logged even when parsing failed, in which case both values print as null.
        logger.logLeveled(Level.INFO, leftLabel + command.leftValue + new String(labelCodes, 0, labelIndex) + command.rightValue);
        return command;
    }

}
