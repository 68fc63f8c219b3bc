/*
 * Returns a fixed, fully qualified view model class name string.
 */
package app.viewmodel.names;

public abstract class IntroViewModelName {
    public static String getName() {
        return "jp.soldario.userapp.viewmodel.intro.IntroViewModel";
    }
}
