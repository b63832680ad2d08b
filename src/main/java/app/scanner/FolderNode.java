/*
 * Leaf node for a Swing tree that holds its owner ModemTree, an index, a status and a name. It
 * renders itself by joining the index, the name and the status's entry in ModemTree.statusNames,
 * with a separator decoded at call time after each of the first two. It reports no children and is
 * always a leaf, yet it says it allows children.
 */
package app.scanner;

import java.util.Enumeration;

import javax.swing.tree.TreeNode;

public class FolderNode implements TreeNode {

	public final ModemTree owner;
	public int index;
	public int status;
	public String name;
	public TreeNode parent;

	public FolderNode(ModemTree owner, int index, String name, TreeNode parent) {
		// Status starts at 0, so toString reads statusNames[0] until setStatus is called.
		this(owner, index, 0, name, parent);
	}

	public FolderNode(ModemTree owner, int index, int status, String name,
			TreeNode parent) {
		this.owner = owner;
		this.index = index;
		this.status = status;
		this.name = name;
		this.parent = parent;
	}

	public int getIndex() {
		return index;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer().append("").append(index);
		// decode the separator placed after the index
		short key = (short) (PcgRandom.getSalt() ^ 0x4701);
		// Each code point of the separator is shifted down by key plus its position, then by
		// offset; both values come from PcgRandom's salt.
		short offset = (short) (PcgRandom.getSalt() ^ 0xa8b);
		int[] codes = new int["8".length()];
		CodePointReader reader = new CodePointReader("8");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			codes[count] = codec.fromCode(codec.toCode(codePoint) - (key + count) - offset);
			count++;
		}
		buffer.append(new String(codes, 0, count)).append(name);
		// decode the separator placed after the name
		short nameKey = (short) (SeedSource.getSeedInt() ^ 0x695b);
		int[] nameCodes = new int["".length()];
		CodePointReader nameReader = new CodePointReader("");
		int nameCount = 0;
		while (nameReader.hasNext()) {
			int codePoint = nameReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			nameCodes[nameCount] = codec.fromCode(codec.toCode(codePoint) - (nameKey + nameCount));
			nameCount++;
		}
		// status indexes ModemTree.statusNames directly, so it must lie within that array's bounds
		// or toString throws.
		return buffer.append(new String(nameCodes, 0, nameCount)).append(ModemTree.statusNames[status]).toString();
	}

	@Override
	public Enumeration children() {
		return null;
	}

	@Override
	public boolean getAllowsChildren() {
		return true;
	}

	@Override
	public TreeNode getChildAt(int childIndex) {
		return null;
	}

	@Override
	public int getChildCount() {
		return 0;
	}

	@Override
	public int getIndex(TreeNode node) {
		// Returns -1 for any node, in line with having no children.
		return -1;
	}

	@Override
	public TreeNode getParent() {
		return parent;
	}

	@Override
	public boolean isLeaf() {
		return true;
	}

}
