package app.scanner;

public interface ValueComparator {
   int compare(Object first, Object second);
}
