package app.common;

/**
 * wrapper of TopViewModelNames
 */
public abstract class TopViewModelProvider implements k7.a_2 {

    /**
     * Passes the name through w5.c_2.c and casts the result to String.
     */
    public static String getTopViewModel() {
        return (String) w5.c_2.c(TopViewModelNames.getTopViewActivityModelName());
    }

}
