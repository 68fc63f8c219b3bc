package app.ui.hilt;

/**
 * Passes the view model name through preconditions.Preconditions.checkObject and returns the result as a String.
 */
public abstract class ViewModelLookup implements dagger.internal.Factory {
    public static String resolveViewModel() {
        return (String) preconditions.Preconditions.checkObject(NormalBeforeOrderViewModelName.getViewModelClassName());
    }
}
