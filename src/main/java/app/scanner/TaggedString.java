/*
 * Holds a name with an int tag. value2 starts as the name but can be reassigned.
 */
package app.scanner;

public class TaggedString extends NamedValue4 {
    public final int tag;
    public String value2;

    public TaggedString(String name, int tag) {
        super(name);
        this.tag = tag;
        this.value2 = name;
    }
}
