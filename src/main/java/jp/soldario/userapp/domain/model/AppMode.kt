/*
 * Declares a parcelable app mode; the nested sealed interface, which extends Parcelable rather
 * than AppMode, has three singleton dispatch modes.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface AppMode : Parcelable {

    sealed interface NormalDispatchMode : Parcelable {
        @Parcelize
        object RideShare : NormalDispatchMode

        @Parcelize
        object Taxi : NormalDispatchMode

        @Parcelize
        object Limited : NormalDispatchMode
    }
}
