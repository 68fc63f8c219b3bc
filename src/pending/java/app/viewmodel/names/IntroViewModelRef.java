package app.viewmodel.names;

public abstract class IntroViewModelRef implements k7.a_2 {
    /**
     * The name comes from IntroViewModelName, so the literal lives in one place.
     */
    public static String typeName() {
        return (String) w5.c_2.c(IntroViewModelName.getName());
    }
}
