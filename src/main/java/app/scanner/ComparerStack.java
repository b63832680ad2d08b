/*
 * Keeps Comparer items in a list treated as a stack, with count marking the top.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ComparerStack extends Comparer {
	public final ArrayList<Comparer> items;
	public int count = 0;

	public ComparerStack() {
		items = new ArrayList<Comparer>();
	}
	
	public ComparerStack(Collection<Comparer> initalData) {
		this();
		
		items.addAll(initalData);
		
		updateCount();		
	}
	
	public Comparer peek() {
		return	(count > 0)?items.get(count - 1):null;
	}
	
	public void replaceTop(Comparer x) {		
		// Needs count of at least 1; with count 0 the index -1 makes ArrayList throw.
		items.set(count - 1, x);
	}
	
	public void updateCount() {
		count = items.size();
	}
}
