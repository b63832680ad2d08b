package app.scanner;

/**
 * The owner of a parse state or session.
 */
public class ParseOwner {
}
