/*
 * Lets streams built on the io.reactivex types be used where the io.reactivex.rxjava3 types are
 * required, one static method per reactive type.
 */
package app.rx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts legacy reactive types to their v3 equivalents by delegating to RxJavaBridge. Each method
 * rejects a null receiver. A null from the converter fails the not-null check instead of being
 * returned.
 */
public abstract class RxInteropKt {
    /**
     * The result relays the source's completion or error; subscribing to it subscribes to the
     * source.
     */
    public static final Completable toV3Completable(io.reactivex.Completable completable) {
        Intrinsics.checkNotNullParameter(completable, "<this>");
        Completable res = RxJavaBridge.toV3Completable(completable);
        Intrinsics.checkNotNullExpressionValue(res, "toV3Completable(this)");
        return res;
    }

    /**
     * The result relays the source's items, completion and error; subscribing to it subscribes to
     * the source.
     */
    public static final Flowable toV3Flowable(io.reactivex.Flowable flowable) {
        Intrinsics.checkNotNullParameter(flowable, "<this>");
        Flowable res = RxJavaBridge.toV3Flowable(flowable);
        Intrinsics.checkNotNullExpressionValue(res, "toV3Flowable(this)");
        return res;
    }

    /**
     * The result relays the source's items, completion and error; subscribing to it subscribes to
     * the source.
     */
    public static final Observable toV3Observable(io.reactivex.Observable observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Observable res = RxJavaBridge.toV3Observable(observable);
        Intrinsics.checkNotNullExpressionValue(res, "toV3Observable(this)");
        return res;
    }

    /**
     * The result relays the source's single success value or error; subscribing to it subscribes
     * to the source.
     */
    public static final Single toV3Single(io.reactivex.Single single) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Single res = RxJavaBridge.toV3Single(single);
        Intrinsics.checkNotNullExpressionValue(res, "toV3Single(this)");
        return res;
    }
}
