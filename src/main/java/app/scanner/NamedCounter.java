/*
 * Pairs a fixed name with a count that starts at zero.
 */
package app.scanner;

public class NamedCounter {
    public String name;
    public int count = 0;

    public NamedCounter(String s){
        this.name = s;
    }

    public void setCount(int i) {
        // Zero and negative values are ignored, so the count stays at its last positive value or
        // zero.
        if (i>0)   this.count = i;
    }

    public String getName(){ return name; }

    public int getCount() {
        return this.count;
    }
}
