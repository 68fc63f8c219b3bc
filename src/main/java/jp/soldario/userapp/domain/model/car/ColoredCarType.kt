/*
 * Maps a car type code and a colour code to one of 54 marker and panel drawable pairs. of() turns
 * each code into a CarTypePrefix and a CarColor, joins their names as PREFIX_COLOR, and looks for
 * the entry with exactly that name, so the entry names serve as the lookup keys. Any pair with no
 * matching entry falls back to SEDAN_BLACK.
 */
package jp.soldario.userapp.domain.model.car

import androidx.annotation.DrawableRes
import jp.soldario.userapp.R

/**
 * A car type (its code's prefix) in a body colour, stored by name. [icon] is the car's map marker,
 * [iconRes] its image in the order panel. A code or colour it doesn't know gives a black sedan.
 */
enum class ColoredCarType(@DrawableRes val icon: Int, @DrawableRes val iconRes: Int) {
    /**
     * Each name is the prefix name, an underscore, then the colour name. Renaming an entry, or a
     * CarTypePrefix or CarColor constant, quietly breaks the match in of(), and the result becomes
     * SEDAN_BLACK.
     */
    JTX_BLACK(R.drawable.jtx_black_marker, R.drawable.jtx_black_panel),
    JTX_BLUE(R.drawable.jtx_blue_marker, R.drawable.jtx_blue_panel),
    JTX_DARK_RED(R.drawable.jtx_dark_red_marker, R.drawable.jtx_dark_red_panel),
    JTX_GREEN(R.drawable.jtx_green_marker, R.drawable.jtx_green_panel),
    JTX_ORANGE(R.drawable.jtx_orange_marker, R.drawable.jtx_orange_panel),
    JTX_SILVER(R.drawable.jtx_silver_marker, R.drawable.jtx_silver_panel),
    JTX_WHITE(R.drawable.jtx_white_marker, R.drawable.jtx_white_panel),
    JTX_WHITE_GREEN(R.drawable.jtx_white_green_marker, R.drawable.jtx_white_green_panel),
    JTX_YELLOW(R.drawable.jtx_yellow_marker, R.drawable.jtx_yellow_panel),
    WAGON_BLACK(R.drawable.wagon_black_marker, R.drawable.wagon_black_panel),
    WAGON_BLUE(R.drawable.wagon_blue_marker, R.drawable.wagon_blue_panel),
    WAGON_DARK_RED(R.drawable.wagon_dark_red_marker, R.drawable.wagon_dark_red_panel),
    WAGON_GREEN(R.drawable.wagon_green_marker, R.drawable.wagon_green_panel),
    WAGON_ORANGE(R.drawable.wagon_orange_marker, R.drawable.wagon_orange_panel),
    WAGON_SILVER(R.drawable.wagon_silver_marker, R.drawable.wagon_silver_panel),
    WAGON_WHITE(R.drawable.wagon_white_marker, R.drawable.wagon_white_panel),
    WAGON_WHITE_GREEN(R.drawable.wagon_white_green_marker, R.drawable.wagon_white_green_panel),
    WAGON_YELLOW(R.drawable.wagon_yellow_marker, R.drawable.wagon_yellow_panel),
    SEDAN_BLACK(R.drawable.sedan_black_marker, R.drawable.sedan_black_panel),
    SEDAN_BLUE(R.drawable.sedan_blue_marker, R.drawable.sedan_blue_panel),
    SEDAN_DARK_RED(R.drawable.sedan_dark_red_marker, R.drawable.sedan_dark_red_panel),
    SEDAN_GREEN(R.drawable.sedan_green_marker, R.drawable.sedan_green_panel),
    SEDAN_ORANGE(R.drawable.sedan_orange_marker, R.drawable.sedan_orange_panel),
    SEDAN_SILVER(R.drawable.sedan_silver_marker, R.drawable.sedan_silver_panel),
    SEDAN_WHITE(R.drawable.sedan_white_marker, R.drawable.sedan_white_panel),
    SEDAN_WHITE_GREEN(R.drawable.sedan_white_green_marker, R.drawable.sedan_white_green_panel),
    SEDAN_YELLOW(R.drawable.sedan_yellow_marker, R.drawable.sedan_yellow_panel),
    WRAPPING_BLACK(R.drawable.wrapping_black_marker, R.drawable.wrapping_black_panel),
    WRAPPING_BLUE(R.drawable.wrapping_blue_marker, R.drawable.wrapping_blue_panel),
    WRAPPING_DARK_RED(R.drawable.wrapping_dark_red_marker, R.drawable.wrapping_dark_red_panel),
    WRAPPING_GREEN(R.drawable.wrapping_green_marker, R.drawable.wrapping_green_panel),
    WRAPPING_ORANGE(R.drawable.wrapping_orange_marker, R.drawable.wrapping_orange_panel),
    WRAPPING_SILVER(R.drawable.wrapping_silver_marker, R.drawable.wrapping_silver_panel),
    WRAPPING_WHITE(R.drawable.wrapping_white_marker, R.drawable.wrapping_white_panel),
    WRAPPING_WHITE_GREEN(R.drawable.wrapping_white_green_marker, R.drawable.wrapping_white_green_panel),
    WRAPPING_YELLOW(R.drawable.wrapping_yellow_marker, R.drawable.wrapping_yellow_panel),
    /**
     * These entries must keep the whole WAGON_MODE prefix. Prefix WAGON_MODE with colour BLUE
     * looks up "WAGON_MODE_BLUE", never WAGON_BLUE, because of() compares whole joined names.
     */
    WAGON_MODE_BLACK(R.drawable.wagon_mode_black_marker, R.drawable.wagon_mode_black_panel),
    WAGON_MODE_BLUE(R.drawable.wagon_mode_blue_marker, R.drawable.wagon_mode_blue_panel),
    WAGON_MODE_DARK_RED(R.drawable.wagon_mode_dark_red_marker, R.drawable.wagon_mode_dark_red_panel),
    WAGON_MODE_GREEN(R.drawable.wagon_mode_green_marker, R.drawable.wagon_mode_green_panel),
    WAGON_MODE_ORANGE(R.drawable.wagon_mode_orange_marker, R.drawable.wagon_mode_orange_panel),
    WAGON_MODE_SILVER(R.drawable.wagon_mode_silver_marker, R.drawable.wagon_mode_silver_panel),
    WAGON_MODE_WHITE(R.drawable.wagon_mode_white_marker, R.drawable.wagon_mode_white_panel),
    WAGON_MODE_WHITE_GREEN(R.drawable.wagon_mode_white_green_marker, R.drawable.wagon_mode_white_green_panel),
    WAGON_MODE_YELLOW(R.drawable.wagon_mode_yellow_marker, R.drawable.wagon_mode_yellow_panel),
    /**
     * A prefix whose name holds an underscore works only because names are compared whole and
     * never split at the underscore.
     */
    RIDE_SHARE_BLACK(R.drawable.ride_share_black_marker, R.drawable.ride_share_black_panel),
    RIDE_SHARE_BLUE(R.drawable.ride_share_blue_marker, R.drawable.ride_share_blue_panel),
    RIDE_SHARE_DARK_RED(R.drawable.ride_share_dark_red_marker, R.drawable.ride_share_dark_red_panel),
    RIDE_SHARE_GREEN(R.drawable.ride_share_green_marker, R.drawable.ride_share_green_panel),
    RIDE_SHARE_ORANGE(R.drawable.ride_share_orange_marker, R.drawable.ride_share_orange_panel),
    RIDE_SHARE_SILVER(R.drawable.ride_share_silver_marker, R.drawable.ride_share_silver_panel),
    RIDE_SHARE_WHITE(R.drawable.ride_share_white_marker, R.drawable.ride_share_white_panel),
    RIDE_SHARE_WHITE_GREEN(R.drawable.ride_share_white_green_marker, R.drawable.ride_share_white_green_panel),
    /**
     * Each of the six prefixes carries the same nine colours. A new colour needs a row under every
     * prefix, or that pair falls back to SEDAN_BLACK.
     */
    RIDE_SHARE_YELLOW(R.drawable.ride_share_yellow_marker, R.drawable.ride_share_yellow_panel);

    companion object {
        /**
         * A null code is replaced by an empty string before parsing, so null and empty codes
         * behave the same.
         */
        fun of(carTypeCode: String?, colorRgb: String?): ColoredCarType {
            val prefix = CarTypePrefix.fromCarTypeCode(carTypeCode ?: "")
            val color = CarColor.fromColorCode(colorRgb ?: "")
            // values() builds a new array on each call and is scanned linearly. For example,
            // prefix WAGON and colour SILVER give "WAGON_SILVER", which matches WAGON_SILVER; a
            // colour with no row here makes find return null, and SEDAN_BLACK is used.
            return values().find { it.name == "${prefix.name}_${color.name}" } ?: SEDAN_BLACK
        }
    }
}
