package app.rx.serialized;

import reactive.SlotListObservable;
import reactive.DialogHideObservable;

public abstract class SerializedFlowable extends SlotListObservable implements streams.StreamSubscriber, streams.StreamPublisher, DialogHideObservable {
    // Wraps this instance so that its signals are delivered one at a time, unless it is already wrapped.
    public final SerializedFlowable serialize() {
        // An instance that is already a SerializedSubscriber is returned as is, so calling
        // serialize twice never wraps a wrapper.
        if (this instanceof SerializedSubscriber) {
            return this;
        }
        return new SerializedSubscriber(this);
    }
}
