/*
 * A plain mutable holder: three Tag2 references named parent, left and right, and three short
 * fields, with no methods.
 */
package app.scanner;

public class TreeNode4 {
	public Tag2 parent;
	public Tag2 left;
	public Tag2 right;
	public short count;
	public short size;
	public short depth;
}
