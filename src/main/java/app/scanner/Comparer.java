package app.scanner;

import org.jsoup.select.Evaluator;

/**
 * A selector test on an element, the served jsoup's Evaluator: matches(root, element).
 */
public abstract class Comparer extends Evaluator {
}
