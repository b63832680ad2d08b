/*
 * Empty class with no fields or methods; only its type exists.
 */
package app.scanner;

public class FormatSwitchMap {
}
