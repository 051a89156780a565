/*
 * Adds a fixed traversal direction to NodeIterator and passes the first and last bounds to its
 * constructor unchanged.
 */
package app.collect;

/**
 * NodeIterator with a direction: 0 follows next links, any other value follows previous links.
 */
public class DirectedNodeIterator extends NodeIterator {
    public final int direction;

    public DirectedNodeIterator(Node first, Node last, int direction) {
        super(first, last);
        this.direction = direction;
    }
}
