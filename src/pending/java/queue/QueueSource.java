package queue;

public interface QueueSource {
    /**
     * Returns the queue this source exposes.
     */
    public j6.g_2 getQueue();
}
