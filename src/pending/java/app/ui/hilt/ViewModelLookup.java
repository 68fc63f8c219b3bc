package app.ui.hilt;

/**
 * Passes the view model name through w5.c_2.c and returns the result as a String.
 */
public abstract class ViewModelLookup implements k7.a_2 {
    public static String resolveViewModel() {
        return (String) w5.c_2.c(NormalBeforeOrderViewModelName.getViewModelClassName());
    }
}
