/*
 * Keeps a count in two parts. The low part gathers added values, and the high part counts how many
 * times the low part went past Integer.MAX_VALUE. The mark field holds the low value set at
 * construction or by setLow, and add never moves it. A label names the counter, and toString joins
 * the class name, label, high, low and mark using separator strings decoded at run time. The
 * static tag is decoded the same way.
 */
package app.scanner;

/**
 * a high/low counter which carries overflow of the low value into the high value.
 */
public class Counter2 {
    
    public int high = 0;

    public int low = 0;

    /**
     * Low value as of construction or the last setLow call.
     */
    public int mark = 0;

    public String label;

    /**
     * Built once in the static block below. Each code point of a literal is shifted by a key, from
     * ShiftSeed and XorSeed, plus its index.
     */
    public static final String tag;

    static {
        int seed = XorSeed.value() ^ 0x5372a915;
        short key = (short) ( ShiftSeed.value() ^ seed );
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator( "" );
        int count = 0;
        while ( iterator.hasNext() ) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint( codePoint );
            codes[count] = codec.encode( key + key + count + codec.decode( codePoint ) );
            count++;
        }
        tag = new String( codes, 0, count );
    }

    /**
     * Creates an instance.
     */
    public Counter2( String label ) {
        this( label, 0, 0 );
    }

    /**
     * Creates an instance.
     */
    public Counter2( String label, int high, int low ) {
        this.label = label;
        this.high = high;
        this.low = low;
        // The mark starts equal to the initial low value.
        this.mark = low;
    }

    /**
     * Returns the label.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the high value.
     */
    public void setHigh( int high ) {
        this.high = high;
    }

    /**
     * Returns the high value.
     */
    public int getHigh() {
        return high;
    }

    /**
     * Sets the value, initializing the mark value.
     */
    public void setLow( int low ) {
        this.low = low;
        mark = low;
    }

    /**
     * Returns the low value.
     */
    public int getLow() {
        return low;
    }

    /**
     * Carry threshold used by add.
     */
    public static final int LIMIT = Integer.MAX_VALUE;

    /**
     * Adds the value to this counter.
     */
    public synchronized void add( int value ) {
        // Widening to long stops the sum from wrapping in int arithmetic before the carry check.
        long sum = (long) low + value;

        // On carry, LIMIT itself is subtracted. Low 2147483640 plus 10 gives 2147483650, so high
        // rises by one and low becomes 3. A negative sum is stored as it is, with no borrowing
        // from high.
        if ( sum > LIMIT ) {
            high++;
            sum -= LIMIT;
        }
        low = (int) sum;
    }

    /**
     * Returns the mark.
     */
    public int getMark() {
        return mark;
    }

    /**
     * Returns a String version of this object with the label, high, low and mark values.
     */
    @Override
    public String toString() {
        // Starts with the fully qualified class name. Each label piece after it is rebuilt on
        // every call by its own decoding loop. The mark label also mixes in KeyTable.KEYS, cycled
        // by index.
        StringBuffer sb = new StringBuffer( this.getClass().getName() );

        sb.append( MixDecoder.decodeShort( "", (short) ( SaltSeed.value() ^ 0x1e1a ) ) );
        short labelKey = (short) ( SaltSeed.value() ^ 0x3fb6 );
        short labelStep = (short) ( SaltSeed.value() ^ 0x3291 );
        int[] labelCodes = new int["".length()];
        CodePointIterator labelIterator = new CodePointIterator( "" );
        int labelCount = 0;
        while ( labelIterator.hasNext() ) {
            int codePoint = labelIterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint( codePoint );
            labelCodes[labelCount] = codec.encode( codec.decode( codePoint ) - ( labelKey + labelCount ) - labelStep );
            labelCount++;
        }
        sb.append( new String( labelCodes, 0, labelCount ) ).append( label );
        short highKey = (short) ( XorSeed.value() ^ 0xffff896f );
        int[] highCodes = new int["".length()];
        CodePointIterator highIterator = new CodePointIterator( "" );
        int highCount = 0;
        while ( highIterator.hasNext() ) {
            int codePoint = highIterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint( codePoint );
            highCodes[highCount] = codec.encode( codec.decode( codePoint ) - ( highKey + highCount ) );
            highCount++;
        }
        sb.append( new String( highCodes, 0, highCount ) ).append( high );
        sb.append( TableDecoder.decodePair( "", (short) ( OffsetSeed.value() ^ 0x4ba6 ),
                (short) ( OffsetSeed.value() ^ 0x6c85 ) ) ).append( low );
        short markKey = (short) ( ShiftSeed.value() ^ 0x66f4 );
        short markStep = (short) ( ShiftSeed.value() ^ 0xf3a );
        int[] markCodes = new int["".length()];
        CodePointIterator markIterator = new CodePointIterator( "" );
        int markCount = 0;
        while ( markIterator.hasNext() ) {
            int codePoint = markIterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint( codePoint );
            int decoded = codec.decode( codePoint );
            short[] keys = KeyTable.KEYS;
            markCodes[markCount] = codec.encode( decoded - ( keys[markCount % keys.length] ^ markCount * markStep + markKey ) );
            markCount++;
        }
        sb.append( new String( markCodes, 0, markCount ) ).append( mark );
        sb.append( MixDecoder.decodeOffset( "", (short) ( BaseSeed.value() ^ 0x5bd6 ) ) );

        return sb.toString();
    }
}
