/*
 * Collects view identifiers as static int fields in two blocks: one named by the hexadecimal form
 * of each value, the other with descriptive names. The class is abstract and holds only data, so
 * every reader gets a value by its field name.
 */
package app.resources2;

public abstract class Ids {
    /**
     * The name suffix equals the value in hexadecimal: 0x7f0a0562 is 2131363170. The first fifteen
     * fields hold higher values than the block that begins at id_7f0a003b, so declaration order is
     * not numeric order.
     */
    public static int id_7f0a0562 = 2131363170;
    public static int id_7f0a0564 = 2131363172;
    public static int id_7f0a0566 = 2131363174;
    public static int id_7f0a0567 = 2131363175;
    public static int id_7f0a0595 = 2131363221;
    public static int id_7f0a05b5 = 2131363253;
    public static int id_7f0a05ba = 2131363258;
    public static int id_7f0a05d3 = 2131363283;
    public static int id_7f0a05d4 = 2131363284;
    public static int id_7f0a060f = 2131363343;
    public static int id_7f0a0610 = 2131363344;
    public static int id_7f0a0632 = 2131363378;
    public static int id_7f0a0635 = 2131363381;
    public static int id_7f0a063d = 2131363389;
    public static int id_7f0a0648 = 2131363400;
    public static int id_7f0a003b = 2131361851;
    public static int id_7f0a003c = 2131361852;
    public static int id_7f0a003d = 2131361853;
    public static int id_7f0a0040 = 2131361856;
    public static int id_7f0a0041 = 2131361857;
    public static int id_7f0a0043 = 2131361859;
    public static int id_7f0a0047 = 2131361863;
    public static int id_7f0a0049 = 2131361865;
    public static int id_7f0a004a = 2131361866;
    public static int id_7f0a006d = 2131361901;
    public static int id_7f0a00d6 = 2131362006;
    public static int id_7f0a0183 = 2131362179;
    public static int id_7f0a0185 = 2131362181;
    public static int id_7f0a01af = 2131362223;
    public static int id_7f0a01b0 = 2131362224;
    public static int id_7f0a01c1 = 2131362241;
    public static int id_7f0a024b = 2131362379;
    public static int id_7f0a0306 = 2131362566;
    public static int id_7f0a045e = 2131362910;
    public static int id_7f0a0550 = 2131363152;
    public static int id_7f0a0551 = 2131363153;
    public static int id_7f0a0552 = 2131363154;
    public static int id_7f0a055e = 2131363166;
    public static int id_7f0a055f = 2131363167;
    public static int id_7f0a0560 = 2131363168;
    public static int id_7f0a0561 = 2131363169;

    // Fields the code reads by name; each value is pinned to its resource in res/values/public.xml.
    public static int actionButton = 2131363602;
    /**
     * The descriptive fields are alphabetical with ascending values, from actionButton at
     * 2131363602 to toolbar at 2131364256. appBar and appBarLayout differ by two, so no field in
     * this class takes the value between them. The fields are mutable statics, so assigning one
     * changes the value that every later reader sees.
     */
    public static int appBar = 2131363626;
    public static int appBarLayout = 2131363628;
    public static int countryCodeView = 2131363711;
    public static int creditCardsSelectView = 2131363716;
    public static int divider = 2131363761;
    public static int groupFooters = 2131363858;
    public static int iconImage = 2131363880;
    public static int listView = 2131363933;
    public static int settingSwitch = 2131364162;
    public static int textTitle = 2131364224;
    public static int titleText = 2131364253;
    public static int toolbar = 2131364256;
}
