package jp.soldario.userapp.domain.service.impl

import L6.k_2
import app.karte.RawValue

/**
 * userId が有効な場合のみ通過させるフィルタ
 */
internal object UserIdValidFilter : k_2<RawValue> {
    override fun c(userId: RawValue): Boolean = userId.isValid()
}
