/*
 * Supplies the premium ViewModel's fully qualified class name as a constant.
 */
package app.viewmodel.premium;

public abstract class PremiumViewModelName {
    public static String getClassName() {
        return "jp.soldario.userapp.viewmodel.premium.PremiumViewModel";
    }
}
