/*
 * Parcelable pairing of a ReserveOrderSlot with its isServiceArea flag.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResolvedReserveOrderSlot(
    val slot: ReserveOrderSlot,
    val isServiceArea: Boolean,
) : Parcelable
