package app.branemex.ui;

public abstract class ViewModelClassResolver implements dagger.internal.Factory {
    public static String findViewModelClass() {
        // Passes the view model class name to preconditions.Preconditions.checkObject and casts the result to String.
        return (String) preconditions.Preconditions.checkObject(BraneMexViewModelName.getViewModelClassName());
    }
}
