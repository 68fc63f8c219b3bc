/*
 * Keeps the flat-rate fee list response in memory and publishes it to observers. fetch() calls
 * ReserveApi.reserveFlatRateFeeList on the io scheduler and pushes the response, wrapped in an
 * Optional, into a BehaviorProcessor. getDataSource() exposes that processor. Subscribers first
 * see the current value, which is an empty Optional until the first successful fetch, and then
 * each new response.
 */
package app.pref;

import app.data.remote.ReserveApi;

import app.storage.FlatRateFeeStore;

import io.reactivex.rxjava3.processors.FlowableProcessor;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

import io.reactivex.rxjava3.processors.BehaviorProcessor;

import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.GetReserveFlatRateFeeListResponse;
import jp.soldario.userapp.util.Optionals;

import kotlin.jvm.internal.Intrinsics;

public final class FlatRateFeeRepository implements FlatRateFeeStore {
    public final ReserveApi service;
    public final FlowableProcessor processor;

    public FlatRateFeeRepository(ReserveApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
        // toSerialized keeps onNext calls made by fetch on io threads from overlapping other
        // emissions. createDefault makes a subscriber that arrives before any fetch receive the
        // empty Optional instead of nothing.
        FlowableProcessor processor = BehaviorProcessor.createDefault(Optionals.empty()).toSerialized();
        Intrinsics.checkNotNullExpressionValue(processor, "createDefault<Option<Get\u2026>>(none()).toSerialized()");
        this.processor = processor;
    }

    /**
     * observe the flat rate fee information. If the information is already cached, it returns existing information.
     */
    @Override
    public Flowable getDataSource() {
        // distinctUntilChanged drops a fetched response that equals the one already held, so
        // repeating fetch with unchanged data does not notify observers again.
        Flowable distinct = processor.distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(distinct, "processor.distinctUntilChanged()");
        return distinct;
    }

    /**
     * Fetch the information from the remote endpoint and store response information.
     */
    @Override
    public Completable fetch() {
        // Nothing is requested until the returned Completable is subscribed. An API error fails
        // the Completable and leaves the cached value as it was.
        Completable completable = service.reserveFlatRateFeeList().flatMapCompletable(new Function() {
            public final CompletableSource toCompletable(GetReserveFlatRateFeeListResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                return Completable.create(new CompletableOnSubscribe() {
                            @Override
                            public final void subscribe(CompletableEmitter emitter) {
                                Intrinsics.checkNotNullParameter(emitter, "emitter");
                                try {
                                    // The processor is updated before onComplete, so the cache
                                    // already holds the new response when the caller sees
                                    // completion.
                                    processor.onNext(Optionals.of(response));
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    emitter.onError(e);
                                }
                            }
                        });
            }

            @Override
            public Object apply(Object o) {
                return toCompletable((GetReserveFlatRateFeeListResponse) o);
            }
        }).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(completable, "override fun fetch(): Co\u2026scribeOn(Schedulers.io())");
        return completable;
    }
}
