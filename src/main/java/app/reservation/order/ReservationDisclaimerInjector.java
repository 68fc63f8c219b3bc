/*
 * Component method that injects dependencies into the reservation disclaimer dialog fragment.
 */
package app.reservation.order;

import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReservationDisclaimerDialogFragment;

public interface ReservationDisclaimerInjector {
    void injectReservationDisclaimer(ReservationDisclaimerDialogFragment reservationDisclaimerDialogFragment);
}
