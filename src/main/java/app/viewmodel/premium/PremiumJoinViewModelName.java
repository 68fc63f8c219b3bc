/*
 * Supplies the premium join ViewModel's fully qualified class name.
 */
package app.viewmodel.premium;

public abstract class PremiumJoinViewModelName {
    public static String getClassName() {
        return "jp.soldario.userapp.viewmodel.premium.PremiumJoinViewModel";
    }
}
