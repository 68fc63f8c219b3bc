/*
 * Dagger factory that returns MultipleReceiptViewModelName's class name and throws if it is null.
 */
package app.ui.viewmodel;

public abstract class MultipleReceiptViewModelResolver implements dagger.internal.Factory {
   public static String getClassName() {
      return (String) dagger.internal.Preconditions.checkNotNullFromProvides(MultipleReceiptViewModelName.getClassName());
   }
}
