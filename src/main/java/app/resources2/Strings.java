package app.resources2;

/**
 * Name suffix equals the value in hex, e.g. 0x7f1304b5 is 2131952821. Fields are not final.
 */
public abstract class Strings {
    public static int string_7f1304b5 = 2131952821;
    public static int string_7f1304ba = 2131952826;
    public static int string_7f1304bb = 2131952827;
    public static int string_7f1304bc = 2131952828;
    public static int string_7f1304bd = 2131952829;
    public static int string_7f1304be = 2131952830;
    public static int string_7f1304bf = 2131952831;
    public static int string_7f1304c0 = 2131952832;
    public static int string_7f1304c1 = 2131952833;
    public static int string_7f1304c2 = 2131952834;
    public static int string_7f1304c3 = 2131952835;
    public static int string_7f1304c4 = 2131952836;
    public static int string_7f1304c5 = 2131952837;
    public static int string_7f1304c9 = 2131952841;
}
