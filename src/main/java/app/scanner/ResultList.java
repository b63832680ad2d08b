/*
 * Holds a raw list of items and a cursor; getItem casts the element at a position to
 * DecoderState3.
 */
package app.scanner;

import java.util.ArrayList;

public class ResultList {
    public int cursor;
    public ArrayList items = new ArrayList();
    public DecoderState3 getItem(int position)
    {
        return DecoderState3.class.cast(items.get(position)) ;
    }
    public int getCursor(){
        return cursor;
    }
    public int count(){
        return items.size();
    }
}
