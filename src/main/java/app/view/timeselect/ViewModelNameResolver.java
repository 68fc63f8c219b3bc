/*
 * Static Dagger provider that returns the fully qualified view model class name from
 * ViewModelNames and fails if it is null.
 */
package app.view.timeselect;

import dagger.internal.Factory;

public abstract class ViewModelNameResolver implements Factory {
    public static String getViewModelName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelNames.getViewModelClassName());
    }
}
