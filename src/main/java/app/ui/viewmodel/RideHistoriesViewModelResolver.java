/*
 * Dagger factory that returns RideHistoriesViewModelName's class name and throws if it is null.
 */
package app.ui.viewmodel;

public abstract class RideHistoriesViewModelResolver implements dagger.internal.Factory {
   public static String getClassName() {
      return (String) dagger.internal.Preconditions.checkNotNullFromProvides(RideHistoriesViewModelName.getClassName());
   }
}
