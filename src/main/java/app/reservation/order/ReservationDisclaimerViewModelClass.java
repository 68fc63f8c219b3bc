/*
 * Returns the fully qualified class name of the reservation disclaimer view model.
 */
package app.reservation.order;

public abstract class ReservationDisclaimerViewModelClass {
    public static String viewModelClassName() {
        return "jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReservationDisclaimerDialogFragmentViewModel";
    }
}
