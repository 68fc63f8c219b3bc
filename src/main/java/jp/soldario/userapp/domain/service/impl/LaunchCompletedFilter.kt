/*
 * RxJava predicate on a (user id, launch task state) pair. It passes only when RawValue.isNotEmpty
 * accepts the raw id and the launch task state is COMPLETED.
 */
package jp.soldario.userapp.domain.service.impl

import io.reactivex.rxjava3.functions.Predicate
import jp.soldario.userapp.data.repository.state.LaunchTaskState
import app.karte.RawValue

/**
 * userId が有効で、かつ launchTaskState が COMPLETED の場合のみ通過させる述語
 */
internal object LaunchCompletedFilter : Predicate<Pair<RawValue, LaunchTaskState>> {
    /**
     * Any other state, or a rejected id, drops the pair.
     */
    override fun test(pair: Pair<RawValue, LaunchTaskState>): Boolean =
        RawValue.isNotEmpty(pair.first.raw) && pair.second == LaunchTaskState.COMPLETED
}
