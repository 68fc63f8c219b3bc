package app.di2;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class AppStyles {
    public static int APP_OVERLAY = 2132018944;
    public static int alertDialog = 2132018949;
    public static int alertDialogTheme = 2132018950;
    public static int dialogTheme = 2132018951;
    public static int miveRiaSelectionDialog = 2132018952;
    public static int simpleDialog = 2132018953;
}
