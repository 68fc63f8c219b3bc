/*
 * Supplies the fully qualified view model class name as a fixed string.
 */
package app.ui.hilt;

public abstract class NormalBeforeOrderViewModelName {
    public static String getViewModelClassName() {
        return "jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragmentViewModel";
    }
}
