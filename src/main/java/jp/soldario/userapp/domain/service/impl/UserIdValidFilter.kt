package jp.soldario.userapp.domain.service.impl

import io.reactivex.rxjava3.functions.Predicate as k_2
import app.karte.RawValue

/**
 * userId が有効な場合のみ通過させるフィルタ
 */
internal object UserIdValidFilter : k_2<RawValue> {
    override fun test(userId: RawValue): Boolean = RawValue.isNotEmpty(userId.raw)
}
