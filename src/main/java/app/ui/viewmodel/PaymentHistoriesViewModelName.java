/*
 * Returns a fixed, fully qualified ViewModel class name as a string.
 */
package app.ui.viewmodel;

public abstract class PaymentHistoriesViewModelName {
   public static String getClassName() {
      return "jp.soldario.userapp.viewmodel.history.PaymentHistoriesViewModel";
   }
}
