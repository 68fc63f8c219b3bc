/*
 * Base for a Flowable that also acts as a subscriber; toSerialized wraps it only when it is not
 * already a SerializedSubscriber.
 */
package processor;

import flowable.FlowSubscriber;
import io.reactivex.rxjava3.core.Flowable;
import streams.ConditionalSubscriber;
import streams.DownstreamSubscriber;

public abstract class ActionSubject extends Flowable implements DownstreamSubscriber, ConditionalSubscriber, FlowSubscriber {
    public final ActionSubject toSerialized() {
        return this instanceof SerializedSubscriber ? this : new SerializedSubscriber(this);
    }
}
