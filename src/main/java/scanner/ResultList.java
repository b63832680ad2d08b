package scanner;

import app.scanner.ElementList;

/**
 * The elements that a page query found (see app.scanner.ElementList).
 */
public class ResultList extends ElementList {
}
