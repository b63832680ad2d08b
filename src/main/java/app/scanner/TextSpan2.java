/*
 * Mutable holder for a start offset, an end offset and a piece of text, with public fields and
 * plain getters and setters that perform no checks.
 */
package app.scanner;

public class TextSpan2 {

    public int start;
    public int end;
    public String text;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
