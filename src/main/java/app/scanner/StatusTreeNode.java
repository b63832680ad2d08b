package app.scanner;

import java.util.Enumeration;
import javax.swing.tree.TreeNode;

/**
 * A channel of the monitored host, a leaf of HostMonitor5's tree: its key, status and name.
 */
public class StatusTreeNode implements TreeNode {
    public final HostMonitor5 owner;
    public int index;
    public int status;
    public String name;
    public TreeNode parent;

    public StatusTreeNode(HostMonitor5 owner, int index, int status, String name, TreeNode parent) {
        this.owner = owner;
        this.index = index;
        this.status = status;
        this.name = name;
        this.parent = parent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return index + " " + name + " " + status;
    }

    @Override
    public Enumeration children() {
        return null;
    }

    @Override
    public boolean getAllowsChildren() {
        return false;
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
