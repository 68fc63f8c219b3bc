/*
 * Maps a reservation status and a flag to true only when the status reports active and the flag is
 * false.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function as l_2
import jp.soldario.userapp.domain.model.ReserveStatus

internal object ActiveReservationChecker : l_2<Pair<ReserveStatus, Boolean>, Boolean> {
    override fun apply(pair: Pair<ReserveStatus, Boolean>): Boolean {
        return pair.first.isActive() == true && !pair.second
    }
}
