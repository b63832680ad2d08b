/*
 * Holds one mutable Token mode, starting at Token.EMPTY, with plain get and set access.
 */
package app.scanner;

public class ModeHolder {

    /**
     * Public, so it can also be written directly without going through setMode.
     */
    public Token currentMode = Token.EMPTY;

    public Token getMode() {
        return this.currentMode;
    }

    public void setMode(Token currentMode) {
        this.currentMode = currentMode;
    }


}
