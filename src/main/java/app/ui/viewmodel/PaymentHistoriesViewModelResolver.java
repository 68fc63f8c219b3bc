/*
 * Dagger factory that returns PaymentHistoriesViewModelName's class name and throws if it is null.
 */
package app.ui.viewmodel;

public abstract class PaymentHistoriesViewModelResolver implements dagger.internal.Factory {
   public static String getClassName() {
      return (String) dagger.internal.Preconditions.checkNotNullFromProvides(PaymentHistoriesViewModelName.getClassName());
   }
}
