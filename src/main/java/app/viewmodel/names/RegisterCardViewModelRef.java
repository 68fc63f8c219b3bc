/*
 * Exposes RegisterCardViewModelName's string through Dagger's provides null check, which throws if
 * it is null.
 */
package app.viewmodel.names;

public abstract class RegisterCardViewModelRef implements dagger.internal.Factory {
    public static String typeName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(RegisterCardViewModelName.getName());
    }
}
