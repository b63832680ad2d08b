/*
 * Mutable holder for a depth, two node pairs, metadata and a result kind.
 */
package app.scanner;

public class ResultHolder {

	public int depth;
	public ShortIntPair leftNode;
	public ShortIntPair rightNode;
	public ResultMeta meta;
	public DecodeResult kind;

}
