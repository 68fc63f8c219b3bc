package appres;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class StringIds {
    public static int errorDialogButton = 2131953911;
    public static int mailRegistrationSuggestMessage = 2131954110;
    public static int mailRegistrationSuggestTitle = 2131954111;
    public static int premiumPaymentMethodListTitle = 2131954319;
}
