package app.common;

/**
 * Class name of the top screen's view model.
 */
public abstract class TopViewModelNames {
    /**
     * A literal string, so renaming or moving the class does not update it.
     */
    public static String getTopViewActivityModelName() {
        return "jp.soldario.userapp.view.top.view_model.TopViewActivityModel";
    }
}
