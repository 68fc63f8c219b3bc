package app.reserve.ui;

/**
 * Supplies the key under which the view model is registered.
 */
public abstract class ReserveOnOrderViewModelKey implements dagger.internal.Factory {
  // The view model's class name, checked for null, serves as its key.
  public static String viewModelKey() {
    return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ReserveOnOrderViewModelName.getViewModelName());
  }
}
