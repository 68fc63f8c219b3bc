/*
 * Combines IndexedQueue with pd.c_2 into one type and adds no members.
 */
package queue;

public interface CountedQueue
extends IndexedQueue,
pd.c_2 {
}
