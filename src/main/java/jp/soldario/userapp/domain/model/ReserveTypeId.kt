/*
 * Parcelable id wrapper whose constructor throws IllegalArgumentException for zero or negative
 * values.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReserveTypeId(
    val rawValue: Long,
) : Parcelable {

    init {
        require(rawValue > 0) { "reserve-type-id must be greater than zero." }
    }

    override fun toString(): String = rawValue.toString()
}
