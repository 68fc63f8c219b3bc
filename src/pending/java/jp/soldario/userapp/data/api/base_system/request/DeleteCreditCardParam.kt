package jp.soldario.userapp.data.api.base_system.request

import i5.c_2
import i5.d_2

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

/**
 * zenmedexKaiinId is a var, so it can be reassigned after construction, unlike appKey.
 */
@d_2(generateAdapter = true)
data class DeleteCreditCardParam(
    @c_2(name = "appKey")
    val appKey: AppKey,
    @c_2(name = "zenmedexKaiinId")
    var zenmedexKaiinId: String
)
