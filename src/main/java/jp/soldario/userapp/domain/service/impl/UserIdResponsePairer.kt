/*
 * Holds one user id and pairs it with each response list passed to apply, so downstream mappers
 * receive (user id, response).
 */
package jp.soldario.userapp.domain.service.impl

import io.reactivex.rxjava3.functions.Function
import app.karte.RawValue

/**
 * 保持している userId とレスポンスを Pair(RawValue, response) にまとめる
 */
internal class UserIdResponsePairer(
    private val userId: RawValue
) : Function<List<Any?>, Pair<RawValue, List<Any?>>> {
    override fun apply(response: List<Any?>): Pair<RawValue, List<Any?>> =
        Pair(userId, response)
}
