/*
 * A single-method interface, so a lambda can serve as the listener.
 */
package app.collect;

/**
 * Told about a node before it leaves its list.
 */
public interface NodeRemovalListener {
    void nodeRemoved(Node node);
}
