package app.binding.text;

/**
 * The binding conversion the intro layout applies to the registration form's texts before they reach a TextView:
 * a missing text shows as an empty one.
 */
public final class TextConverters {

    private TextConverters() {
    }

    public static String convert(String text) {
        return text == null ? "" : text;
    }
}
