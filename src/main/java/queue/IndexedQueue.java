/*
 * Extends SimpleQueue with one method, capacityFor, which maps an int argument to an int.
 */
package queue;

public interface IndexedQueue
extends SimpleQueue {
    public int capacityFor(int value);
}
