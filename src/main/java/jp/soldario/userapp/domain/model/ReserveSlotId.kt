/*
 * Parcelable Long id wrapper whose toString prints only the number, so 42 gives "42".
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReserveSlotId(
    val rawValue: Long,
) : Parcelable {

    override fun toString(): String = rawValue.toString()
}
