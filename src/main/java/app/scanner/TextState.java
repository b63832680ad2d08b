/*
 * Mutable text parts (body, header, footer), a url and a done flag, tagged with the TEXT_STATE
 * kind. duplicate resets this same object for reuse instead of copying it.
 */
package app.scanner;

public final class TextState extends KindedValue {
    public final StringBuilder body = new StringBuilder();
    public String url = null;
    public final StringBuilder header = new StringBuilder();
    public final StringBuilder footer = new StringBuilder();
    public boolean done = false;

    public TextState() {
        super(null);
        // The kind is assigned after the superclass is built with null.
        super.kind = ConfigDefaults.TEXT_STATE;
    }

    @Override
    public KindedValue duplicate() {
        // No copy is made. Every field is cleared back to its initial value and the same instance
        // is returned, so callers holding the old reference see the reset.
        KindedValue.clearBuilder(body);
        this.url = null;
        KindedValue.clearBuilder(header);
        KindedValue.clearBuilder(footer);
        this.done = false;
        return this;
    }

    public String getBody() {
        return body.toString();
    }

    public String getUrl() {
        return url;
    }

    public String getHeader() {
        return header.toString();
    }

    public String getFooter() {
        return footer.toString();
    }

    public boolean isDone() {
        return done;
    }
}
