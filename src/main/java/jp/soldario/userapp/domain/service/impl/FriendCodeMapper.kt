/*
 * Maps a FriendCodeListResponse to a list made by calling toFriendReferral on each entry of
 * friendCodeList, keeping their order.
 */
package jp.soldario.userapp.domain.service.impl

import function.ThrowingFunction
import jp.soldario.userapp.domain.model.persist.api.soldario.FriendCodeListResponse

object FriendCodeMapper : ThrowingFunction<Any, Any> {
    fun toCodeList(it: FriendCodeListResponse) = it.friendCodeList.map { it.toFriendReferral() }

    override fun apply(t: Any): Any = toCodeList(t as FriendCodeListResponse)
}
