package app.rx3;

import j6.l_2;

import kotlin.support.j_2;

public final class CombineLatestPairs {
    public static final CombineLatestPairs instance = new CombineLatestPairs();

    public final l_2 combineLatestPair(l_2 source1, l_2 source2) {
        j_2.i(source1, "source1");
        j_2.i(source2, "source2");
        // Uses the shared TuplePairMapper, so no new mapper is allocated for each call.
        l_2 result = l_2.h(source1, source2, TuplePairMapper.instance);
        j_2.d(result, "Observable.combineLatest\u2026> { t1, t2 -> t1 to t2 })");
        return result;
    }
}
