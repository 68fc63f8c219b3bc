/*
 * Maps a remaining transit time in minutes to one of four bands, each covering (min, max]. The
 * default band is RANGE_2.
 */
package jp.soldario.userapp.domain.model.vts

enum class FilterRange(val minTransitMinutes: Int, val maxTransitMinutes: Int) {
    RANGE_1(10, 15),
    RANGE_2(7, 10),
    RANGE_3(3, 7),
    RANGE_4(0, 3);

    companion object {

        fun defaultRange(): FilterRange = RANGE_2

        /**
         * leftTransitMinutes が (min, max] に入る範囲を返す。該当がなければ RANGE_1
         */
        fun findRange(leftTransitMinutes: Int):FilterRange {
            values().forEach {
                // Bands are checked in declaration order, and the lower bound is exclusive. For
                // example, 7 fails RANGE_2 because 7 > 7 is false, so it matches RANGE_3, while 0
                // and anything above 15 match no band.
                if ((it.maxTransitMinutes >= leftTransitMinutes) &&
                    (it.minTransitMinutes < leftTransitMinutes)
                ) {
                    return it
                }
            }

            return RANGE_1
        }
    }
}
