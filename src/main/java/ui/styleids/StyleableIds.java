/*
 * Collects, as public static fields, integer arrays in the shape of Android attribute lists, plus
 * integer positions within such arrays. The ripple view's list and its text position come from the
 * generated R.styleable class, while every other array and index is written out as literal
 * numbers. Nothing ties an INDEX field to a STYLEABLE field: the caller picks the array, and an
 * index only means something against the array whose layout it was counted in. Class
 * initialization assigns every field once, in textual order, the first time any of them is
 * touched. Since no field is final, later assignments replace values for all readers.
 */
package ui.styleids;

import jp.soldario.userapp.R;

/**
 * Declaring the class abstract stops new StyleableIds() from compiling. With no methods or
 * constructors of its own, it serves only as a namespace, and every value is reached as
 * StyleableIds.fieldName. Later writes to these fields are plain static writes with no
 * synchronization, so other threads have no guarantee of seeing them at once.
 */
public abstract class StyleableIds {
    /**
     * The ripple view's own attributes and the position of its text in them.
     */
    public static int[] rippleStyleable = R.styleable.FullScreenRippleEffectView;
    /**
     * This index must be read from the TypedArray that obtainStyledAttributes returns for the
     * array above. Read against any other array, the same number picks whatever attribute sits at
     * that slot, or a slot past the end. If R declares the value as a static final constant, the
     * compiler copies the number in here, so a changed R only takes effect once this class is
     * recompiled.
     */
    public static int textIndex = R.styleable.FullScreenRippleEffectView_text;

    /**
     * The uppercase INDEX fields begin here. Each is a zero-based position, and its name carries
     * no reference to an array. Values repeat freely: INDEX_A2 and INDEX_A5 are both 2. This does
     * not clash, because a position only picks an entry once it is paired with one particular
     * array.
     */
    public static int INDEX_A0 = 7;
    public static int INDEX_A2 = 2;
    public static int INDEX_A3 = 0;
    public static int INDEX_A5 = 2;
    public static int INDEX_A6 = 11;
    /**
     * INDEX_A7 (65) and INDEX_B7 (66) are the largest positions in the class. Reading them needs
     * an array of at least 66 and 67 entries respectively. Against a shorter array, such as the
     * 29-entry STYLEABLE_A_LC, both land past the end.
     */
    public static int INDEX_A7 = 65;
    public static int INDEX_B0 = 8;
    public static int INDEX_B3 = 1;
    public static int INDEX_B5 = 3;
    public static int INDEX_B6 = 12;
    public static int INDEX_B7 = 66;
    public static int INDEX_C0 = 9;
    public static int INDEX_C2 = 0;
    public static int INDEX_C5 = 4;
    public static int INDEX_C6 = 13;
    public static int INDEX_D0 = 10;
    public static int INDEX_D2 = 1;
    public static int INDEX_D3 = 0;
    public static int INDEX_D5 = 5;
    public static int INDEX_D6 = 14;
    /**
     * A zero here is a real position, the first entry of the array it is read against, not a
     * marker for an absent value. INDEX_D3, INDEX_D7 and INDEX_E all select that first entry.
     */
    public static int INDEX_D7 = 0;
    /**
     * The letter-only names rise by one from INDEX_E = 0 to INDEX_P = 11 with no gap, so together
     * they cover positions 0 to 11. Pairing them with an array of twelve or more entries gives
     * every one of them a slot.
     */
    public static int INDEX_E = 0;
    public static int INDEX_E0 = 11;
    public static int INDEX_E2 = 2;
    public static int INDEX_E3 = 1;
    public static int INDEX_E5 = 6;
    public static int INDEX_E6 = 15;
    public static int INDEX_E7 = 1;
    public static int INDEX_F = 1;
    public static int INDEX_F0 = 12;
    public static int INDEX_F2 = 3;
    public static int INDEX_F5 = 7;
    public static int INDEX_F6 = 16;
    public static int INDEX_F7 = 2;
    public static int INDEX_G = 2;
    public static int INDEX_G0 = 13;
    public static int INDEX_G2 = 4;
    public static int INDEX_G3 = 0;
    public static int INDEX_G4 = 0;
    public static int INDEX_G5 = 8;
    public static int INDEX_G6 = 17;
    public static int INDEX_H = 3;
    public static int INDEX_H0 = 14;
    public static int INDEX_H2 = 5;
    public static int INDEX_H3 = 1;
    public static int INDEX_H5 = 9;
    public static int INDEX_H6 = 18;
    public static int INDEX_I = 4;
    public static int INDEX_I0 = 15;
    public static int INDEX_I2 = 6;
    public static int INDEX_I3 = 2;
    public static int INDEX_I5 = 10;
    public static int INDEX_I6 = 19;
    public static int INDEX_J = 5;
    public static int INDEX_J0 = 16;
    public static int INDEX_J2 = 7;
    public static int INDEX_J5 = 11;
    public static int INDEX_J6 = 20;
    public static int INDEX_K = 6;
    public static int INDEX_K0 = 17;
    public static int INDEX_K2 = 8;
    public static int INDEX_K3 = 0;
    public static int INDEX_K5 = 12;
    public static int INDEX_K6 = 21;
    public static int INDEX_L = 7;
    public static int INDEX_L0 = 18;
    public static int INDEX_L2 = 9;
    public static int INDEX_L3 = 1;
    public static int INDEX_L5 = 13;
    public static int INDEX_L6 = 22;
    public static int INDEX_M = 8;
    public static int INDEX_M0 = 19;
    public static int INDEX_M2 = 10;
    public static int INDEX_M3 = 2;
    public static int INDEX_M4 = 0;
    public static int INDEX_M5 = 14;
    public static int INDEX_M6 = 23;
    public static int INDEX_N = 9;
    public static int INDEX_N0 = 20;
    /**
     * In this block the digit-1 names only ever hold 0 or 1: INDEX_N1, INDEX_R1, INDEX_T1 and
     * INDEX_Y1 are 0, and INDEX_O1, INDEX_U1 and INDEX_Z1 are 1. A two-entry array is therefore
     * the smallest one in which all of them stay within bounds.
     */
    public static int INDEX_N1 = 0;
    public static int INDEX_N2 = 11;
    public static int INDEX_N5 = 15;
    public static int INDEX_N6 = 24;
    public static int INDEX_O = 10;
    public static int INDEX_O0 = 21;
    public static int INDEX_O1 = 1;
    public static int INDEX_O2 = 12;
    public static int INDEX_O5 = 16;
    public static int INDEX_O6 = 25;
    public static int INDEX_P = 11;
    public static int INDEX_P0 = 22;
    public static int INDEX_P2 = 13;
    public static int INDEX_P3 = 0;
    public static int INDEX_P4 = 0;
    public static int INDEX_P5 = 17;
    public static int INDEX_P6 = 26;
    public static int INDEX_Q0 = 23;
    public static int INDEX_Q2 = 14;
    public static int INDEX_Q3 = 1;
    public static int INDEX_Q4 = 1;
    public static int INDEX_Q5 = 18;
    public static int INDEX_Q6 = 27;
    public static int INDEX_R0 = 24;
    public static int INDEX_R1 = 0;
    public static int INDEX_R2 = 15;
    public static int INDEX_R3 = 2;
    public static int INDEX_R4 = 2;
    public static int INDEX_R5 = 19;
    public static int INDEX_R6 = 28;
    public static int INDEX_S0 = 25;
    public static int INDEX_S2 = 16;
    public static int INDEX_S3 = 3;
    public static int INDEX_S4 = 3;
    public static int INDEX_S5 = 20;
    public static int INDEX_S6 = 29;
    /**
     * The letter-only names start a second count here: INDEX_T = 0 and INDEX_U = 1, then INDEX_W =
     * 0 to INDEX_Z = 3. INDEX_T and INDEX_E therefore pick the same slot number even though their
     * letters differ.
     */
    public static int INDEX_T = 0;
    public static int INDEX_T0 = 26;
    public static int INDEX_T1 = 0;
    public static int INDEX_T2 = 19;
    public static int INDEX_T3 = 4;
    public static int INDEX_T4 = 4;
    public static int INDEX_T5 = 21;
    public static int INDEX_T6 = 30;
    public static int INDEX_U = 1;
    public static int INDEX_U0 = 27;
    public static int INDEX_U1 = 1;
    public static int INDEX_U2 = 20;
    public static int INDEX_U4 = 5;
    public static int INDEX_U5 = 22;
    public static int INDEX_U6 = 31;
    public static int INDEX_V0 = 28;
    public static int INDEX_V4 = 6;
    public static int INDEX_V5 = 23;
    public static int INDEX_V6 = 32;
    public static int INDEX_W = 0;
    public static int INDEX_W0 = 29;
    /**
     * The digit-2 count drops back to 0 here, after climbing to INDEX_U2 = 20. INDEX_W2, INDEX_X2
     * and INDEX_Y2 (0, 1, 2) hold the same numbers as INDEX_C2, INDEX_D2 and INDEX_E2. Equal
     * numbers address the same slot only when they are read against the same array.
     */
    public static int INDEX_W2 = 0;
    public static int INDEX_W4 = 7;
    public static int INDEX_W5 = 24;
    public static int INDEX_W6 = 33;
    public static int INDEX_X = 1;
    public static int INDEX_X0 = 30;
    public static int INDEX_X2 = 1;
    public static int INDEX_X4 = 8;
    public static int INDEX_X5 = 25;
    public static int INDEX_X6 = 34;
    public static int INDEX_Y = 2;
    public static int INDEX_Y0 = 31;
    public static int INDEX_Y1 = 0;
    public static int INDEX_Y2 = 2;
    public static int INDEX_Y4 = 9;
    public static int INDEX_Y6 = 35;
    public static int INDEX_Z = 3;
    public static int INDEX_Z0 = 32;
    public static int INDEX_Z1 = 1;
    /**
     * INDEX_Z5 is 0 although the other digit-5 names run from 2 up to 25. Its value follows no
     * pattern from its neighbours, so a new index should be checked against its array rather than
     * inferred from a nearby name.
     */
    public static int INDEX_Z5 = 0;
    public static int INDEX_Z6 = 36;
    /**
     * The _LC fields are a second, independent set of positions. A name that matches an uppercase
     * field does not share its value: INDEX_A0 is 7 but INDEX_A0_LC is 4. Dropping or adding the
     * suffix therefore changes which entry is read.
     */
    public static int INDEX_A0_LC = 4;
    public static int INDEX_A1_LC = 33;
    public static int INDEX_A2_LC = 2;
    public static int INDEX_A3_LC = 1;
    public static int INDEX_A6_LC = 1;
    public static int INDEX_A7_LC = 37;
    public static int INDEX_B0_LC = 5;
    public static int INDEX_B1_LC = 34;
    public static int INDEX_B3_LC = 2;
    public static int INDEX_B6_LC = 2;
    public static int INDEX_B7_LC = 38;
    public static int INDEX_C0_LC = 6;
    public static int INDEX_C1_LC = 35;
    public static int INDEX_C3_LC = 3;
    public static int INDEX_C6_LC = 3;
    public static int INDEX_C7_LC = 39;
    public static int INDEX_D0_LC = 7;
    public static int INDEX_D1_LC = 36;
    public static int INDEX_D3_LC = 4;
    /**
     * The digit-5 _LC names form short runs that each restart at 0. INDEX_D5_LC to INDEX_K5_LC
     * cover 0 to 7, INDEX_S5_LC and INDEX_U5_LC are 0, INDEX_V5_LC and INDEX_W5_LC are 1 and 2,
     * and INDEX_Y5_LC and INDEX_Z5_LC are 0 and 1.
     */
    public static int INDEX_D5_LC = 0;
    public static int INDEX_D6_LC = 4;
    public static int INDEX_D7_LC = 40;
    public static int INDEX_E0_LC = 8;
    public static int INDEX_E1_LC = 37;
    public static int INDEX_E3_LC = 6;
    public static int INDEX_E4_LC = 0;
    public static int INDEX_E5_LC = 1;
    public static int INDEX_E6_LC = 5;
    public static int INDEX_E7_LC = 41;
    public static int INDEX_F0_LC = 9;
    public static int INDEX_F1_LC = 39;
    public static int INDEX_F3_LC = 7;
    public static int INDEX_F4_LC = 1;
    public static int INDEX_F5_LC = 2;
    public static int INDEX_F6_LC = 6;
    public static int INDEX_F7_LC = 42;
    public static int INDEX_G0_LC = 10;
    public static int INDEX_G1_LC = 40;
    public static int INDEX_G3_LC = 8;
    public static int INDEX_G4_LC = 2;
    public static int INDEX_G5_LC = 3;
    public static int INDEX_G6_LC = 7;
    public static int INDEX_G7_LC = 43;
    public static int INDEX_H0_LC = 11;
    public static int INDEX_H1_LC = 41;
    public static int INDEX_H3_LC = 9;
    public static int INDEX_H4_LC = 3;
    public static int INDEX_H5_LC = 4;
    public static int INDEX_H6_LC = 8;
    public static int INDEX_H7_LC = 44;
    public static int INDEX_I0_LC = 12;
    public static int INDEX_I4_LC = 4;
    public static int INDEX_I5_LC = 5;
    public static int INDEX_I6_LC = 9;
    public static int INDEX_I7_LC = 45;
    public static int INDEX_J0_LC = 13;
    /**
     * The digit-1 _LC names hold two unrelated kinds of value. INDEX_A1_LC to INDEX_H1_LC hold 33
     * to 41, while this run restarts at 0 and climbs to INDEX_P1_LC = 6. The higher run needs an
     * array of at least 42 entries, but this one fits an array of seven.
     */
    public static int INDEX_J1_LC = 0;
    public static int INDEX_J3_LC = 0;
    public static int INDEX_J5_LC = 6;
    public static int INDEX_J6_LC = 10;
    public static int INDEX_J7_LC = 46;
    public static int INDEX_K0_LC = 14;
    public static int INDEX_K1_LC = 1;
    public static int INDEX_K3_LC = 1;
    public static int INDEX_K4_LC = 0;
    public static int INDEX_K5_LC = 7;
    public static int INDEX_K6_LC = 12;
    public static int INDEX_K7_LC = 47;
    /**
     * The letter-only _LC names rise from INDEX_L_LC = 0 to INDEX_S_LC = 7 and then restart with
     * INDEX_V_LC = 0 to INDEX_X_LC = 2. As in the uppercase block, equal numbers across the two
     * runs mean the same slot only within a single array.
     */
    public static int INDEX_L_LC = 0;
    public static int INDEX_L0_LC = 15;
    public static int INDEX_L1_LC = 2;
    public static int INDEX_L3_LC = 2;
    public static int INDEX_L4_LC = 1;
    public static int INDEX_L6_LC = 14;
    public static int INDEX_L7_LC = 48;
    public static int INDEX_M_LC = 1;
    public static int INDEX_M0_LC = 16;
    public static int INDEX_M1_LC = 3;
    public static int INDEX_M3_LC = 3;
    public static int INDEX_M4_LC = 2;
    public static int INDEX_M7_LC = 49;
    public static int INDEX_N_LC = 2;
    public static int INDEX_N0_LC = 17;
    public static int INDEX_N1_LC = 4;
    public static int INDEX_N3_LC = 4;
    public static int INDEX_N4_LC = 3;
    /**
     * INDEX_N6_LC and INDEX_P6_LC are both 0, so the two names select the same entry of any array
     * they share. The run then climbs by one from INDEX_Q6_LC = 1 to INDEX_Z6_LC = 10.
     */
    public static int INDEX_N6_LC = 0;
    public static int INDEX_N7_LC = 50;
    public static int INDEX_O_LC = 3;
    public static int INDEX_O0_LC = 18;
    public static int INDEX_O1_LC = 5;
    public static int INDEX_O3_LC = 5;
    public static int INDEX_O4_LC = 4;
    public static int INDEX_O7_LC = 51;
    public static int INDEX_P_LC = 4;
    public static int INDEX_P0_LC = 19;
    public static int INDEX_P1_LC = 6;
    public static int INDEX_P3_LC = 6;
    public static int INDEX_P4_LC = 5;
    public static int INDEX_P6_LC = 0;
    public static int INDEX_P7_LC = 52;
    public static int INDEX_Q_LC = 5;
    public static int INDEX_Q0_LC = 20;
    public static int INDEX_Q3_LC = 7;
    public static int INDEX_Q4_LC = 6;
    public static int INDEX_Q6_LC = 1;
    public static int INDEX_Q7_LC = 53;
    public static int INDEX_R_LC = 6;
    public static int INDEX_R3_LC = 8;
    public static int INDEX_R4_LC = 7;
    public static int INDEX_R6_LC = 2;
    public static int INDEX_R7_LC = 54;
    public static int INDEX_S_LC = 7;
    public static int INDEX_S1_LC = 0;
    public static int INDEX_S2_LC = 0;
    public static int INDEX_S3_LC = 9;
    public static int INDEX_S4_LC = 8;
    public static int INDEX_S5_LC = 0;
    public static int INDEX_S6_LC = 3;
    public static int INDEX_S7_LC = 55;
    public static int INDEX_T1_LC = 1;
    public static int INDEX_T2_LC = 1;
    public static int INDEX_T4_LC = 9;
    public static int INDEX_T6_LC = 4;
    public static int INDEX_T7_LC = 56;
    /**
     * This digit-0 _LC run restarts at 0, while INDEX_A0_LC to INDEX_Q0_LC above hold 4 to 20. Two
     * fields whose names differ only in letter can therefore sit 20 positions apart or on the same
     * slot, and the value itself must be checked.
     */
    public static int INDEX_U0_LC = 0;
    public static int INDEX_U2_LC = 2;
    public static int INDEX_U4_LC = 10;
    public static int INDEX_U5_LC = 0;
    public static int INDEX_U6_LC = 5;
    /**
     * The digit-7 _LC names reach from 37 up to INDEX_Z7_LC = 64. Any array they are read against
     * needs at least 65 entries for the last of them to stay in bounds.
     */
    public static int INDEX_U7_LC = 59;
    public static int INDEX_V_LC = 0;
    public static int INDEX_V0_LC = 1;
    public static int INDEX_V1_LC = 0;
    public static int INDEX_V2_LC = 3;
    public static int INDEX_V3_LC = 0;
    public static int INDEX_V4_LC = 11;
    public static int INDEX_V5_LC = 1;
    public static int INDEX_V6_LC = 6;
    public static int INDEX_V7_LC = 60;
    public static int INDEX_W_LC = 1;
    public static int INDEX_W0_LC = 3;
    public static int INDEX_W1_LC = 1;
    public static int INDEX_W3_LC = 1;
    public static int INDEX_W4_LC = 12;
    public static int INDEX_W5_LC = 2;
    public static int INDEX_W6_LC = 7;
    public static int INDEX_W7_LC = 61;
    public static int INDEX_X_LC = 2;
    public static int INDEX_X0_LC = 4;
    public static int INDEX_X1_LC = 2;
    public static int INDEX_X3_LC = 2;
    public static int INDEX_X4_LC = 13;
    public static int INDEX_X6_LC = 8;
    public static int INDEX_X7_LC = 62;
    public static int INDEX_Y0_LC = 5;
    public static int INDEX_Y2_LC = 0;
    public static int INDEX_Y5_LC = 0;
    public static int INDEX_Y6_LC = 9;
    public static int INDEX_Y7_LC = 63;
    public static int INDEX_Z0_LC = 6;
    public static int INDEX_Z2_LC = 1;
    public static int INDEX_Z5_LC = 1;
    public static int INDEX_Z6_LC = 10;
    public static int INDEX_Z7_LC = 64;
    /**
     * The STYLEABLE arrays from here on are literal numbers, not references into R. They keep
     * exactly these entries whatever happens to the resources, and an index stays correct only
     * while the entry order here matches the order it was counted against. This array has 29
     * entries, so 0 to 28 are its valid positions.
     */
    public static int[] STYLEABLE_A_LC = new int[]{2130968664, 2130968671, 2130968672, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968927, 2130968949, 2130968950, 2130968981, 2130969091, 2130969099, 2130969107, 2130969108, 2130969112, 2130969131, 2130969154, 2130969283, 2130969420, 2130969481, 2130969489, 2130969490, 2130969639, 2130969643, 2130969775, 2130969788};
    /**
     * This array has a single entry, so 0 is its only valid position. Reading position 1, the
     * value of INDEX_E3, against it lands past the end.
     */
    public static int[] STYLEABLE_B_LC = new int[]{16842931};
    public static int[] STYLEABLE_C_LC = new int[]{16843071};
    /**
     * This array has length 0, so no position is valid for it, and a TypedArray obtained with it
     * carries no attributes to read.
     */
    public static int[] STYLEABLE_D_LC = new int[0];
    /**
     * This array shares its first two values with STYLEABLE_A_LC, but 2130969091 sits at position
     * 3 here and at position 13 there. Finding a value at one index in one array says nothing
     * about its index in another.
     */
    public static int[] STYLEABLE_E_LC = new int[]{2130968664, 2130968671, 2130968820, 2130969091, 2130969643, 2130969788};
    public static int[] STYLEABLE_F_LC = new int[]{2130969005, 2130969137};
    public static int[] STYLEABLE_G_LC = new int[]{16842994, 2130968729, 2130968730, 2130969271, 2130969272, 2130969415, 2130969558, 2130969572};
    /**
     * STYLEABLE_N5 holds exactly these six values in the same order, yet the two fields are
     * separate array objects. Writing an element of one leaves the other unchanged, and == between
     * them is false while Arrays.equals is true.
     */
    public static int[] STYLEABLE_H_LC = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The second entry here, 16843161, is also the first entry of STYLEABLE_J_LC and the only
     * entry of STYLEABLE_O5. The same attribute value is therefore read at position 1, 0 and 0
     * depending on the array used.
     */
    public static int[] STYLEABLE_I_LC = new int[]{16842960, 16843161};
    public static int[] STYLEABLE_J_LC = new int[]{16843161, 16843849, 16843850, 16843851};
    public static int[] STYLEABLE_K_LC = new int[]{16842964, 16843919, 16844096, 2130968981, 2130969006, 2130969261, 2130969262, 2130969629};
    public static int[] STYLEABLE_T_LC = new int[]{2130969623, 2130969624, 2130969626, 2130969627};
    public static int[] STYLEABLE_U_LC = new int[]{2130969257, 2130969258, 2130969259};
    public static int[] STYLEABLE_Y_LC = new int[]{16843033, 2130969613, 2130969773, 2130969774};
    public static int[] STYLEABLE_Z_LC = new int[]{16843074, 2130969768, 2130969769, 2130969770};
    /**
     * This array has seven entries, so positions 0 to 6 are valid against it, and INDEX_A0 = 7
     * would already fall one past the end.
     */
    public static int[] STYLEABLE_A = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] STYLEABLE_B = new int[]{16842804, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968962, 2130968963, 2130968964, 2130968965, 2130968967, 2130968968, 2130968969, 2130968970, 2130968985, 2130969038, 2130969069, 2130969078, 2130969181, 2130969264, 2130969688, 2130969743};
    public static int[] STYLEABLE_C = new int[]{16842839, 16842926, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968630, 2130968634, 2130968635, 2130968636, 2130968637, 2130968656, 2130968702, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968732, 2130968733, 2130968767, 2130968777, 2130968833, 2130968834, 2130968835, 2130968837, 2130968838, 2130968839, 2130968840, 2130968857, 2130968859, 2130968870, 2130968898, 2130968946, 2130968947, 2130968948, 2130968952, 2130968957, 2130968974, 2130968975, 2130968978, 2130968979, 2130968980, 2130969107, 2130969125, 2130969267, 2130969268, 2130969269, 2130969270, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969449, 2130969450, 2130969451, 2130969480, 2130969482, 2130969497, 2130969499, 2130969500, 2130969501, 2130969533, 2130969536, 2130969537, 2130969538, 2130969582, 2130969583, 2130969652, 2130969711, 2130969713, 2130969714, 2130969715, 2130969717, 2130969718, 2130969719, 2130969720, 2130969731, 2130969732, 2130969790, 2130969791, 2130969793, 2130969794, 2130969840, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864};
    public static int[] STYLEABLE_D = new int[]{2130968665, 2130968675, 2130968676, 2130968678, 2130968679, 2130968680, 2130969109, 2130969110, 2130969352, 2130969429, 2130969838, 2130969839};
    public static int[] STYLEABLE_Q = new int[]{16843065, 2130969097, 2130969132, 2130969376, 2130969548, 2130969552, 2130969803, 2130969806, 2130969808};
    /**
     * 2130968981 sits at position 1 here, as it does in STYLEABLE_L1. It is at position 0 in
     * STYLEABLE_K1 and position 6 in STYLEABLE_C5, so each of those arrays needs its own index for
     * it.
     */
    public static int[] STYLEABLE_R = new int[]{2130968673, 2130968981, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969100, 2130969419, 2130969442, 2130969444, 2130969445};
    public static int[] STYLEABLE_S = new int[]{16843072, 2130969148};
    public static int[] STYLEABLE_V = new int[]{16843039, 16843040, 16843840, 2130968673, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968695, 2130968696, 2130968697, 2130969084, 2130969309, 2130969310, 2130969311, 2130969442, 2130969444, 2130969445, 2130969448, 2130969542, 2130969545};
    /**
     * A single-entry array, so only position 0 reads from it.
     */
    public static int[] STYLEABLE_R0 = new int[]{2130968638};
    public static int[] STYLEABLE_S0 = new int[]{16843071, 16843072, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968889, 2130968890, 2130968892, 2130968893, 2130968895};
    public static int[] STYLEABLE_T0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968770, 2130968771, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968793, 2130968794, 2130968795, 2130968797, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968995, 2130969098, 2130969113, 2130969117, 2130969515, 2130969542, 2130969545, 2130969555, 2130969733, 2130969748};
    public static int[] STYLEABLE_I1 = new int[]{2130968769, 2130968789, 2130968790, 2130968791, 2130969539, 2130969573, 2130969574};
    /**
     * STYLEABLE_Q1 and STYLEABLE_Q1_ALT are different arrays despite the shared stem: this one has
     * three entries, while the _ALT one has a single entry, the first value of STYLEABLE_M1.
     */
    public static int[] STYLEABLE_Q1 = new int[]{2130969133, 2130969135, 2130969136};
    public static int[] STYLEABLE_R1 = new int[]{2130968809, 2130968812};
    public static int[] STYLEABLE_U1 = new int[]{2130968810, 2130969340, 2130969540};
    public static int[] STYLEABLE_Y1 = new int[]{2130968824, 2130968825, 2130968826, 2130968896, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969022, 2130969080, 2130969355, 2130969523, 2130969525, 2130969630, 2130969775, 2130969777, 2130969778, 2130969785, 2130969789};
    public static int[] STYLEABLE_Z1 = new int[]{2130969195, 2130969196};
    public static int[] STYLEABLE_A1 = new int[]{16843173, 16843551, 16844359, 2130968639, 2130969177};
    public static int[] STYLEABLE_B1 = new int[]{16843015, 2130968726, 2130968735, 2130968736};
    /**
     * This array and STYLEABLE_F1 begin with the same thirteen values. STYLEABLE_F1 then inserts
     * two extra entries, so every later shared value moves back by two: 16843551 is at position 13
     * here but at 15 there. An index written for one of the two gives the wrong entry in the
     * other.
     */
    public static int[] STYLEABLE_C1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968645, 2130968684, 2130968685, 2130968686, 2130968763, 2130968878, 2130968879, 2130968961, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969087, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969255, 2130969260, 2130969409, 2130969410, 2130969457, 2130969464, 2130969473, 2130969491, 2130969492, 2130969493, 2130969811, 2130969813, 2130969815, 2130969845};
    /**
     * This long array shares many values with STYLEABLE_C1 and STYLEABLE_F1. It adds its own
     * entries among them, though, so a shared value generally sits at a different position here
     * than in either of those.
     */
    public static int[] STYLEABLE_D1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968684, 2130968685, 2130968686, 2130968763, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968875, 2130968878, 2130968879, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969087, 2130969189, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969255, 2130969256, 2130969260};
    public static int[] STYLEABLE_E1 = new int[]{2130968881, 2130969469};
    public static int[] STYLEABLE_F1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968645, 2130968684, 2130968685, 2130968686, 2130968763, 2130968874, 2130968878, 2130968879, 2130968944, 2130968961, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969087, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969255, 2130969260, 2130969409, 2130969410, 2130969457, 2130969464, 2130969473, 2130969493, 2130969813, 2130969815};
    public static int[] STYLEABLE_G1 = new int[]{2130969176, 2130969628};
    public static int[] STYLEABLE_H1 = new int[]{16842931, 2130969192, 2130969193, 2130969194, 2130969243, 2130969253, 2130969254};
    public static int[] STYLEABLE_I1_ALT = new int[]{2130968654, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968928, 2130968929, 2130968930, 2130969373};
    public static int[] STYLEABLE_J1 = new int[]{2130968652, 2130968653, 2130968681, 2130968832, 2130968966, 2130969083, 2130969581, 2130969755};
    /**
     * A single-entry array holding 2130968981 at position 0. The same value appears at other
     * positions in several larger arrays, so an index taken from this one does not carry over to
     * them.
     */
    public static int[] STYLEABLE_K1 = new int[]{2130968981};
    public static int[] STYLEABLE_L1 = new int[]{2130968823, 2130968981, 2130969016, 2130969098, 2130969555, 2130969568};
    public static int[] STYLEABLE_M1 = new int[]{2130968687, 2130968688};
    public static int[] STYLEABLE_P1 = new int[]{16842766, 2130968673, 2130968674, 2130968701, 2130968981, 2130968995, 2130969028, 2130969029, 2130969098, 2130969111, 2130969354, 2130969487, 2130969515, 2130969542, 2130969545, 2130969555, 2130969832};
    /**
     * A one-entry array equal to the first entry of STYLEABLE_M1. Position 0 reads the same value
     * in both, while position 1 exists only in STYLEABLE_M1.
     */
    public static int[] STYLEABLE_Q1_ALT = new int[]{2130968687};
    public static int[] STYLEABLE_S1 = new int[]{2130969165, 2130969265};
    public static int[] STYLEABLE_V1 = new int[]{2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076};
    public static int[] STYLEABLE_W1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969068, 2130969077, 2130969078, 2130969079, 2130969820};
    public static int[] STYLEABLE_X1 = new int[]{16843017, 16843264, 2130969081};
    /**
     * STYLEABLE_C2 on the next line is this array without its middle value. 16842961 sits at
     * position 2 here and at position 1 there, so the two arrays cannot share an index for it.
     */
    public static int[] STYLEABLE_B2 = new int[]{16842755, 16842960, 16842961};
    public static int[] STYLEABLE_C2 = new int[]{16842755, 16842961};
    public static int[] STYLEABLE_D2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] STYLEABLE_E2 = new int[]{16843173, 16844052};
    public static int[] STYLEABLE_F2 = new int[]{2130968641, 2130968698, 2130968719, 2130968897, 2130968918, 2130969126, 2130969127, 2130969128, 2130969129, 2130969440, 2130969517, 2130969518, 2130969520, 2130969847};
    public static int[] STYLEABLE_G2 = new int[]{2130969309, 2130969310, 2130969311, 2130969442, 2130969444, 2130969445, 2130969448};
    public static int[] STYLEABLE_H2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968920, 2130969082, 2130969409, 2130969411, 2130969811, 2130969813, 2130969815};
    public static int[] STYLEABLE_I2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968920, 2130969082, 2130969409, 2130969411, 2130969813, 2130969815, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853};
    public static int[] STYLEABLE_J2 = new int[]{2130968920, 2130968961, 2130969082, 2130969174, 2130969411, 2130969457, 2130969459, 2130969460, 2130969461, 2130969462, 2130969575, 2130969813};
    public static int[] STYLEABLE_K2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968920, 2130969082, 2130969409, 2130969411, 2130969813, 2130969815, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852};
    public static int[] STYLEABLE_L2 = new int[]{2130969082, 2130969411, 2130969412, 2130969413, 2130969431, 2130969433, 2130969434, 2130969817, 2130969818, 2130969819, 2130969842, 2130969843, 2130969844};
    public static int[] STYLEABLE_M2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968684, 2130968685, 2130968686, 2130968763, 2130968878, 2130968879, 2130969087, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969255, 2130969260, 2130969353, 2130969357, 2130969375, 2130969379};
    public static int[] STYLEABLE_N2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968950, 2130968955, 2130969370, 2130969553};
    public static int[] STYLEABLE_O2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static int[] STYLEABLE_P2 = new int[]{2130969130, 2130969134};
    public static int[] STYLEABLE_Q2 = new int[]{16843436, 16843437};
    public static int[] STYLEABLE_R2 = new int[]{2130968666, 2130968667, 2130968668, 2130968669};
    public static int[] STYLEABLE_W2 = new int[]{2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317};
    public static int[] STYLEABLE_X2 = new int[]{16843296, 2130969570, 2130969571};
    /**
     * Despite the _ALT suffix, this array has no tie to STYLEABLE_B2. It holds 21 entries of its
     * own, and only an index counted against these entries reads the intended slot.
     */
    public static int[] STYLEABLE_B2_ALT = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968673, 2130968674, 2130968906, 2130968981, 2130969112, 2130969114, 2130969115, 2130969116, 2130969118, 2130969119, 2130969515, 2130969542, 2130969545, 2130969631, 2130969632};
    public static int[] STYLEABLE_V2 = new int[]{2130968768, 2130969539, 2130969574};
    public static int[] STYLEABLE_Z2 = new int[]{16843277, 2130968933, 2130968934, 2130968935, 2130968936, 2130969425, 2130969498, 2130969865, 2130969866, 2130969867};
    public static int[] STYLEABLE_I3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969146, 2130969158, 2130969159, 2130969166, 2130969167, 2130969171};
    public static int[] STYLEABLE_T3 = new int[]{16843237, 2130968747, 2130968770, 2130968772, 2130968773, 2130968774, 2130968775, 2130969515, 2130969542, 2130969545, 2130969625, 2130969631, 2130969632};
    public static int[] STYLEABLE_U3 = new int[]{2130968735, 2130968762, 2130969833};
    public static int[] STYLEABLE_Y3 = new int[]{2130968951, 2130968953, 2130968954, 2130968956, 2130969182};
    /**
     * This array is STYLEABLE_U3 without its middle entry, and STYLEABLE_R5 holds only the last
     * value. As a result 2130969833 is found at position 2, 1 and 0 respectively across the three
     * arrays.
     */
    public static int[] STYLEABLE_Z3 = new int[]{2130968735, 2130969833};
    /**
     * Two entries, so positions 0 and 1. Both values also appear side by side in several larger
     * arrays, but at other positions.
     */
    public static int[] STYLEABLE_C3 = new int[]{2130969542, 2130969545};
    public static int[] STYLEABLE_F3 = new int[]{16843958, 16844159, 2130969264};
    public static int[] STYLEABLE_J3 = new int[]{16842804, 16844159, 2130969264};
    public static int[] STYLEABLE_N3 = new int[]{2130968811, 2130969175};
    public static int[] STYLEABLE_O3 = new int[]{2130969284, 2130969286, 2130969419, 2130969640, 2130969776};
    public static int[] STYLEABLE_U3_ALT = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] STYLEABLE_V3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968606, 2130968626, 2130968628, 2130968640, 2130968882, 2130969118, 2130969119, 2130969430, 2130969549, 2130969796};
    public static int[] STYLEABLE_W3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969486, 2130969633};
    public static int[] STYLEABLE_X3 = new int[]{2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385};
    public static int[] STYLEABLE_Y3_ALT = new int[]{2130968644, 2130968645, 2130968961, 2130969408, 2130969410, 2130969457, 2130969491, 2130969492, 2130969493, 2130969813};
    public static int[] STYLEABLE_Z3_ALT = new int[]{2130969432, 2130969435};
    public static int[] STYLEABLE_A4 = new int[]{2130968649, 2130968919, 2130969189, 2130969386, 2130969409, 2130969556};
    public static int[] STYLEABLE_B4 = new int[]{2130968937, 2130969190};
    public static int[] STYLEABLE_C4 = new int[]{2130969684, 2130969685, 2130969686};
    public static int[] STYLEABLE_D4 = new int[]{16843093, 16843097, 16843173, 2130969308, 2130969542};
    public static int[] STYLEABLE_J4 = new int[]{2130968673, 2130968981, 2130969144, 2130969145, 2130969150, 2130969151, 2130969155, 2130969156, 2130969157, 2130969169, 2130969170, 2130969171, 2130969180, 2130969371};
    public static int[] STYLEABLE_Y4 = new int[]{2130969090, 2130969153, 2130969372, 2130969442, 2130969448};
    public static int[] STYLEABLE_Z4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968704, 2130968953, 2130968954, 2130968972, 2130968981, 2130969090, 2130969145, 2130969147, 2130969149, 2130969150, 2130969151, 2130969152, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969168, 2130969171, 2130969172, 2130969371, 2130969542, 2130969545, 2130969634, 2130969635, 2130969636, 2130969637, 2130969797};
    public static int[] STYLEABLE_A4_ALT = new int[]{2130968808, 2130969682};
    public static int[] STYLEABLE_B4_ALT = new int[]{2130968655, 2130968958, 2130968959, 2130968960, 2130969263, 2130969349, 2130969356, 2130969414, 2130969423, 2130969437, 2130969516, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969798, 2130969799, 2130969800};
    public static int[] STYLEABLE_C4_ALT = new int[]{16843126, 16843465, 2130969439};
    /**
     * The single-entry arrays from here on (STYLEABLE_D4_ALT, STYLEABLE_F4, STYLEABLE_K4,
     * STYLEABLE_L4 and others) accept only position 0. Every nonzero INDEX field lands past the
     * end when read against them.
     */
    public static int[] STYLEABLE_D4_ALT = new int[]{2130969622};
    public static int[] STYLEABLE_E4 = new int[]{16842972, 16843551, 2130969231, 2130969409, 2130969845};
    public static int[] STYLEABLE_F4 = new int[]{2130969340};
    public static int[] STYLEABLE_H4 = new int[]{2130969377, 2130969837};
    public static int[] STYLEABLE_I4 = new int[]{2130969441, 2130969447};
    public static int[] STYLEABLE_J4_ALT = new int[]{16842948, 16842987, 16842993, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969191, 2130969514, 2130969580, 2130969614};
    public static int[] STYLEABLE_K4 = new int[]{2130969138};
    public static int[] STYLEABLE_L4 = new int[]{2130968694};
    public static int[] STYLEABLE_N4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968813, 2130968873, 2130968939, 2130969085, 2130969120, 2130969188, 2130969494, 2130969495, 2130969531, 2130969532, 2130969638, 2130969647, 2130969846};
    public static int[] STYLEABLE_O4 = new int[]{2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911};
    public static int[] STYLEABLE_Z4_ALT = new int[]{2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130969542, 2130969545, 2130969631, 2130969632};
    public static int[] STYLEABLE_A5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969088, 2130969089, 2130969178, 2130969179, 2130969756, 2130969757, 2130969759, 2130969760, 2130969761, 2130969765, 2130969766, 2130969767, 2130969771, 2130969803, 2130969804, 2130969805, 2130969807};
    public static int[] STYLEABLE_B5 = new int[]{2130969577, 2130969578, 2130969579};
    public static int[] STYLEABLE_C5 = new int[]{16843039, 2130968627, 2130968646, 2130968670, 2130968673, 2130968674, 2130968981, 2130969350};
    public static int[] STYLEABLE_L5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969481};
    public static int[] STYLEABLE_M5 = new int[]{16842960, 2130968880};
    /**
     * Equal in content to STYLEABLE_H_LC but a distinct object, so a change to the elements of
     * either one leaves the other untouched.
     */
    public static int[] STYLEABLE_N5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] STYLEABLE_O5 = new int[]{16843161};
    public static int[] STYLEABLE_P5 = new int[]{2130968940};
    public static int[] STYLEABLE_Q5 = new int[]{16843044, 16843045, 16843074, 2130969557, 2130969588, 2130969650, 2130969651, 2130969653, 2130969762, 2130969763, 2130969764, 2130969802, 2130969809, 2130969810};
    public static int[] STYLEABLE_R5 = new int[]{2130969833};
    public static int[] STYLEABLE_T5 = new int[]{16842754, 16842994, 16843087};
    public static int[] STYLEABLE_X5 = new int[]{2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969677, 2130969679, 2130969680, 2130969681};
    public static int[] STYLEABLE_Y5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969069, 2130969078, 2130969688, 2130969743};
    /**
     * A single-entry array, readable only at position 0.
     */
    public static int[] STYLEABLE_M6 = new int[]{2130969738};
    /**
     * One of the longest arrays in the class. Large indices such as INDEX_A7 = 65 need an array of
     * at least this kind of length, and using one with a shorter array reads past its end.
     */
    public static int[] STYLEABLE_O6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969007, 2130969093, 2130969094, 2130969095, 2130969096, 2130969103, 2130969104, 2130969105, 2130969106, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969466, 2130969467, 2130969468, 2130969483, 2130969484, 2130969485, 2130969542, 2130969545, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969644, 2130969645, 2130969646};
    public static int[] STYLEABLE_C7 = new int[]{16842804, 2130968993, 2130968994};
    public static int[] STYLEABLE_G7 = new int[]{16842927, 16843072, 2130968727, 2130968821, 2130968822, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130969283, 2130969285, 2130969351, 2130969371, 2130969417, 2130969418, 2130969481, 2130969639, 2130969641, 2130969642, 2130969775, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969786, 2130969787};
    public static int[] STYLEABLE_H7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968673};
    public static int[] STYLEABLE_I7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969811};
    public static int[] STYLEABLE_J7 = new int[]{16842960, 2130968662, 2130968876, 2130968877, 2130968976, 2130969190, 2130969406, 2130969457, 2130969615, 2130969812, 2130969814};
    public static int[] STYLEABLE_K7 = new int[]{2130968880, 2130969507, 2130969508, 2130969509, 2130969510};
    public static int[] STYLEABLE_L7 = new int[]{16842752, 16842970, 2130969443, 2130969446, 2130969753};
    public static int[] STYLEABLE_M7 = new int[]{16842964, 2130968673, 2130968674};
    /**
     * A single-entry array. Its one value is also the first entry of STYLEABLE_C1, STYLEABLE_D1,
     * STYLEABLE_F1, STYLEABLE_M2 and STYLEABLE_J4_ALT, so position 0 reads that same value in all
     * of them.
     */
    public static int[] STYLEABLE_N7 = new int[]{16842948};
    /**
     * The last initializer, and the final step of class initialization. Once it has run, every
     * field holds its written value until some code assigns a new one.
     */
    public static int[] STYLEABLE_O7 = new int[]{16842960, 16842994, 16842995};
}
