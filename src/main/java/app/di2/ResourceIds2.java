package app.di2;

/**
 * 资源R文件.
 */
public abstract class ResourceIds2 {
    /**
     * Each name is the hex spelling of its own value. For example, 0x7F080253 is 0x7F080000
     * (2131230720) plus 0x253 (595), which gives 2131231315. A constant added here should keep
     * name and value in step, so that lookups by name and by number agree.
     */
    public static int ID_7F080253 = 2131231315;
    public static int ID_7F08033D = 2131231549;
    public static int ID_7F0803B1 = 2131231665;
    public static int ID_7F080258 = 2131231320;
    public static int ID_7F08033E = 2131231550;
    public static int ID_7F0803B2 = 2131231666;
    public static int ID_7F08025D = 2131231325;
    public static int ID_7F08033F = 2131231551;
    public static int ID_7F0803B3 = 2131231667;
    public static int ID_7F08025F = 2131231327;
    public static int ID_7F080340 = 2131231552;
    public static int ID_7F0803B4 = 2131231668;
    public static int ID_7F080268 = 2131231336;
    public static int ID_7F080341 = 2131231553;
    public static int ID_7F0803B5 = 2131231669;
    public static int ID_7F08026A = 2131231338;
    public static int ID_7F080342 = 2131231554;
    public static int ID_7F0803B6 = 2131231670;
    public static int ID_7F08026D = 2131231341;
    public static int ID_7F080343 = 2131231555;
    public static int ID_7F0803B7 = 2131231671;
    public static int ID_7F08026E = 2131231342;
    public static int ID_7F080344 = 2131231556;
    public static int ID_7F0803B8 = 2131231672;
    public static int ID_7F08027A = 2131231354;
    public static int ID_7F080345 = 2131231557;
    public static int ID_7F0803B9 = 2131231673;
    public static int ID_7F080281 = 2131231361;
    public static int ID_7F080346 = 2131231558;
    public static int ID_7F0803BA = 2131231674;
    public static int ID_7F080283 = 2131231363;
    public static int ID_7F080347 = 2131231559;
    public static int ID_7F0803BB = 2131231675;
    public static int ID_7F080284 = 2131231364;
    public static int ID_7F08034A = 2131231562;
    public static int ID_7F0803BC = 2131231676;
    public static int ID_7F0802A9 = 2131231401;
    public static int ID_7F08034B = 2131231563;
    public static int ID_7F0803BD = 2131231677;
    public static int ID_7F0802C3 = 2131231427;
    public static int ID_7F08034E = 2131231566;
    public static int ID_7F0803BE = 2131231678;
    public static int ID_7F0802C9 = 2131231433;
    public static int ID_7F08034F = 2131231567;
    public static int ID_7F0803BF = 2131231679;
    public static int ID_7F0802CA = 2131231434;
    public static int ID_7F080357 = 2131231575;
    public static int ID_7F0803C0 = 2131231680;
    public static int ID_7F0802CB = 2131231435;
    public static int ID_7F080358 = 2131231576;
    public static int ID_7F0803C1 = 2131231681;
    public static int ID_7F0802CC = 2131231436;
    public static int ID_7F08035E = 2131231582;
    public static int ID_7F0803C2 = 2131231682;
    public static int ID_7F0802CD = 2131231437;
    public static int ID_7F08035F = 2131231583;
    public static int ID_7F0803C3 = 2131231683;
    public static int ID_7F0802CE = 2131231438;
    public static int ID_7F080360 = 2131231584;
    public static int ID_7F0803C4 = 2131231684;
    public static int ID_7F0802CF = 2131231439;
    public static int ID_7F080366 = 2131231590;
    public static int ID_7F0803C5 = 2131231685;
    public static int ID_7F0802D0 = 2131231440;
    public static int ID_7F080368 = 2131231592;
    public static int ID_7F0803C6 = 2131231686;
    public static int ID_7F0802DE = 2131231454;
    public static int ID_7F08036C = 2131231596;
    public static int ID_7F0803C7 = 2131231687;
    public static int ID_7F0802DF = 2131231455;
    public static int ID_7F080372 = 2131231602;
    public static int ID_7F0803C8 = 2131231688;
    public static int ID_7F0802FC = 2131231484;
    public static int ID_7F080375 = 2131231605;
    public static int ID_7F0803C9 = 2131231689;
    public static int ID_7F0802FE = 2131231486;
    public static int ID_7F080376 = 2131231606;
    public static int ID_7F0803CA = 2131231690;
    /**
     * The order is not numeric. Low ids like this one are mixed in with ids in the 0x2xx and 0x3xx
     * ranges. Code must not rely on field declaration order, for example through reflection, to
     * infer sorted ids.
     */
    public static int ID_7F080067 = 2131230823;
    public static int ID_7F0802FF = 2131231487;
    public static int ID_7F080377 = 2131231607;
    public static int ID_7F0803CB = 2131231691;
    public static int ID_7F080068 = 2131230824;
    public static int ID_7F080302 = 2131231490;
    public static int ID_7F08037F = 2131231615;
    public static int ID_7F0803CD = 2131231693;
    public static int ID_7F08006B = 2131230827;
    public static int ID_7F080307 = 2131231495;
    public static int ID_7F080382 = 2131231618;
    public static int ID_7F0803CE = 2131231694;
    public static int ID_7F08006F = 2131230831;
    public static int ID_7F08030C = 2131231500;
    public static int ID_7F080389 = 2131231625;
    public static int ID_7F0803CF = 2131231695;
    public static int ID_7F08007E = 2131230846;
    public static int ID_7F08030E = 2131231502;
    public static int ID_7F08038B = 2131231627;
    public static int ID_7F0803D0 = 2131231696;
    public static int ID_7F08008F = 2131230863;
    public static int ID_7F08030F = 2131231503;
    public static int ID_7F08038D = 2131231629;
    public static int ID_7F0803D1 = 2131231697;
    public static int ID_7F080090 = 2131230864;
    public static int ID_7F080310 = 2131231504;
    public static int ID_7F08038E = 2131231630;
    public static int ID_7F0803D2 = 2131231698;
    public static int ID_7F080091 = 2131230865;
    public static int ID_7F080311 = 2131231505;
    public static int ID_7F08038F = 2131231631;
    public static int ID_7F0803D3 = 2131231699;
    public static int ID_7F080093 = 2131230867;
    public static int ID_7F080313 = 2131231507;
    public static int ID_7F080390 = 2131231632;
    public static int ID_7F0803D4 = 2131231700;
    public static int ID_7F080094 = 2131230868;
    public static int ID_7F080319 = 2131231513;
    public static int ID_7F080391 = 2131231633;
    public static int ID_7F0803D5 = 2131231701;
    public static int ID_7F080095 = 2131230869;
    public static int ID_7F080321 = 2131231521;
    public static int ID_7F080392 = 2131231634;
    public static int ID_7F0803D6 = 2131231702;
    public static int ID_7F080097 = 2131230871;
    public static int ID_7F080322 = 2131231522;
    public static int ID_7F080393 = 2131231635;
    /**
     * The suffixes jump from 0x3D6 to 0x3E1 here. The gaps are deliberate: no field exists for the
     * skipped numbers, so a missing constant does not mean an entry was lost.
     */
    public static int ID_7F0803E1 = 2131231713;
    public static int ID_7F08009D = 2131230877;
    public static int ID_7F080323 = 2131231523;
    public static int ID_7F080394 = 2131231636;
    public static int ID_7F0803E2 = 2131231714;
    public static int ID_7F0800C0 = 2131230912;
    public static int ID_7F080326 = 2131231526;
    public static int ID_7F080395 = 2131231637;
    public static int ID_7F0803E3 = 2131231715;
    public static int ID_7F0800C2 = 2131230914;
    public static int ID_7F080327 = 2131231527;
    public static int ID_7F080396 = 2131231638;
    public static int ID_7F0803E4 = 2131231716;
    public static int ID_7F0800C3 = 2131230915;
    public static int ID_7F08032A = 2131231530;
    public static int ID_7F080397 = 2131231639;
    public static int ID_7F0803E5 = 2131231717;
    public static int ID_7F0800E2 = 2131230946;
    public static int ID_7F08032B = 2131231531;
    public static int ID_7F080398 = 2131231640;
    public static int ID_7F0803E6 = 2131231718;
    public static int ID_7F0801DA = 2131231194;
    public static int ID_7F08032E = 2131231534;
    public static int ID_7F0803A1 = 2131231649;
    public static int ID_7F0803E7 = 2131231719;
    public static int ID_7F0801DB = 2131231195;
    public static int ID_7F08032F = 2131231535;
    public static int ID_7F0803A3 = 2131231651;
    public static int ID_7F0803E8 = 2131231720;
    public static int ID_7F0801EA = 2131231210;
    public static int ID_7F080332 = 2131231538;
    public static int ID_7F0803A9 = 2131231657;
    public static int ID_7F0803E9 = 2131231721;
    public static int ID_7F0801EC = 2131231212;
    public static int ID_7F080333 = 2131231539;
    public static int ID_7F0803AA = 2131231658;
    public static int ID_7F0803EA = 2131231722;
    public static int ID_7F0801EE = 2131231214;
    public static int ID_7F080334 = 2131231540;
    public static int ID_7F0803AB = 2131231659;
    public static int ID_7F0803EB = 2131231723;
    public static int ID_7F080240 = 2131231296;
    public static int ID_7F080337 = 2131231543;
    public static int ID_7F0803AC = 2131231660;
    public static int ID_7F0803EC = 2131231724;
    public static int ID_7F08024B = 2131231307;
    public static int ID_7F080338 = 2131231544;
    public static int ID_7F0803AE = 2131231662;
    public static int ID_7F080251 = 2131231313;
    public static int ID_7F08033B = 2131231547;
    public static int ID_7F0803AF = 2131231663;
    public static int ID_7F080252 = 2131231314;
    public static int ID_7F08033C = 2131231548;
    /**
     * No two fields share a value. Each name maps to exactly one id, so a reverse lookup from
     * value to name is unambiguous as long as new entries stay distinct.
     */
    public static int ID_7F0803B0 = 2131231664;

}
