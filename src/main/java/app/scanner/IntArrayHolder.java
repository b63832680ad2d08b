/*
 * Holds an int array together with a separate length, both readable through getters.
 */
package app.scanner;

public class IntArrayHolder
{

    public int[] values;
    public int length;

    public int[] getValues()
    {
        return this.values;
    }

    public int getLength()
    {
        return this.length;
    }
}
