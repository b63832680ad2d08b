package app.scanner;

/**
 * One file of a printer's file list: its drive prefix, name and three-letter extension
 * (HeaderParser reads it from a listing row, StringTriple from an XML entry).
 */
public class SymbologyItem {
    public String prefix;
    public String name;
    public String code;

    public String getName() {
        return name;
    }

    // the file's full name: drive prefix, name and extension
    public String getLabel() {
        return prefix + name + "." + code;
    }
}
