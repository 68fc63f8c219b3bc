/*
 * Holds a table of int identifiers as public static fields with no methods, so other code gets a
 * value just by reading a field such as ResourceIds3.title. None of the fields is final, so none
 * is a compile-time constant. Each read goes to this class at run time, the first read runs every
 * initializer in declaration order, and any code can reassign a field so that every later reader
 * sees the new value. There are two runs. The first is the resId series, resIdA through
 * resIdLowerZb, whose value order differs from its declaration order. The second is a name-sorted
 * run whose values rise with the names and lie above every value in the first run.
 */
package app.di2;

/** Generated resource identifiers. */
public abstract class ResourceIds3 {
  /**
   * The upper-case resId groups start here. Each group has a base field followed by suffixes 0 to
   * 9 and a. Only resIdA through resIdJ also have a b suffix, so those groups hold 13 fields and
   * resIdK through resIdZ hold 12. Inside a group, values climb with the suffix, for example
   * resIdA = 2131361923, resIdA0 = 2131362026 and resIdAb = 2131363461.
   */
  public static int resIdA = 2131361923;
  
  /**
   * Ranked by value, the first run is ordered by suffix and not by group. All base fields come
   * first, then all 0-suffix fields, and so on. So resIdA0 = 2131362026 lies above resIdZ =
   * 2131361979, even though resIdA0 is declared hundreds of lines before resIdZ.
   */
  public static int resIdA0 = 2131362026;
  
  public static int resIdA1 = 2131362134;
  
  public static int resIdA2 = 2131362231;
  
  public static int resIdA3 = 2131362350;
  
  public static int resIdA4 = 2131362511;
  
  public static int resIdA5 = 2131362631;
  
  public static int resIdA6 = 2131362787;
  
  public static int resIdA7 = 2131362942;
  
  public static int resIdA8 = 2131363059;
  
  public static int resIdA9 = 2131363187;
  
  /**
   * resIdAa = 2131363351 sits one above resIdLowerZa = 2131363350. In value order, each suffix's
   * resIdLower run ends just below the upper-case run for the same suffix.
   */
  public static int resIdAa = 2131363351;
  
  /**
   * resIdAb = 2131363461 follows resIdLowerZb = 2131363460 by one, which repeats the same
   * interleaving pattern seen at suffix a.
   */
  public static int resIdAb = 2131363461;
  
  /**
   * For a given suffix, each group's value sits above the one before it, but the steps are uneven.
   * resIdA = 2131361923 and resIdB = 2131361924, yet resIdD = 2131361926 and resIdE = 2131361928
   * skip 2131361927. So no value can be worked out by adding one to a neighbour.
   */
  public static int resIdB = 2131361924;
  
  public static int resIdB0 = 2131362029;
  
  public static int resIdB1 = 2131362138;
  
  public static int resIdB2 = 2131362235;
  
  public static int resIdB3 = 2131362352;
  
  public static int resIdB4 = 2131362516;
  
  public static int resIdB5 = 2131362632;
  
  public static int resIdB6 = 2131362788;
  
  public static int resIdB7 = 2131362943;
  
  public static int resIdB8 = 2131363060;
  
  public static int resIdB9 = 2131363188;
  
  public static int resIdBa = 2131363352;
  
  public static int resIdBb = 2131363462;
  
  /**
   * The gaps between groups change from suffix to suffix. resIdC = 2131361925 is one above resIdB,
   * but resIdC2 = 2131362240 is five above resIdB2 = 2131362235.
   */
  public static int resIdC = 2131361925;
  
  public static int resIdC0 = 2131362030;
  
  public static int resIdC1 = 2131362139;
  
  public static int resIdC2 = 2131362240;
  
  public static int resIdC3 = 2131362353;
  
  public static int resIdC4 = 2131362533;
  
  public static int resIdC5 = 2131362633;
  
  public static int resIdC6 = 2131362789;
  
  public static int resIdC7 = 2131362945;
  
  public static int resIdC8 = 2131363062;
  
  public static int resIdC9 = 2131363189;
  
  public static int resIdCa = 2131363353;
  
  public static int resIdCb = 2131363466;
  
  /**
   * resIdD5 = 2131362635 is two above resIdC5 = 2131362633. The gap at one suffix tells nothing
   * about the gap at another.
   */
  public static int resIdD = 2131361926;
  
  public static int resIdD0 = 2131362031;
  
  public static int resIdD1 = 2131362140;
  
  public static int resIdD2 = 2131362242;
  
  public static int resIdD3 = 2131362357;
  
  public static int resIdD4 = 2131362534;
  
  public static int resIdD5 = 2131362635;
  
  public static int resIdD6 = 2131362794;
  
  public static int resIdD7 = 2131362949;
  
  public static int resIdD8 = 2131363063;
  
  public static int resIdD9 = 2131363190;
  
  public static int resIdDa = 2131363357;
  
  public static int resIdDb = 2131363467;
  
  /**
   * resIdE = 2131361928, two above resIdD, while resIdE0 = 2131362034 is three above resIdD0 =
   * 2131362031.
   */
  public static int resIdE = 2131361928;
  
  public static int resIdE0 = 2131362034;
  
  public static int resIdE1 = 2131362141;
  
  public static int resIdE2 = 2131362244;
  
  public static int resIdE3 = 2131362362;
  
  public static int resIdE4 = 2131362535;
  
  public static int resIdE5 = 2131362637;
  
  public static int resIdE6 = 2131362795;
  
  public static int resIdE7 = 2131362951;
  
  public static int resIdE8 = 2131363065;
  
  public static int resIdE9 = 2131363192;
  
  public static int resIdEa = 2131363358;
  
  public static int resIdEb = 2131363468;
  
  /**
   * resIdF = 2131361930. Its group climbs through resIdF4 = 2131362538 to resIdFb = 2131363469,
   * matching the per-suffix climb of every other group.
   */
  public static int resIdF = 2131361930;
  
  public static int resIdF0 = 2131362040;
  
  public static int resIdF1 = 2131362142;
  
  public static int resIdF2 = 2131362246;
  
  public static int resIdF3 = 2131362365;
  
  public static int resIdF4 = 2131362538;
  
  public static int resIdF5 = 2131362642;
  
  public static int resIdF6 = 2131362796;
  
  public static int resIdF7 = 2131362953;
  
  public static int resIdF8 = 2131363067;
  
  public static int resIdF9 = 2131363196;
  
  public static int resIdFa = 2131363369;
  
  public static int resIdFb = 2131363469;
  
  /**
   * resIdG = 2131361936 is six above resIdF = 2131361930. Gaps in the base run are as irregular as
   * those at the higher suffixes.
   */
  public static int resIdG = 2131361936;
  
  public static int resIdG0 = 2131362041;
  
  public static int resIdG1 = 2131362143;
  
  public static int resIdG2 = 2131362248;
  
  public static int resIdG3 = 2131362366;
  
  public static int resIdG4 = 2131362539;
  
  public static int resIdG5 = 2131362650;
  
  public static int resIdG6 = 2131362803;
  
  public static int resIdG7 = 2131362957;
  
  public static int resIdG8 = 2131363070;
  
  public static int resIdG9 = 2131363205;
  
  public static int resIdGa = 2131363370;
  
  public static int resIdGb = 2131363476;
  
  /**
   * resIdH = 2131361937 is one above resIdG, but resIdH5 = 2131362657 is seven above resIdG5 =
   * 2131362650.
   */
  public static int resIdH = 2131361937;
  
  public static int resIdH0 = 2131362043;
  
  public static int resIdH1 = 2131362144;
  
  public static int resIdH2 = 2131362249;
  
  public static int resIdH3 = 2131362368;
  
  public static int resIdH4 = 2131362540;
  
  public static int resIdH5 = 2131362657;
  
  public static int resIdH6 = 2131362804;
  
  public static int resIdH7 = 2131362958;
  
  public static int resIdH8 = 2131363072;
  
  public static int resIdH9 = 2131363206;
  
  public static int resIdHa = 2131363371;
  
  public static int resIdHb = 2131363482;
  
  /**
   * The jump at suffix 6 is wide here: resIdI6 = 2131362832, while resIdH6 = 2131362804, a step of
   * 28.
   */
  public static int resIdI = 2131361939;
  
  public static int resIdI0 = 2131362044;
  
  public static int resIdI1 = 2131362149;
  
  public static int resIdI2 = 2131362250;
  
  public static int resIdI3 = 2131362369;
  
  public static int resIdI4 = 2131362541;
  
  public static int resIdI5 = 2131362659;
  
  public static int resIdI6 = 2131362832;
  
  public static int resIdI7 = 2131362959;
  
  public static int resIdI8 = 2131363073;
  
  public static int resIdI9 = 2131363207;
  
  public static int resIdIa = 2131363372;
  
  public static int resIdIb = 2131363484;
  
  /**
   * resIdJ = 2131361942. resIdJ is the last upper-case group that carries a b suffix.
   */
  public static int resIdJ = 2131361942;
  
  public static int resIdJ0 = 2131362045;
  
  public static int resIdJ1 = 2131362150;
  
  public static int resIdJ2 = 2131362253;
  
  public static int resIdJ3 = 2131362370;
  
  public static int resIdJ4 = 2131362542;
  
  public static int resIdJ5 = 2131362662;
  
  public static int resIdJ6 = 2131362835;
  
  public static int resIdJ7 = 2131362961;
  
  public static int resIdJ8 = 2131363076;
  
  public static int resIdJ9 = 2131363208;
  
  public static int resIdJa = 2131363374;
  
  /**
   * resIdJb = 2131363487 is the highest value anywhere in the first run. Every field in the second
   * run, starting at 2131363586, lies above it, so the two runs never share a value.
   */
  public static int resIdJb = 2131363487;
  
  /**
   * From resIdK onward the upper-case groups stop at suffix a and have 12 fields each. resIdK =
   * 2131361943 is one above resIdJ.
   */
  public static int resIdK = 2131361943;
  
  public static int resIdK0 = 2131362046;
  
  public static int resIdK1 = 2131362151;
  
  public static int resIdK2 = 2131362254;
  
  public static int resIdK3 = 2131362371;
  
  public static int resIdK4 = 2131362543;
  
  public static int resIdK5 = 2131362671;
  
  public static int resIdK6 = 2131362836;
  
  public static int resIdK7 = 2131362962;
  
  public static int resIdK8 = 2131363081;
  
  public static int resIdK9 = 2131363209;
  
  /**
   * resIdKa = 2131363375 ends its group. There is no resIdKb field, so code that names resIdKb
   * does not compile.
   */
  public static int resIdKa = 2131363375;
  
  /**
   * resIdL = 2131361946, three above resIdK, and its group ends at resIdLa = 2131363376, one above
   * resIdKa.
   */
  public static int resIdL = 2131361946;
  
  public static int resIdL0 = 2131362047;
  
  public static int resIdL1 = 2131362155;
  
  public static int resIdL2 = 2131362258;
  
  public static int resIdL3 = 2131362372;
  
  public static int resIdL4 = 2131362544;
  
  public static int resIdL5 = 2131362673;
  
  public static int resIdL6 = 2131362838;
  
  public static int resIdL7 = 2131362963;
  
  public static int resIdL8 = 2131363082;
  
  public static int resIdL9 = 2131363210;
  
  public static int resIdLa = 2131363376;
  
  /**
   * resIdM = 2131361952 is six above resIdL. resIdM6 = 2131362847 is nine above resIdL6 =
   * 2131362838.
   */
  public static int resIdM = 2131361952;
  
  public static int resIdM0 = 2131362048;
  
  public static int resIdM1 = 2131362156;
  
  public static int resIdM2 = 2131362261;
  
  public static int resIdM3 = 2131362373;
  
  public static int resIdM4 = 2131362545;
  
  public static int resIdM5 = 2131362674;
  
  public static int resIdM6 = 2131362847;
  
  public static int resIdM7 = 2131362964;
  
  public static int resIdM8 = 2131363085;
  
  public static int resIdM9 = 2131363211;
  
  public static int resIdMa = 2131363377;
  
  /**
   * resIdN = 2131361957 and resIdNa = 2131363378. At suffix a the upper-case groups rise mostly by
   * one or two each.
   */
  public static int resIdN = 2131361957;
  
  public static int resIdN0 = 2131362052;
  
  public static int resIdN1 = 2131362158;
  
  public static int resIdN2 = 2131362262;
  
  public static int resIdN3 = 2131362375;
  
  public static int resIdN4 = 2131362548;
  
  public static int resIdN5 = 2131362678;
  
  public static int resIdN6 = 2131362848;
  
  public static int resIdN7 = 2131362966;
  
  public static int resIdN8 = 2131363086;
  
  public static int resIdN9 = 2131363213;
  
  public static int resIdNa = 2131363378;
  
  /**
   * resIdO = 2131361958, just one above resIdN. resIdO5 = 2131362682 is four above resIdN5.
   */
  public static int resIdO = 2131361958;
  
  public static int resIdO0 = 2131362053;
  
  public static int resIdO1 = 2131362159;
  
  public static int resIdO2 = 2131362265;
  
  public static int resIdO3 = 2131362377;
  
  public static int resIdO4 = 2131362549;
  
  public static int resIdO5 = 2131362682;
  
  public static int resIdO6 = 2131362849;
  
  public static int resIdO7 = 2131362970;
  
  public static int resIdO8 = 2131363090;
  
  public static int resIdO9 = 2131363214;
  
  public static int resIdOa = 2131363380;
  
  /**
   * resIdP = 2131361959 is a different field from the field P in the second run, which holds
   * 2131363589. Reading one in place of the other compiles but yields a different id.
   */
  public static int resIdP = 2131361959;
  
  public static int resIdP0 = 2131362054;
  
  public static int resIdP1 = 2131362160;
  
  public static int resIdP2 = 2131362266;
  
  public static int resIdP3 = 2131362383;
  
  public static int resIdP4 = 2131362550;
  
  public static int resIdP5 = 2131362683;
  
  public static int resIdP6 = 2131362850;
  
  public static int resIdP7 = 2131362972;
  
  public static int resIdP8 = 2131363091;
  
  public static int resIdP9 = 2131363215;
  
  public static int resIdPa = 2131363382;
  
  /**
   * resIdQ = 2131361966 is seven above resIdP. resIdQ2 = 2131362274 is eight above resIdP2 =
   * 2131362266.
   */
  public static int resIdQ = 2131361966;
  
  public static int resIdQ0 = 2131362055;
  
  public static int resIdQ1 = 2131362161;
  
  public static int resIdQ2 = 2131362274;
  
  public static int resIdQ3 = 2131362388;
  
  public static int resIdQ4 = 2131362552;
  
  public static int resIdQ5 = 2131362685;
  
  public static int resIdQ6 = 2131362851;
  
  public static int resIdQ7 = 2131362973;
  
  public static int resIdQ8 = 2131363093;
  
  public static int resIdQ9 = 2131363225;
  
  public static int resIdQa = 2131363383;
  
  /**
   * resIdR = 2131361967 and resIdR9 = 2131363226, one above resIdQ9 = 2131363225.
   */
  public static int resIdR = 2131361967;
  
  public static int resIdR0 = 2131362056;
  
  public static int resIdR1 = 2131362162;
  
  public static int resIdR2 = 2131362276;
  
  public static int resIdR3 = 2131362391;
  
  public static int resIdR4 = 2131362553;
  
  public static int resIdR5 = 2131362687;
  
  public static int resIdR6 = 2131362854;
  
  public static int resIdR7 = 2131362974;
  
  public static int resIdR8 = 2131363096;
  
  public static int resIdR9 = 2131363226;
  
  public static int resIdRa = 2131363384;
  
  /**
   * resIdS = 2131361968. resIdS6 = 2131362862 is eight above resIdR6 = 2131362854.
   */
  public static int resIdS = 2131361968;
  
  public static int resIdS0 = 2131362057;
  
  public static int resIdS1 = 2131362163;
  
  public static int resIdS2 = 2131362277;
  
  public static int resIdS3 = 2131362392;
  
  public static int resIdS4 = 2131362557;
  
  public static int resIdS5 = 2131362689;
  
  public static int resIdS6 = 2131362862;
  
  public static int resIdS7 = 2131362976;
  
  public static int resIdS8 = 2131363097;
  
  public static int resIdS9 = 2131363231;
  
  public static int resIdSa = 2131363385;
  
  /**
   * resIdT = 2131361970. resIdT3 = 2131362396 is four above resIdS3 = 2131362392.
   */
  public static int resIdT = 2131361970;
  
  public static int resIdT0 = 2131362059;
  
  public static int resIdT1 = 2131362164;
  
  public static int resIdT2 = 2131362278;
  
  public static int resIdT3 = 2131362396;
  
  public static int resIdT4 = 2131362558;
  
  public static int resIdT5 = 2131362692;
  
  public static int resIdT6 = 2131362869;
  
  public static int resIdT7 = 2131362979;
  
  public static int resIdT8 = 2131363099;
  
  public static int resIdT9 = 2131363232;
  
  public static int resIdTa = 2131363386;
  
  /**
   * resIdU = 2131361971. resIdU4 = 2131362565 is eight above resIdT4 = 2131362558.
   */
  public static int resIdU = 2131361971;
  
  public static int resIdU0 = 2131362061;
  
  public static int resIdU1 = 2131362165;
  
  public static int resIdU2 = 2131362281;
  
  public static int resIdU3 = 2131362398;
  
  public static int resIdU4 = 2131362565;
  
  public static int resIdU5 = 2131362693;
  
  public static int resIdU6 = 2131362872;
  
  public static int resIdU7 = 2131362980;
  
  public static int resIdU8 = 2131363100;
  
  public static int resIdU9 = 2131363237;
  
  public static int resIdUa = 2131363387;
  
  /**
   * resIdV = 2131361972. resIdV9 = 2131363242 is five above resIdU9 = 2131363237.
   */
  public static int resIdV = 2131361972;
  
  public static int resIdV0 = 2131362062;
  
  public static int resIdV1 = 2131362166;
  
  public static int resIdV2 = 2131362282;
  
  public static int resIdV3 = 2131362401;
  
  public static int resIdV4 = 2131362569;
  
  public static int resIdV5 = 2131362696;
  
  public static int resIdV6 = 2131362874;
  
  public static int resIdV7 = 2131362981;
  
  public static int resIdV8 = 2131363103;
  
  public static int resIdV9 = 2131363242;
  
  public static int resIdVa = 2131363388;
  
  /**
   * resIdW = 2131361975. resIdWa = 2131363394 is six above resIdVa = 2131363388.
   */
  public static int resIdW = 2131361975;
  
  public static int resIdW0 = 2131362066;
  
  public static int resIdW1 = 2131362167;
  
  public static int resIdW2 = 2131362283;
  
  public static int resIdW3 = 2131362405;
  
  public static int resIdW4 = 2131362570;
  
  public static int resIdW5 = 2131362697;
  
  public static int resIdW6 = 2131362875;
  
  public static int resIdW7 = 2131362982;
  
  public static int resIdW8 = 2131363104;
  
  public static int resIdW9 = 2131363244;
  
  public static int resIdWa = 2131363394;
  
  /**
   * resIdX = 2131361977. resIdX7 = 2131362987 is five above resIdW7 = 2131362982.
   */
  public static int resIdX = 2131361977;
  
  public static int resIdX0 = 2131362067;
  
  public static int resIdX1 = 2131362169;
  
  public static int resIdX2 = 2131362286;
  
  public static int resIdX3 = 2131362407;
  
  public static int resIdX4 = 2131362571;
  
  public static int resIdX5 = 2131362699;
  
  public static int resIdX6 = 2131362876;
  
  public static int resIdX7 = 2131362987;
  
  public static int resIdX8 = 2131363105;
  
  public static int resIdX9 = 2131363245;
  
  public static int resIdXa = 2131363395;
  
  /**
   * resIdY = 2131361978, one below resIdZ, the top of the base run.
   */
  public static int resIdY = 2131361978;
  
  public static int resIdY0 = 2131362069;
  
  public static int resIdY1 = 2131362171;
  
  public static int resIdY2 = 2131362287;
  
  public static int resIdY3 = 2131362409;
  
  public static int resIdY4 = 2131362572;
  
  public static int resIdY5 = 2131362700;
  
  public static int resIdY6 = 2131362877;
  
  public static int resIdY7 = 2131362989;
  
  public static int resIdY8 = 2131363106;
  
  public static int resIdY9 = 2131363246;
  
  public static int resIdYa = 2131363396;
  
  /**
   * resIdZ = 2131361979 closes the base run. The next value above it in the whole class is
   * resIdLowerA0 = 2131361981, which shows how the resIdLower runs interleave with the upper-case
   * ones.
   */
  public static int resIdZ = 2131361979;
  
  public static int resIdZ0 = 2131362070;
  
  public static int resIdZ1 = 2131362172;
  
  public static int resIdZ2 = 2131362288;
  
  /**
   * resIdZ3 = 2131362466 is 57 above resIdY3 = 2131362409, the widest step between neighbouring
   * groups at suffix 3. It is one below resIdLowerA4 = 2131362467.
   */
  public static int resIdZ3 = 2131362466;
  
  public static int resIdZ4 = 2131362573;
  
  public static int resIdZ5 = 2131362701;
  
  public static int resIdZ6 = 2131362878;
  
  public static int resIdZ7 = 2131362991;
  
  public static int resIdZ8 = 2131363107;
  
  public static int resIdZ9 = 2131363253;
  
  /**
   * resIdZa = 2131363397 is the last upper-case field declared. Its value is two below
   * resIdLowerAb = 2131363399.
   */
  public static int resIdZa = 2131363397;
  
  /**
   * resIdLowerA = 2131361796 is the lowest value in the class. Every resIdLower group, from
   * resIdLowerA through resIdLowerZ, has all of suffixes 0 to 9, a and b, so each holds 13 fields.
   */
  public static int resIdLowerA = 2131361796;
  
  /**
   * resIdLowerA0 = 2131361981 starts the 0-suffix values and sits above resIdZ = 2131361979. For
   * each suffix, the resIdLower run comes right after the previous suffix's upper-case run.
   */
  public static int resIdLowerA0 = 2131361981;
  
  public static int resIdLowerA1 = 2131362071;
  
  public static int resIdLowerA2 = 2131362173;
  
  public static int resIdLowerA3 = 2131362289;
  
  public static int resIdLowerA4 = 2131362467;
  
  public static int resIdLowerA5 = 2131362575;
  
  public static int resIdLowerA6 = 2131362704;
  
  public static int resIdLowerA7 = 2131362889;
  
  public static int resIdLowerA8 = 2131362993;
  
  public static int resIdLowerA9 = 2131363108;
  
  public static int resIdLowerAa = 2131363256;
  
  /**
   * resIdLowerAb = 2131363399 opens the b-suffix values, two above resIdZa, the last a-suffix
   * upper-case value.
   */
  public static int resIdLowerAb = 2131363399;
  
  /**
   * resIdLowerB = 2131361807 is eleven above resIdLowerA. The base resIdLower run is spread more
   * thinly than the upper-case base run.
   */
  public static int resIdLowerB = 2131361807;
  
  public static int resIdLowerB0 = 2131361982;
  
  public static int resIdLowerB1 = 2131362072;
  
  public static int resIdLowerB2 = 2131362174;
  
  public static int resIdLowerB3 = 2131362290;
  
  public static int resIdLowerB4 = 2131362469;
  
  public static int resIdLowerB5 = 2131362577;
  
  public static int resIdLowerB6 = 2131362706;
  
  public static int resIdLowerB7 = 2131362890;
  
  public static int resIdLowerB8 = 2131363015;
  
  public static int resIdLowerB9 = 2131363113;
  
  public static int resIdLowerBa = 2131363276;
  
  public static int resIdLowerBb = 2131363402;
  
  /**
   * resIdLowerC = 2131361809. resIdLowerC7 = 2131362893 is three above resIdLowerB7 = 2131362890.
   */
  public static int resIdLowerC = 2131361809;
  
  public static int resIdLowerC0 = 2131361983;
  
  public static int resIdLowerC1 = 2131362073;
  
  public static int resIdLowerC2 = 2131362175;
  
  public static int resIdLowerC3 = 2131362291;
  
  public static int resIdLowerC4 = 2131362471;
  
  public static int resIdLowerC5 = 2131362578;
  
  public static int resIdLowerC6 = 2131362707;
  
  public static int resIdLowerC7 = 2131362893;
  
  public static int resIdLowerC8 = 2131363018;
  
  public static int resIdLowerC9 = 2131363121;
  
  public static int resIdLowerCa = 2131363277;
  
  public static int resIdLowerCb = 2131363403;
  
  /**
   * resIdLowerD = 2131361810, only one above resIdLowerC, while resIdLowerDa = 2131363281 is four
   * above resIdLowerCa.
   */
  public static int resIdLowerD = 2131361810;
  
  public static int resIdLowerD0 = 2131361984;
  
  public static int resIdLowerD1 = 2131362075;
  
  public static int resIdLowerD2 = 2131362177;
  
  public static int resIdLowerD3 = 2131362293;
  
  public static int resIdLowerD4 = 2131362474;
  
  public static int resIdLowerD5 = 2131362579;
  
  public static int resIdLowerD6 = 2131362709;
  
  public static int resIdLowerD7 = 2131362894;
  
  public static int resIdLowerD8 = 2131363020;
  
  public static int resIdLowerD9 = 2131363122;
  
  public static int resIdLowerDa = 2131363281;
  
  public static int resIdLowerDb = 2131363404;
  
  /**
   * resIdLowerE = 2131361845 is 35 above resIdLowerD = 2131361810, the widest step in the base
   * resIdLower run.
   */
  public static int resIdLowerE = 2131361845;
  
  public static int resIdLowerE0 = 2131361989;
  
  public static int resIdLowerE1 = 2131362078;
  
  public static int resIdLowerE2 = 2131362178;
  
  public static int resIdLowerE3 = 2131362295;
  
  public static int resIdLowerE4 = 2131362475;
  
  public static int resIdLowerE5 = 2131362582;
  
  public static int resIdLowerE6 = 2131362710;
  
  public static int resIdLowerE7 = 2131362895;
  
  public static int resIdLowerE8 = 2131363021;
  
  public static int resIdLowerE9 = 2131363123;
  
  public static int resIdLowerEa = 2131363286;
  
  public static int resIdLowerEb = 2131363416;
  
  /**
   * resIdLowerF = 2131361867, 22 above resIdLowerE. resIdLowerF0 = 2131361990 is one above
   * resIdLowerE0.
   */
  public static int resIdLowerF = 2131361867;
  
  public static int resIdLowerF0 = 2131361990;
  
  public static int resIdLowerF1 = 2131362080;
  
  public static int resIdLowerF2 = 2131362180;
  
  public static int resIdLowerF3 = 2131362296;
  
  public static int resIdLowerF4 = 2131362477;
  
  public static int resIdLowerF5 = 2131362584;
  
  public static int resIdLowerF6 = 2131362711;
  
  public static int resIdLowerF7 = 2131362896;
  
  public static int resIdLowerF8 = 2131363022;
  
  public static int resIdLowerF9 = 2131363124;
  
  public static int resIdLowerFa = 2131363288;
  
  public static int resIdLowerFb = 2131363417;
  
  /**
   * resIdLowerG = 2131361868. resIdLowerG0 = 2131361996 is six above resIdLowerF0.
   */
  public static int resIdLowerG = 2131361868;
  
  public static int resIdLowerG0 = 2131361996;
  
  public static int resIdLowerG1 = 2131362084;
  
  public static int resIdLowerG2 = 2131362182;
  
  public static int resIdLowerG3 = 2131362298;
  
  public static int resIdLowerG4 = 2131362480;
  
  public static int resIdLowerG5 = 2131362585;
  
  public static int resIdLowerG6 = 2131362713;
  
  public static int resIdLowerG7 = 2131362898;
  
  public static int resIdLowerG8 = 2131363024;
  
  public static int resIdLowerG9 = 2131363125;
  
  public static int resIdLowerGa = 2131363293;
  
  public static int resIdLowerGb = 2131363420;
  
  /**
   * resIdLowerH = 2131361869. resIdLowerHb = 2131363424 is four above resIdLowerGb.
   */
  public static int resIdLowerH = 2131361869;
  
  public static int resIdLowerH0 = 2131361999;
  
  public static int resIdLowerH1 = 2131362085;
  
  public static int resIdLowerH2 = 2131362183;
  
  public static int resIdLowerH3 = 2131362300;
  
  public static int resIdLowerH4 = 2131362481;
  
  public static int resIdLowerH5 = 2131362586;
  
  public static int resIdLowerH6 = 2131362714;
  
  public static int resIdLowerH7 = 2131362899;
  
  public static int resIdLowerH8 = 2131363025;
  
  public static int resIdLowerH9 = 2131363127;
  
  public static int resIdLowerHa = 2131363294;
  
  public static int resIdLowerHb = 2131363424;
  
  /**
   * resIdLowerI = 2131361870. resIdLowerI9 = 2131363139 is twelve above resIdLowerH9 = 2131363127.
   */
  public static int resIdLowerI = 2131361870;
  
  public static int resIdLowerI0 = 2131362000;
  
  public static int resIdLowerI1 = 2131362087;
  
  public static int resIdLowerI2 = 2131362185;
  
  public static int resIdLowerI3 = 2131362301;
  
  public static int resIdLowerI4 = 2131362482;
  
  public static int resIdLowerI5 = 2131362589;
  
  public static int resIdLowerI6 = 2131362716;
  
  public static int resIdLowerI7 = 2131362900;
  
  public static int resIdLowerI8 = 2131363027;
  
  public static int resIdLowerI9 = 2131363139;
  
  public static int resIdLowerIa = 2131363295;
  
  public static int resIdLowerIb = 2131363425;
  
  /**
   * resIdLowerJ = 2131361871. resIdLowerJ3 = 2131362309 is eight above resIdLowerI3 = 2131362301.
   */
  public static int resIdLowerJ = 2131361871;
  
  public static int resIdLowerJ0 = 2131362002;
  
  public static int resIdLowerJ1 = 2131362088;
  
  public static int resIdLowerJ2 = 2131362187;
  
  public static int resIdLowerJ3 = 2131362309;
  
  public static int resIdLowerJ4 = 2131362484;
  
  public static int resIdLowerJ5 = 2131362592;
  
  public static int resIdLowerJ6 = 2131362717;
  
  public static int resIdLowerJ7 = 2131362901;
  
  public static int resIdLowerJ8 = 2131363028;
  
  public static int resIdLowerJ9 = 2131363144;
  
  public static int resIdLowerJa = 2131363299;
  
  public static int resIdLowerJb = 2131363426;
  
  /**
   * resIdLowerK = 2131361872, unlike resIdK, still has a b field: resIdLowerKb = 2131363428.
   */
  public static int resIdLowerK = 2131361872;
  
  public static int resIdLowerK0 = 2131362003;
  
  public static int resIdLowerK1 = 2131362092;
  
  public static int resIdLowerK2 = 2131362188;
  
  public static int resIdLowerK3 = 2131362315;
  
  public static int resIdLowerK4 = 2131362485;
  
  public static int resIdLowerK5 = 2131362593;
  
  public static int resIdLowerK6 = 2131362718;
  
  public static int resIdLowerK7 = 2131362902;
  
  public static int resIdLowerK8 = 2131363029;
  
  public static int resIdLowerK9 = 2131363149;
  
  public static int resIdLowerKa = 2131363301;
  
  public static int resIdLowerKb = 2131363428;
  
  /**
   * resIdLowerL = 2131361873. resIdLowerL7 = 2131362914 is twelve above resIdLowerK7 = 2131362902.
   */
  public static int resIdLowerL = 2131361873;
  
  public static int resIdLowerL0 = 2131362006;
  
  public static int resIdLowerL1 = 2131362099;
  
  public static int resIdLowerL2 = 2131362194;
  
  public static int resIdLowerL3 = 2131362320;
  
  public static int resIdLowerL4 = 2131362487;
  
  public static int resIdLowerL5 = 2131362594;
  
  public static int resIdLowerL6 = 2131362719;
  
  public static int resIdLowerL7 = 2131362914;
  
  public static int resIdLowerL8 = 2131363030;
  
  public static int resIdLowerL9 = 2131363154;
  
  public static int resIdLowerLa = 2131363304;
  
  public static int resIdLowerLb = 2131363431;
  
  /**
   * resIdLowerM = 2131361877. resIdLowerM4 = 2131362491 is four above resIdLowerL4.
   */
  public static int resIdLowerM = 2131361877;
  
  public static int resIdLowerM0 = 2131362007;
  
  public static int resIdLowerM1 = 2131362100;
  
  public static int resIdLowerM2 = 2131362198;
  
  public static int resIdLowerM3 = 2131362321;
  
  public static int resIdLowerM4 = 2131362491;
  
  public static int resIdLowerM5 = 2131362595;
  
  public static int resIdLowerM6 = 2131362721;
  
  public static int resIdLowerM7 = 2131362916;
  
  public static int resIdLowerM8 = 2131363031;
  
  public static int resIdLowerM9 = 2131363155;
  
  public static int resIdLowerMa = 2131363306;
  
  public static int resIdLowerMb = 2131363432;
  
  /**
   * resIdLowerN = 2131361883. resIdLowerNa = 2131363321 is fifteen above resIdLowerMa =
   * 2131363306.
   */
  public static int resIdLowerN = 2131361883;
  
  public static int resIdLowerN0 = 2131362008;
  
  public static int resIdLowerN1 = 2131362101;
  
  public static int resIdLowerN2 = 2131362199;
  
  public static int resIdLowerN3 = 2131362322;
  
  public static int resIdLowerN4 = 2131362492;
  
  public static int resIdLowerN5 = 2131362596;
  
  public static int resIdLowerN6 = 2131362722;
  
  public static int resIdLowerN7 = 2131362917;
  
  public static int resIdLowerN8 = 2131363033;
  
  public static int resIdLowerN9 = 2131363157;
  
  public static int resIdLowerNa = 2131363321;
  
  public static int resIdLowerNb = 2131363433;
  
  /**
   * resIdLowerO = 2131361885. resIdLowerO5 = 2131362602 is six above resIdLowerN5.
   */
  public static int resIdLowerO = 2131361885;
  
  public static int resIdLowerO0 = 2131362009;
  
  public static int resIdLowerO1 = 2131362102;
  
  public static int resIdLowerO2 = 2131362202;
  
  public static int resIdLowerO3 = 2131362323;
  
  public static int resIdLowerO4 = 2131362494;
  
  public static int resIdLowerO5 = 2131362602;
  
  public static int resIdLowerO6 = 2131362723;
  
  public static int resIdLowerO7 = 2131362921;
  
  public static int resIdLowerO8 = 2131363034;
  
  public static int resIdLowerO9 = 2131363159;
  
  public static int resIdLowerOa = 2131363322;
  
  public static int resIdLowerOb = 2131363434;
  
  /**
   * resIdLowerP = 2131361886. resIdLowerP2 = 2131362207 is five above resIdLowerO2.
   */
  public static int resIdLowerP = 2131361886;
  
  public static int resIdLowerP0 = 2131362010;
  
  public static int resIdLowerP1 = 2131362103;
  
  public static int resIdLowerP2 = 2131362207;
  
  public static int resIdLowerP3 = 2131362327;
  
  public static int resIdLowerP4 = 2131362498;
  
  public static int resIdLowerP5 = 2131362605;
  
  public static int resIdLowerP6 = 2131362724;
  
  public static int resIdLowerP7 = 2131362922;
  
  public static int resIdLowerP8 = 2131363038;
  
  public static int resIdLowerP9 = 2131363161;
  
  public static int resIdLowerPa = 2131363326;
  
  public static int resIdLowerPb = 2131363437;
  
  /**
   * resIdLowerQ = 2131361888. resIdLowerQ6 = 2131362771 is 47 above resIdLowerP6 = 2131362724.
   */
  public static int resIdLowerQ = 2131361888;
  
  public static int resIdLowerQ0 = 2131362011;
  
  public static int resIdLowerQ1 = 2131362104;
  
  public static int resIdLowerQ2 = 2131362209;
  
  public static int resIdLowerQ3 = 2131362328;
  
  public static int resIdLowerQ4 = 2131362499;
  
  public static int resIdLowerQ5 = 2131362606;
  
  public static int resIdLowerQ6 = 2131362771;
  
  public static int resIdLowerQ7 = 2131362927;
  
  public static int resIdLowerQ8 = 2131363039;
  
  public static int resIdLowerQ9 = 2131363162;
  
  public static int resIdLowerQa = 2131363327;
  
  public static int resIdLowerQb = 2131363440;
  
  /**
   * resIdLowerR = 2131361889. resIdLowerR2 = 2131362211 is two above resIdLowerQ2.
   */
  public static int resIdLowerR = 2131361889;
  
  public static int resIdLowerR0 = 2131362012;
  
  public static int resIdLowerR1 = 2131362105;
  
  public static int resIdLowerR2 = 2131362211;
  
  public static int resIdLowerR3 = 2131362329;
  
  public static int resIdLowerR4 = 2131362500;
  
  public static int resIdLowerR5 = 2131362607;
  
  public static int resIdLowerR6 = 2131362772;
  
  public static int resIdLowerR7 = 2131362929;
  
  public static int resIdLowerR8 = 2131363040;
  
  public static int resIdLowerR9 = 2131363163;
  
  public static int resIdLowerRa = 2131363328;
  
  public static int resIdLowerRb = 2131363441;
  
  /**
   * resIdLowerS = 2131361892. resIdLowerS1 = 2131362118 is 13 above resIdLowerR1 = 2131362105.
   */
  public static int resIdLowerS = 2131361892;
  
  public static int resIdLowerS0 = 2131362013;
  
  public static int resIdLowerS1 = 2131362118;
  
  public static int resIdLowerS2 = 2131362212;
  
  public static int resIdLowerS3 = 2131362330;
  
  public static int resIdLowerS4 = 2131362501;
  
  public static int resIdLowerS5 = 2131362616;
  
  public static int resIdLowerS6 = 2131362774;
  
  public static int resIdLowerS7 = 2131362931;
  
  public static int resIdLowerS8 = 2131363046;
  
  public static int resIdLowerS9 = 2131363171;
  
  public static int resIdLowerSa = 2131363330;
  
  public static int resIdLowerSb = 2131363442;
  
  /**
   * resIdLowerT = 2131361893. resIdLowerT9 = 2131363176 is five above resIdLowerS9.
   */
  public static int resIdLowerT = 2131361893;
  
  public static int resIdLowerT0 = 2131362014;
  
  public static int resIdLowerT1 = 2131362123;
  
  public static int resIdLowerT2 = 2131362213;
  
  public static int resIdLowerT3 = 2131362331;
  
  public static int resIdLowerT4 = 2131362502;
  
  public static int resIdLowerT5 = 2131362617;
  
  public static int resIdLowerT6 = 2131362776;
  
  public static int resIdLowerT7 = 2131362932;
  
  public static int resIdLowerT8 = 2131363047;
  
  public static int resIdLowerT9 = 2131363176;
  
  public static int resIdLowerTa = 2131363331;
  
  public static int resIdLowerTb = 2131363443;
  
  /**
   * resIdLowerU = 2131361900. resIdLowerU5 = 2131362621 is four above resIdLowerT5.
   */
  public static int resIdLowerU = 2131361900;
  
  public static int resIdLowerU0 = 2131362015;
  
  public static int resIdLowerU1 = 2131362125;
  
  public static int resIdLowerU2 = 2131362215;
  
  public static int resIdLowerU3 = 2131362332;
  
  public static int resIdLowerU4 = 2131362503;
  
  public static int resIdLowerU5 = 2131362621;
  
  public static int resIdLowerU6 = 2131362777;
  
  public static int resIdLowerU7 = 2131362933;
  
  public static int resIdLowerU8 = 2131363048;
  
  public static int resIdLowerU9 = 2131363177;
  
  public static int resIdLowerUa = 2131363332;
  
  public static int resIdLowerUb = 2131363446;
  
  /**
   * resIdLowerV = 2131361906. resIdLowerVb = 2131363453 is seven above resIdLowerUb.
   */
  public static int resIdLowerV = 2131361906;
  
  public static int resIdLowerV0 = 2131362016;
  
  public static int resIdLowerV1 = 2131362126;
  
  public static int resIdLowerV2 = 2131362216;
  
  public static int resIdLowerV3 = 2131362333;
  
  public static int resIdLowerV4 = 2131362505;
  
  public static int resIdLowerV5 = 2131362622;
  
  public static int resIdLowerV6 = 2131362778;
  
  public static int resIdLowerV7 = 2131362935;
  
  public static int resIdLowerV8 = 2131363049;
  
  public static int resIdLowerV9 = 2131363178;
  
  public static int resIdLowerVa = 2131363333;
  
  public static int resIdLowerVb = 2131363453;
  
  /**
   * resIdLowerW = 2131361907. resIdLowerW3 = 2131362346 is 13 above resIdLowerV3 = 2131362333.
   */
  public static int resIdLowerW = 2131361907;
  
  public static int resIdLowerW0 = 2131362017;
  
  public static int resIdLowerW1 = 2131362130;
  
  public static int resIdLowerW2 = 2131362218;
  
  public static int resIdLowerW3 = 2131362346;
  
  public static int resIdLowerW4 = 2131362507;
  
  public static int resIdLowerW5 = 2131362625;
  
  public static int resIdLowerW6 = 2131362779;
  
  public static int resIdLowerW7 = 2131362936;
  
  public static int resIdLowerW8 = 2131363050;
  
  public static int resIdLowerW9 = 2131363182;
  
  public static int resIdLowerWa = 2131363339;
  
  public static int resIdLowerWb = 2131363456;
  
  /**
   * resIdLowerX = 2131361910. resIdLowerXa = 2131363347 is eight above resIdLowerWa.
   */
  public static int resIdLowerX = 2131361910;
  
  public static int resIdLowerX0 = 2131362020;
  
  public static int resIdLowerX1 = 2131362131;
  
  public static int resIdLowerX2 = 2131362219;
  
  public static int resIdLowerX3 = 2131362347;
  
  public static int resIdLowerX4 = 2131362508;
  
  public static int resIdLowerX5 = 2131362628;
  
  public static int resIdLowerX6 = 2131362780;
  
  public static int resIdLowerX7 = 2131362937;
  
  public static int resIdLowerX8 = 2131363054;
  
  public static int resIdLowerX9 = 2131363183;
  
  public static int resIdLowerXa = 2131363347;
  
  public static int resIdLowerXb = 2131363457;
  
  /**
   * resIdLowerY = 2131361921, eleven above resIdLowerX.
   */
  public static int resIdLowerY = 2131361921;
  
  public static int resIdLowerY0 = 2131362021;
  
  public static int resIdLowerY1 = 2131362132;
  
  public static int resIdLowerY2 = 2131362220;
  
  public static int resIdLowerY3 = 2131362348;
  
  public static int resIdLowerY4 = 2131362509;
  
  public static int resIdLowerY5 = 2131362629;
  
  public static int resIdLowerY6 = 2131362781;
  
  public static int resIdLowerY7 = 2131362940;
  
  public static int resIdLowerY8 = 2131363055;
  
  public static int resIdLowerY9 = 2131363184;
  
  public static int resIdLowerYa = 2131363349;
  
  public static int resIdLowerYb = 2131363458;
  
  /**
   * resIdLowerZ = 2131361922 is one below resIdA = 2131361923. The base resIdLower run ends
   * exactly where the upper-case base run begins.
   */
  public static int resIdLowerZ = 2131361922;
  
  public static int resIdLowerZ0 = 2131362022;
  
  public static int resIdLowerZ1 = 2131362133;
  
  public static int resIdLowerZ2 = 2131362229;
  
  public static int resIdLowerZ3 = 2131362349;
  
  public static int resIdLowerZ4 = 2131362510;
  
  public static int resIdLowerZ5 = 2131362630;
  
  public static int resIdLowerZ6 = 2131362784;
  
  public static int resIdLowerZ7 = 2131362941;
  
  public static int resIdLowerZ8 = 2131363057;
  
  public static int resIdLowerZ9 = 2131363186;
  
  /**
   * resIdLowerZa = 2131363350 is one below resIdAa = 2131363351, the same hand-off as at the base
   * and b suffixes.
   */
  public static int resIdLowerZa = 2131363350;
  
  /**
   * resIdLowerZb = 2131363460 is the last field of the first run, one below resIdAb = 2131363461.
   */
  public static int resIdLowerZb = 2131363460;

  // Fields the code reads by name; each value is pinned to its resource in res/values/public.xml.
  public static int E4 = 2131363586;
  /**
   * The second run is declared in character-code order of the names. Digits sort before letters,
   * upper case before lower case, and underscore after upper case but before lower case. Values
   * rise in that same order, for example E4 = 2131363586 and then Na = 2131363588. The run is not
   * contiguous, since 2131363587 belongs to no field, so the next free integer cannot be assumed
   * when adding an entry.
   */
  public static int Na = 2131363588;
  /**
   * P = 2131363589 is distinct from resIdP = 2131361959 in the first run.
   */
  public static int P = 2131363589;
  public static int Q9 = 2131363590;
  public static int S6 = 2131363591;
  public static int T1 = 2131363592;
  public static int V1 = 2131363593;
  public static int W0 = 2131363594;
  public static int W1 = 2131363595;
  public static int Y0 = 2131363596;
  public static int Y9 = 2131363597;
  public static int Z0 = 2131363598;
  public static int Z1 = 2131363599;
  /**
   * a4 = 2131363600 and a6 = 2131363601 come before actionButton because digits sort before
   * letters.
   */
  public static int a4 = 2131363600;
  public static int a6 = 2131363601;
  public static int actionButton = 2131363602;
  public static int actionLayout = 2131363603;
  /**
   * address = 2131363613 is ten above actionLayout = 2131363603. Wide gaps like this recur
   * throughout the run.
   */
  public static int address = 2131363613;
  public static int addressLabel = 2131363614;
  public static int airportFlatRateDivider = 2131363615;
  public static int airportFlatRateHeaderLayout = 2131363616;
  public static int airportFlatRateLabel = 2131363617;
  public static int airportFlatRateLayout = 2131363618;
  public static int airportFlatRateNote = 2131363619;
  public static int alertBarIcon = 2131363620;
  public static int amountGuide = 2131363623;
  public static int animationView = 2131363625;
  public static int appBar = 2131363626;
  public static int appBarLayout = 2131363628;
  /**
   * app_bar = 2131363629 follows appBarLayout = 2131363628 because underscore sorts after B. It is
   * a separate field from appBar and resIdAppBar, and all three hold different values.
   */
  public static int app_bar = 2131363629;
  public static int backButton = 2131363630;
  public static int backgroundImage = 2131363631;
  public static int backgroundView = 2131363632;
  public static int badgeText = 2131363634;
  public static int bannerButton = 2131363635;
  public static int bannerImage = 2131363636;
  public static int bannerLayout = 2131363637;
  public static int bannerMessage = 2131363638;
  public static int bannerText = 2131363639;
  public static int bannerTitle = 2131363640;
  public static int barrier = 2131363641;
  public static int bottomButton = 2131363643;
  public static int bottomContainer = 2131363644;
  public static int bottomDivider = 2131363645;
  public static int bottomLayout = 2131363646;
  public static int bottomMessage = 2131363647;
  public static int bottomSpace = 2131363648;
  public static int braneMexCardImage = 2131363650;
  public static int braneMexCardLabel = 2131363651;
  /**
   * btn_cancel = 2131363654 through btn_register = 2131363657 are consecutive values, matching
   * their adjacent names.
   */
  public static int btn_cancel = 2131363654;
  public static int btn_edit = 2131363655;
  public static int btn_ok = 2131363656;
  public static int btn_register = 2131363657;
  public static int businessAccount = 2131363658;
  public static int businessAccountFooter = 2131363659;
  public static int buttonLayout = 2131363661;
  public static int button_panel = 2131363666;
  /**
   * c4 = 2131363667 falls between button_panel = 2131363666 and callContainer = 2131363668, in
   * line with the ordering of digits before letters.
   */
  public static int c4 = 2131363667;
  public static int callContainer = 2131363668;
  public static int callNote = 2131363669;
  public static int cancelButton = 2131363670;
  public static int cancellationTitle = 2131363671;
  public static int captionDivider = 2131363672;
  public static int captionIcon = 2131363673;
  public static int captionText = 2131363674;
  public static int card = 2131363677;
  public static int cardBottomView = 2131363678;
  public static int cardFrame = 2131363679;
  public static int cardImage = 2131363680;
  public static int cardLayout = 2131363681;
  public static int cardListBottom = 2131363682;
  public static int cardNumberTitle = 2131363683;
  public static int cardTopView = 2131363687;
  public static int cash_radio = 2131363688;
  public static int centerImage = 2131363689;
  public static int confirmButton = 2131363693;
  public static int container = 2131363695;
  public static int content = 2131363698;
  public static int contentBody = 2131363699;
  public static int contentContainer = 2131363700;
  public static int contentFrame = 2131363701;
  public static int contentLayout = 2131363702;
  public static int contentList = 2131363703;
  public static int contentNoteText = 2131363704;
  public static int contentSubtitleText = 2131363705;
  public static int contentTitle = 2131363706;
  public static int contentTitleText = 2131363707;
  public static int contentWebView = 2131363709;
  /**
   * content_layout = 2131363710 and contentLayout = 2131363702 differ only in case and underscore,
   * yet they are distinct fields. Using one for the other compiles but gives a different id.
   */
  public static int content_layout = 2131363710;
  public static int coupon = 2131363712;
  public static int couponCodeLabel = 2131363713;
  public static int couponExpiry = 2131363714;
  public static int couponValue = 2131363715;
  public static int credit_card_layout = 2131363717;
  public static int dark_toolbar_destination = 2131363725;
  public static int decorImage = 2131363728;
  public static int descriptionText = 2131363730;
  public static int detail = 2131363732;
  public static int detailIcon = 2131363733;
  public static int detailLayout = 2131363734;
  public static int detailText = 2131363735;
  public static int dialogButton = 2131363736;
  public static int dialogDivider = 2131363739;
  public static int dialogImage = 2131363740;
  public static int dialogMessage = 2131363741;
  public static int dialogMessageText = 2131363742;
  public static int dialogPrimaryButton = 2131363743;
  public static int dialogPrimaryButtonLayout = 2131363744;
  public static int dialogSecondaryButton = 2131363745;
  public static int dialogSecondaryButtonLayout = 2131363746;
  public static int dialogSubtitle = 2131363747;
  public static int dialogTitle = 2131363749;
  public static int dialogTitleText = 2131363750;
  /**
   * dialog_divider = 2131363751 is distinct from dialogDivider = 2131363739, and the same holds
   * for dialog_message and dialog_title against their camel-case neighbours.
   */
  public static int dialog_divider = 2131363751;
  public static int dialog_message = 2131363752;
  public static int dialog_title = 2131363753;
  public static int discountForDisabledLabel = 2131363756;
  public static int discountTitle = 2131363757;
  public static int dispatchModePagerLayout = 2131363758;
  public static int dispatchModeScrollHost = 2131363759;
  public static int distanceDiscountLabel = 2131363760;
  public static int divider = 2131363761;
  public static int dividerView = 2131363762;
  public static int email = 2131363763;
  public static int emailLabel = 2131363764;
  public static int emailLayout = 2131363765;
  public static int emptyText = 2131363766;
  public static int endSection = 2131363769;
  public static int expiry = 2131363779;
  public static int expiryTitle = 2131363781;
  public static int fareTypeIconFirst = 2131363790;
  public static int fareTypeIconSecond = 2131363791;
  public static int fareTypeTitleFirst = 2131363792;
  public static int fareTypeTitleSecond = 2131363793;
  public static int feeInfoIcon = 2131363801;
  public static int feeLabelText = 2131363802;
  public static int feeLayout = 2131363803;
  public static int feeNoteText = 2131363804;
  public static int fifthItemIcon = 2131363806;
  public static int fifthItemLayout = 2131363807;
  public static int fifthItemText = 2131363808;
  public static int filterOptionsLayout = 2131363809;
  /**
   * filterRange1Label to filterRange4Label take four consecutive values, 2131363810 to 2131363813.
   */
  public static int filterRange1Label = 2131363810;
  public static int filterRange2Label = 2131363811;
  public static int filterRange3Label = 2131363812;
  public static int filterRange4Label = 2131363813;
  public static int firstButton = 2131363818;
  public static int firstDivider = 2131363819;
  public static int firstEffectAnimation = 2131363820;
  public static int firstItemIcon = 2131363821;
  public static int firstItemLayout = 2131363822;
  public static int firstNoticeBarrier = 2131363823;
  public static int firstNoticeDescription = 2131363824;
  public static int firstNoticeIcon = 2131363825;
  public static int firstNoticeLayout = 2131363826;
  public static int firstNoticeTitle = 2131363827;
  public static int firstSectionDetail = 2131363828;
  public static int firstSectionLayout = 2131363829;
  public static int firstSectionTitle = 2131363830;
  public static int firstText = 2131363831;
  /**
   * first_button = 2131363832 and firstButton = 2131363818 are separate fields with separate
   * values.
   */
  public static int first_button = 2131363832;
  public static int footerContainer = 2131363833;
  public static int footerGuide = 2131363834;
  public static int footerIcon = 2131363835;
  public static int footerLayout = 2131363836;
  public static int footerNote = 2131363837;
  public static int footerText = 2131363838;
  public static int footerTitle = 2131363839;
  public static int formLayout = 2131363841;
  public static int fourthItemLayout = 2131363842;
  public static int fourthItemText = 2131363843;
  public static int fragmentContainer = 2131363844;
  /**
   * fragment_container = 2131363846 is one of three similar names, together with fragmentContainer
   * = 2131363844 and resIdFragmentContainer = 2131364085, each holding its own value.
   */
  public static int fragment_container = 2131363846;
  public static int frameContainer = 2131363849;
  public static int getPlaceButton = 2131363857;
  public static int guideline = 2131363859;
  /**
   * guideline25 = 2131363860 directly follows guideline = 2131363859 because a name that extends
   * another sorts immediately after it.
   */
  public static int guideline25 = 2131363860;
  public static int guideline26 = 2131363861;
  public static int guideline27 = 2131363862;
  public static int h4 = 2131363863;
  public static int headerBarrier = 2131363864;
  public static int headerContainer = 2131363865;
  public static int headerDescription = 2131363866;
  public static int headerIcon = 2131363867;
  public static int headerImage = 2131363868;
  public static int headerLayout = 2131363869;
  public static int headerSubtitle = 2131363870;
  public static int headerText = 2131363871;
  public static int headerTitle = 2131363872;
  public static int header_container = 2131363873;
  public static int header_layout = 2131363874;
  public static int icon = 2131363879;
  public static int iconImage = 2131363880;
  /**
   * icon_image = 2131363881 is distinct from iconImage = 2131363880, so a typo between them still
   * compiles.
   */
  public static int icon_image = 2131363881;
  public static int imageButtonsImage = 2131363882;
  public static int imageButtonsPrimaryButton = 2131363883;
  public static int imageButtonsSecondaryButton = 2131363884;
  public static int imageButtonsText = 2131363885;
  public static int imageView = 2131363888;
  public static int imageView3 = 2131363889;
  public static int infoIcon = 2131363890;
  public static int infoLayout = 2131363891;
  public static int infoText = 2131363892;
  public static int innerContainer = 2131363893;
  public static int inputContainer = 2131363894;
  public static int inputContent = 2131363895;
  public static int inputLayout = 2131363896;
  public static int inputOverlay = 2131363897;
  public static int inputScroll = 2131363898;
  public static int itemCaptionText = 2131363899;
  public static int itemDivider = 2131363900;
  public static int itemIcon = 2131363901;
  public static int itemInfoImage = 2131363903;
  public static int itemText = 2131363906;
  public static int item_icon = 2131363909;
  public static int item_subtitle = 2131363910;
  public static int item_title = 2131363912;
  public static int labelIcon = 2131363913;
  public static int labelText = 2131363914;
  public static int last_button = 2131363919;
  public static int leadingIcon = 2131363920;
  public static int leftImage = 2131363921;
  public static int linkBusinessAccount = 2131363923;
  public static int linkContainer = 2131363924;
  public static int listHeader = 2131363926;
  public static int listRecycler = 2131363927;
  public static int listTitle = 2131363932;
  public static int list_layout = 2131363934;
  public static int list_res = 2131363935;
  public static int loadingView = 2131363936;
  public static int mainAnimation = 2131363937;
  public static int mainContainer = 2131363938;
  public static int mapContainer = 2131363939;
  public static int mapGestureDetector = 2131363940;
  public static int menu = 2131363942;
  public static int menuButton = 2131363943;
  public static int menuContentImage = 2131363944;
  public static int menuContentLayout = 2131363945;
  public static int menuHeaderArrow = 2131363946;
  public static int menuHeaderIcon = 2131363947;
  public static int menuHeaderLayout = 2131363948;
  public static int menuHeaderText = 2131363949;
  public static int menuScrollView = 2131363950;
  public static int menuTitleIcon = 2131363952;
  public static int menuTitleText = 2131363953;
  public static int menu_destination = 2131363954;
  public static int messageContentLayout = 2131363956;
  public static int messageLayout = 2131363957;
  public static int messageTabLayout = 2131363958;
  public static int messageText = 2131363959;
  public static int messageViewPager = 2131363960;
  public static int meterFrame = 2131363962;
  public static int meterList = 2131363963;
  public static int meterTitle = 2131363964;
  public static int middleIcon = 2131363965;
  public static int middleLayout = 2131363966;
  public static int midnightPriceHeaderLayout = 2131363967;
  public static int midnightPriceLabel = 2131363968;
  public static int midnightPriceLayout = 2131363969;
  public static int monthPicker = 2131363970;
  public static int name = 2131363971;
  public static int nameTitle = 2131363973;
  public static int nav_host_fragment = 2131363974;
  public static int navigator = 2131363978;
  public static int negativeButton = 2131363979;
  public static int noteBarrier = 2131363984;
  public static int noteIcon = 2131363986;
  public static int noteText = 2131363987;
  public static int noteTitle = 2131363988;
  public static int ok = 2131363990;
  public static int optionContainer = 2131363991;
  public static int orderPanelDivider = 2131363992;
  public static int orderPanelInnerLayout = 2131363993;
  public static int orderPanelLayout = 2131363994;
  /**
   * overlayImage = 2131364002 is eight above orderPanelLayout = 2131363994. Nothing in the run
   * fills the gap between them.
   */
  public static int overlayImage = 2131364002;
  public static int overlayView = 2131364003;
  public static int p5 = 2131364004;
  public static int p6 = 2131364005;
  public static int pagerHost = 2131364006;
  public static int pairLabel = 2131364007;
  public static int pairLayout = 2131364008;
  public static int passwordLabel = 2131364009;
  public static int passwordLayout = 2131364010;
  /**
   * pickerLayout = 2131364025 is fifteen above passwordLayout = 2131364010.
   */
  public static int pickerLayout = 2131364025;
  public static int pickupFeeDivider = 2131364026;
  public static int pickupFeeHeaderLayout = 2131364027;
  public static int pickupFeeLabel = 2131364028;
  public static int pickupFeeLayout = 2131364029;
  public static int placeJpzone = 2131364030;
  public static int point_layout = 2131364034;
  public static int positiveButton = 2131364035;
  public static int predeterminedFrame = 2131364037;
  public static int predeterminedList = 2131364038;
  public static int predeterminedTitle = 2131364039;
  public static int priceHeaderLayout = 2131364040;
  public static int priceHeaderText = 2131364041;
  public static int priceListLayout = 2131364042;
  public static int primaryActionButton = 2131364043;
  public static int primaryButton = 2131364044;
  public static int prizeBottomDivider = 2131364045;
  public static int prizeCaption = 2131364046;
  public static int prizeLoading = 2131364047;
  public static int prizeNote = 2131364048;
  public static int prizePointsLabel = 2131364049;
  public static int prizeScroll = 2131364050;
  public static int prizeWebView = 2131364051;
  public static int profile_container = 2131364052;
  public static int progressbar = 2131364053;
  public static int q3 = 2131364054;
  public static int r3 = 2131364058;
  public static int r6 = 2131364059;
  public static int ra = 2131364060;
  public static int ratingLabel = 2131364063;
  public static int ratingValue = 2131364066;
  public static int recyclerView = 2131364067;
  /**
   * recycler_view = 2131364068 and recyclerView = 2131364067 are separate fields.
   */
  public static int recycler_view = 2131364068;
  public static int referralDescription = 2131364069;
  public static int referralImage = 2131364070;
  public static int referralLayout = 2131364071;
  public static int referralTitle = 2131364072;
  /**
   * The resId-prefixed names in this run are sorted by name among the others, between
   * referralTitle and rightImage. Their values, starting at resIdAppBar = 2131364073, follow no
   * pattern shared with the first run's resId series.
   */
  public static int resIdAppBar = 2131364073;
  public static int resIdBarrier = 2131364074;
  public static int resIdConstraintLayout = 2131364075;
  public static int resIdContentFrame = 2131364076;
  public static int resIdContentLayout = 2131364077;
  public static int resIdDescriptionText = 2131364078;
  public static int resIdDivider = 2131364079;
  public static int resIdFirstInputGroup = 2131364080;
  public static int resIdFirstOptionCheck = 2131364081;
  public static int resIdFirstOptionRow = 2131364082;
  public static int resIdFooterText = 2131364083;
  public static int resIdFormLayout = 2131364084;
  public static int resIdFragmentContainer = 2131364085;
  public static int resIdFrameLayout = 2131364086;
  public static int resIdInputText = 2131364087;
  public static int resIdKeyboardEventLayout = 2131364088;
  public static int resIdOptionList = 2131364089;
  public static int resIdOverlayFrame = 2131364090;
  public static int resIdPanelBottomLayout = 2131364091;
  public static int resIdPanelCard = 2131364092;
  public static int resIdPanelDivider = 2131364093;
  public static int resIdPanelImage = 2131364094;
  public static int resIdScrollContent = 2131364095;
  public static int resIdScrollView = 2131364096;
  public static int resIdSecondInputGroup = 2131364097;
  public static int resIdSecondOptionCheck = 2131364098;
  public static int resIdSecondOptionRow = 2131364099;
  public static int resIdSecondaryLayout = 2131364100;
  public static int resIdSecondaryList = 2131364101;
  public static int resIdSectionLayout = 2131364102;
  public static int resIdSeparatorView = 2131364103;
  /**
   * resIdSubmitButton = 2131364104 differs from submitButton = 2131364208.
   */
  public static int resIdSubmitButton = 2131364104;
  public static int resIdThirdInputGroup = 2131364105;
  public static int resIdThirdOptionCheck = 2131364106;
  public static int resIdThirdOptionRow = 2131364107;
  public static int resIdTitleText = 2131364108;
  public static int resIdToolbar = 2131364109;
  public static int resIdToolbarIcon = 2131364110;
  public static int resIdToolbarLayout = 2131364111;
  public static int resIdToolbarNavigation = 2131364112;
  public static int resIdToolbarTitle = 2131364113;
  /**
   * rightImage = 2131364121 is eight above resIdToolbarTitle = 2131364113, the last resId-prefixed
   * entry.
   */
  public static int rightImage = 2131364121;
  public static int rippleEffect = 2131364122;
  public static int rootMapView = 2131364124;
  public static int root_content_main = 2131364125;
  public static int row = 2131364126;
  public static int s3 = 2131364127;
  public static int safeSwitch = 2131364128;
  public static int scrollView = 2131364129;
  public static int searchButton = 2131364131;
  public static int secondButton = 2131364132;
  public static int secondDivider = 2131364133;
  public static int secondEffectAnimation = 2131364134;
  public static int secondItemIcon = 2131364135;
  public static int secondItemLayout = 2131364136;
  public static int secondNoticeBarrier = 2131364138;
  public static int secondNoticeDescription = 2131364139;
  public static int secondNoticeIcon = 2131364140;
  public static int secondNoticeLayout = 2131364141;
  public static int secondNoticeTitle = 2131364142;
  public static int secondSectionDetail = 2131364143;
  public static int secondSectionLayout = 2131364144;
  public static int secondSectionTitle = 2131364145;
  public static int secondText = 2131364146;
  /**
   * second_button = 2131364147 is distinct from secondButton = 2131364132.
   */
  public static int second_button = 2131364147;
  public static int secondaryActionButton = 2131364148;
  public static int secondaryButton = 2131364149;
  public static int secondaryIcon = 2131364150;
  public static int secondaryText = 2131364151;
  public static int securityCodeTitle = 2131364152;
  public static int selectImage = 2131364153;
  public static int separator = 2131364154;
  public static int separatorView = 2131364155;
  public static int serviceLinkNoteText = 2131364157;
  public static int settingFragmentContainer = 2131364158;
  public static int seventhItemIcon = 2131364163;
  public static int seventhItemLayout = 2131364164;
  public static int seventhItemText = 2131364165;
  public static int sheetIcon = 2131364166;
  public static int sheetLabel = 2131364167;
  public static int sheetMessage = 2131364168;
  public static int sheetNote = 2131364169;
  public static int sheetTitle = 2131364170;
  public static int sixthItemIcon = 2131364172;
  public static int sixthItemLayout = 2131364173;
  public static int sixthItemText = 2131364174;
  public static int slideBarSpace = 2131364175;
  /**
   * space = 2131364187 is twelve above slideBarSpace = 2131364175.
   */
  public static int space = 2131364187;
  public static int spacer = 2131364188;
  public static int spacerView = 2131364189;
  /**
   * spacer_view = 2131364190 and spacerView = 2131364189 are separate fields.
   */
  public static int spacer_view = 2131364190;
  public static int startSection = 2131364192;
  public static int statusDescriptionText = 2131364196;
  public static int statusIcon = 2131364197;
  public static int statusNoteText = 2131364199;
  public static int statusText = 2131364201;
  public static int statusTitleText = 2131364203;
  /**
   * status_text = 2131364204 differs from statusText = 2131364201.
   */
  public static int status_text = 2131364204;
  public static int subIcon = 2131364205;
  public static int subText = 2131364206;
  public static int submitButton = 2131364208;
  public static int subtitle = 2131364209;
  public static int subtitleText = 2131364210;
  public static int summary = 2131364211;
  public static int summaryLayout = 2131364212;
  public static int summaryTitle = 2131364213;
  public static int summaryValue = 2131364214;
  public static int switchContainer = 2131364215;
  public static int switchLabel = 2131364216;
  public static int switchToggle = 2131364217;
  public static int t3 = 2131364218;
  public static int tabContainer = 2131364219;
  public static int tabDivider = 2131364220;
  public static int tabLayout = 2131364221;
  public static int tabShadow = 2131364222;
  public static int thirdButton = 2131364225;
  public static int thirdDivider = 2131364226;
  public static int thirdItemIcon = 2131364227;
  public static int thirdItemLayout = 2131364228;
  public static int thirdNoticeBarrier = 2131364229;
  public static int thirdNoticeDescription = 2131364230;
  public static int thirdNoticeIcon = 2131364231;
  public static int thirdNoticeLayout = 2131364232;
  public static int thirdNoticeTitle = 2131364233;
  public static int thirdText = 2131364234;
  public static int timeList = 2131364240;
  public static int title = 2131364245;
  public static int titleGuide = 2131364248;
  public static int titleLeft = 2131364250;
  public static int titlePairContainer = 2131364251;
  public static int titleRight = 2131364252;
  public static int titleText = 2131364253;
  /**
   * title_text = 2131364254, titleText = 2131364253 and resIdTitleText = 2131364108 are three
   * distinct fields.
   */
  public static int title_text = 2131364254;
  /**
   * tool_bar = 2131364255 precedes toolbar = 2131364256 because underscore sorts before b.
   * resIdToolbar = 2131364109 is a third, separate field.
   */
  public static int tool_bar = 2131364255;
  public static int toolbar = 2131364256;
  public static int toolbarContainer = 2131364257;
  public static int toolbarFrame = 2131364258;
  public static int toolbarTitle = 2131364259;
  public static int topContainer = 2131364261;
  public static int topDivider = 2131364262;
  public static int topLayout = 2131364263;
  /**
   * trailingIcon = 2131364273 is ten above topLayout = 2131364263.
   */
  public static int trailingIcon = 2131364273;
  public static int viewPager = 2131364275;
  public static int voucher_layout = 2131364277;
  public static int voucher_register_button = 2131364278;
  public static int w1 = 2131364279;
  public static int webView = 2131364281;
  /**
   * yearPicker = 2131364283 is the highest value in the class and closes the second run.
   */
  public static int yearPicker = 2131364283;
}
