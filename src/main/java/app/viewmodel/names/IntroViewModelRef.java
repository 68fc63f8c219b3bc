/*
 * Exposes IntroViewModelName's string through Dagger's provides null check, which throws if it is
 * null.
 */
package app.viewmodel.names;

public abstract class IntroViewModelRef implements dagger.internal.Factory {
    public static String typeName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(IntroViewModelName.getName());
    }
}
