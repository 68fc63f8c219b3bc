/*
 * RxJava predicate that passes a user id only when RawValue.isNotEmpty accepts its raw value.
 */
package jp.soldario.userapp.domain.service.impl

import io.reactivex.rxjava3.functions.Predicate
import app.karte.RawValue

/**
 * userId が有効な場合のみ通過させるフィルタ
 */
internal object UserIdValidFilter : Predicate<RawValue> {
    override fun test(userId: RawValue): Boolean = RawValue.isNotEmpty(userId.raw)
}
