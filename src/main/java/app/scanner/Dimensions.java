/*
 * Plain holder for an origin label plus a width and height stored as shorts; the fields are
 * public, so getters and direct access see the same values.
 */
package app.scanner;

public class Dimensions {

    public Label o;
    public short w;
    public short h;

    public Label getOrigin() {
        return o;
    }

    public short getHeight() {
        return h;
    }

    public short getWidth( ) {
        return w;
    }

}
