package jp.soldario.userapp.data.api.base_system.request

import i5.c_2
import i5.d_2

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

/**
 * Flat object with appKey and cabKaiinId; it is wrapped under "DeleteCabCard" when sent.
 */
@d_2(generateAdapter = true)
data class DeleteCabCardParam(
    @c_2(name = "appKey")
    val appKey: AppKey,
    @c_2(name = "cabKaiinId")
    val cabKaiinId: String
)
