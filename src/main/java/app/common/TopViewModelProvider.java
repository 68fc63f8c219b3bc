package app.common;

/**
 * wrapper of TopViewModelNames
 */
public abstract class TopViewModelProvider implements dagger.internal.Factory {

    /**
     * Passes the name through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static String getTopViewModel() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TopViewModelNames.getTopViewActivityModelName());
    }

}
