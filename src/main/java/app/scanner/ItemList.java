package app.scanner;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
	public List<SymbologyItem> items;
	
	public ItemList() {
		items = new ArrayList<SymbologyItem>();
	}
	
	public void add(SymbologyItem item) {
		items.add(item);
	}
	
	public SymbologyItem get(int idx) {
		return items.get(idx);
	}
	
	public ItemList filterByName(String[] _names) {
		ItemList filteredItems = new ItemList();
		SymbologyItem itile;
		int i;
		int size;
		int size2;
		int j;
		boolean contains;
		
		size = this.size();
		
		// Iterate through the internal list of items.
		for(i = 0; i < size; i++) {
			itile = this.get(i);
			size2 = _names.length;
			contains = false;
			
			// Check if the item's name string is in the list of
			// names passed to this method.
			for(j = 0; j < size2; j++) {
				if(itile.getName().toUpperCase().equals(_names[j].toUpperCase())) {
					// Yes, it matches. Break out of the inner for loop.
					contains = true;
					break;
				}
			}
			
			if(contains == true) {
				// Yes, this item's name string is in the list of names
				// passed to this method.
				filteredItems.add(itile);
			}
		}
		
		return filteredItems;
	}
	
	public int size() {
		return items.size();
	}
	
	public String[] getNames() {
		String names[] = new String[items.size()];
		int i;
		
		for(i = 0; i < items.size(); i++) {
			names[i] = items.get(i).getLabel();
		}
		
		return names;
	}
}
