package app.common;

/**
 * wrapper of TopViewModelNames
 */
public abstract class TopViewModelProvider implements dagger.internal.Factory {

    /**
     * Passes the name through preconditions.Preconditions.checkObject and casts the result to String.
     */
    public static String getTopViewModel() {
        return (String) preconditions.Preconditions.checkObject(TopViewModelNames.getTopViewActivityModelName());
    }

}
