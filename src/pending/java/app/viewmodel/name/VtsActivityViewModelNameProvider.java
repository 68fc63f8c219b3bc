package app.viewmodel.name;

/**
 * Provides the fully-qualified name of the VtsActivityViewModel as {@link String}.
 */
public abstract class VtsActivityViewModelNameProvider implements k7.a_2 {

    public static String name() {
        // Passes the name through w5.c_2.c and casts the result back to String.
        return (String) w5.c_2.c(VtsActivityViewModelName.name());
    }
}
