package app.branemex.ui;

public abstract class ViewModelClassResolver implements dagger.internal.Factory {
    public static String findViewModelClass() {
        // Passes the view model class name to dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(BraneMexViewModelName.getViewModelClassName());
    }
}
