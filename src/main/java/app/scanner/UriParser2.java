/*
 * Pulls named values out of a payload's name and builds a BasicDateTime from them. The name must
 * first contain a marker string. Each lookup key is then computed from a seed and passed to
 * ValueExtractor.extract together with the name. If BasicDateTime throws IllegalArgumentException,
 * the method returns null instead of letting it propagate.
 */
package app.scanner;

public final class UriParser2 extends StringUtil {

    /**
     * Reads the values of the source's name into a {@link BasicDateTime}.
     *
     * @return null if the name is missing, does not contain the marker, or the values are rejected
     */
    public static BasicDateTime parse(Payload source) {
        String name = source.getName();
        if (name == null) {
            return null;
        }

        // The marker seed and offset both come from the same salt, so both change whenever that
        // salt changes.
        short markerSeed = (short) (KeyC.getSalt() ^ 0x6949);
        short markerOffset = (short) (KeyC.getSalt() ^ 0x314e);
        int[] markerChars = new int["".length()];
        CodePointReader markerReader = new CodePointReader("");
        int markerLength = 0;
        while (markerReader.hasNext()) {
            int ch = markerReader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            // Each code point is shifted by markerSeed + markerOffset + its position, so position
            // 2 gains markerSeed + markerOffset + 2.
            markerChars[markerLength] = decoder.encode(markerSeed + markerLength + decoder.decode(ch) + markerOffset);
            markerLength++;
        }
        // The marker may appear anywhere in the name.
        if (name.indexOf(new String(markerChars, 0, markerLength)) < 0) {
            return null;
        }

        short firstBase = (short) (KeySourceB.nextInt() ^ 0xffffbd22);
        short firstStep = (short) (KeySourceB.nextInt() ^ 0xffff950f);
        int[] firstKeyChars = new int["".length()];
        CodePointReader firstKeyReader = new CodePointReader("");
        int firstKeyLength = 0;
        while (firstKeyReader.hasNext()) {
            int ch = firstKeyReader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            int code = decoder.decode(ch);
            short[] masks = KeyTable.MASKS;
            // Masks cycle by position, so with a four-entry table position 5 uses masks[1].
            short mask = masks[firstKeyLength % masks.length];
            // Because + binds tighter than ^, this computes mask XOR (2 * firstBase + position *
            // firstStep) and then adds the decoded code.
            firstKeyChars[firstKeyLength] = decoder.encode((mask ^ firstBase + firstBase + firstKeyLength * firstStep) + code);
            firstKeyLength++;
        }
        // Every extract call here passes true as its third argument.
        String first = ValueExtractor.extract(new String(firstKeyChars, 0, firstKeyLength), name, true);
        String second = ValueExtractor.extract(StringDecoderD2.decodeXorStringB("", (short)(BundleKeyProvider.getSeed() ^ 0xfffff286)), name, true);

        short thirdSeed = (short) (KeySeedB.getKeyValue() ^ 0x617);
        short thirdStep = (short) (KeySeedB.getKeyValue() ^ 0x4be6);
        int[] thirdKeyChars = new int["".length()];
        CodePointReader thirdKeyReader = new CodePointReader("");
        int thirdKeyLength = 0;
        while (thirdKeyReader.hasNext()) {
            int ch = thirdKeyReader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            // Here the position times thirdStep is XORed with thirdSeed before the decoded code is
            // added.
            thirdKeyChars[thirdKeyLength] = decoder.encode((thirdKeyLength * thirdStep ^ thirdSeed) + decoder.decode(ch));
            thirdKeyLength++;
        }
        String third = ValueExtractor.extract(new String(thirdKeyChars, 0, thirdKeyLength), name, true);
        String fourth = ValueExtractor.extract(StringDecoderB.decodeXorIndex("", (short)(KeySeedB.getKeyValue() ^ 0x21de)), name, true);
        String fifth = ValueExtractor.extract(StringDecoderJ.decodeOffset("", (short)(KeySeedB.getKeyValue() ^ 0x120)), name, true);

        // Stays null when the constructor throws.
        BasicDateTime parsed = null;
        try {
            // The values go in extraction order, with null fixed in the fifth slot.
            parsed = new BasicDateTime(first, second, third, fourth, null, fifth);
        } catch (IllegalArgumentException e) {
        }
        return parsed;
    }
}
