/*
 * Holds three-digit numeric reply codes as constants and sorts any int code into a hundreds range
 * from 1xx to 5xx.
 */
package app.scanner;

public final class StatusCodes2 {
    public static final int CODE_211 = 211;
    public static final int CODE_214 = 214;
    public static final int CODE_220 = 220;
    public static final int CODE_221 = 221;
    public static final int CODE_250 = 250;
    public static final int CODE_251 = 251;
    public static final int CODE_354 = 354;
    public static final int CODE_421 = 421;
    public static final int CODE_450 = 450;
    public static final int CODE_451 = 451;
    public static final int CODE_452 = 452;
    public static final int CODE_500 = 500;
    public static final int CODE_501 = 501;
    public static final int CODE_502 = 502;
    public static final int CODE_503 = 503;
    public static final int CODE_504 = 504;
    public static final int CODE_550 = 550;
    public static final int CODE_551 = 551;
    public static final int CODE_552 = 552;
    public static final int CODE_553 = 553;
    public static final int CODE_554 = 554;

    /**
     * Each test is half-open, with an inclusive lower bound and an exclusive upper bound. For
     * example, 199 is 1xx and 200 is 2xx.
     */
    public static boolean isCategory1xx(int i) {
        return i >= 100 && i < 200;
    }

    public static boolean isCategory2xx(int i) {
        return i >= 200 && i < 300;
    }

    public static boolean isCategory3xx(int i) {
        return i >= 300 && i < 400;
    }

    public static boolean isCategory4xx(int i) {
        return i >= 400 && i < 500;
    }

    /**
     * Values below 100 or at 600 and above, including negatives, match none of the five
     * categories.
     */
    public static boolean isCategory5xx(int i) {
        return i >= 500 && i < 600;
    }
}
