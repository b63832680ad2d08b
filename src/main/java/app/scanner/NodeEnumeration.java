/*
 * Enumerates a LinkedQueue starting from its tail node and following each node's previous link,
 * yielding each node's stored value. The cursor is captured at construction.
 */
package app.scanner;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class NodeEnumeration implements Enumeration {
    public LinkedQueue owner;
    public Node2 next;

    public NodeEnumeration(LinkedQueue linkedQueue) {
        this.owner = linkedQueue;
        // Starts at the tail, so values come back in order from the tail toward earlier nodes.
        this.next = linkedQueue.tail;
    }

    @Override // java.util.Enumeration
    public boolean hasMoreElements() {
        return this.next != null;
    }

    @Override // java.util.Enumeration
    public Object nextElement() {
        // The step and read happen under the owning queue's monitor; hasMoreElements takes no
        // lock.
        synchronized (this.owner) {
            if (this.next != null) {
                Node2 node = this.next;
                this.next = this.next.previous;
                return node.value;
            }
        }
        // Reached only when the cursor is already null, meaning the enumeration is exhausted.
        throw new NoSuchElementException(ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 0x505a), (short) (RandomSource2.getSeedValue() ^ 0x28f8)));
    }
}
