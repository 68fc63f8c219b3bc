package app.viewmodel.names;

public abstract class RegisterCardViewModelRef implements k7.a_2 {
    /**
     * The name comes from RegisterCardViewModelName, so the literal lives in one place.
     */
    public static String typeName() {
        return (String) w5.c_2.c(RegisterCardViewModelName.getName());
    }
}
