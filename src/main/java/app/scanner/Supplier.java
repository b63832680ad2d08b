/*
 * Generic interface for anything that hands out a value of type T on request through getValue.
 */
package app.scanner;

public interface Supplier<T> {
    T getValue();
}
