/*
 * Holds view and action ids that code looks up by name. The fields are not final, so Java does not
 * inline them into callers as constants. Each read fetches the current value from this class, and
 * a value assigned at runtime is seen by every reader.
 */
package resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ViewIds {
    /**
     * The fields run in name order, and their values rise in the same order. The six action ids
     * here are consecutive, from 2131363604 to 2131363609.
     */
    public static int actionToBraneMexTop = 2131363604;
    public static int actionToPointAfterExchange = 2131363605;
    public static int actionToPointExchangePrize = 2131363606;
    public static int actionToPointExchangeScreen = 2131363607;
    public static int actionToPointHistoryDetail = 2131363608;
    public static int actionToPointHowToEarn = 2131363609;
    /**
     * From here the ids mostly come in sets sharing a name, such as fee with Barrier, Caption,
     * Divider and Title. Not every name has every kind: fare adds Space, and help has no Divider.
     */
    public static int amountBarrier = 2131363621;
    public static int amountDivider = 2131363622;
    public static int amountLabel = 2131363624;
    public static int buttonDivider = 2131363660;
    public static int confirmDivider = 2131363694;
    public static int discountBarrier = 2131363754;
    public static int discountDivider = 2131363755;
    public static int discountTitle = 2131363757;
    public static int endBarrier = 2131363767;
    public static int endDivider = 2131363768;
    public static int endTitle = 2131363770;
    public static int extraBarrier = 2131363783;
    public static int extraDivider = 2131363784;
    public static int extraTitle = 2131363785;
    public static int fareBarrier = 2131363786;
    public static int fareDivider = 2131363787;
    public static int fareSpace = 2131363788;
    public static int fareTitle = 2131363789;
    public static int feeBarrier = 2131363798;
    public static int feeCaption = 2131363799;
    public static int feeDivider = 2131363800;
    public static int feeTitle = 2131363805;
    public static int finalBarrier = 2131363814;
    public static int finalCaption = 2131363815;
    public static int finalDivider = 2131363816;
    public static int finalTitle = 2131363817;
    /**
     * Same value, 2131363844, as fragmentContainer in resources.Ids, resource.IdResources and
     * res.ViewIds. Changing one of these fields does not change the others.
     */
    public static int fragmentContainer = 2131363844;
    public static int guideline = 2131363859;
    public static int helpBarrier = 2131363875;
    public static int helpTitle = 2131363877;
    public static int lastBarrier = 2131363916;
    public static int lastDivider = 2131363917;
    public static int lastTitle = 2131363918;
    public static int noteBarrier = 2131363984;
    public static int noteDivider = 2131363985;
    public static int noteTitle = 2131363988;
    public static int paymentBarrier = 2131364011;
    public static int paymentCaption = 2131364012;
    public static int paymentDivider = 2131364021;
    public static int paymentTitle = 2131364023;
    public static int ratingBarrier = 2131364061;
    public static int ratingDivider = 2131364062;
    public static int ratingSpace = 2131364064;
    public static int ratingTitle = 2131364065;
    public static int tipBarrier = 2131364241;
    public static int tipDivider = 2131364242;
    public static int tipSpace = 2131364243;
    public static int tipTitle = 2131364244;
    public static int titleBarrier = 2131364246;
    public static int titleDivider = 2131364247;
    /**
     * titleLabel takes the place that the other sets give to a Title field.
     */
    public static int titleLabel = 2131364249;
    public static int totalBarrier = 2131364270;
    public static int totalDivider = 2131364271;
    public static int totalTitle = 2131364272;
}
