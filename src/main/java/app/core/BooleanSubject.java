/*
 * Wraps an RxJava PublishSubject of booleans: emit pushes a value to current subscribers and
 * getSubject exposes it as an Observable, so late subscribers miss earlier values.
 */
package app.core;

import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanSubject {
    public final PublishSubject<Boolean> subject;

    public BooleanSubject() {
        PublishSubject<Boolean> obj = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(obj, "create()");
        subject = obj;
    }

    public final void emit(boolean flag) {
        subject.onNext(flag);
    }

    public final io.reactivex.Observable<Boolean> getSubject() {
        return subject;
    }
}
