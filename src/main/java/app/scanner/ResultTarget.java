package app.scanner;

/**
 * What a ResultCallback reports for: the object that started the search whose results it hands to the page.
 */
public interface ResultTarget {
}
