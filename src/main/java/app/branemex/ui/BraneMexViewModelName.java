/*
 * Supplies the fully qualified name of the BraneMex view model class.
 */
package app.branemex.ui;

public abstract class BraneMexViewModelName {
    public static String getViewModelClassName() {
        return "jp.soldario.userapp.view.branemex.BraneMexViewModel";
    }
}
