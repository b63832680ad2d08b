/*
 * Comparer subclass that carries one public int, fixed by its constructor.
 */
package app.scanner;

public abstract class Criteria extends Comparer {
    public int value;
    public Criteria(int value) {
        this.value = value;
    }
}
