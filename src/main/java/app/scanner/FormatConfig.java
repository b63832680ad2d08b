/*
 * Holds a changeable set of number and text formatting options. Most are plain fields with getters
 * and setters that do no checking. Only setPattern and setBufferFromString change their input
 * before storing it. clone makes a field-by-field copy through Object.clone.
 */
package app.scanner;

import java.util.TimeZone;

/**
 * Formatting options.
 */
public class FormatConfig implements Cloneable {
    
    /**
     * Defaults to base 8.
     */
    public int radix = 8;

    public boolean padded = false;

    public boolean lenient = true;

    /**
     * -1 is the value both digit limits start with in a fresh instance.
     */
    public int maxDigits = -1;

    public int minDigits = -1;

    public int width;

    public int offset;

    public boolean grouping = true;

    public String pattern;

    /**
     * Taken when the instance is created.
     */
    public TimeZone zone = TimeZone.getDefault();

    public String locale;

    public String suffix;

    public char[] buffer;

    public boolean strict;

    /**
     * the radix of the number.
     */
    public int getRadix() {
        return radix;
    }

    /**
     * sets the radix of the number.
     */
    public void setRadix( int radix ) {
        this.radix = radix;
    }


    /**
     * Gets the padded flag. The default is <code>false</code>.
     */
    public boolean isPadded() {
        return padded;
    }

    /**
     * Sets the padded flag.
     */
    public void setPadded( boolean padded ) {
        this.padded = padded;
    }


    /**
     * Gets the maximum number of digits.
     */
    public int getMaxDigits() {
        return maxDigits;
    }

    /**
     * Sets the maximum number of digits.
     */
    public void setMaxDigits( int maxDigits ) {
        this.maxDigits = maxDigits;
    }


    /**
     * Gets the offset.
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Sets the offset.
     */
    public void setOffset( int offset ) {
        this.offset = offset;
    }


    /**
     * Gets the leniency flag. The default is <code>true</code>.
     */
    public boolean isLenient() {
        return lenient;
    }

    /**
     * Sets the leniency flag. The default is <code>true</code>.
     */
    public void setLenient( boolean lenient ) {
        this.lenient = lenient;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields one to one, so a clone shares the same buffer array and
        // TimeZone object with the original. A change to the array contents made through one is
        // seen through the other.
        return super.clone();
    }


    /**
     * Gets the buffer.
     */
    public char[] getBuffer() {
        return this.buffer;
    }

    /**
     * Sets the buffer from a string; a <code>null</code> string is ignored.
     */
    public void setBufferFromString( String str ) {
        // A null string leaves the current buffer as it is; otherwise toCharArray supplies a new
        // array.
        if ( str != null ) {
            this.setBuffer( str.toCharArray() );
        }
    }

    /**
     * Sets the buffer.
     */
    public void setBuffer( char[] value ) {
        // Stores the given array itself, so later changes the caller makes to it show through
        // getBuffer.
        this.buffer = value;
    }


    public int getMinDigits() {
        return minDigits;
    }

    public void setMinDigits( int minDigits ) {
        this.minDigits = minDigits;
    }


    public boolean isGrouping() {
        return grouping;
    }

    public void setGrouping( boolean grouping ) {
        this.grouping = grouping;
    }


    /**
     * Gets the pattern.
     */
    public String getPattern() {
        return pattern;
    }

    /**
     * Sets the pattern. A non-empty pattern gets the default delimiter appended if it does not end with a delimiter
     * and is then normalized.
     */
    public void setPattern( String pattern ) {
        // A pattern that FileOps.isNotEmpty rejects skips all processing and is stored as given.
        if ( FileOps.isNotEmpty( pattern ) ) {
            // append the default delimiter unless the pattern already ends with a delimiter
            short key = (short) ( XorSeed.value() ^ 0xfffffdd4 );
            short step = (short) ( XorSeed.value() ^ 0xffff8fbc );
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator( "" );
            int count = 0;
            while ( iterator.hasNext() ) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint( codePoint );
                codes[count] = codec.encode( codec.decode( codePoint ) - ( key + count ) + step );
                count++;
            }
            // The delimiter is appended only if the pattern ends with neither the decoded default
            // delimiter nor a second decoded ending built from a one-character literal. The same
            // decoded text is reused for the append.
            if ( !pattern.endsWith( new String( codes, 0, count ) ) ) {
                short altKey = (short) ( MixSeed.value() ^ 0xfffffb72 );
                int[] altCodes = new int["<".length()];
                CodePointIterator altIterator = new CodePointIterator( "<" );
                int altCount = 0;
                while ( altIterator.hasNext() ) {
                    int codePoint = altIterator.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint( codePoint );
                    altCodes[altCount] = codec.encode( codec.decode( codePoint ) - ( altKey + altKey + altKey + altCount ) );
                    altCount++;
                }
                if ( !pattern.endsWith( new String( altCodes, 0, altCount ) ) ) {
                    pattern = pattern + new String( codes, 0, count );
                }
            }

            // replace every match of the decoded expression
            short regexKey = (short) ( XorSeed.value() ^ 0xffffa4bf );
            short regexStep = (short) ( XorSeed.value() ^ 0xffffad07 );
            int[] regexCodes = new int["<;".length()];
            CodePointIterator regexIterator = new CodePointIterator( "<;" );
            int regexCount = 0;
            while ( regexIterator.hasNext() ) {
                int codePoint = regexIterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint( codePoint );
                regexCodes[regexCount] = codec.encode( regexKey + regexCount + codec.decode( codePoint ) + regexStep );
                regexCount++;
            }
            String regex = new String( regexCodes, 0, regexCount );
            short replacementKey = (short) ( KeySeed.value() ^ 0x6d68 );
            short replacementStep = (short) ( KeySeed.value() ^ 0x2a88 );
            int[] replacementCodes = new int["".length()];
            CodePointIterator replacementIterator = new CodePointIterator( "" );
            int replacementCount = 0;
            while ( replacementIterator.hasNext() ) {
                int codePoint = replacementIterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint( codePoint );
                int decoded = codec.decode( codePoint );
                short[] keys = KeyTable.KEYS;
                replacementCodes[replacementCount] = codec.encode( ( keys[replacementCount % keys.length] ^ replacementKey + replacementKey + replacementCount * replacementStep ) + decoded );
                replacementCount++;
            }
            // replaceAll treats the decoded regex as a regular expression. It treats the
            // replacement as a template in which backslash and dollar signs have special meaning.
            // The substitution runs after the delimiter is appended, so it also applies to that
            // suffix.
            pattern = pattern.replaceAll( regex, new String( replacementCodes, 0, replacementCount ) );
        }

        this.pattern = pattern;
    }


    public TimeZone getZone() {
        return zone;
    }

    public void setZone( TimeZone zone ) {
        this.zone = zone;
    }


    public int getWidth() {
        return width;
    }

    public void setWidth( int width ) {
        this.width = width;
    }


    public String getLocale() {
        return locale;
    }

    public void setLocale( String locale ) {
        this.locale = locale;
    }


    public String getSuffix() {
        return suffix;
    }

    public void setSuffix( String suffix ) {
        this.suffix = suffix;
    }


    public boolean isStrict() {
        return strict;
    }

    public void setStrict( boolean strict ) {
        this.strict = strict;
    }
}
