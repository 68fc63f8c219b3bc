package resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ViewIds {
    public static int actionToBraneMexTop = 2131363604;
    public static int actionToPointAfterExchange = 2131363605;
    public static int actionToPointExchangePrize = 2131363606;
    public static int actionToPointExchangeScreen = 2131363607;
    public static int actionToPointHistoryDetail = 2131363608;
    public static int actionToPointHowToEarn = 2131363609;
    public static int amountBarrier = 2131363621;
    public static int amountDivider = 2131363622;
    public static int amountLabel = 2131363624;
    public static int buttonDivider = 2131363659;
    public static int confirmDivider = 2131363692;
    public static int discountBarrier = 2131363752;
    public static int discountDivider = 2131363753;
    public static int discountTitle = 2131363755;
    public static int endBarrier = 2131363765;
    public static int endDivider = 2131363766;
    public static int endTitle = 2131363768;
    public static int extraBarrier = 2131363779;
    public static int extraDivider = 2131363780;
    public static int extraTitle = 2131363781;
    public static int fareBarrier = 2131363782;
    public static int fareDivider = 2131363783;
    public static int fareSpace = 2131363784;
    public static int fareTitle = 2131363785;
    public static int feeBarrier = 2131363794;
    public static int feeCaption = 2131363795;
    public static int feeDivider = 2131363796;
    public static int feeTitle = 2131363801;
    public static int finalBarrier = 2131363810;
    public static int finalCaption = 2131363811;
    public static int finalDivider = 2131363812;
    public static int finalTitle = 2131363813;
    public static int fragmentContainer = 2131363839;
    public static int guideline = 2131363854;
    public static int helpBarrier = 2131363870;
    public static int helpTitle = 2131363872;
    public static int lastBarrier = 2131363911;
    public static int lastDivider = 2131363912;
    public static int lastTitle = 2131363913;
    public static int noteBarrier = 2131363978;
    public static int noteDivider = 2131363979;
    public static int noteTitle = 2131363982;
    public static int paymentBarrier = 2131363999;
    public static int paymentCaption = 2131364000;
    public static int paymentDivider = 2131364009;
    public static int paymentTitle = 2131364011;
    public static int ratingBarrier = 2131364049;
    public static int ratingDivider = 2131364050;
    public static int ratingSpace = 2131364052;
    public static int ratingTitle = 2131364053;
    public static int tipBarrier = 2131364228;
    public static int tipDivider = 2131364229;
    public static int tipSpace = 2131364230;
    public static int tipTitle = 2131364231;
    public static int titleBarrier = 2131364233;
    public static int titleDivider = 2131364234;
    public static int titleLabel = 2131364236;
    public static int totalBarrier = 2131364257;
    public static int totalDivider = 2131364258;
    public static int totalTitle = 2131364259;
}
