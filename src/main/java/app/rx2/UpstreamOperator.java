/*
 * Abstract Maybe base that holds the upstream source, which subclasses subscribe to in
 * subscribeActual.
 */
package app.rx2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

/**
 * 上流MaybeをラップするMaybeの共通ベースクラス。
 */
public abstract class UpstreamOperator extends Maybe {
    public final MaybeSource upstream;

    public UpstreamOperator(final MaybeSource upstream) {
        this.upstream = upstream;
    }
}
