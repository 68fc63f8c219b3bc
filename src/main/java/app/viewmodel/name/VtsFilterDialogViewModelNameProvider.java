package app.viewmodel.name;

/**
 * Provides the fully-qualified name of the VtsFilterDialogViewModel as {@link String}.
 */
public abstract class VtsFilterDialogViewModelNameProvider implements dagger.internal.Factory {

    public static String name() {
        // Passes the name through dagger.internal.Preconditions.checkNotNullFromProvides and casts the result back to String.
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(VtsFilterDialogViewModelName.name());
    }
}
