/*
 * Minimal queue contract extended by IndexedQueue and PollableQueue; poll declares Throwable,
 * which PollableQueue narrows away.
 */
package queue;

public interface SimpleQueue {
    public void clear();

    public boolean isEmpty();

    public boolean offer(Object value);

    public Object poll() throws Throwable;
}
