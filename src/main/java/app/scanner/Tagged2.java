/*
 * Interface declaring no methods, usable only as a type.
 */
package app.scanner;

public interface Tagged2 {
}
