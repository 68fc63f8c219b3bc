/*
 * Pairs integer arrays of attribute identifiers with plain index fields, each giving a position
 * inside one of those arrays, so code that reads a set of attributes through an array can pick out
 * a single entry. The index fields come first and are interleaved across arrays; the arrays are
 * declared after them. Nothing is computed: every value is a static, non-final field set when the
 * class is initialised, and the abstract class is never instantiated. An index is valid only
 * against its own array, and nothing but careful editing keeps the two in step.
 */
package app.resources2;

/**
 * Styleable attribute arrays and the indices into them; an index is named after its array and position.
 */
public abstract class Styleables {
    /**
     * Each index field holds the number written after its underscore. So styleable05_2 is 2 and
     * selects styleable05[2], which is 2130968820. Declaration order carries no meaning, and
     * fields of different arrays are mixed freely.
     */
    public static int styleable05_2 = 2;
    public static int styleable13_1 = 1;
    public static int styleable22_4 = 4;
    public static int styleable28_2 = 2;
    public static int styleable31_23 = 23;
    public static int styleable05_3 = 3;
    public static int styleable13_86 = 86;
    public static int styleable22_5 = 5;
    public static int styleable28_3 = 3;
    public static int styleable31_24 = 24;
    public static int styleable05_4 = 4;
    public static int styleable13_116 = 116;
    public static int styleable22_6 = 6;
    public static int styleable28_4 = 4;
    public static int styleable31_25 = 25;
    public static int styleable05_5 = 5;
    public static int styleable13_117 = 117;
    public static int styleable22_7 = 7;
    public static int styleable31_26 = 26;
    public static int styleable13_118 = 118;
    public static int styleable22_8 = 8;
    /**
     * A field without an initializer, like this one, takes Java's default of 0. It therefore
     * points at the first element of its array, exactly as an explicit = 0 would.
     */
    public static int styleable29_0;
    public static int styleable31_27 = 27;
    public static int styleable13_119 = 119;
    public static int styleable22_9 = 9;
    public static int styleable29_1 = 1;
    public static int styleable31_28 = 28;
    public static int styleable07_0;
    public static int styleable13_120 = 120;
    public static int styleable22_10 = 10;
    public static int styleable29_2 = 2;
    public static int styleable31_29 = 29;
    public static int styleable07_1 = 1;
    public static int styleable13_121 = 121;
    public static int styleable22_11 = 11;
    public static int styleable29_3 = 3;
    public static int styleable07_2 = 2;
    public static int styleable13_122 = 122;
    public static int styleable22_12 = 12;
    public static int styleable29_4 = 4;
    public static int styleable32_0;
    public static int styleable07_3 = 3;
    public static int styleable13_123 = 123;
    public static int styleable22_13 = 13;
    public static int styleable29_5 = 5;
    public static int styleable32_4 = 4;
    public static int styleable07_4 = 4;
    public static int styleable13_124 = 124;
    public static int styleable22_14 = 14;
    public static int styleable29_6 = 6;
    public static int styleable07_5 = 5;
    public static int styleable13_125 = 125;
    public static int styleable22_15 = 15;
    public static int styleable29_7 = 7;
    public static int styleable33_0;
    public static int styleable07_6 = 6;
    public static int styleable13_126 = 126;
    public static int styleable22_16 = 16;
    public static int styleable29_8 = 8;
    public static int styleable33_1 = 1;
    public static int styleable07_7 = 7;
    public static int styleable22_17 = 17;
    public static int styleable29_9 = 9;
    public static int styleable33_2 = 2;
    public static int styleable14_0;
    public static int styleable22_18 = 18;
    public static int styleable29_10 = 10;
    public static int styleable22_19 = 19;
    public static int styleable29_11 = 11;
    public static int styleable34_0;
    public static int styleable09_1 = 1;
    public static int styleable15_0;
    public static int styleable22_20 = 20;
    public static int styleable29_12 = 12;
    public static int styleable34_1 = 1;
    public static int styleable09_2 = 2;
    public static int styleable15_1 = 1;
    public static int styleable22_21 = 21;
    public static int styleable29_13 = 13;
    public static int styleable34_2 = 2;
    public static int styleable09_3 = 3;
    public static int styleable15_2 = 2;
    public static int styleable22_22 = 22;
    public static int styleable15_3 = 3;
    public static int styleable30_0;
    /**
     * One value can appear in several arrays. styleable10 opens with 16843074, which is also
     * styleable29[2], reached through styleable29_2.
     */
    public static int styleable10_0;
    public static int styleable23_1 = 1;
    public static int styleable30_1 = 1;
    public static int styleable10_1 = 1;
    public static int styleable16_0;
    public static int styleable23_5 = 5;
    public static int styleable30_2 = 2;
    public static int styleable10_2 = 2;
    public static int styleable16_1 = 1;
    public static int styleable23_7 = 7;
    public static int styleable30_3 = 3;
    public static int styleable10_3 = 3;
    public static int styleable16_2 = 2;
    public static int styleable23_8 = 8;
    /**
     * Indices need not be contiguous. styleable30 has 16 entries, but its index fields cover 0 to
     * 3 and then 10 to 15. This one selects styleable30[10], which is 16843692, and styleable30_15
     * reaches the last entry, 2130969743.
     */
    public static int styleable30_10 = 10;
    public static int styleable16_3 = 3;
    public static int styleable30_11 = 11;
    public static int styleable11_0;
    public static int styleable24_0;
    public static int styleable30_12 = 12;
    public static int styleable11_1 = 1;
    public static int styleable24_2 = 2;
    public static int styleable30_13 = 13;
    public static int styleable01_0;
    public static int styleable11_2 = 2;
    public static int styleable18_0;
    public static int styleable30_14 = 14;
    public static int styleable01_1 = 1;
    public static int styleable11_3 = 3;
    public static int styleable18_1 = 1;
    public static int styleable30_15 = 15;
    public static int styleable01_2 = 2;
    public static int styleable11_4 = 4;
    public static int styleable18_2 = 2;
    public static int styleable26_0;
    public static int styleable01_3 = 3;
    public static int styleable11_5 = 5;
    public static int styleable18_3 = 3;
    public static int styleable26_1 = 1;
    public static int styleable31_0;
    public static int styleable01_7 = 7;
    public static int styleable11_6 = 6;
    public static int styleable18_4 = 4;
    public static int styleable31_2 = 2;
    public static int styleable01_9 = 9;
    public static int styleable18_5 = 5;
    public static int styleable27_0;
    public static int styleable31_3 = 3;
    public static int styleable01_10 = 10;
    public static int styleable12_1 = 1;
    public static int styleable18_6 = 6;
    public static int styleable27_1 = 1;
    public static int styleable31_4 = 4;
    public static int styleable01_12 = 12;
    public static int styleable12_2 = 2;
    public static int styleable18_7 = 7;
    public static int styleable27_2 = 2;
    public static int styleable31_5 = 5;
    public static int styleable01_13 = 13;
    public static int styleable12_3 = 3;
    public static int styleable18_8 = 8;
    public static int styleable27_3 = 3;
    public static int styleable31_6 = 6;
    public static int styleable01_14 = 14;
    public static int styleable12_4 = 4;
    public static int styleable27_4 = 4;
    public static int styleable31_7 = 7;
    public static int styleable01_15 = 15;
    public static int styleable12_5 = 5;
    public static int styleable27_5 = 5;
    public static int styleable31_8 = 8;
    public static int styleable01_17 = 17;
    public static int styleable12_6 = 6;
    public static int styleable20_0;
    public static int styleable27_6 = 6;
    public static int styleable31_9 = 9;
    public static int styleable01_20 = 20;
    public static int styleable12_7 = 7;
    public static int styleable20_1 = 1;
    public static int styleable27_7 = 7;
    public static int styleable31_10 = 10;
    public static int styleable01_22 = 22;
    public static int styleable12_8 = 8;
    public static int styleable27_8 = 8;
    public static int styleable31_11 = 11;
    public static int styleable01_25 = 25;
    public static int styleable12_9 = 9;
    public static int styleable21_0;
    public static int styleable27_9 = 9;
    public static int styleable31_12 = 12;
    public static int styleable01_26 = 26;
    public static int styleable12_10 = 10;
    public static int styleable21_1 = 1;
    public static int styleable27_10 = 10;
    public static int styleable31_13 = 13;
    public static int styleable01_27 = 27;
    public static int styleable12_11 = 11;
    public static int styleable21_2 = 2;
    public static int styleable27_11 = 11;
    public static int styleable31_14 = 14;
    public static int styleable01_28 = 28;
    public static int styleable12_12 = 12;
    public static int styleable21_3 = 3;
    public static int styleable27_12 = 12;
    public static int styleable31_15 = 15;
    public static int styleable12_13 = 13;
    public static int styleable21_4 = 4;
    public static int styleable27_13 = 13;
    public static int styleable31_16 = 16;
    public static int styleable02_0;
    public static int styleable12_14 = 14;
    public static int styleable21_5 = 5;
    public static int styleable27_14 = 14;
    public static int styleable31_17 = 17;
    public static int styleable12_15 = 15;
    public static int styleable27_15 = 15;
    public static int styleable31_18 = 18;
    public static int styleable03_0;
    /**
     * styleable12 has 22 entries, positions 0 to 21. Index 18 selects 2130969181, and the highest
     * position with a named index field is 19, which holds 2130969264.
     */
    public static int styleable12_18 = 18;
    public static int styleable22_0;
    public static int styleable27_16 = 16;
    public static int styleable31_19 = 19;
    public static int styleable12_19 = 19;
    public static int styleable22_1 = 1;
    public static int styleable31_20 = 20;
    public static int styleable22_2 = 2;
    public static int styleable28_0;
    public static int styleable31_21 = 21;
    public static int styleable05_0;
    public static int styleable13_0;
    public static int styleable22_3 = 3;
    public static int styleable28_1 = 1;
    public static int styleable31_22 = 22;
    /**
     * styleable01 has 29 entries at indices 0 to 28, and styleable01_28 points at its last one,
     * 2130969788. Like every non-empty array in this class, its values ascend from first to last.
     * Inserting a value anywhere but the end shifts every later entry by one position. Every index
     * field that names one of those later positions must then be raised by one, or it reads the
     * wrong attribute.
     */
    public static int[] styleable01 = {2130968664, 2130968671, 2130968672, 2130968883, 2130968884, 2130968885, 2130968886,
            2130968887, 2130968888, 2130968927, 2130968949, 2130968950, 2130968981, 2130969091, 2130969099, 2130969107,
            2130969108, 2130969112, 2130969131, 2130969154, 2130969283, 2130969420, 2130969481, 2130969489, 2130969490,
            2130969639, 2130969643, 2130969775, 2130969788};
    /**
     * A single-element array like this accepts only index 0, which styleable02_0 supplies. The
     * same value, 16842931, also opens styleable19.
     */
    public static int[] styleable02 = {16842931};
    public static int[] styleable03 = {16843071};
    /**
     * An empty array: any index, including 0, throws ArrayIndexOutOfBoundsException, and a loop
     * over it runs zero times.
     */
    public static int[] styleable04 = new int[0];
    public static int[] styleable05 = {2130968664, 2130968671, 2130968820, 2130969091, 2130969643, 2130969788};
    public static int[] styleable06 = {2130969005, 2130969137};
    public static int[] styleable07 = {16842994, 2130968729, 2130968730, 2130969271, 2130969272, 2130969415, 2130969558,
            2130969572};
    public static int[] styleable08 = new int[0];
    public static int[] styleable09 = {16843033, 2130969613, 2130969773, 2130969774};
    public static int[] styleable10 = {16843074, 2130969768, 2130969769, 2130969770};
    public static int[] styleable11 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] styleable12 = {16842804, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968962,
            2130968963, 2130968964, 2130968965, 2130968967, 2130968968, 2130968969, 2130968970, 2130968985, 2130969038,
            2130969069, 2130969078, 2130969181, 2130969264, 2130969688, 2130969743};
    /**
     * styleable13 is the longest array, with 127 entries at indices 0 to 126. styleable13_86
     * selects 2130969449, and styleable13_126 selects the final entry, 2130969864. Every value in
     * Attributes is one of these entries; for instance, Attributes.attr_7f040225 (2130969125) sits
     * at position 72. The two classes stay consistent only if both are edited together.
     */
    public static int[] styleable13 = {16842839, 16842926, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
            2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968607,
            2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616,
            2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625,
            2130968630, 2130968634, 2130968635, 2130968636, 2130968637, 2130968656, 2130968702, 2130968721, 2130968722,
            2130968723, 2130968724, 2130968725, 2130968732, 2130968733, 2130968767, 2130968777, 2130968833, 2130968834,
            2130968835, 2130968837, 2130968838, 2130968839, 2130968840, 2130968857, 2130968859, 2130968870, 2130968898,
            2130968946, 2130968947, 2130968948, 2130968952, 2130968957, 2130968974, 2130968975, 2130968978, 2130968979,
            2130968980, 2130969107, 2130969125, 2130969267, 2130969268, 2130969269, 2130969270, 2130969273, 2130969274,
            2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969449, 2130969450,
            2130969451, 2130969480, 2130969482, 2130969497, 2130969499, 2130969500, 2130969501, 2130969533, 2130969536,
            2130969537, 2130969538, 2130969582, 2130969583, 2130969652, 2130969711, 2130969713, 2130969714, 2130969715,
            2130969717, 2130969718, 2130969719, 2130969720, 2130969731, 2130969732, 2130969790, 2130969791, 2130969793,
            2130969794, 2130969840, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861,
            2130969862, 2130969863, 2130969864};
    public static int[] styleable14 = {2130968638};
    public static int[] styleable15 = {16843016, 2130968764, 2130968765, 2130968766};
    public static int[] styleable16 = {16843015, 2130968726, 2130968735, 2130968736};
    public static int[] styleable17 = {2130968652, 2130968653, 2130968681, 2130968832, 2130968966, 2130969083, 2130969581,
            2130969755};
    public static int[] styleable18 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968950, 2130968955, 2130969370,
            2130969553};
    public static int[] styleable19 = {16842931, 16842996, 16842997, 16843137};
    public static int[] styleable20 = {16843436, 16843437};
    public static int[] styleable21 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * styleable22 has 23 entries, and its index fields cover 0 through 22 without a gap. Position
     * 13 is the first to hold a value from the larger range, 2130968606.
     */
    public static int[] styleable22 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968606, 2130968626, 2130968628, 2130968640, 2130968882,
            2130969118, 2130969119, 2130969430, 2130969549, 2130969796};
    public static int[] styleable23 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969486,
            2130969633};
    public static int[] styleable24 = {16843126, 16843465, 2130969439};
    public static int[] styleable25 = {2130969622};
    public static int[] styleable26 = {2130969441, 2130969447};
    public static int[] styleable27 = {16842970, 16843039, 16843296, 16843364, 2130968813, 2130968873, 2130968939, 2130969085,
            2130969120, 2130969188, 2130969494, 2130969495, 2130969531, 2130969532, 2130969638, 2130969647, 2130969846};
    /**
     * One identifier can sit at different positions in different arrays. 2130969481 is
     * styleable28[4], styleable01[22] and styleable31[17]; the fields styleable28_4,
     * styleable01_22 and styleable31_17 each hold the matching position. Using an index with
     * another array therefore reads an unrelated value.
     */
    public static int[] styleable28 = {16842930, 16843126, 16843131, 16843362, 2130969481};
    public static int[] styleable29 = {16843044, 16843045, 16843074, 2130969557, 2130969588, 2130969650, 2130969651, 2130969653,
            2130969762, 2130969763, 2130969764, 2130969802, 2130969809, 2130969810};
    public static int[] styleable30 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969069, 2130969078, 2130969688, 2130969743};
    /**
     * styleable31 has 30 entries at positions 0 to 29, and styleable31_29 reaches its last,
     * 2130969787. Its index fields start at 0 and then continue from 2, so position 1 (16843072)
     * has no named index.
     */
    public static int[] styleable31 = {16842927, 16843072, 2130968727, 2130968821, 2130968822, 2130968883, 2130968884,
            2130968885, 2130968886, 2130968887, 2130968888, 2130969283, 2130969285, 2130969351, 2130969371, 2130969417,
            2130969418, 2130969481, 2130969639, 2130969641, 2130969642, 2130969775, 2130969779, 2130969780, 2130969781,
            2130969782, 2130969783, 2130969784, 2130969786, 2130969787};
    public static int[] styleable32 = {16842752, 16842970, 2130969443, 2130969446, 2130969753};
    public static int[] styleable33 = {16842964, 2130968673, 2130968674};
    /**
     * The last three arrays hold three to five entries each. styleable34 is indexed by
     * styleable34_0 through styleable34_2, so styleable34[2] is 16842995.
     */
    public static int[] styleable34 = {16842960, 16842994, 16842995};
}
