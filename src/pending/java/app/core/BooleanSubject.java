package app.core;

import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a PublishSubject, which replays nothing, so a value emitted before anyone subscribes is
 * lost.
 */
public final class BooleanSubject {
    public final i7.c_2 subject;

    public BooleanSubject() {
        Object obj = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(obj, "create()");
        subject = (i7.c_2) obj;
    }

    public final void emit(boolean flag) {
        subject.b(flag);
    }

    public final io.reactivex.rxjava3.core.Observable getSubject() {
        return subject;
    }
}
