/*
 * Returns the fully qualified class name of the favorite screen's view model, as a constant
 * string.
 */
package app.favorite.keys;

public abstract class FavoriteViewModelNames {
    public static String className() {
        return "jp.soldario.userapp.view.favorite.view_model.FavoriteActivityViewModel";
    }
}
