/*
 * Exposes a single getter that returns an RxJava Flowable with a raw element type.
 */
package queue;

public interface QueueSource {
    public io.reactivex.rxjava3.core.Flowable getQueue();
}
