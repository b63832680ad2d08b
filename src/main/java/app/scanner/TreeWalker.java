package app.scanner;

import scanner.ResultList;

import java.util.Iterator;

public class TreeWalker
{
	/**
	 * Sends open/close events to listener as it traverses the tree.
	 */
	public static void traverse(ParseListener listener, Node3 node){
		Node3 next = node;
		int depth = 0;
		while (next != null) {
			listener.head(next, depth);
			if (next.childNodeSize() > 0) {
				// Go down the vertical
				next = next.child(0);
				depth++;
				continue;
			} else {
				// Climb up until a node with a next sibling is found
				while (next.nextSibling() == null && depth > 0) {
					listener.tail(next, depth);
					next = next.getParentNodeDirect();
					depth--;
				}
				listener.tail(next, depth);
				// Always compare references
				if (next == node)	{
					break;
				}
				next = next.nextSibling();
			}
		}
	}
	
	/**
	 * Traverses every node of the result list with the given listener.
	 */
	public static void traverseAll(ParseListener listener, ResultList results){
		Preconditions2.checkNotNull(listener);
		Preconditions2.checkNotNull(results);
		for (ElementNode node : results)	{
			traverse(listener, node);
		}
	}	
	
	public static ResolvedItem visitTree(ResultResolver resolver, Node3 node){
		Node3 next = node;
		int depth = 0;
		ResolvedItem interest = null;
		while (next != null) {
			interest = resolver.resolveFirst(next, depth);
			if (interest == ResolvedItem.STOP)	{
				return interest;
			}
			if (interest == ResolvedItem.CONTINUE && next.childNodeSize() > 0) {
				// Go down the vertical
				next = next.child(0);
				depth++;
				continue;
				
			} else {
				// Climb up until a node with a next sibling is found
				while (next.nextSibling() == null && depth > 0) {
					if (interest == ResolvedItem.CONTINUE || interest == ResolvedItem.SKIP_CHILDREN) {
						interest = resolver.resolveLast(next, depth);
						if (interest == ResolvedItem.STOP)	{
							return interest;
						}
					}
					Node3 temp = next;
					next = next.getParentNodeDirect();
					depth--;
					if (interest == ResolvedItem.REMOVE){
						temp.remove();
					}
					// Reset interest
					interest = ResolvedItem.CONTINUE;			
				}
				if (interest == ResolvedItem.CONTINUE || interest == ResolvedItem.SKIP_CHILDREN) {
					interest = resolver.resolveLast(next, depth);
					if (interest == ResolvedItem.STOP)	{
						return interest;
					}
				}	
				// If we have returned to where we started
				if (next == node)	{
					return interest;
				}
				Node3 temp = next;
				next = next.nextSibling();
				if (interest == ResolvedItem.REMOVE){
					temp.remove();
				}			
			}
		}
		return ResolvedItem.CONTINUE;
	}
	
	/**
	 * Visits every node of the result list until the resolver stops.
	 */
	public static void visitAllNodes(ResultResolver resolver, ResultList results) {
		Preconditions2.checkNotNull(resolver);
		Preconditions2.checkNotNull(results);
		Iterator<ElementNode> iterator = results.iterator();
		while (iterator.hasNext() && visitTree(resolver, iterator.next()) != ResolvedItem.STOP) {}
	}	
	
}
