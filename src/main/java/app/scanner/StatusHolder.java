/*
 * Holds a status text, which starts empty, and a result that stays null until a caller assigns the
 * public field.
 */
package app.scanner;

public class StatusHolder {
    public String text = "";
    public Inverse1DOption result;

    public StatusHolder(ReaderSession session) {
    }

    public Inverse1DOption getResult() {
        return result;
    }

    public String getText() {
        return text;
    }
}
