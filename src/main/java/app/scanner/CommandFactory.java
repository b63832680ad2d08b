/*
 * Maps a command name to a parsed handler in two stages. The first switch picks a candidate by the
 * name's hashCode and confirms it by comparing the name with one rebuilt at run time, then records
 * a handler index. The second switch hands the raw buffer to the parser chosen by that index. An
 * unknown name, or a name whose hash matches but whose text does not, leaves the index at -1, and
 * the method returns null.
 */
package app.scanner;

/**
 * <p/>
 * This is the command factory that generates command
 * handlers based on the command name.
 */
public class CommandFactory {
    /**
     * Creates a command handler instance for the given command name.
     *
     * @param command The command name.
     * @param buf     The original command buffer.
     * @return Returns a command handler instance based on the command name or null if this is not supported.
     */
    public static BaseHandler createByKey(String command, String buf) {

        // cmd stays null unless one of the ten parser branches is reached, which gives the
        // documented null result for unsupported names.
        BaseHandler cmd = null;
        // -1 lies outside the 0..9 range handled by the second switch, so it reaches the default
        // branch and null is returned.
        int handlerIndex = -1;
        // the hash code narrows the candidates, the decoded name confirms the match
        switch (command.hashCode()) {
            // In the shorter cases the candidate name comes from a helper given a literal and one
            // or two shorts, each made by XORing a seed source with a constant; the characters
            // produced depend on that helper.
            case -1884507979: {
                if (command.equals(ApkIntegrityChecker.decodeMixed("", (short) (XorShiftRandom.getSeedInt() ^ 0x4662), (short) (XorShiftRandom.getSeedInt() ^ 0x5117)))) {
                    handlerIndex = 6;
                }
                break;
            }
            case -1550260051: {
                // key and delta are cast to short, so only the low 16 bits of each XOR result are
                // kept.
                short key = (short) (MersenneTwister.nextInt() ^ 0xffff9260);
                short delta = (short) (MersenneTwister.nextInt() ^ 0xffff9771);
                int[] data = new int["".length()];

                CharCursor cursor = new CharCursor("");
                int index = 0;
                // Each stored character is decoded through its CharKind, shifted by key, delta and
                // its position, then re-encoded in the same kind, so the same character at a
                // different position yields a different result.
                while (cursor.hasNext()) {
                    int charIdx = cursor.nextChar();
                    CharKind charType = CharKind.kindOf(charIdx);
                    data[index] = charType.encode(key + index + charType.decode(charIdx) + delta);
                    index++;
                }
                // new String(int[], offset, count) treats the ints as code points and uses only
                // the first index entries.
                if (command.equals(new String(data, 0, index))) {
                    handlerIndex = 4;
                }
                break;
            }
            case -893367898: {
                if (command.equals(ApkIntegrityChecker.decodeSingleKey("", (short) (SeedSource.getSeedInt() ^ 0x1e34)))) {
                    handlerIndex = 5;
                }
                break;
            }
            case -555723329: {
                if (command.equals(ScanUtils.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x7789), (short) (PcgRandom.getSalt() ^ 0x4b3d)))) {
                    handlerIndex = 8;
                }
                break;
            }
            case -417502019: {
                short key = (short) (PcgRandom.getSalt() ^ 0x4fdc);
                short delta = (short) (PcgRandom.getSalt() ^ 0x4162);
                int[] data = new int["".length()];

                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int charIdx = cursor.nextChar();
                    CharKind charType = CharKind.kindOf(charIdx);
                    // Multiplication binds before XOR, so the amount subtracted is (index * delta)
                    // ^ key; for example, index 2, delta 3 and key 1 give 6 ^ 1 = 7.
                    data[index] = charType.encode(charType.decode(charIdx) - (index * delta ^ key));
                    index++;
                }
                if (command.equals(new String(data, 0, index))) {
                    handlerIndex = 7;
                }
                break;
            }
            case 306367301: {
                if (command.equals(ScramblingHelper.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x21b0)))) {
                    handlerIndex = 0;
                }
                break;
            }
            case 376496045: {
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x6b2);
                short delta = (short) (ScrambledRandom.getSeedInt() ^ 0x1a4b);
                int[] data = new int["".length()];

                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int charIdx = cursor.nextChar();
                    CharKind charType = CharKind.kindOf(charIdx);
                    int decoded = charType.decode(charIdx);
                    short[] keys = KeyTable.KEYS;
                    // Addition binds before XOR, so the amount subtracted is keys[i] ^ ((index *
                    // delta) + key). The key table is indexed modulo its length, so it repeats for
                    // longer input; with a 4-entry table, index 5 uses keys[1].
                    data[index] = charType.encode(decoded - (keys[index % keys.length] ^ index * delta + key));
                    index++;
                }
                if (command.equals(new String(data, 0, index))) {
                    handlerIndex = 9;
                }
                break;
            }
            case 449970021: {
                if (command.equals(ScannerHelpers.decodeAddDifference("", (short) (ScrambledRandom.getSeedInt() ^ 0x1b46), (short) (ScrambledRandom.getSeedInt() ^ 0x58b4)))) {
                    handlerIndex = 1;
                }
                break;
            }
            case 516183010: {
                if (command.equals(ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x24be)))) {
                    handlerIndex = 3;
                }
                break;
            }
            case 2035933017: {
                short key = (short) (SeedSource.getSeedInt() ^ 0x6331);
                short delta = (short) (SeedSource.getSeedInt() ^ 0x101d);
                int[] data = new int["".length()];

                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int charIdx = cursor.nextChar();
                    CharKind charType = CharKind.kindOf(charIdx);
                    // Here the shift is the decoded value minus (key + index) minus delta; for
                    // example, key 10, index 2 and delta 1 subtract 13.
                    data[index] = charType.encode(charType.decode(charIdx) - (key + index) - delta);
                    index++;
                }
                if (command.equals(new String(data, 0, index))) {
                    handlerIndex = 2;
                }
                break;
            }
            default:
                break;
        }

        // Each index selects exactly one parser, which receives the original buffer rather than
        // the command name. Whatever that parse call returns is passed back unchanged.
        switch (handlerIndex) {
            case 0: {
                cmd = ModeCommand.parse(buf);
                break;
            }
            case 1: {
                cmd = RecordParser2.parse(buf);
                break;
            }
            case 2: {
                cmd = ScanVersion.parse(buf);
                break;
            }
            case 3: {
                cmd = ConfigEntry2.parse(buf);
                break;
            }
            case 4: {
                cmd = ParsedEntry2.parse(buf);
                break;
            }
            case 5: {
                cmd = ParsedEntry5.parse(buf);
                break;
            }
            case 6: {
                cmd = Metadata.parse(buf);
                break;
            }
            case 7: {
                cmd = ParsedIntValue.parse(buf);
                break;
            }
            case 8: {
                cmd = ParsedEntry.parse(buf);
                break;
            }
            case 9: {
                cmd = ParsedEntry3.parse(buf);
                break;
            }
            default:
                break;
        }

        return cmd;
    }
}
