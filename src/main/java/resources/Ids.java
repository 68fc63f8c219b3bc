package resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name, or (the tabs) the id of TopViewActivity's bottom navigation item it names.
 * The fields are static but not final, like the other id classes.
 */
public abstract class Ids {
    public static int fragmentContainer = 2131363844;
    public static int menuTab = jp.soldario.userapp.R.id.nav_menu;
    public static int normalTab = jp.soldario.userapp.R.id.nav_normal;
    public static int pointTab = 2131364033;
    public static int reservationTab = jp.soldario.userapp.R.id.nav_reservation;
    public static int walletTab = 2131364280;
}
