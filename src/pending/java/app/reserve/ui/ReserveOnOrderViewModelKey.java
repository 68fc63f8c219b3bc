package app.reserve.ui;

/**
 * Supplies the key under which the view model is registered.
 */
public abstract class ReserveOnOrderViewModelKey implements k7.a_2 {
  // The view model's class name, checked for null, serves as its key.
  public static String viewModelKey() {
    return (String) w5.c_2.c(ReserveOnOrderViewModelName.getViewModelName());
  }
}
