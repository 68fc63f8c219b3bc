/*
 * RxJava predicate that passes a Change only when its previousValue is present; changes without a
 * prior value are dropped.
 */
package jp.soldario.userapp.domain.service.impl

import io.reactivex.rxjava3.functions.Predicate
import app.rx.Change

/**
 * 変更前の値が存在する場合のみ通過させる述語
 */
internal object PendingChangeFilter : Predicate<Change<*>> {
    override fun test(changes: Change<*>): Boolean = changes.previousValue.isPresent()
}
