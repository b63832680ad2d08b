package app.scanner;

/**
 * One entry of a reader's tag access list (TagAccessList): the memory it targets, its timeout, the
 * match status with the pair or value it compares, its mode, rounds and data, and where the reader keeps it.
 */
public class TagOperation {
    public int index;
    public int target;
    public int timeout;
    public StatusCode3 status = StatusCode3.NONE;
    public Pair4<CodeType2, TypeTag> pair;
    public ShortHolder valueHolder = new ShortHolder();
    public int mode;
    public int rounds;
    public byte[] data;
    public short commandId;
    public int offset;

    public int getTarget() {
        return target;
    }

    public int getTimeout() {
        return timeout;
    }

    public StatusCode3 getStatus() {
        return status;
    }

    public int getMode() {
        return mode;
    }

    public int getRounds() {
        return rounds;
    }

    public byte[] getData() {
        return data;
    }

    public short getCommandId() {
        return commandId;
    }

    public int getOffset() {
        return offset;
    }

    public Pattern XG = new Pattern();
    public Object filter;

    public Object xKG() {
        return filter;
    }

    /**
     * A tag pattern that the reader matches: the memory bank, the bit offset, the pattern bits and the mask bits.
     */
    public static class Pattern {
        public int bank;
        public int offset;
        public int patternBits;
        public byte[] pattern;
        public int maskBits;
        public byte[] mask;

        public int EuG() {
            return bank;
        }

        public int YuG() {
            return offset;
        }

        public int TuG() {
            return patternBits;
        }

        public byte[] fZG() {
            return pattern;
        }

        public int juG() {
            return maskBits;
        }

        public byte[] ZuG() {
            return mask;
        }
    }
}
