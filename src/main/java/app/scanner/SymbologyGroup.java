/*
 * A mutable holder for a list of Symbology values, with width, height and depth numbers and
 * enabled and locked flags. items is a raw Vector, so getItems casts each entry into a typed
 * array. setItem and setItems replace the contents rather than append. No setter here checks
 * locked.
 */
package app.scanner;

import java.util.Vector;

public class SymbologyGroup {
	public boolean enabled;
	public Vector items;
	public int width;
	public int height;
	public int depth;
	public boolean locked;
	
	/**
	 * Starts with FLAG_ALL as the only item; enabled and locked stay false.
	 */
	public SymbologyGroup(int width, int height, int depth) {
		items = new Vector();
		this.width = width;
		this.height = height;
		this.depth = depth;
		items.add(Symbology.FLAG_ALL);
	}
	
	public SymbologyGroup(int width, int height, int depth, Symbology item, boolean locked) {
		this.items = new Vector();
		this.width = width;
		this.height = height;
		this.depth = depth;
		this.items.add(item);
		this.locked = locked;
	}
	
	public SymbologyGroup() {
		this.items = new Vector();
		// Defaults are 4096 by 64 by 64, with FLAG_ALL as the only item.
		this.width = 4096;
		this.height = 64;
		this.depth = 64;
		this.items.add(Symbology.FLAG_ALL);
		this.locked = false;
	}
	
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	
	public int getHeight() {
		return height;
	}
	
	public boolean isLocked() {
		return locked;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public int getDepth() {
		return depth;
	}
	
	public void setItem(Symbology item) {
		items.clear();
		items.add(item);
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	
	public void setItems(Symbology[] items) {
		this.items.clear();
		int i = 0;
		
		while(i < items.length) {
			this.items.add(items[i]);
			i++;
		}
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setDepth(int depth) {
		this.depth = depth;
	}
	
	public Symbology[] getItems() {
		Symbology sym_array[] = new Symbology[items.size()];
		int i = 0;
		
		while(i < items.size()) {
			// Throws ClassCastException if something other than a Symbology was added straight to
			// the public items Vector.
			sym_array[i] = (Symbology)items.get(i);
			i++;
		}
		
		return sym_array;
	}
	
	public int getWidth() {
		return width;
	}
}
