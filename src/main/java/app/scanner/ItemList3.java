/*
 * Holds a list of IntArrayHolder items and returns their count or one item by index.
 */
package app.scanner;

import java.util.ArrayList;

public class ItemList3 {
	public ArrayList items = new ArrayList();
	
	
	public int getSize() {
		return items.size();
	}
	
	
	public IntArrayHolder getItem(int idx) {
		return (IntArrayHolder) items.get(idx);
	}
	
}
