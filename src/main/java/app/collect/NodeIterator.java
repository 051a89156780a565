/*
 * Walks a linked chain of Node objects from a start node to an end node, including both, and keeps
 * the walk valid when a node is removed during iteration through the NodeRemovalListener callback.
 * The direction comes from casting this to DirectedNodeIterator, so every subclass must be one, or
 * nodeRemoved and advance throw ClassCastException.
 */
package app.collect;

import java.util.Iterator;

public abstract class NodeIterator implements Iterator, NodeRemovalListener {
    public Node current;
    public Node end;

    public NodeIterator(Node first, Node last) {
        end = last;
        current = first;
    }

    @Override
    public final void nodeRemoved(Node nodeToRemove) {
        // The only node left in the range was removed, so both ends are cleared and hasNext turns
        // false.
        if (end == nodeToRemove && nodeToRemove == current) {
            end = null;
            current = null;
        }
        if (end == nodeToRemove) {
            // Direction 0 walks along next links, so the end steps back along previous links
            switch (((DirectedNodeIterator) this).direction) {
                case 0:
                    end = end.previous;
                    break;
                default:
                    end = end.next;
                    break;
            }
        }
        if (current == nodeToRemove) {
            current = advance();
        }
    }

    /**
     * Returns null once current equals end, so end itself is still yielded last: first A and end C
     * in direction 0 yield A, B, C.
     */
    public final Node advance() {
        if (current == end || end == null) {
            return null;
        }
        switch (((DirectedNodeIterator) this).direction) {
            case 0:
                return current.next;
            default:
                return current.previous;
        }
    }

    @Override
    public final boolean hasNext() {
        return current != null;
    }

    @Override
    public final Object next() {
        Node changed = current;
        current = advance();
        return changed;
    }
}
