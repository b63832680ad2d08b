package app.scanner;

/**
 * Character kind of the hidden strings (see CharKind): keeps each code as it is.
 */
public class tL extends CharKind {
    public static final tL sameKind = new tL();

    public static tL XG(int c) {
        return sameKind;
    }

    public int PQX(int c) {
        return c;
    }

    public int cQX(int c) {
        return c;
    }
}
