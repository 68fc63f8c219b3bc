/*
 * RxJava predicate that drops users whose userId value is 0 and lets every other value through.
 */
package jp.soldario.userapp.domain.service.impl

import io.reactivex.rxjava3.functions.Predicate
import app.booking.User

/**
 * ユーザーIDが0でない場合のみ通過させるフィルタ
 */
internal object NonZeroIdFilter : Predicate<User> {
    override fun test(it: User): Boolean = it.userId.value != 0L
}
