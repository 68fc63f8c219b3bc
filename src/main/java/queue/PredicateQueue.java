/*
 * Extends RxJava's FlowableSubscriber with a matches test that is applied to single values.
 */
package queue;

public interface PredicateQueue
extends io.reactivex.rxjava3.core.FlowableSubscriber {
    public boolean matches(Object value);
}
