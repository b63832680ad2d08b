package app.scanner;

/**
 * A pair read through getters (a scan request: the scanner parameters and whether to enable).
 */
public class Pair4<FIRST, SECOND> extends Pair2<FIRST, SECOND> {

    public Pair4(FIRST first, SECOND second) {
        super(first, second);
    }

    public FIRST getFirst() {
        return first;
    }

    public SECOND getSecond() {
        return second;
    }
}
