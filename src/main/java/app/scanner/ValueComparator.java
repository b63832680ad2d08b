/*
 * Comparator over plain Objects that redeclares compare and adds nothing else.
 */
package app.scanner;

public interface ValueComparator extends java.util.Comparator<Object> {
   int compare(Object first, Object second);
}
