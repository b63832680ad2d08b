package app.scanner;

import scanner.ResultList;

/**
 * Runs tree visitors over an element tree and returns what they collected.
 */
public class StreamWrappers{
	public static ResultList wrapReader(Comparer ft, ElementNode root){
		ResultList out=new ResultList();
		TreeWalker.traverse(new MatchCollector(root, out, ft), root);
		return out;
	}
	
    public static ElementNode unwrap(Comparer ft,ElementNode root)
    {
       NodeUnwrapper nu = new NodeUnwrapper(root, ft);
       TreeWalker.visitTree(nu, root);
       return NodeUnwrapper.getResult(nu);
    }

}
