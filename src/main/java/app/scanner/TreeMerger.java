/*
 * Merges a set of named nodes into one tree and returns the data of the tree's first top-level
 * node. merge first stores every non-dummy node in a name-to-slot map, where a slot's prev is its
 * parent, child is its first child and next is its next sibling. Registering a node hangs each of
 * its listed children under the one before it and then moves the node under the last of them. A
 * fresh root then collects every parentless slot, pruneTree drops or flattens dataless slots, and
 * mergeDuplicateNames folds top-level slots that share a label. The map and the root exist only
 * during a call and are released before merge returns.
 */
package app.scanner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TreeMerger {

    /**
     * Set during merge and reset to null before merge returns.
     */
    public TreeNode5 rootNode;
    /**
     * Never reset, so generated names keep counting across merge calls on the same instance.
     */
    public int duplicateCounter = 0;
    /**
     * Created when merge starts and set to null once the root is built, so registerNode works only
     * inside merge.
     */
    public HashMap<String, TreeNode5> nodesByName;

    public TreeNode2 mergeList(List<? extends TreeNode2> nodes) {
        return merge(nodes);
    }

    @Deprecated
    public TreeNode2 mergeArray(TreeNode2[] nodes) {
        // Arrays.asList throws NullPointerException on a null array, whereas merge returns null
        // for null input.
        return mergeList(Arrays.asList(nodes));
    }

    public TreeNode2 merge(Iterable<? extends TreeNode2> nodes) {
        TreeNode2 result = null;
        // Null input returns null. An empty input leaves the root without children and also
        // returns null.
        if (nodes != null) {
            this.nodesByName = new HashMap<String, TreeNode5>();
            for (TreeNode2 node : nodes) {
                // Dummy nodes are never registered, so they take no part in the tree.
                if (!node.isDummy()) {
                    this.registerNode(node);
                }
            }
            // The order of these steps matters. The root needs every slot linked, pruning works
            // from the root, and duplicate merging works on the pruned top level.
            this.rootNode = this.createRootTree();
            this.nodesByName.clear();
            this.nodesByName = null;
            this.pruneTree(this.rootNode);
            this.rootNode.reverseChildren();
            this.mergeDuplicateNames();
            if (this.rootNode.next != null) {
                throw new RuntimeException(ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x2950)) + this.rootNode);
            }
            // A top-level slot that is still dataless after pruning and merging gets a dummy made
            // from its first child's data.
            for (TreeNode5 cand = this.rootNode.child; cand != null; cand = cand.next) {
                if (cand.data == null) {
                    cand.data = cand.child.data.makeDummy();
                }
            }
            // Only the first top-level slot's data is returned, and the root is released
            // afterward.
            result = this.rootNode.child == null ? null : this.rootNode.child.data;
            this.rootNode.release();
            this.rootNode = null;
        }
        return result;
    }

    private void registerNode(TreeNode2 node) {
        String name = node.getName();
        // A slot may already exist with null data when an earlier node listed this name as a
        // child.
        TreeNode5 here = this.nodesByName.get(name);
        if (here != null) {
            if (here.data != null) {
                // The name is taken, so the node is stored under a generated unique name.
                StringBuilder builder = new StringBuilder();
                short prefixKey = (short) (XorKeyD.getKeyValue() ^ 0x2b26);
                int[] prefixCodes = new int["".length()];
                CharCursor prefixCursor = new CharCursor("");
                int prefixLength = 0;
                while (prefixCursor.hasNext()) {
                    int code = prefixCursor.nextChar();
                    CharKind kind = CharKind.kindOf(code);
                    int decoded = kind.decode(code);
                    short[] keys = KeyTable.KEYS;
                    prefixCodes[prefixLength] = kind.encode(decoded - (keys[prefixLength % keys.length] ^ (prefixKey + prefixLength)));
                    prefixLength++;
                }
                // The unique name is a decoded prefix, then the running counter, then a decoded
                // suffix. Example: with the counter at 3, the name ends in 3 plus the suffix, and
                // the counter moves to 4.
                StringBuilder withCounter = builder.append(new String(prefixCodes, 0, prefixLength)).append(this.duplicateCounter++);
                short suffixKey = (short) (PcgRandom.getSalt() ^ 0x1d85);
                int[] suffixCodes = new int[" ".length()];
                CharCursor suffixCursor = new CharCursor(" ");
                int suffixLength = 0;
                while (suffixCursor.hasNext()) {
                    int code = suffixCursor.nextChar();
                    CharKind kind = CharKind.kindOf(code);
                    suffixCodes[suffixLength] = kind.encode(suffixKey + suffixLength + kind.decode(code));
                    suffixLength++;
                }
                name = withCounter.append(new String(suffixCodes, 0, suffixLength)).toString();
                // Clearing here makes the next block create a fresh slot under the generated name.
                here = null;
            } else {
                // A placeholder slot, made earlier for a child name, is filled in place, so it
                // keeps its existing links.
                here.data = node;
            }
        }
        if (here == null) {
            here = new TreeNode5();
            here.data = node;
            this.nodesByName.put(name, here);
        }
        TreeNode5 previousChild = null;
        String[] childNames = node.getChildNames();
        // Listed children are chained: each one is hung under the previous one unless it already
        // has a parent, is the same slot, or contains the previous one. Example: names A, B, C
        // with fresh slots give A over B over C, which leaves previousChild at C.
        for (int i = 0; i < childNames.length; ++i) {
            String childName = childNames[i];
            TreeNode5 childNode = this.nodesByName.get(childName);
            if (childNode == null) {
                childNode = new TreeNode5();
                this.nodesByName.put(childName, childNode);
            }
            if (previousChild != null && childNode.prev == null && previousChild != childNode && !childNode.containsChild(previousChild)) {
                childNode.prev = previousChild;
                childNode.next = previousChild.child;
                previousChild.child = childNode;
            }
            previousChild = childNode;
        }
        // The node is not hung under its own slot or under a slot it already contains, since
        // either would form a cycle.
        if (previousChild != null && (previousChild == here || here.containsChild(previousChild))) {
            previousChild = null;
        }
        // The node is detached from its current parent by finding it in that parent's child list.
        // If it is not in the list, the links disagree and an exception is thrown.
        if (here.prev != null) {
            TreeNode5 prev = null;
            TreeNode5 cc = here.prev.child;
            while (cc != null && cc != here) {
                prev = cc;
                cc = cc.next;
            }
            if (cc == null) {
                throw new RuntimeException(Mixer.decodeStringSum("", (short) (MersenneTwister.nextInt() ^ 0xffffe5a5)) + here + Mixer.decodeStringKey("", (short) (XorKeyD.getKeyValue() ^ 0x730e)) + here.prev);
            }
            // A null prev means the slot was the first child, so the parent's child pointer moves
            // past it.
            if (prev == null) {
                prev = here.prev;
                cc = here.next;
                prev.child = cc;
            } else {
                cc = here.next;
                prev.next = cc;
            }
            here.next = null;
            here.prev = null;
        }
        // Finally, the node becomes the first child of its last listed child.
        if (previousChild != null) {
            here.prev = previousChild;
            here.next = previousChild.child;
            previousChild.child = here;
        }
    }

    private TreeNode5 createRootTree() {
        TreeNode5 nrt = new TreeNode5();
        // Parentless slots become the root's children. Each is pushed to the front, so their order
        // is the map's iteration order reversed.
        for (Object name : this.nodesByName.keySet()) {
            TreeNode5 next = nodesByName.get(name);
            if (next.prev == null) {
                // A parentless slot is expected to have no sibling, and one with a sibling throws.
                if (next.next != null) {
                    short key1 = (short) (PseudoRandom.getSeed() ^ 0xfffffe7b);
                    short key2 = (short) (PseudoRandom.getSeed() ^ 0xffffbcc7);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharKind kind = CharKind.kindOf(code);
                        codes[count] = kind.encode(kind.decode(code) - (key1 + count) - key2);
                        count++;
                    }
                    throw new RuntimeException(new String(codes, 0, count) + next.next.toString());
                }
                next.next = nrt.child;
                nrt.child = next;
            }
        }
        return nrt;
    }

    /**
     * Works on one level of the tree and recurses into each kept slot that has data and children.
     */
    private void pruneTree(TreeNode5 current) {
        TreeNode5 prev = null;
        TreeNode5 child = current.child;
        TreeNode5 next = (child == null) ? null : child.next;
        while (child != null) {
            // A slot with neither data nor children is dropped. child is reset to prev so that
            // prev remains the last kept slot.
            if (child.data == null && child.child == null) {
                if (prev == null) {
                    current.child = child.next;
                } else {
                    prev.next = child.next;
                }
                child = prev;
            } else if (child.data == null && child.child != null && (child.prev != null || child.child.next == null)) {
                // A dataless slot that has children is replaced by them when it has a parent or
                // only one child. The children take its parent and its next sibling, and next
                // points at the first of them so they are examined in turn.
                next = child.child;
                if (prev == null) {
                    current.child = next;
                } else {
                    prev.next = next;
                }
                TreeNode5 last = next;
                while (last.next != null) {
                    last.prev = child.prev;
                    last = last.next;
                }
                last.prev = child.prev;
                last.next = child.next;
                child = prev;
            } else if (child.child != null) {
                this.pruneTree(child);
            }
            prev = child;
            child = next;
            next = (child == null) ? null : child.next;
        }
    }

    private void mergeDuplicateNames() {
        int numNodes = 0;
        TreeNode5 node = this.rootNode.child;
        while (node != null) {
            ++numNodes;
            node = node.next;
        }
        // The map is sized from the count of top-level slots gathered just above.
        HashMap<String, TreeNode5> encounteredNodes = new HashMap<String, TreeNode5>((int) (numNodes * 1.2), 0.9f);
        int duplicates = 0;
        node = this.rootNode.child;
        while (node != null) {
            // A dataless slot is described by its first child's data.
            TreeNode2 treeNode = (node.data == null) ? node.child.data : node.data;
            String label = treeNode.getLabel();
            // Labels are interned and compared by reference. A null label, or one equal to the
            // interned marker value, is skipped.
            if (label != null) {
                label = ApkIntegrityChecker.internString(label);
                if (label != ApkIntegrityChecker.internString("")) {
                    TreeNode5 earlyEncounter = encounteredNodes.get(label);
                    // The first pass picks one keeper per label: the first slot seen, replaced by
                    // a later dataless slot if the keeper has data, or by a later invisible slot
                    // if the keeper is visible. duplicates counts every pick, so it is nonzero
                    // whenever any label is picked, even if no label repeats.
                    if (earlyEncounter == null || ((node.data == null && earlyEncounter.data != null) || (earlyEncounter.data != null && earlyEncounter.data.isVisible() && node.data != null && !node.data.isVisible()))) {
                        encounteredNodes.put(label, node);
                        ++duplicates;
                    }
                }
            }
            node = node.next;
        }
        if (duplicates != 0) {
            TreeNode5 prev = null;
            TreeNode5 cur = this.rootNode.child;
            TreeNode5 next = cur.next;
            while (cur != null) {
                TreeNode2 treeNode = (cur.data == null) ? cur.child.data : cur.data;
                String label = treeNode.getLabel();
                if (label != null) {
                    label = ApkIntegrityChecker.internString(label);
                    if (label != ApkIntegrityChecker.internString("")) {
                        TreeNode5 existingNode = encounteredNodes.get(label);
                        // The second pass unlinks each slot that is not its label's keeper from
                        // the top level and folds it into the keeper.
                        if (existingNode != cur) {
                            if (prev == null) {
                                this.rootNode.child = cur.next;
                            } else {
                                prev.next = cur.next;
                            }
                            cur.next = null;
                            // When both are dataless, the slot's children join the end of the
                            // keeper's child list and take the keeper as their parent.
                            if (existingNode.data == null && cur.data == null) {
                                TreeNode5 last = existingNode.child;
                                while (last != null && last.next != null) {
                                    last = last.next;
                                }
                                if (last != null) {
                                    last.next = cur.child;
                                }
                                TreeNode5 here = cur.child;
                                while (here != null) {
                                    here.prev = existingNode;
                                    here = here.next;
                                }
                                cur.child = null;
                            } else if (existingNode.data != null && (cur.data == null || !cur.data.isVisible() || existingNode.data.isVisible())) {
                                // The keeper's data and children move into a new slot, and the
                                // keeper becomes a dataless group whose children are cur followed
                                // by newNode.
                                TreeNode5 newNode = new TreeNode5();
                                newNode.data = existingNode.data;
                                newNode.child = existingNode.child;
                                TreeNode5 nl = newNode.child;
                                while (nl != null) {
                                    nl.prev = newNode;
                                    nl = nl.next;
                                }
                                existingNode.data = null;
                                existingNode.child = null;
                                cur.prev = existingNode;
                                newNode.prev = existingNode;
                                existingNode.child = cur;
                                cur.next = newNode;
                            } else {
                                // Otherwise, the slot becomes the keeper's first child.
                                cur.prev = existingNode;
                                cur.next = existingNode.child;
                                existingNode.child = cur;
                            }
                            // Resetting cur to prev keeps prev on the last slot still in the
                            // top-level list. next was read before the unlink, so the walk
                            // continues past the removed slot.
                            cur = prev;
                        }
                    }
                }
                prev = cur;
                cur = next;
                next = (next == null) ? null : next.next;
            }
            encounteredNodes.clear();
        }
    }
}
