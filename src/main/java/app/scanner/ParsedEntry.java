package app.scanner;

/**
 * A reader command reply (CommandFactory.createByKey), kept as the text it was given.
 */
public class ParsedEntry extends BaseHandler {
    public String text;

    public static ParsedEntry parse(String text) {
        ParsedEntry entry = new ParsedEntry();
        entry.text = text;
        return entry;
    }

    @Override
    public Handler2 getDelegate() {
        return Handler2.PARSED_ENTRY;
    }
}
