package app.scanner;

/**
 * The output syntax of OutputSettings: DEFAULT is HTML output, where an empty attribute is
 * written as its key alone; HTML is the strict form that ScriptParser (the XML parser) sets.
 */
public enum Syntax {
    DEFAULT, HTML
}
