/*
 * Integer constants for any type that implements this interface. Several names share one value:
 * the two ones, the two zeros, the two threes and the two ninety-nines.
 */
package app.scanner;

public interface Codes {
    int CODE_THREE = 3;
    int CODE_TWO = 2;
    int CODE_NINE = 9;
    int CODE_ZERO = 0;
    int CODE_ONE = 1;
    int CODE_ONE_B = 1;
    int CODE_NINETY_NINE = 99;
    int CODE_ZERO_B = 0;
    int CODE_EIGHT = 8;
    int CODE_MINUS_ONE = -1;
    int CODE_THREE_B = 3;
    int CODE_FIVE = 5;
    int CODE_SEVEN = 7;
    int CODE_NINETY_NINE_B = 99;
}
