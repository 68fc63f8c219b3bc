/*
 * Decides which of three polling jobs should run, using the order states of the normal and
 * reservation flows plus connectivity and foreground status. create() reduces connectivity and
 * foreground status to one flag, then evaluates each job independently with exhaustive when
 * blocks, so adding an OrderState value forces every branch to be revisited. A normal-flow
 * RESERVING state is treated as impossible and raises IllegalStateException.
 */
package app.booking

import jp.soldario.userapp.domain.model.ApplicationStatus
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.ViewStates

data class PollingNecessity(
    val emptyCars: Boolean,
    val pushMessages: Boolean,
    val driveData: Boolean,
) {
    companion object {
        /**
         * 現状のポーリング実行要否を返します。
         *
         * 以下の「フォアグラウンド」は、通信可能かつ `applicationStatus` が FOREGROUND であることを表します。
         *
         * 1. 空車位置をポーリングするのは以下のとき。
         *    - フォアグラウンドで、通常配車の状態が BEFORE
         *
         * 2. メッセージ履歴をポーリングするのは以下のとき。
         *    - フォアグラウンドで、かつ
         *      - 通常配車の状態が SEARCHING / WAITING / RIDING であるか、もしくは
         *      - 通常配車の状態が BEFORE / UNKNOWN で、事前予約の状態が BEFORE / UNKNOWN 以外
         *
         * 3. 配車をポーリングするのは以下のとき。
         *    - 通常配車の状態が SEARCHING / WAITING
         *    - 通常配車の状態が BEFORE / RIDING で、フォアグラウンド
         *    - 事前予約の状態が SEARCHING / WAITING
         *    - 事前予約の状態が RIDING で、フォアグラウンド
         *
         * 通常配車の状態が RESERVING の場合は IllegalStateException を投げます。
         */
        fun create(viewStates: ViewStates, applicationStatus: ApplicationStatus, internetAvailable: Boolean): PollingNecessity {
            // top is true only when online and in the foreground; without it, emptyCars and
            // pushMessages are always false.
            val top = internetAvailable && applicationStatus == ApplicationStatus.FOREGROUND
            val forNormal = viewStates.forNormal.orderState
            val forReservation = viewStates.forReservation.orderState
            val emptyCars = if (top) {
                when (forNormal) {
                    OrderState.BEFORE -> true
                    OrderState.RESERVING -> throw IllegalStateException("Must not be reached here.")
                    OrderState.UNKNOWN, OrderState.SEARCHING, OrderState.WAITING, OrderState.RIDING -> false
                }
            } else {
                false
            }
            val pushMessages = if (top) {
                when (forNormal) {
                    OrderState.BEFORE, OrderState.UNKNOWN -> when (forReservation) {
                        OrderState.BEFORE, OrderState.UNKNOWN -> false
                        OrderState.RESERVING, OrderState.SEARCHING, OrderState.WAITING, OrderState.RIDING -> true
                    }
                    OrderState.RESERVING -> throw IllegalStateException("Must not be reached here.")
                    OrderState.SEARCHING, OrderState.WAITING, OrderState.RIDING -> true
                }
            } else {
                false
            }
            // driveData first derives a reservation-side answer, then the normal state may
            // override it: SEARCHING or WAITING forces true, BEFORE or RIDING ORs in top, and
            // UNKNOWN passes the answer through. For example, normal BEFORE with reservation
            // SEARCHING while offline gives true from the inner step, while normal UNKNOWN with
            // reservation RIDING while offline gives false.
            val driveData = when (forReservation) {
                OrderState.BEFORE, OrderState.RESERVING, OrderState.UNKNOWN -> false
                OrderState.SEARCHING, OrderState.WAITING -> true
                OrderState.RIDING -> top
            }.let {
                when (forNormal) {
                    OrderState.BEFORE, OrderState.RIDING -> top || it
                    OrderState.UNKNOWN -> it
                    OrderState.SEARCHING, OrderState.WAITING -> true
                    // Because driveData is evaluated regardless of top, a normal RESERVING state
                    // throws here even when offline or in the background.
                    OrderState.RESERVING -> throw IllegalStateException("Must not be reached here.")
                }
            }
            return PollingNecessity(emptyCars, pushMessages, driveData)
        }
    }
}
