package app.scanner;

/**
 * Simple static methods to be called at the start of your own methods to verify correct
 * arguments and state.
 */
public final class Preconditions2 {

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param reference an object reference
     * @throws IllegalArgumentException
     *           if {@code reference} is null
     */
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new IllegalArgumentException(ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0x1e60)));
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param reference an object reference
     * @param errorMessage the exception message to use if the check fails
     * @throws IllegalArgumentException
     *           if {@code reference} is null
     */
    public static void checkNotNullWithMessage(Object reference,
                                               String errorMessage) {
        if (reference == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the
     * calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException
     *           if {@code expression} is false
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 0x11df)));
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the
     * calling method.
     *
     * @param expression a boolean expression
     * @param errorMessage the exception message to use if the check fails
     * @throws IllegalArgumentException
     *           if {@code expression} is false
     */
    public static void checkArgumentWithMessage(boolean expression,
                                                String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Ensures that a boolean expression is false.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException
     *           if {@code expression} is true
     */
    public static void checkNotTrue(boolean expression) {
        if (expression) {
            short key = (short) (XorShiftRandom.getSeedInt() ^ 0x78c);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                chars[i] = kind.encode(key + i + kind.decode(c));
                i++;
            }
            String message = new String(chars, 0, i);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Ensures that a boolean expression is false.
     *
     * @param expression a boolean expression
     * @param errorMessage the exception message to use if the check fails
     *
     * @throws IllegalArgumentException
     *           if {@code expression} is true
     */
    public static void checkNotTrueWithMessage(boolean expression,
                                               String errorMessage) {
        if (expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Ensures that the items of an array are not null.
     *
     * @param array an array reference
     * @throws IllegalArgumentException
     *           if any item of {@code array} is null
     */
    public static void checkNoNulls(Object[] array) {
        checkNoNullsWithMessage(array, Mixer.decodeStringIndexed("", (short) (XorShiftRandom.getSeedInt() ^ 0x484a)));
    }

    /**
     * Ensures that the items of an array are not null.
     *
     * @param array an array reference
     * @param errorMessage the exception message to use if the check fails
     * @throws IllegalArgumentException
     *           if any item of {@code array} is null
     */
    public static void checkNoNullsWithMessage(Object[] array,
                                               String errorMessage) {
        for (Object object : array) {
            if (object == null) {
                throw new IllegalArgumentException(errorMessage);
            }
        }
    }

    /**
     * Ensures that a string contains something.
     *
     * @param string to be check for null or empty string
     * @throws IllegalArgumentException
     *           if {@code string} is null or empty
     */
    public static void checkNotEmpty(String string) {
        if (string == null || string.length() == 0) {
            short first = (short) (RandomSource2.getSeedValue() ^ 0x6f59);
            short second = (short) (RandomSource2.getSeedValue() ^ 0x72df);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                chars[i] = kind.encode(kind.decode(c) - (first + i) - second);
                i++;
            }
            String message = new String(chars, 0, i);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Ensures that a string contains something.
     *
     * @param string to be check for null or empty string
     * @param errorMessage the exception message to use if the check fails
     * @throws IllegalArgumentException
     *           if {@code string} is null or empty
     */
    public static void checkNotEmptyWithMessage(String string,
                                                String errorMessage) {
        if (string == null || string.length() == 0) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Signals that an object is in an illegal state.
     *
     * @param errorMessage the exception message
     */
    public static void throwIllegalState(String errorMessage) {
        throw new IllegalStateException(errorMessage);
    }

    public static void throwIllegalArgument(String errorMessage) {
        throw new IllegalArgumentException(errorMessage);
    }

}
