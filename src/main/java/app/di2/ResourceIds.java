/*
 * Collects int id values as public static fields on an abstract class, so callers reach every
 * value through the class name rather than through an instance. The fields fall into two groups: a
 * block whose names are ID_ followed by the very number each holds, and a block named by words,
 * sorted by name with every upper-case name first. Every initializer is a literal, there are no
 * methods and no field reads another, so no call order applies and the values are set once when
 * the class initializes. None of the fields is final, so each is mutable state shared by the whole
 * process, and a write through any one of them is what every later reader sees.
 */
package app.di2;

// Resource ids, each field named after the id it holds.
public abstract class ResourceIds  {

  /**
   * Name and value have to stay in lockstep: ID_2131951653 holds 2131951653, and a caller that
   * picks this field by the digits in its name expects exactly that number. Editing only the
   * initializer, or only the digits in the name, leaves a field whose name no longer matches its
   * value while every caller still compiles.
   */
  public static  int ID_2131951653 = 2131951653;

  /**
   * Values here do not form one sorted list. The run opening with ID_2131951653 climbs through
   * 2131951728, 2131951814 and 2131951922 to 2131953122 in ID_2131953122, then ID_2131951654 drops
   * back to the low end and a new rising run begins. To find a number, search for it instead of
   * scanning for the place it would sort into.
   */
  public static  int ID_2131951728 = 2131951728;

  /**
   * None of these fields is final, so none is a constant variable in the Java sense: a switch
   * statement cannot use ID_2131951814 as a case label, and each reference reads the field's
   * current value at run time rather than a copy fixed when the caller was compiled.
   */
  public static  int ID_2131951814 = 2131951814;

  /**
   * Every value in the ID_ block lies between 2131951618, held by ID_2131951618, and 2131953138,
   * held by ID_2131953138. The word-named fields further down hold either numbers of 2131953410
   * and up or numbers starting 2131232 or 2131560, so no number in this block coincides with any
   * word-named field's value.
   */
  public static  int ID_2131951922 = 2131951922;

  /**
   * Each initializer is a bare literal and no field refers to another, so reordering these
   * declarations cannot change any value; the order only shapes how the runs read.
   */
  public static  int ID_2131952008 = 2131952008;

  public static  int ID_2131952110 = 2131952110;

  public static  int ID_2131952210 = 2131952210;

  /**
   * The runs line up like columns: the eighth member of the first run is 2131952336 here, the
   * eighth of the second run is 2131952337 in ID_2131952337, and the third run's eighth is
   * 2131952345, so a given position tends to rise from one run to the next.
   */
  public static  int ID_2131952336 = 2131952336;

  public static  int ID_2131952430 = 2131952430;

  public static  int ID_2131952560 = 2131952560;

  public static  int ID_2131952652 = 2131952652;

  public static  int ID_2131952755 = 2131952755;

  public static  int ID_2131952866 = 2131952866;

  /**
   * ID_2131953122 closes the first run with its largest value; the next declared field starts over
   * at 2131951654, one above the run's opening value 2131951653.
   */
  public static  int ID_2131953122 = 2131953122;

  /**
   * The runs' opening members count upward: 2131951653 for the first run, 2131951654 here, then
   * 2131951655 and 2131951656 for the next two, so locating a run by its opening value is quicker
   * than scanning the interleaved numbers.
   */
  public static  int ID_2131951654 = 2131951654;

  public static  int ID_2131951732 = 2131951732;

  public static  int ID_2131951815 = 2131951815;

  public static  int ID_2131951924 = 2131951924;

  public static  int ID_2131952010 = 2131952010;

  public static  int ID_2131952111 = 2131952111;

  public static  int ID_2131952211 = 2131952211;

  public static  int ID_2131952337 = 2131952337;

  public static  int ID_2131952431 = 2131952431;

  public static  int ID_2131952561 = 2131952561;

  public static  int ID_2131952653 = 2131952653;

  public static  int ID_2131952756 = 2131952756;

  public static  int ID_2131952867 = 2131952867;

  public static  int ID_2131953123 = 2131953123;

  public static  int ID_2131951655 = 2131951655;

  public static  int ID_2131951733 = 2131951733;

  public static  int ID_2131951817 = 2131951817;

  public static  int ID_2131951926 = 2131951926;

  public static  int ID_2131952015 = 2131952015;

  public static  int ID_2131952113 = 2131952113;

  public static  int ID_2131952212 = 2131952212;

  public static  int ID_2131952345 = 2131952345;

  public static  int ID_2131952432 = 2131952432;

  public static  int ID_2131952564 = 2131952564;

  public static  int ID_2131952654 = 2131952654;

  public static  int ID_2131952757 = 2131952757;

  public static  int ID_2131952868 = 2131952868;

  public static  int ID_2131953124 = 2131953124;

  public static  int ID_2131951656 = 2131951656;

  public static  int ID_2131951735 = 2131951735;

  public static  int ID_2131951818 = 2131951818;

  public static  int ID_2131951929 = 2131951929;

  public static  int ID_2131952016 = 2131952016;

  public static  int ID_2131952117 = 2131952117;

  public static  int ID_2131952213 = 2131952213;

  public static  int ID_2131952346 = 2131952346;

  public static  int ID_2131952437 = 2131952437;

  public static  int ID_2131952567 = 2131952567;

  public static  int ID_2131952655 = 2131952655;

  public static  int ID_2131952758 = 2131952758;

  public static  int ID_2131952869 = 2131952869;

  public static  int ID_2131953125 = 2131953125;

  public static  int ID_2131951657 = 2131951657;

  public static  int ID_2131951737 = 2131951737;

  public static  int ID_2131951819 = 2131951819;

  public static  int ID_2131951930 = 2131951930;

  public static  int ID_2131952019 = 2131952019;

  public static  int ID_2131952118 = 2131952118;

  public static  int ID_2131952215 = 2131952215;

  public static  int ID_2131952347 = 2131952347;

  public static  int ID_2131952438 = 2131952438;

  public static  int ID_2131952570 = 2131952570;

  public static  int ID_2131952656 = 2131952656;

  public static  int ID_2131952759 = 2131952759;

  public static  int ID_2131952870 = 2131952870;

  public static  int ID_2131953126 = 2131953126;

  /**
   * No field anywhere in this class holds 2131951658: the opening members step from 2131951657 in
   * ID_2131951657 straight to 2131951659 here, so that number cannot be reached by name through
   * this class.
   */
  public static  int ID_2131951659 = 2131951659;

  public static  int ID_2131951740 = 2131951740;

  public static  int ID_2131951824 = 2131951824;

  public static  int ID_2131951932 = 2131951932;

  public static  int ID_2131952020 = 2131952020;

  public static  int ID_2131952122 = 2131952122;

  public static  int ID_2131952227 = 2131952227;

  public static  int ID_2131952349 = 2131952349;

  public static  int ID_2131952444 = 2131952444;

  public static  int ID_2131952571 = 2131952571;

  public static  int ID_2131952657 = 2131952657;

  public static  int ID_2131952760 = 2131952760;

  public static  int ID_2131952874 = 2131952874;

  public static  int ID_2131953127 = 2131953127;

  public static  int ID_2131951660 = 2131951660;

  public static  int ID_2131951741 = 2131951741;

  public static  int ID_2131951825 = 2131951825;

  public static  int ID_2131951933 = 2131951933;

  public static  int ID_2131952021 = 2131952021;

  public static  int ID_2131952123 = 2131952123;

  public static  int ID_2131952231 = 2131952231;

  public static  int ID_2131952351 = 2131952351;

  public static  int ID_2131952445 = 2131952445;

  public static  int ID_2131952572 = 2131952572;

  public static  int ID_2131952661 = 2131952661;

  public static  int ID_2131952761 = 2131952761;

  public static  int ID_2131952876 = 2131952876;

  public static  int ID_2131953129 = 2131953129;

  public static  int ID_2131951661 = 2131951661;

  public static  int ID_2131951743 = 2131951743;

  public static  int ID_2131951826 = 2131951826;

  public static  int ID_2131951936 = 2131951936;

  public static  int ID_2131952022 = 2131952022;

  public static  int ID_2131952125 = 2131952125;

  public static  int ID_2131952232 = 2131952232;

  public static  int ID_2131952353 = 2131952353;

  public static  int ID_2131952446 = 2131952446;

  public static  int ID_2131952575 = 2131952575;

  public static  int ID_2131952671 = 2131952671;

  public static  int ID_2131952762 = 2131952762;

  public static  int ID_2131952877 = 2131952877;

  public static  int ID_2131953130 = 2131953130;

  public static  int ID_2131951662 = 2131951662;

  public static  int ID_2131951744 = 2131951744;

  public static  int ID_2131951827 = 2131951827;

  public static  int ID_2131951937 = 2131951937;

  public static  int ID_2131952023 = 2131952023;

  public static  int ID_2131952132 = 2131952132;

  public static  int ID_2131952234 = 2131952234;

  public static  int ID_2131952356 = 2131952356;

  public static  int ID_2131952449 = 2131952449;

  public static  int ID_2131952576 = 2131952576;

  public static  int ID_2131952672 = 2131952672;

  public static  int ID_2131952764 = 2131952764;

  public static  int ID_2131952880 = 2131952880;

  public static  int ID_2131953132 = 2131953132;

  /**
   * Likewise no field holds 2131951663; the opening members go from 2131951662 in ID_2131951662
   * directly to 2131951664 here.
   */
  public static  int ID_2131951664 = 2131951664;

  public static  int ID_2131951745 = 2131951745;

  public static  int ID_2131951828 = 2131951828;

  public static  int ID_2131951943 = 2131951943;

  public static  int ID_2131952024 = 2131952024;

  public static  int ID_2131952135 = 2131952135;

  public static  int ID_2131952235 = 2131952235;

  public static  int ID_2131952358 = 2131952358;

  public static  int ID_2131952451 = 2131952451;

  public static  int ID_2131952577 = 2131952577;

  public static  int ID_2131952686 = 2131952686;

  public static  int ID_2131952765 = 2131952765;

  public static  int ID_2131952881 = 2131952881;

  public static  int ID_2131953133 = 2131953133;

  public static  int ID_2131951665 = 2131951665;

  public static  int ID_2131951746 = 2131951746;

  public static  int ID_2131951829 = 2131951829;

  public static  int ID_2131951944 = 2131951944;

  public static  int ID_2131952025 = 2131952025;

  public static  int ID_2131952136 = 2131952136;

  public static  int ID_2131952236 = 2131952236;

  public static  int ID_2131952359 = 2131952359;

  public static  int ID_2131952452 = 2131952452;

  public static  int ID_2131952579 = 2131952579;

  public static  int ID_2131952687 = 2131952687;

  public static  int ID_2131952766 = 2131952766;

  public static  int ID_2131952882 = 2131952882;

  public static  int ID_2131953134 = 2131953134;

  public static  int ID_2131951666 = 2131951666;

  public static  int ID_2131951747 = 2131951747;

  public static  int ID_2131951830 = 2131951830;

  public static  int ID_2131951945 = 2131951945;

  public static  int ID_2131952026 = 2131952026;

  public static  int ID_2131952141 = 2131952141;

  public static  int ID_2131952237 = 2131952237;

  public static  int ID_2131952360 = 2131952360;

  public static  int ID_2131952454 = 2131952454;

  public static  int ID_2131952580 = 2131952580;

  public static  int ID_2131952688 = 2131952688;

  public static  int ID_2131952769 = 2131952769;

  public static  int ID_2131952907 = 2131952907;

  /**
   * The closing members of the early runs climb almost one by one, 2131953122, 2131953123,
   * 2131953124 and on to 2131953135 here, with no field in the class for 2131953128 or 2131953131.
   */
  public static  int ID_2131953135 = 2131953135;

  public static  int ID_2131951667 = 2131951667;

  public static  int ID_2131951748 = 2131951748;

  public static  int ID_2131951832 = 2131951832;

  public static  int ID_2131951946 = 2131951946;

  public static  int ID_2131952027 = 2131952027;

  public static  int ID_2131952142 = 2131952142;

  public static  int ID_2131952238 = 2131952238;

  public static  int ID_2131952361 = 2131952361;

  public static  int ID_2131952455 = 2131952455;

  public static  int ID_2131952583 = 2131952583;

  public static  int ID_2131952689 = 2131952689;

  public static  int ID_2131952771 = 2131952771;

  public static  int ID_2131952908 = 2131952908;

  public static  int ID_2131953136 = 2131953136;

  public static  int ID_2131951668 = 2131951668;

  public static  int ID_2131951749 = 2131951749;

  public static  int ID_2131951845 = 2131951845;

  public static  int ID_2131951947 = 2131951947;

  public static  int ID_2131952033 = 2131952033;

  public static  int ID_2131952143 = 2131952143;

  public static  int ID_2131952239 = 2131952239;

  public static  int ID_2131952363 = 2131952363;

  public static  int ID_2131952456 = 2131952456;

  public static  int ID_2131952584 = 2131952584;

  public static  int ID_2131952695 = 2131952695;

  public static  int ID_2131952773 = 2131952773;

  public static  int ID_2131952909 = 2131952909;

  public static  int ID_2131953137 = 2131953137;

  public static  int ID_2131951669 = 2131951669;

  public static  int ID_2131951750 = 2131951750;

  public static  int ID_2131951846 = 2131951846;

  public static  int ID_2131951948 = 2131951948;

  public static  int ID_2131952034 = 2131952034;

  public static  int ID_2131952144 = 2131952144;

  public static  int ID_2131952240 = 2131952240;

  public static  int ID_2131952364 = 2131952364;

  public static  int ID_2131952459 = 2131952459;

  public static  int ID_2131952585 = 2131952585;

  public static  int ID_2131952696 = 2131952696;

  public static  int ID_2131952774 = 2131952774;

  public static  int ID_2131952912 = 2131952912;

  /**
   * ID_2131953138 holds the highest number in the ID_ block; no later field in the block goes
   * above it, and the run that follows is the first whose closing value stays below 2131953000.
   */
  public static  int ID_2131953138 = 2131953138;

  /**
   * From this run through the one closing with ID_2131952987, each run has thirteen members
   * instead of fourteen and ends below 2131953000: this one rises from 2131951672 to 2131952913 in
   * ID_2131952913, and the next opens at 2131951673.
   */
  public static  int ID_2131951672 = 2131951672;

  public static  int ID_2131951751 = 2131951751;

  public static  int ID_2131951847 = 2131951847;

  public static  int ID_2131951951 = 2131951951;

  public static  int ID_2131952036 = 2131952036;

  public static  int ID_2131952145 = 2131952145;

  public static  int ID_2131952241 = 2131952241;

  public static  int ID_2131952365 = 2131952365;

  public static  int ID_2131952461 = 2131952461;

  public static  int ID_2131952586 = 2131952586;

  public static  int ID_2131952698 = 2131952698;

  public static  int ID_2131952775 = 2131952775;

  public static  int ID_2131952913 = 2131952913;

  public static  int ID_2131951673 = 2131951673;

  public static  int ID_2131951752 = 2131951752;

  public static  int ID_2131951853 = 2131951853;

  public static  int ID_2131951952 = 2131951952;

  public static  int ID_2131952040 = 2131952040;

  public static  int ID_2131952148 = 2131952148;

  public static  int ID_2131952242 = 2131952242;

  public static  int ID_2131952368 = 2131952368;

  public static  int ID_2131952463 = 2131952463;

  public static  int ID_2131952587 = 2131952587;

  public static  int ID_2131952699 = 2131952699;

  public static  int ID_2131952786 = 2131952786;

  public static  int ID_2131952914 = 2131952914;

  public static  int ID_2131951674 = 2131951674;

  public static  int ID_2131951756 = 2131951756;

  public static  int ID_2131951857 = 2131951857;

  public static  int ID_2131951953 = 2131951953;

  public static  int ID_2131952041 = 2131952041;

  public static  int ID_2131952152 = 2131952152;

  public static  int ID_2131952243 = 2131952243;

  public static  int ID_2131952369 = 2131952369;

  public static  int ID_2131952465 = 2131952465;

  public static  int ID_2131952588 = 2131952588;

  public static  int ID_2131952700 = 2131952700;

  public static  int ID_2131952788 = 2131952788;

  public static  int ID_2131952915 = 2131952915;

  public static  int ID_2131951675 = 2131951675;

  public static  int ID_2131951761 = 2131951761;

  public static  int ID_2131951861 = 2131951861;

  public static  int ID_2131951954 = 2131951954;

  public static  int ID_2131952045 = 2131952045;

  public static  int ID_2131952153 = 2131952153;

  public static  int ID_2131952244 = 2131952244;

  public static  int ID_2131952370 = 2131952370;

  public static  int ID_2131952472 = 2131952472;

  public static  int ID_2131952589 = 2131952589;

  public static  int ID_2131952701 = 2131952701;

  public static  int ID_2131952789 = 2131952789;

  public static  int ID_2131952916 = 2131952916;

  /**
   * The opening members jump from 2131951675 in ID_2131951675 to 2131951679 here; no field in the
   * class holds 2131951676, 2131951677 or 2131951678.
   */
  public static  int ID_2131951679 = 2131951679;

  public static  int ID_2131951762 = 2131951762;

  public static  int ID_2131951862 = 2131951862;

  public static  int ID_2131951955 = 2131951955;

  public static  int ID_2131952046 = 2131952046;

  public static  int ID_2131952154 = 2131952154;

  public static  int ID_2131952245 = 2131952245;

  public static  int ID_2131952374 = 2131952374;

  public static  int ID_2131952473 = 2131952473;

  public static  int ID_2131952590 = 2131952590;

  public static  int ID_2131952702 = 2131952702;

  public static  int ID_2131952790 = 2131952790;

  public static  int ID_2131952920 = 2131952920;

  public static  int ID_2131951680 = 2131951680;

  public static  int ID_2131951763 = 2131951763;

  public static  int ID_2131951873 = 2131951873;

  public static  int ID_2131951956 = 2131951956;

  public static  int ID_2131952049 = 2131952049;

  public static  int ID_2131952155 = 2131952155;

  public static  int ID_2131952255 = 2131952255;

  public static  int ID_2131952375 = 2131952375;

  public static  int ID_2131952474 = 2131952474;

  public static  int ID_2131952592 = 2131952592;

  public static  int ID_2131952704 = 2131952704;

  public static  int ID_2131952791 = 2131952791;

  /**
   * The closing member leaps from 2131952920 in the previous run to 2131952974 here, the widest
   * step between neighbouring closing values among the thirteen-member runs, where the others move
   * by 1, 4 or 9.
   */
  public static  int ID_2131952974 = 2131952974;

  public static  int ID_2131951681 = 2131951681;

  public static  int ID_2131951767 = 2131951767;

  public static  int ID_2131951876 = 2131951876;

  public static  int ID_2131951957 = 2131951957;

  public static  int ID_2131952050 = 2131952050;

  public static  int ID_2131952156 = 2131952156;

  public static  int ID_2131952257 = 2131952257;

  public static  int ID_2131952376 = 2131952376;

  public static  int ID_2131952475 = 2131952475;

  public static  int ID_2131952594 = 2131952594;

  public static  int ID_2131952705 = 2131952705;

  public static  int ID_2131952792 = 2131952792;

  public static  int ID_2131952983 = 2131952983;

  public static  int ID_2131951682 = 2131951682;

  public static  int ID_2131951768 = 2131951768;

  public static  int ID_2131951877 = 2131951877;

  public static  int ID_2131951958 = 2131951958;

  public static  int ID_2131952053 = 2131952053;

  public static  int ID_2131952157 = 2131952157;

  public static  int ID_2131952258 = 2131952258;

  public static  int ID_2131952377 = 2131952377;

  public static  int ID_2131952476 = 2131952476;

  public static  int ID_2131952595 = 2131952595;

  public static  int ID_2131952706 = 2131952706;

  public static  int ID_2131952793 = 2131952793;

  public static  int ID_2131952984 = 2131952984;

  public static  int ID_2131951683 = 2131951683;

  public static  int ID_2131951769 = 2131951769;

  public static  int ID_2131951884 = 2131951884;

  public static  int ID_2131951959 = 2131951959;

  public static  int ID_2131952056 = 2131952056;

  public static  int ID_2131952158 = 2131952158;

  public static  int ID_2131952259 = 2131952259;

  public static  int ID_2131952379 = 2131952379;

  public static  int ID_2131952483 = 2131952483;

  public static  int ID_2131952600 = 2131952600;

  public static  int ID_2131952707 = 2131952707;

  public static  int ID_2131952794 = 2131952794;

  public static  int ID_2131952985 = 2131952985;

  public static  int ID_2131951684 = 2131951684;

  public static  int ID_2131951770 = 2131951770;

  public static  int ID_2131951888 = 2131951888;

  public static  int ID_2131951960 = 2131951960;

  public static  int ID_2131952060 = 2131952060;

  public static  int ID_2131952159 = 2131952159;

  public static  int ID_2131952260 = 2131952260;

  public static  int ID_2131952387 = 2131952387;

  public static  int ID_2131952489 = 2131952489;

  public static  int ID_2131952603 = 2131952603;

  public static  int ID_2131952708 = 2131952708;

  public static  int ID_2131952795 = 2131952795;

  public static  int ID_2131952986 = 2131952986;

  public static  int ID_2131951685 = 2131951685;

  public static  int ID_2131951771 = 2131951771;

  public static  int ID_2131951889 = 2131951889;

  public static  int ID_2131951961 = 2131951961;

  public static  int ID_2131952061 = 2131952061;

  public static  int ID_2131952161 = 2131952161;

  public static  int ID_2131952261 = 2131952261;

  public static  int ID_2131952390 = 2131952390;

  public static  int ID_2131952495 = 2131952495;

  public static  int ID_2131952605 = 2131952605;

  public static  int ID_2131952709 = 2131952709;

  public static  int ID_2131952796 = 2131952796;

  /**
   * ID_2131952987 closes the last thirteen-member run; the next field opens at 2131951618, lower
   * than every value declared before it.
   */
  public static  int ID_2131952987 = 2131952987;

  /**
   * 2131951618 is the smallest value in the whole ID_ block, and the opening members count up
   * again from here: 2131951618, then 2131951619 in the next run, then 2131951621, with no field
   * in the class for 2131951620.
   */
  public static  int ID_2131951618 = 2131951618;

  public static  int ID_2131951686 = 2131951686;

  public static  int ID_2131951772 = 2131951772;

  public static  int ID_2131951890 = 2131951890;

  public static  int ID_2131951962 = 2131951962;

  public static  int ID_2131952062 = 2131952062;

  public static  int ID_2131952162 = 2131952162;

  public static  int ID_2131952262 = 2131952262;

  public static  int ID_2131952391 = 2131952391;

  public static  int ID_2131952497 = 2131952497;

  public static  int ID_2131952607 = 2131952607;

  public static  int ID_2131952710 = 2131952710;

  public static  int ID_2131952797 = 2131952797;

  /**
   * Runs have fourteen members again from here, and their closing values pick up where the shorter
   * runs stopped: ID_2131952987 ended the last short run and ID_2131952988 ends this one.
   */
  public static  int ID_2131952988 = 2131952988;

  public static  int ID_2131951619 = 2131951619;

  public static  int ID_2131951687 = 2131951687;

  public static  int ID_2131951774 = 2131951774;

  public static  int ID_2131951893 = 2131951893;

  public static  int ID_2131951963 = 2131951963;

  public static  int ID_2131952063 = 2131952063;

  public static  int ID_2131952163 = 2131952163;

  public static  int ID_2131952263 = 2131952263;

  public static  int ID_2131952394 = 2131952394;

  public static  int ID_2131952499 = 2131952499;

  public static  int ID_2131952608 = 2131952608;

  public static  int ID_2131952718 = 2131952718;

  public static  int ID_2131952800 = 2131952800;

  public static  int ID_2131952989 = 2131952989;

  public static  int ID_2131951621 = 2131951621;

  public static  int ID_2131951689 = 2131951689;

  public static  int ID_2131951775 = 2131951775;

  public static  int ID_2131951894 = 2131951894;

  public static  int ID_2131951964 = 2131951964;

  public static  int ID_2131952064 = 2131952064;

  public static  int ID_2131952175 = 2131952175;

  public static  int ID_2131952265 = 2131952265;

  public static  int ID_2131952396 = 2131952396;

  public static  int ID_2131952501 = 2131952501;

  public static  int ID_2131952609 = 2131952609;

  public static  int ID_2131952719 = 2131952719;

  public static  int ID_2131952801 = 2131952801;

  public static  int ID_2131952994 = 2131952994;

  public static  int ID_2131951622 = 2131951622;

  public static  int ID_2131951690 = 2131951690;

  public static  int ID_2131951776 = 2131951776;

  public static  int ID_2131951895 = 2131951895;

  public static  int ID_2131951965 = 2131951965;

  public static  int ID_2131952065 = 2131952065;

  public static  int ID_2131952176 = 2131952176;

  public static  int ID_2131952266 = 2131952266;

  public static  int ID_2131952397 = 2131952397;

  public static  int ID_2131952503 = 2131952503;

  public static  int ID_2131952611 = 2131952611;

  public static  int ID_2131952726 = 2131952726;

  public static  int ID_2131952802 = 2131952802;

  public static  int ID_2131952996 = 2131952996;

  public static  int ID_2131951623 = 2131951623;

  public static  int ID_2131951691 = 2131951691;

  public static  int ID_2131951778 = 2131951778;

  public static  int ID_2131951896 = 2131951896;

  public static  int ID_2131951966 = 2131951966;

  public static  int ID_2131952066 = 2131952066;

  public static  int ID_2131952177 = 2131952177;

  public static  int ID_2131952271 = 2131952271;

  public static  int ID_2131952398 = 2131952398;

  public static  int ID_2131952505 = 2131952505;

  public static  int ID_2131952612 = 2131952612;

  public static  int ID_2131952728 = 2131952728;

  public static  int ID_2131952804 = 2131952804;

  public static  int ID_2131952997 = 2131952997;

  public static  int ID_2131951625 = 2131951625;

  public static  int ID_2131951692 = 2131951692;

  public static  int ID_2131951779 = 2131951779;

  public static  int ID_2131951897 = 2131951897;

  public static  int ID_2131951967 = 2131951967;

  public static  int ID_2131952067 = 2131952067;

  public static  int ID_2131952178 = 2131952178;

  public static  int ID_2131952272 = 2131952272;

  public static  int ID_2131952401 = 2131952401;

  public static  int ID_2131952507 = 2131952507;

  public static  int ID_2131952613 = 2131952613;

  public static  int ID_2131952729 = 2131952729;

  public static  int ID_2131952805 = 2131952805;

  /**
   * The closing members spread out here: 2131952997 in the previous run, 2131953002 in this one,
   * then 2131953022, 2131953045 and 2131953046 in the next three runs.
   */
  public static  int ID_2131953002 = 2131953002;

  public static  int ID_2131951626 = 2131951626;

  public static  int ID_2131951693 = 2131951693;

  public static  int ID_2131951782 = 2131951782;

  public static  int ID_2131951898 = 2131951898;

  public static  int ID_2131951969 = 2131951969;

  public static  int ID_2131952068 = 2131952068;

  public static  int ID_2131952179 = 2131952179;

  public static  int ID_2131952273 = 2131952273;

  public static  int ID_2131952402 = 2131952402;

  public static  int ID_2131952508 = 2131952508;

  public static  int ID_2131952614 = 2131952614;

  public static  int ID_2131952730 = 2131952730;

  public static  int ID_2131952806 = 2131952806;

  public static  int ID_2131953022 = 2131953022;

  public static  int ID_2131951627 = 2131951627;

  public static  int ID_2131951694 = 2131951694;

  public static  int ID_2131951783 = 2131951783;

  public static  int ID_2131951899 = 2131951899;

  public static  int ID_2131951970 = 2131951970;

  public static  int ID_2131952069 = 2131952069;

  public static  int ID_2131952180 = 2131952180;

  public static  int ID_2131952275 = 2131952275;

  public static  int ID_2131952403 = 2131952403;

  public static  int ID_2131952509 = 2131952509;

  public static  int ID_2131952615 = 2131952615;

  public static  int ID_2131952731 = 2131952731;

  public static  int ID_2131952809 = 2131952809;

  public static  int ID_2131953045 = 2131953045;

  public static  int ID_2131951628 = 2131951628;

  public static  int ID_2131951695 = 2131951695;

  public static  int ID_2131951785 = 2131951785;

  public static  int ID_2131951900 = 2131951900;

  public static  int ID_2131951971 = 2131951971;

  public static  int ID_2131952070 = 2131952070;

  public static  int ID_2131952187 = 2131952187;

  public static  int ID_2131952288 = 2131952288;

  public static  int ID_2131952404 = 2131952404;

  public static  int ID_2131952510 = 2131952510;

  public static  int ID_2131952616 = 2131952616;

  public static  int ID_2131952732 = 2131952732;

  public static  int ID_2131952810 = 2131952810;

  public static  int ID_2131953046 = 2131953046;

  public static  int ID_2131951629 = 2131951629;

  public static  int ID_2131951696 = 2131951696;

  public static  int ID_2131951786 = 2131951786;

  public static  int ID_2131951901 = 2131951901;

  public static  int ID_2131951972 = 2131951972;

  public static  int ID_2131952071 = 2131952071;

  public static  int ID_2131952188 = 2131952188;

  public static  int ID_2131952289 = 2131952289;

  public static  int ID_2131952405 = 2131952405;

  public static  int ID_2131952511 = 2131952511;

  public static  int ID_2131952617 = 2131952617;

  public static  int ID_2131952733 = 2131952733;

  public static  int ID_2131952811 = 2131952811;

  public static  int ID_2131953047 = 2131953047;

  public static  int ID_2131951630 = 2131951630;

  public static  int ID_2131951697 = 2131951697;

  public static  int ID_2131951791 = 2131951791;

  public static  int ID_2131951903 = 2131951903;

  public static  int ID_2131951973 = 2131951973;

  public static  int ID_2131952072 = 2131952072;

  public static  int ID_2131952189 = 2131952189;

  public static  int ID_2131952296 = 2131952296;

  public static  int ID_2131952406 = 2131952406;

  public static  int ID_2131952513 = 2131952513;

  public static  int ID_2131952618 = 2131952618;

  public static  int ID_2131952734 = 2131952734;

  public static  int ID_2131952817 = 2131952817;

  public static  int ID_2131953048 = 2131953048;

  public static  int ID_2131951631 = 2131951631;

  public static  int ID_2131951698 = 2131951698;

  public static  int ID_2131951795 = 2131951795;

  public static  int ID_2131951904 = 2131951904;

  public static  int ID_2131951977 = 2131951977;

  public static  int ID_2131952075 = 2131952075;

  public static  int ID_2131952190 = 2131952190;

  public static  int ID_2131952303 = 2131952303;

  public static  int ID_2131952407 = 2131952407;

  public static  int ID_2131952515 = 2131952515;

  public static  int ID_2131952619 = 2131952619;

  public static  int ID_2131952735 = 2131952735;

  public static  int ID_2131952847 = 2131952847;

  public static  int ID_2131953049 = 2131953049;

  public static  int ID_2131951634 = 2131951634;

  public static  int ID_2131951699 = 2131951699;

  public static  int ID_2131951796 = 2131951796;

  public static  int ID_2131951905 = 2131951905;

  public static  int ID_2131951978 = 2131951978;

  public static  int ID_2131952076 = 2131952076;

  public static  int ID_2131952191 = 2131952191;

  public static  int ID_2131952304 = 2131952304;

  public static  int ID_2131952408 = 2131952408;

  public static  int ID_2131952516 = 2131952516;

  public static  int ID_2131952620 = 2131952620;

  public static  int ID_2131952736 = 2131952736;

  public static  int ID_2131952848 = 2131952848;

  public static  int ID_2131953050 = 2131953050;

  public static  int ID_2131951637 = 2131951637;

  public static  int ID_2131951700 = 2131951700;

  public static  int ID_2131951797 = 2131951797;

  public static  int ID_2131951906 = 2131951906;

  public static  int ID_2131951979 = 2131951979;

  public static  int ID_2131952081 = 2131952081;

  public static  int ID_2131952192 = 2131952192;

  public static  int ID_2131952305 = 2131952305;

  public static  int ID_2131952409 = 2131952409;

  public static  int ID_2131952520 = 2131952520;

  public static  int ID_2131952621 = 2131952621;

  public static  int ID_2131952737 = 2131952737;

  public static  int ID_2131952849 = 2131952849;

  /**
   * The closing value steps from 2131953050 in ID_2131953050 to 2131953089 here, a gap of 39 with
   * no field anywhere in the class for a number in between.
   */
  public static  int ID_2131953089 = 2131953089;

  public static  int ID_2131951638 = 2131951638;

  public static  int ID_2131951701 = 2131951701;

  public static  int ID_2131951798 = 2131951798;

  public static  int ID_2131951907 = 2131951907;

  public static  int ID_2131951983 = 2131951983;

  public static  int ID_2131952082 = 2131952082;

  public static  int ID_2131952194 = 2131952194;

  public static  int ID_2131952306 = 2131952306;

  public static  int ID_2131952410 = 2131952410;

  public static  int ID_2131952524 = 2131952524;

  public static  int ID_2131952622 = 2131952622;

  public static  int ID_2131952738 = 2131952738;

  public static  int ID_2131952850 = 2131952850;

  public static  int ID_2131953091 = 2131953091;

  public static  int ID_2131951639 = 2131951639;

  public static  int ID_2131951702 = 2131951702;

  public static  int ID_2131951799 = 2131951799;

  public static  int ID_2131951908 = 2131951908;

  public static  int ID_2131951985 = 2131951985;

  public static  int ID_2131952087 = 2131952087;

  public static  int ID_2131952195 = 2131952195;

  public static  int ID_2131952307 = 2131952307;

  public static  int ID_2131952411 = 2131952411;

  public static  int ID_2131952526 = 2131952526;

  public static  int ID_2131952623 = 2131952623;

  public static  int ID_2131952739 = 2131952739;

  public static  int ID_2131952854 = 2131952854;

  public static  int ID_2131953092 = 2131953092;

  public static  int ID_2131951640 = 2131951640;

  public static  int ID_2131951703 = 2131951703;

  public static  int ID_2131951800 = 2131951800;

  public static  int ID_2131951910 = 2131951910;

  public static  int ID_2131951990 = 2131951990;

  public static  int ID_2131952088 = 2131952088;

  public static  int ID_2131952196 = 2131952196;

  public static  int ID_2131952308 = 2131952308;

  public static  int ID_2131952412 = 2131952412;

  public static  int ID_2131952527 = 2131952527;

  public static  int ID_2131952627 = 2131952627;

  public static  int ID_2131952740 = 2131952740;

  public static  int ID_2131952855 = 2131952855;

  public static  int ID_2131953093 = 2131953093;

  public static  int ID_2131951641 = 2131951641;

  public static  int ID_2131951704 = 2131951704;

  public static  int ID_2131951801 = 2131951801;

  public static  int ID_2131951911 = 2131951911;

  public static  int ID_2131951992 = 2131951992;

  public static  int ID_2131952089 = 2131952089;

  public static  int ID_2131952197 = 2131952197;

  public static  int ID_2131952309 = 2131952309;

  public static  int ID_2131952413 = 2131952413;

  public static  int ID_2131952532 = 2131952532;

  public static  int ID_2131952629 = 2131952629;

  public static  int ID_2131952742 = 2131952742;

  public static  int ID_2131952856 = 2131952856;

  public static  int ID_2131953095 = 2131953095;

  public static  int ID_2131951642 = 2131951642;

  public static  int ID_2131951705 = 2131951705;

  public static  int ID_2131951802 = 2131951802;

  public static  int ID_2131951913 = 2131951913;

  public static  int ID_2131951994 = 2131951994;

  public static  int ID_2131952090 = 2131952090;

  public static  int ID_2131952199 = 2131952199;

  public static  int ID_2131952310 = 2131952310;

  public static  int ID_2131952420 = 2131952420;

  public static  int ID_2131952533 = 2131952533;

  public static  int ID_2131952631 = 2131952631;

  public static  int ID_2131952743 = 2131952743;

  public static  int ID_2131952857 = 2131952857;

  /**
   * After 2131953095 in the previous run the closing values run 2131953110 here, then 2131953111,
   * 2131953112, 2131953114, 2131953115, 2131953118, 2131953120 and 2131953121 to the end of the
   * block.
   */
  public static  int ID_2131953110 = 2131953110;

  public static  int ID_2131951643 = 2131951643;

  public static  int ID_2131951706 = 2131951706;

  public static  int ID_2131951803 = 2131951803;

  public static  int ID_2131951914 = 2131951914;

  public static  int ID_2131951998 = 2131951998;

  public static  int ID_2131952093 = 2131952093;

  public static  int ID_2131952200 = 2131952200;

  public static  int ID_2131952318 = 2131952318;

  public static  int ID_2131952421 = 2131952421;

  public static  int ID_2131952541 = 2131952541;

  public static  int ID_2131952636 = 2131952636;

  public static  int ID_2131952744 = 2131952744;

  public static  int ID_2131952858 = 2131952858;

  public static  int ID_2131953111 = 2131953111;

  public static  int ID_2131951646 = 2131951646;

  public static  int ID_2131951707 = 2131951707;

  public static  int ID_2131951804 = 2131951804;

  public static  int ID_2131951915 = 2131951915;

  public static  int ID_2131952000 = 2131952000;

  public static  int ID_2131952096 = 2131952096;

  public static  int ID_2131952201 = 2131952201;

  public static  int ID_2131952320 = 2131952320;

  public static  int ID_2131952422 = 2131952422;

  public static  int ID_2131952547 = 2131952547;

  public static  int ID_2131952644 = 2131952644;

  public static  int ID_2131952745 = 2131952745;

  public static  int ID_2131952859 = 2131952859;

  public static  int ID_2131953112 = 2131953112;

  public static  int ID_2131951647 = 2131951647;

  public static  int ID_2131951708 = 2131951708;

  public static  int ID_2131951807 = 2131951807;

  public static  int ID_2131951917 = 2131951917;

  public static  int ID_2131952001 = 2131952001;

  public static  int ID_2131952098 = 2131952098;

  public static  int ID_2131952202 = 2131952202;

  public static  int ID_2131952323 = 2131952323;

  public static  int ID_2131952423 = 2131952423;

  public static  int ID_2131952549 = 2131952549;

  public static  int ID_2131952645 = 2131952645;

  public static  int ID_2131952747 = 2131952747;

  public static  int ID_2131952861 = 2131952861;

  public static  int ID_2131953114 = 2131953114;

  public static  int ID_2131951648 = 2131951648;

  public static  int ID_2131951718 = 2131951718;

  public static  int ID_2131951809 = 2131951809;

  public static  int ID_2131951918 = 2131951918;

  public static  int ID_2131952002 = 2131952002;

  public static  int ID_2131952100 = 2131952100;

  public static  int ID_2131952204 = 2131952204;

  public static  int ID_2131952324 = 2131952324;

  public static  int ID_2131952424 = 2131952424;

  public static  int ID_2131952552 = 2131952552;

  public static  int ID_2131952646 = 2131952646;

  public static  int ID_2131952749 = 2131952749;

  public static  int ID_2131952862 = 2131952862;

  public static  int ID_2131953115 = 2131953115;

  public static  int ID_2131951649 = 2131951649;

  public static  int ID_2131951723 = 2131951723;

  public static  int ID_2131951810 = 2131951810;

  public static  int ID_2131951919 = 2131951919;

  public static  int ID_2131952003 = 2131952003;

  public static  int ID_2131952101 = 2131952101;

  public static  int ID_2131952205 = 2131952205;

  public static  int ID_2131952326 = 2131952326;

  public static  int ID_2131952427 = 2131952427;

  public static  int ID_2131952555 = 2131952555;

  public static  int ID_2131952648 = 2131952648;

  public static  int ID_2131952752 = 2131952752;

  public static  int ID_2131952863 = 2131952863;

  public static  int ID_2131953118 = 2131953118;

  public static  int ID_2131951651 = 2131951651;

  public static  int ID_2131951724 = 2131951724;

  public static  int ID_2131951811 = 2131951811;

  public static  int ID_2131951920 = 2131951920;

  public static  int ID_2131952004 = 2131952004;

  public static  int ID_2131952108 = 2131952108;

  public static  int ID_2131952206 = 2131952206;

  public static  int ID_2131952328 = 2131952328;

  public static  int ID_2131952428 = 2131952428;

  public static  int ID_2131952557 = 2131952557;

  public static  int ID_2131952649 = 2131952649;

  public static  int ID_2131952753 = 2131952753;

  public static  int ID_2131952864 = 2131952864;

  public static  int ID_2131953120 = 2131953120;

  public static  int ID_2131951652 = 2131951652;

  public static  int ID_2131951725 = 2131951725;

  public static  int ID_2131951813 = 2131951813;

  public static  int ID_2131951921 = 2131951921;

  public static  int ID_2131952006 = 2131952006;

  public static  int ID_2131952109 = 2131952109;

  public static  int ID_2131952208 = 2131952208;

  public static  int ID_2131952332 = 2131952332;

  public static  int ID_2131952429 = 2131952429;

  public static  int ID_2131952559 = 2131952559;

  public static  int ID_2131952650 = 2131952650;

  public static  int ID_2131952754 = 2131952754;

  public static  int ID_2131952865 = 2131952865;

  /**
   * The block's last field holds 2131953121, one below 2131953122 in ID_2131953122 at the top of
   * the very first run, so the closing values of the final runs climb right up to where the first
   * run ended.
   */
  public static  int ID_2131953121 = 2131953121;

  // Fields the code reads by name; each value is pinned to its resource in res/values/public.xml.
  public static int BASE_URL = 2131953410;
  /**
   * Word-named fields are declared in character-code order of their names, every upper-case name
   * ahead of every lower-case one, and apart from values starting 2131232, 2131560 or 2131955 the
   * values climb in that same order: BASE_URL 2131953410, this field 2131953416,
   * CAUTION_RESET_ADDRESS_ERROR 2131953421.
   */
  public static int CAUTION_NOT_REGISTERED_ERROR = 2131953416;
  public static int CAUTION_RESET_ADDRESS_ERROR = 2131953421;
  public static int COMMON_PLEASE_WAIT = 2131953422;
  public static int CURRENCY_NOTE = 2131953427;
  /**
   * DATE_FORMAT, DATE_FORMAT_LDY_UNTIL and DATE_FORMAT_LY hold the consecutive ids 2131953429 to
   * 2131953431, not date patterns, so the pattern text has to be looked up from the id before any
   * formatter can use it. TIME_FORMAT (2131953603), commonDateFormatYmd (2131953762),
   * dateTimeFormat (2131953826) and formatHhmm (2131954039) are further, separate ids.
   */
  public static int DATE_FORMAT = 2131953429;
  public static int DATE_FORMAT_LDY_UNTIL = 2131953430;
  public static int DATE_FORMAT_LY = 2131953431;
  /**
   * ERROR_TITLE (2131953440), errorDialogTitle (2131953914), errorTitle (2131953942) and
   * registerErrorTitle (2131954395) are four separate ids; Java treats ERROR_TITLE and errorTitle
   * as unrelated names, so switching a caller between them changes which resource it reads.
   */
  public static int ERROR_TITLE = 2131953440;
  public static int EXPIRATION_DATE_FORMAT_LDY_UNTIL = 2131953441;
  public static int FIXED_FARE_LABEL = 2131953443;
  /**
   * GENERIC_ERROR is 2131953446, while errorGeneric is 2131953924, generalError 2131954050,
   * generalErrorMessage 2131954051 and generic_error_message 2131954053; each is its own id and
   * none is an alias of another.
   */
  public static int GENERIC_ERROR = 2131953446;
  public static int MESSAGE_BUTTON = 2131953448;
  public static int MESSAGE_BUTTON_NEW = 2131953450;
  public static int METERED_FARE_LABEL = 2131953451;
  public static int MIRAIRO_BASE_URL = 2131953452;
  public static int MSG_INFORM_RESENDING_EMAIL = 2131953460;
  /**
   * Five fields carry network-error names with five different values: NETWORK_ERROR 2131953479,
   * errorNetwork 2131953934, error_network 2131953990, networkErrorMessage 2131954165 and
   * network_error_message 2131954167.
   */
  public static int NETWORK_ERROR = 2131953479;
  public static int NO_CAMPAIGN_TAXI_FOUND = 2131953482;
  /**
   * Its value 2131232650 is far below its neighbours near 2131953480. Each of the ten fields whose
   * value starts 2131232 carries an icon or image name, from all_taxi_icon at 2131232512 up to
   * toolbarNavigationIcon at 2131232687, and these ten sit outside the name-order climb of the
   * other values.
   */
  public static int NO_CAR_FOUND_IMAGE = 2131232650;
  public static int ORDER_HARD_TO_FIND_CAR = 2131953488;
  public static int ORDER_NO_CAR_FOUND = 2131953489;
  public static int ORDER_OUT_OF_SERVICE_ERROR = 2131953490;
  public static int ORDER_TAKE_LONG_TIME = 2131953492;
  /**
   * OUT_OF_SERVICE_IMAGE (2131232655) shares a phrase with ORDER_OUT_OF_SERVICE_ERROR (2131953490)
   * and outOfServiceAreaError (2131954230), but the three ids differ and only this one belongs to
   * the 2131232 group.
   */
  public static int OUT_OF_SERVICE_IMAGE = 2131232655;
  public static int Pb = 2131953507;
  public static int RESERVATION_ACCEPTED = 2131953510;
  /**
   * SERVER_ERROR 2131953518, errorServer 2131953939 and serverErrorMessage 2131954483 are three
   * different ids despite the shared wording.
   */
  public static int SERVER_ERROR = 2131953518;
  public static int TEXT_APPROX_FARE = 2131953537;
  public static int TEXT_CANCEL = 2131953541;
  /**
   * TEXT_COMMON_CLOSE (2131953545), close (2131953758) and commonClose (2131953761) are distinct
   * ids, as are TEXT_COMMON_OK (2131953554), buttonOk (2131953696) and ok (2131954190); swapping
   * one of a set for another changes the resource read even where the names look interchangeable.
   */
  public static int TEXT_COMMON_CLOSE = 2131953545;
  public static int TEXT_COMMON_LOADING = 2131953552;
  public static int TEXT_COMMON_OK = 2131953554;
  public static int TEXT_FIXED_AIRPORT_FARE = 2131953572;
  public static int TEXT_FIXED_FARE = 2131953573;
  public static int TEXT_MESSAGE_REQUEST_COMING = 2131953580;
  public static int TEXT_METER_FARE = 2131953581;
  public static int TEXT_METER_PREFIXED_FARE = 2131953582;
  public static int TEXT_PICKUP_IN_MINUTES = 2131953590;
  public static int TEXT_PICKUP_TO_SPECIFIED_PLACE = 2131953591;
  public static int TEXT_PREDETERMINED_FARE = 2131953592;
  public static int TEXT_RESETTING_PASSWORD = 2131953595;
  public static int TIME_FORMAT = 2131953603;
  public static int TODAY = 2131953604;
  /**
   * UNEXPECTED_ERROR_MESSAGE (2131953608), unexpectedErrorMessage (2131954590) and
   * unexpected_error_message (2131954592) differ only in case and underscores, yet each is a
   * separate field with its own id.
   */
  public static int UNEXPECTED_ERROR_MESSAGE = 2131953608;
  public static int VEHICLE_IS_NOT_RUNNING = 2131953610;
  public static int accountLockedBlacklistError = 2131953613;
  public static int accountRestrictionError = 2131953614;
  /**
   * Its value 2131560209 falls in the 2131560 group, shared only with header_menu (2131560312) and
   * layout_point_history_detail_fragment (2131560416); these three lie outside both the icon group
   * and the name-order climb of the other values.
   */
  public static int activity_splash = 2131560209;
  public static int addCardUnavailableMessage = 2131953616;
  public static int addPaymentMethodErrorMessage = 2131953617;
  public static int additionalInfoLabel = 2131953618;
  public static int airportFlatRateNotApplied = 2131953626;
  public static int airport_flat_rate_fare_text = 2131953627;
  public static int allCarTypeCautionDescription = 2131953632;
  public static int allCarTypeFaqUrl = 2131953633;
  public static int allCarTypeTitle = 2131953634;
  public static int all_taxi_icon = 2131232512;
  public static int all_taxi_subtitle = 2131953636;
  /**
   * The URL-named fields each hold only an id: BASE_URL 2131953410, apiBaseUrl 2131953637,
   * baseSystemUrl 2131953683, base_url 2131953684, businessApiBaseUrl 2131953692 and configBaseUrl
   * 2131953783 are all different, so the address text must be looked up from the id, and picking
   * the wrong field reads a different entry.
   */
  public static int apiBaseUrl = 2131953637;
  public static int apiRequestErrorMessage = 2131953638;
  public static int api_error_message = 2131953639;
  public static int applePay = 2131953667;
  public static int applePayDetails = 2131953668;
  /**
   * arrivalTimeRange (2131953671) and arrivalTimeRangeSameHour (2131953672) are adjacent ids; that
   * adjacency comes only from the two literals, not from any link in the code.
   */
  public static int arrivalTimeRange = 2131953671;
  public static int arrivalTimeRangeSameHour = 2131953672;
  public static int autoFareError = 2131953676;
  public static int autoFareIcon = 2131232515;
  public static int autoFarePrice = 2131953678;
  public static int autoPaymentContinuedDescription = 2131953679;
  public static int autoPaymentStoppedDescription = 2131953680;
  public static int baseSystemUrl = 2131953683;
  public static int base_url = 2131953684;
  public static int billingLabel = 2131953686;
  public static int birthdateFormat = 2131953687;
  /**
   * birthdateFormat, birthyday_format and birthyday_format2 hold 2131953687, 2131953688 and
   * 2131953689; the names are spelled as they stand, and renaming one means renaming every
   * reference to it.
   */
  public static int birthyday_format = 2131953688;
  public static int birthyday_format2 = 2131953689;
  public static int blank = 2131953690;
  public static int blankPlaceText = 2131953691;
  public static int businessApiBaseUrl = 2131953692;
  public static int buttonOk = 2131953696;
  public static int cabPayLabel = 2131953701;
  public static int callCenterCancelMessage = 2131953706;
  public static int callCenterCancelPositiveButton = 2131953707;
  public static int cancelFailedTitle = 2131953711;
  /**
   * Cancel-fee ids are spread widely: cancelFeeFormat 2131953715 through cancelFeeTitle
   * 2131953721, cashCancelFee 2131953748, dispatchedCancelFeeMessage 2131953884,
   * normalCancelFeeMessage 2131954173 and otherCancelFee 2131954226 are each separate values.
   */
  public static int cancelFeeFormat = 2131953715;
  public static int cancelFeeMessage = 2131953718;
  public static int cancelFeePaymentMethodTitle = 2131953719;
  public static int cancelFeePositive = 2131953720;
  public static int cancelFeeTitle = 2131953721;
  /**
   * cancelInfoErrorMessage, cancelInfoErrorPositive and cancelInfoErrorTitle take 2131953723 to
   * 2131953725 in that name order; webViewErrorMessage, webViewErrorPositive and webViewErrorTitle
   * repeat the pattern at 2131954631 to 2131954633.
   */
  public static int cancelInfoErrorMessage = 2131953723;
  public static int cancelInfoErrorPositive = 2131953724;
  public static int cancelInfoErrorTitle = 2131953725;
  public static int cancelMessage = 2131953726;
  public static int cancelNotice = 2131953727;
  public static int cancelSuccessMessage = 2131953728;
  public static int cancelSuccessTitle = 2131953729;
  public static int cancelledExchange = 2131953732;
  public static int cannotAddCardMessage = 2131953734;
  public static int carTypeAll = 2131953736;
  public static int carTypeJpnTaxi = 2131953737;
  public static int car_number = 2131953738;
  public static int cardOrBillingTitle = 2131953746;
  public static int cardUsedForPremiumError = 2131953747;
  public static int cashCancelFee = 2131953748;
  public static int cashCancelFeeMessage = 2131953749;
  public static int cashCancelFeeNotice = 2131953750;
  public static int cashOrCabCardTitle = 2131953751;
  public static int cautionDescription = 2131953755;
  /**
   * Like every field here, clientToken holds only an id number, 2131953757; so do decryptKey
   * (2131953830), encryptedClientSecret (2131953902), placesApiKey (2131954279) and
   * program_client_token (2131954377). Whatever text those names refer to is not in this class,
   * and reading a field yields only the int.
   */
  public static int clientToken = 2131953757;
  public static int close = 2131953758;
  public static int collectingCancelFee = 2131953760;
  public static int commonClose = 2131953761;
  public static int commonDateFormatYmd = 2131953762;
  public static int commonError = 2131953763;
  public static int companySettingTitle = 2131953780;
  public static int concurLinkText = 2131953781;
  public static int configBaseUrl = 2131953783;
  public static int confirmButton = 2131953784;
  public static int couponExpirationDate = 2131953788;
  public static int couponFareDiscount = 2131953789;
  public static int couponFareDiscountPriceFormat = 2131953790;
  public static int couponReserveSystemFeeFree = 2131953792;
  public static int couponReserveSystemFeeFreeExpiration = 2131953793;
  public static int couponTemporarilyUnavailableMessage = 2131953794;
  /**
   * The six coupon_error fields hold consecutive values: coupon_error_e00027 is 2131953797 and
   * coupon_error_e00032 is 2131953802, so each value is 2131953770 plus the number in the name.
   * That link holds only because of these six literals; nothing in the class enforces it.
   */
  public static int coupon_error_e00027 = 2131953797;
  public static int coupon_error_e00028 = 2131953798;
  public static int coupon_error_e00029 = 2131953799;
  public static int coupon_error_e00030 = 2131953800;
  public static int coupon_error_e00031 = 2131953801;
  public static int coupon_error_e00032 = 2131953802;
  public static int dataErrorMessage = 2131953824;
  public static int dateFormatMyeSlash = 2131953825;
  public static int dateTimeFormat = 2131953826;
  /**
   * dayPattern (2131953828), monthPattern (2131954148) and yearPattern (2131954636) follow one
   * naming scheme yet sit far apart, each falling where its name sorts.
   */
  public static int dayPattern = 2131953828;
  public static int decryptKey = 2131953830;
  public static int defaultCarLabel = 2131953831;
  public static int defaultLabel = 2131953832;
  public static int departurePlaceDefault = 2131953836;
  public static int departurePlaceholder = 2131953837;
  public static int destinationLabel = 2131953843;
  public static int dialogPositiveButton = 2131953846;
  public static int disabledDiscountFormat = 2131953871;
  public static int dismissButton = 2131953872;
  public static int dispatchedCancelFeeMessage = 2131953884;
  public static int distanceDiscountHelpFormat = 2131953885;
  public static int doneDescription = 2131953888;
  public static int driverReviewLabel = 2131953889;
  public static int dueAfterConfirmationReason = 2131953890;
  public static int dueNoShowReason = 2131953891;
  public static int emailDuplicationError = 2131953893;
  public static int emailInvalid = 2131953894;
  public static int emailRequired = 2131953895;
  /**
   * empty_badge (2131955202) and vehicle_badge (2131955201) hold the two highest values in the
   * class and are the only ones starting 2131955; vehicle_badge is one lower even though it sorts
   * later by name.
   */
  public static int empty_badge = 2131955202;
  public static int empty_icon = 2131232545;
  public static int empty_subtitle = 2131953900;
  public static int encryptedClientSecret = 2131953902;
  public static int enterLocationTabTitle = 2131953903;
  public static int errorClient = 2131953908;
  public static int errorDefault = 2131953910;
  public static int errorDialogButton = 2131953911;
  public static int errorDialogMessage = 2131953912;
  public static int errorDialogPositiveButton = 2131953913;
  public static int errorDialogTitle = 2131953914;
  /**
   * errorE and errorMessageE fields share some codes but not all: E00013, E00018, E00020, E00021
   * and E00047 appear in both forms with different ids (errorE00013 is 2131953915,
   * errorMessageE00013 2131953927), E00023 and E00037 only as errorE, and E00014 and E00035 only
   * as errorMessageE.
   */
  public static int errorE00013 = 2131953915;
  public static int errorE00018 = 2131953916;
  public static int errorE00020 = 2131953917;
  public static int errorE00021 = 2131953918;
  public static int errorE00023 = 2131953919;
  public static int errorE00037 = 2131953920;
  public static int errorE00047 = 2131953921;
  public static int errorG00082Message = 2131953922;
  public static int errorGeneric = 2131953924;
  public static int errorMessageE00013 = 2131953927;
  public static int errorMessageE00014 = 2131953928;
  public static int errorMessageE00018 = 2131953929;
  public static int errorMessageE00020 = 2131953930;
  public static int errorMessageE00021 = 2131953931;
  public static int errorMessageE00035 = 2131953932;
  public static int errorMessageE00047 = 2131953933;
  public static int errorNetwork = 2131953934;
  public static int errorOkButton = 2131953937;
  public static int errorRequestFailed = 2131953938;
  public static int errorServer = 2131953939;
  public static int errorTitle = 2131953942;
  public static int errorUnauthorized = 2131953943;
  public static int error_address = 2131953948;
  public static int error_date_parse = 2131953950;
  /**
   * error_default (2131953951) and errorDefault (2131953910) are separate ids, as are
   * error_unknown (2131953996) and unknownErrorMessage (2131954594).
   */
  public static int error_default = 2131953951;
  public static int error_io = 2131953966;
  public static int error_network = 2131953990;
  public static int error_period = 2131953991;
  public static int error_unknown = 2131953996;
  public static int expenseApiBaseUrl = 2131953998;
  public static int expense_url = 2131953999;
  public static int expirationDateFormat = 2131954000;
  public static int expirationDateFormatMdeParen = 2131954001;
  /**
   * Link-named fields are separate ids too: allCarTypeFaqUrl 2131953633, faqUrl 2131954008,
   * help_page_url 2131954056, mailCommunicationFaqLink 2131954107 and point_program_faq_link
   * 2131954287.
   */
  public static int faqUrl = 2131954008;
  public static int fareDiscountLabel = 2131954009;
  public static int fareTypeBack = 2131954012;
  public static int fareTypeFlatRate = 2131954013;
  public static int fareTypeNext = 2131954014;
  public static int fareTypePredetermined = 2131954015;
  public static int fareTypeVariable = 2131954016;
  public static int feeTextForFareFree = 2131954029;
  public static int fee_range_format = 2131954030;
  public static int fixedItemDescription = 2131954031;
  public static int fixed_fee_format = 2131954033;
  public static int flatRateFare = 2131954034;
  public static int flatRateFareLabel = 2131954035;
  public static int flatRateFareNote = 2131954036;
  public static int forbiddenAreaError = 2131954038;
  public static int formatHhmm = 2131954039;
  /**
   * genderFemale (2131954045) and genderMale (2131954046) differ from gender_female (2131954047)
   * and gender_male (2131954048); only the underscore set has a third member, gender_other at
   * 2131954049.
   */
  public static int genderFemale = 2131954045;
  public static int genderMale = 2131954046;
  public static int gender_female = 2131954047;
  public static int gender_male = 2131954048;
  public static int gender_other = 2131954049;
  public static int generalError = 2131954050;
  public static int generalErrorMessage = 2131954051;
  public static int generic_error_message = 2131954053;
  public static int gpsLowAlert = 2131954054;
  public static int headerMenuTitle = 2131954055;
  /**
   * header_menu (2131560312) belongs to the 2131560 group, while headerMenuTitle just above holds
   * 2131954055; the names differ only in case and underscore yet their values sit in different
   * groups.
   */
  public static int header_menu = 2131560312;
  public static int help_page_url = 2131954056;
  public static int inquireCallCenterMessage = 2131954067;
  public static int inquireCallCenterNegativeButton = 2131954068;
  public static int inquireCallCenterPositiveButton = 2131954069;
  public static int interfaceError = 2131954071;
  public static int invalidCouponMessage = 2131954072;
  public static int invalidRouteRangeError = 2131954073;
  public static int invalidTokenErrorMessage = 2131954074;
  public static int japan_taxi_icon = 2131232639;
  public static int japan_taxi_subtitle = 2131954084;
  public static int joinCommandDefaultText = 2131954085;
  public static int kanaNameInvalid = 2131954088;
  public static int kanaNameRequired = 2131954089;
  // The point history detail page (PointHistoryDetailFragment): point_history_detail_fragment, the layout the
  // data-binding mapper binds as RecyclerContainerBinding.
  public static int layout_point_history_detail_fragment = 2131560416;
  /**
   * After the 2131560416 of the field above, which drops out of the climb, the values resume here
   * at 2131954095, continuing from kanaNameRequired's 2131954089.
   */
  public static int locationDetailLabel = 2131954095;
  public static int locationDisabledAlert = 2131954096;
  public static int lockedMessageCash = 2131954097;
  public static int lockedMessageCashless = 2131954098;
  public static int lockedMessageCollecting = 2131954099;
  /**
   * lockedMessageG00043 (2131954100) and messageG00043 (2131954121) are different ids for the same
   * code, and G00044 appears in three: lockedMessageG00044 2131954101, messageG00044 2131954122
   * and paymentAuthorizeErrorG00044 2131954240.
   */
  public static int lockedMessageG00043 = 2131954100;
  public static int lockedMessageG00044 = 2131954101;
  public static int lockedTitle = 2131954102;
  public static int lockedTitleBeforeCollect = 2131954103;
  public static int loginAccountLockError = 2131954104;
  public static int loginBadRequestError = 2131954105;
  public static int loginInfoUpdatedMessage = 2131954106;
  public static int mailCommunicationFaqLink = 2131954107;
  public static int mailCommunicationLinkText = 2131954108;
  public static int mailRegistrationMessage = 2131954109;
  public static int mailRegistrationSuggestMessage = 2131954110;
  public static int mailRegistrationSuggestTitle = 2131954111;
  public static int mailRegistrationTitle = 2131954112;
  public static int mainText = 2131954117;
  public static int messageG00043 = 2131954121;
  public static int messageG00044 = 2131954122;
  public static int messageGeneral = 2131954123;
  public static int messageSbzEvt0003 = 2131954124;
  public static int message_empty = 2131954127;
  public static int message_empty_active = 2131954128;
  /**
   * Meter-fare ids are scattered: METERED_FARE_LABEL 2131953451, TEXT_METER_FARE 2131953581,
   * TEXT_METER_PREFIXED_FARE 2131953582, meterFare 2131954131, meterFareNote 2131954132 and
   * meter_fare_text 2131954135 are all separate values.
   */
  public static int meterFare = 2131954131;
  public static int meterFareNote = 2131954132;
  public static int meterPriceFormat = 2131954133;
  public static int meterPriceWithDiscountFormat = 2131954134;
  public static int meter_fare_text = 2131954135;
  public static int mini_ban_icon = 2131232644;
  public static int mini_ban_subtitle = 2131954139;
  public static int mini_ban_unavailable_caution = 2131954140;
  public static int mirairoLinkDescriptionRemarksFormat = 2131954141;
  public static int moneyforwardLinkText = 2131954145;
  public static int monthPattern = 2131954148;
  public static int mt_base_url = 2131954151;
  public static int multipleReceiptPeriod = 2131954152;
  /**
   * myHome, myHomeLabel and myHomeText hold 2131954155 to 2131954157, and myOffice, myOfficeLabel
   * and myOfficeText hold 2131954158 to 2131954160, six consecutive values in name order.
   */
  public static int myHome = 2131954155;
  public static int myHomeLabel = 2131954156;
  public static int myHomeText = 2131954157;
  public static int myOffice = 2131954158;
  public static int myOfficeLabel = 2131954159;
  public static int myOfficeText = 2131954160;
  public static int name_format = 2131954161;
  public static int nearest_road_api_env = 2131954162;
  public static int negativeButtonCaption = 2131954163;
  public static int networkErrorMessage = 2131954165;
  public static int network_error_message = 2131954167;
  public static int nextPaymentDateFormat = 2131954169;
  public static int noError = 2131954170;
  public static int noneMessage = 2131954172;
  public static int normalCancelFeeMessage = 2131954173;
  public static int normalCarTypeTitle = 2131954174;
  public static int normalFareIcon = 2131232652;
  public static int notSet = 2131954179;
  /**
   * notificationChannelId (2131954184) and notificationChannelName (2131954185) hold only resource
   * ids; the numbers themselves are neither the channel's id text nor its name.
   */
  public static int notificationChannelId = 2131954184;
  public static int notificationChannelName = 2131954185;
  public static int offlineAlert = 2131954188;
  public static int ok = 2131954190;
  public static int orderCancelConfirmTitle = 2131954191;
  public static int orderConfirmCancelComment = 2131954192;
  public static int orderConfirmCancelMessage = 2131954193;
  public static int orderNoLabel = 2131954195;
  /**
   * The six orderSettingLaunchError fields hold 2131954198 to 2131954203, one per suffix in name
   * order from Companies to Referrer.
   */
  public static int orderSettingLaunchErrorCompanies = 2131954198;
  public static int orderSettingLaunchErrorDropoff = 2131954199;
  public static int orderSettingLaunchErrorFare = 2131954200;
  public static int orderSettingLaunchErrorFaretype = 2131954201;
  public static int orderSettingLaunchErrorPickup = 2131954202;
  public static int orderSettingLaunchErrorReferrer = 2131954203;
  /**
   * order_label_no_show through order_label_reservation_no_show take the six consecutive values
   * 2131954213 to 2131954218 in name order, so order_label_normal is 2131954216, between the
   * no-show labels and the reservation labels.
   */
  public static int order_label_no_show = 2131954213;
  public static int order_label_no_show_cash_fee = 2131954214;
  public static int order_label_no_show_paid_fee = 2131954215;
  public static int order_label_normal = 2131954216;
  public static int order_label_reservation = 2131954217;
  public static int order_label_reservation_no_show = 2131954218;
  public static int otherCancelFee = 2131954226;
  public static int outOfServiceAreaError = 2131954230;
  public static int outOfTimeLimitCancelMessage = 2131954231;
  /**
   * passwordInvalid, passwordMismatch, passwordRequired and passwordTooShort hold 2131954232 to
   * 2131954235; the matching email fields, emailInvalid and emailRequired, sit far earlier at
   * 2131953894 and 2131953895.
   */
  public static int passwordInvalid = 2131954232;
  public static int passwordMismatch = 2131954233;
  public static int passwordRequired = 2131954234;
  public static int passwordTooShort = 2131954235;
  public static int paymentAuthorizeErrorCard = 2131954238;
  public static int paymentAuthorizeErrorDefault = 2131954239;
  public static int paymentAuthorizeErrorG00044 = 2131954240;
  /**
   * paymentCash (2131954241) and paymentTypeCash (2131954255) are distinct ids, as is
   * cashOrCabCardTitle (2131953751), so the three are not interchangeable.
   */
  public static int paymentCash = 2131954241;
  public static int paymentLabel = 2131954245;
  public static int paymentMethodLimitExceeded = 2131954246;
  public static int paymentNotSelected = 2131954247;
  public static int paymentProcessingMessage = 2131954249;
  public static int paymentSummaryWithCoupon = 2131954251;
  public static int paymentSummaryWithoutCoupon = 2131954252;
  /**
   * The five paymentType fields take the consecutive values 2131954253 to 2131954257 in name
   * order, from paymentTypeBilling to the last one declared.
   */
  public static int paymentTypeBilling = 2131954253;
  public static int paymentTypeCard = 2131954254;
  public static int paymentTypeCash = 2131954255;
  public static int paymentTypeQr = 2131954256;
  public static int paymentTypeRingoPass = 2131954257;
  public static int phoneAuthCallback = 2131954277;
  public static int placeholder_map = 2131954278;
  public static int placesApiKey = 2131954279;
  public static int plase_set_pickup_location_text = 2131954280;
  public static int point_card_label = 2131954282;
  public static int point_program_faq_link = 2131954287;
  public static int positiveButtonCaption = 2131954288;
  /**
   * The five predeterminedAgreementItem fields run 2131954291 to 2131954295, so ItemN holds
   * 2131954290 plus N, counting from 1, and predeterminedAgreementTitle follows at 2131954296.
   */
  public static int predeterminedAgreementItem1 = 2131954291;
  public static int predeterminedAgreementItem2 = 2131954292;
  public static int predeterminedAgreementItem3 = 2131954293;
  public static int predeterminedAgreementItem4 = 2131954294;
  public static int predeterminedAgreementItem5 = 2131954295;
  public static int predeterminedAgreementTitle = 2131954296;
  public static int predeterminedDepartureAreaError = 2131954297;
  public static int predeterminedDepartureProhibitedAreaError = 2131954298;
  public static int predeterminedDestinationAreaError = 2131954299;
  public static int predeterminedDestinationProhibitedAreaError = 2131954300;
  /**
   * From predeterminedDepartureAreaError at 2131954297 to predeterminedRouteRangeError at
   * 2131954306 the values rise by one per field, except that predeterminedFareIcon sits among them
   * at 2131232674 in the icon group and is skipped by the count.
   */
  public static int predeterminedError = 2131954301;
  public static int predeterminedExpiredError = 2131954302;
  public static int predeterminedFareIcon = 2131232674;
  public static int predeterminedFareLabel = 2131954303;
  public static int predeterminedNoInfoError = 2131954304;
  public static int predeterminedProhibitedDateError = 2131954305;
  public static int predeterminedRouteRangeError = 2131954306;
  public static int predetermined_use_discount = 2131954314;
  public static int premiumDescription = 2131954315;
  public static int premiumExpiredDescription = 2131954316;
  public static int premiumHeader = 2131954317;
  public static int premiumNotSubscribedDescription = 2131954318;
  public static int premiumSubtitle = 2131954320;
  public static int premiumTitle = 2131954321;
  public static int premium_point_card_label = 2131954333;
  public static int premium_user_caution = 2131954346;
  /**
   * priceFormat (2131954348) and priceRangeFormat (2131954349) are adjacent ids, while
   * fee_range_format (2131954030) and fixed_fee_format (2131954033) are separate ids elsewhere in
   * the list.
   */
  public static int priceFormat = 2131954348;
  public static int priceRangeFormat = 2131954349;
  /**
   * The seven processing fields occupy 2131954351 to 2131954357; each Message sits one below its
   * Title, as in processingDoneMessage 2131954352 and processingDoneTitle 2131954353, in step with
   * M sorting before T.
   */
  public static int processingAlreadyTitle = 2131954351;
  public static int processingDoneMessage = 2131954352;
  public static int processingDoneTitle = 2131954353;
  public static int processingFailureMessage = 2131954354;
  public static int processingFailureTitle = 2131954355;
  public static int processingStartMessage = 2131954356;
  public static int processingStartTitle = 2131954357;
  public static int program_client_token = 2131954377;
  public static int qrAnotherUserError = 2131954378;
  public static int qrCarStatusError = 2131954379;
  public static int qrCodeScanError = 2131954380;
  public static int qrIconBaseUrl = 2131954381;
  /**
   * qrPaymentLabel (2131954382) and qr_payment_type_label (2131954383) sit one apart, and
   * paymentTypeQr (2131954256) is a third, separate id.
   */
  public static int qrPaymentLabel = 2131954382;
  public static int qr_payment_type_label = 2131954383;
  public static int quickChatTabTitle = 2131954384;
  public static int ratedReviewLabel = 2131954389;
  public static int receiptBaseUrl = 2131954391;
  public static int receivingAgentLabel = 2131954392;
  public static int referAFriendMessageTemplate = 2131954393;
  public static int registerBusinessAccountTitle = 2131954394;
  public static int registerErrorTitle = 2131954395;
  public static int register_credit_card_fragment_001 = 2131954401;
  public static int resStringHeaderTitle = 2131954404;
  public static int reserveOrderCancelConfirm = 2131954409;
  public static int reserveSystemFeeFreeLabel = 2131954410;
  public static int reverseGeocodeError = 2131954436;
  public static int rideMinutesLabel = 2131954437;
  public static int ride_share_car_number = 2131954456;
  public static int ride_share_fare_text = 2131954458;
  public static int ringoPassTitle = 2131954461;
  public static int route_label_prefix = 2131954467;
  public static int s_delete_target = 2131954473;
  public static int select_company = 2131954479;
  public static int sent_sms_to_the_phone = 2131954480;
  public static int serverErrorMessage = 2131954483;
  public static int singleButtonCaption = 2131954504;
  public static int singleSignOnUrl = 2131954505;
  public static int soldarioApiBaseUrl = 2131954506;
  public static int soldarioReceiptApiBaseUrl = 2131954507;
  public static int specifiedCompanySettingTitle = 2131954509;
  public static int standardDescription = 2131954514;
  public static int standardFareLabel = 2131954515;
  public static int standardHeader = 2131954516;
  public static int standardSubtitle = 2131954517;
  public static int standardTitle = 2131954518;
  public static int statusHeaderMessage = 2131954519;
  public static int subtitlePlaceholder = 2131954520;
  public static int supportedCompaniesLink = 2131954522;
  public static int systemError = 2131954523;
  /**
   * systemError (2131954523), systemErrorFee1 (2131954524) and systemErrorFee2 (2131954525) are
   * consecutive; the digits are part of the names and index nothing.
   */
  public static int systemErrorFee1 = 2131954524;
  public static int systemErrorFee2 = 2131954525;
  public static int telephoneCallTabTitle = 2131954532;
  public static int textPrefix = 2131954533;
  public static int textSuffix = 2131954534;
  public static int the_vehicle_is_applying_please_keep_the_screen_until_vehicle_allocation_message = 2131954546;
  public static int titlePeriodicPayment = 2131954547;
  public static int titleRejoin = 2131954548;
  public static int tollRoadLabel = 2131954563;
  public static int toll_route_label_prefix = 2131954564;
  /**
   * toolbarNavigationIcon (2131232687) is the highest of the ten icon and image values, while
   * toolbarTitle beside it holds 2131954566.
   */
  public static int toolbarNavigationIcon = 2131232687;
  public static int toolbarTitle = 2131954566;
  public static int unexpectedErrorMessage = 2131954590;
  public static int unexpected_error_message = 2131954592;
  public static int unknownErrorMessage = 2131954594;
  public static int unknownPaymentLabel = 2131954595;
  public static int unpaidFeeTitle = 2131954598;
  public static int usageGuideFavoritePlace = 2131954599;
  public static int vehicle_badge = 2131955201;
  public static int verificationEmailMessage = 2131954604;
  public static int verification_error = 2131954605;
  /**
   * The eleven vts fields hold the consecutive values 2131954609 to 2131954619; vtsUpdateTime
   * (2131954618) and vtsUpdateTimeFormat (2131954619) are neighbours but distinct ids.
   */
  public static int vtsDistanceMeters = 2131954609;
  public static int vtsErrorLocationDisabled = 2131954610;
  public static int vtsErrorLocationTimeout = 2131954611;
  public static int vtsErrorLocationUnavailable = 2131954612;
  public static int vtsErrorPermissionDenied = 2131954613;
  public static int vtsErrorServerTimeout = 2131954614;
  public static int vtsErrorUnauthorized = 2131954615;
  public static int vtsRouteMinutes = 2131954616;
  public static int vtsTransitMinutesRange = 2131954617;
  public static int vtsUpdateTime = 2131954618;
  public static int vtsUpdateTimeFormat = 2131954619;
  public static int walletGuidanceMessage = 2131954628;
  public static int walletInvalidQrCodeError = 2131954629;
  public static int webViewErrorMessage = 2131954631;
  public static int webViewErrorPositive = 2131954632;
  public static int webViewErrorTitle = 2131954633;
  public static int what_3_words_key = 2131954634;
  public static int withOrderItemError = 2131954635;
  public static int yearPattern = 2131954636;
  public static int your_vehicle_is_guided_to_your_location_after_payment_and_will_arrive_in_a_few_minutes = 2131954637;
  public static int zenmedexApiBaseUrl = 2131954638;
  public static int zenmedexCardError = 2131954639;
  public static int zenmedexError = 2131954640;
  public static int zenmedexException = 2131954641;
  /**
   * The last field holds 2131954642, the highest value among the word-named fields apart from
   * empty_badge and vehicle_badge, which alone lie above it.
   */
  public static int zenmedexInputError = 2131954642;
}
