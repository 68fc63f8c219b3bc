/*
 * Combines IndexedQueue with m6.b_2 into one type and adds no members.
 */
package queue;

public interface BoundedQueue
extends IndexedQueue,
m6.b_2 {
}
