package jp.soldario.userapp.domain.model.persist

import i5.c_2
import i5.d_2

import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.WrappingCarContentId

/**
 * All three fields are non-null, so the generated adapter requires every key to be present.
 */
@d_2(generateAdapter = true)
internal data class WrappingCarOrderInfo(

    @c_2(name = "contentsId")
    val contentsId: WrappingCarContentId,

    @c_2(name = "orderNo")
    val orderNo: OrderNo,

    @c_2(name = "version")
    val version: Int,
)
