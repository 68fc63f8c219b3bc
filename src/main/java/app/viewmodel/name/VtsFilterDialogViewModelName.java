/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package app.viewmodel.name;

public abstract class VtsFilterDialogViewModelName {
    public static String name() {
        return "jp.soldario.userapp.viewmodel.vts.VtsFilterDialogViewModel";
    }
}
