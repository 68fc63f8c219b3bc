/*
 * Dagger factory that returns RideHistoryReceiptViewModelName's class name and throws if it is
 * null.
 */
package app.ui.viewmodel;

public abstract class RideHistoryReceiptViewModelResolver implements dagger.internal.Factory {
   public static String getClassName() {
      return (String) dagger.internal.Preconditions.checkNotNullFromProvides(RideHistoryReceiptViewModelName.getClassName());
   }
}
