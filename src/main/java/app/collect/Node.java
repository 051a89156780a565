/*
 * A plain mutable link holder with no behaviour; callers keep next and previous consistent.
 */
package app.collect;

/**
 * A link of a doubly linked list.
 */
public class Node {
    public Node next;
    public Node previous;
}
