/*
 * Supplies one fixed, fully qualified view model class name as a plain string constant.
 */
package app.view.timeselect;

public abstract class ViewModelNames {
    public static String getViewModelClassName() {
        return "jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragmentViewModel";
    }
}
