package app.scanner;

/**
 * A queue of linked nodes: values are added at the tail; NodeEnumeration walks it from the tail back.
 */
public class LinkedQueue {
    public Node2 head;
    public Node2 tail;

    public synchronized void add(Object value) {
        Node2 node = new Node2(value);
        node.previous = tail;
        if (tail != null) {
            tail.next = node;
        } else {
            head = node;
        }
        tail = node;
    }
}
