package jp.soldario.userapp.data.api.base_system.request

import i5.c_2
import i5.d_2

/**
 * Its single key "DeleteCabCard" holds the DeleteCabCardParam object.
 */
@d_2(generateAdapter = true)
data class DeleteCabCardRequestParam(
    @c_2(name = "DeleteCabCard")
    val body: DeleteCabCardParam
)
