package jp.soldario.userapp.data.api.base_system.request

import i5.c_2
import i5.d_2

import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

/**
 * Serialized as an object whose only key is "CheckOrder", wrapping the appKey and orderNo body.
 */
@d_2(generateAdapter = true)
data class CheckOrderRequestParam(
    @c_2(name = "CheckOrder")
    val body: Body
) {
    @d_2(generateAdapter = true)
    data class Body(
        @c_2(name = "appKey")
        val appKey: AppKey,
        @c_2(name = "orderNo")
        val orderNo: OrderNo
    )
}
