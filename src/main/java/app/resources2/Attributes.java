/*
 * Holds integer resource identifiers as static fields of an abstract class, so callers read them
 * as Attributes.attr_... and the class is never instantiated. Every value here is also an entry of
 * Styleables.styleable13; for example attr_7f040013 (2130968595) is its element at index 4.
 */
package app.resources2;

public abstract class Attributes {
    /**
     * The hexadecimal digits in a field's name match its value: 0x7f040225 is 2130969125. The
     * fields are not final, so they are not compile-time constants. They cannot be switch case
     * labels, and each read fetches the field's current value.
     */
    public static int attr_7f040225 = 2130969125;
    public static int attr_7f0402b9 = 2130969273;
    public static int attr_7f0402ba = 2130969274;
    public static int attr_7f04036a = 2130969450;
    public static int attr_7f040399 = 2130969497;
    public static int attr_7f04039b = 2130969499;
    public static int attr_7f0403bd = 2130969533;
    public static int attr_7f0403c0 = 2130969536;
    public static int attr_7f0403ef = 2130969583;
    public static int attr_7f040434 = 2130969652;
    public static int attr_7f040484 = 2130969732;
    public static int attr_7f0404be = 2130969790;
    public static int attr_7f0404bf = 2130969791;
    public static int attr_7f040013 = 2130968595;
    public static int attr_7f040014 = 2130968596;
    public static int attr_7f040016 = 2130968598;
    public static int attr_7f04001a = 2130968602;
    public static int attr_7f04001b = 2130968603;
    public static int attr_7f040029 = 2130968617;
    public static int attr_7f04002d = 2130968621;
    public static int attr_7f040030 = 2130968624;
    public static int attr_7f040031 = 2130968625;
    public static int attr_7f04003b = 2130968635;
    public static int attr_7f04003c = 2130968636;
    public static int attr_7f04003d = 2130968637;
    public static int attr_7f040050 = 2130968656;
    public static int attr_7f04009c = 2130968732;
    public static int attr_7f0400bf = 2130968767;
    public static int attr_7f0400c9 = 2130968777;
    public static int attr_7f040101 = 2130968833;
    public static int attr_7f040103 = 2130968835;
    public static int attr_7f040105 = 2130968837;
    public static int attr_7f040106 = 2130968838;
    public static int attr_7f040107 = 2130968839;
    public static int attr_7f040119 = 2130968857;
    public static int attr_7f040126 = 2130968870;
    public static int attr_7f040174 = 2130968948;
    public static int attr_7f04018e = 2130968974;
    public static int attr_7f040194 = 2130968980;
}
