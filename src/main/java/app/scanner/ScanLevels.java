/*
 * Interface holding five int constants, levels one to five, for implementers or static reference.
 */
package app.scanner;

public interface ScanLevels {
    int levelFour = 4;
    int levelThree = 3;
    int levelTwo = 2;
    int levelOne = 1;
    int levelFive = 5;
}
