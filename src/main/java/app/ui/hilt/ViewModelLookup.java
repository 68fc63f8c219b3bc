package app.ui.hilt;

/**
 * Passes the view model name through dagger.internal.Preconditions.checkNotNullFromProvides and returns the result as a String.
 */
public abstract class ViewModelLookup implements dagger.internal.Factory {
    public static String resolveViewModel() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(NormalBeforeOrderViewModelName.getViewModelClassName());
    }
}
