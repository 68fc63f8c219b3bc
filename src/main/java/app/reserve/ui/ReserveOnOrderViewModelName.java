/*
 * Supplies the fully qualified view model class name that ReserveOnOrderViewModelKey returns as
 * its key.
 */
package app.reserve.ui;

public abstract class ReserveOnOrderViewModelName {
  public static String getViewModelName() {
    return "jp.soldario.userapp.view.top.reserve_order.reserve_on_order.ReserveOnOrderFragmentViewModel";
  }
}
