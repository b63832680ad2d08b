/*
 * Node of a child/sibling tree that wraps a TreeNode2 and copies its shape onto the wrapped nodes.
 * release() walks the child and next links recursively, copies them onto each TreeNode2 and then
 * clears the wrapper. reverseChildren() reverses every sibling list in place.
 */
package app.scanner;

public class TreeNode5 {
	
	public TreeNode2 data;
	public TreeNode5 child;
	public TreeNode5 next;
	public TreeNode5 prev;
	public TreeNode5() {
	}
	
	/**
	 * Follows only the first-child chain downward: true if other is this node's child, that
	 * child's child, and so on; siblings are not searched.
	 */
	public boolean containsChild(TreeNode5 other) {
		if(this.child == null)
			return false;
		if(this.child == other)
		   return true;
		else
			return child.containsChild(other);	
	}
	public void release() {
		// A node with a prev link but no data throws RuntimeException before anything is changed.
		if(prev!=null && data==null) {
			throw new RuntimeException((ApkIntegrityChecker.decodeCipher("", (short)(PcgRandom.getSalt() ^ 0x6ed2)))+this.toString());
		}
		prev = null;
		if(data != null) {
			// Must run before child.release(), which nulls child.data; done after, the link would
			// be lost.
			data.setChild(child == null ? null : child.data);
		}
		if(child != null) {
			child.release();
			child = null;
		}
		if(data != null) {
			data.setNext(next == null ? null : next.data);
		}
		if(next != null) {
			next.release();
			next = null;
		}
		data = null;
	}

	public void reverseChildren() {
		TreeNode5 prev = null;
		// Recurse through this nodes children and sub children
		// and reverse the order of the children nodes
		if(child != null) {
			TreeNode5 node = child;
			TreeNode5 next = node.next;
			// In-place reversal of the next links, e.g. A→B→C becomes C→B→A, after which child
			// points at C and each node is reversed recursively.
			while(node != null) {
				node.next = prev;
				prev = node;
				node = next;
				if(next != null)
					next = next.next;
			}
			child = prev;
			node = child;
			while(node != null) {
				node.reverseChildren();
				node = node.next;
			}
		}
	}

}
