/*
 * Declares an empty abstract class that subclasses can extend.
 */
package app.scanner;

public abstract class AbstractMessage {}
