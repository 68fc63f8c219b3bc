/*
 * Runs each string listed in PATTERNS through DateTimeFormatter.ofPattern and formats one fixed
 * ZonedDateTime with it. An invalid pattern makes ofPattern throw IllegalArgumentException. A
 * pattern naming a field the value lacks makes format throw. Either failure ends the test on the
 * first bad id.
 */
package jp.soldario.userapp;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/** Every string that the code reads as a date/time pattern is one, so the screens that read them can format. */
@RunWith(RobolectricTestRunner.class)
public class StringPatternsTest {
    /**
     * A new string that the code reads as a pattern is only checked once its id is added to this
     * array.
     */
    private static final int[] PATTERNS = {
        R.string.DATE_FORMAT, R.string.DATE_FORMAT_LDY_UNTIL, R.string.DATE_FORMAT_LY, R.string.DATE_FORMAT_MDE_PAREN,
        R.string.DATE_FORMAT_MYE_SLASH, R.string.DATE_FORMAT_YMDE_PAREN, R.string.EXPIRATION_DATE_FORMAT_LDY_UNTIL,
        R.string.TEXT_COMMON_DATE_FORMAT_LY, R.string.TEXT_COMMON_DATE_FORMAT_YMDHM, R.string.TIME_FORMAT,
        R.string.TYPE_YYYY_M_D_INCLUDE_PAREN, R.string.adjective_date_usable, R.string.adjective_hour_usable,
        R.string.adjective_minute_usable, R.string.birthdateFormat, R.string.commonDateFormatYmd,
        R.string.common_expire_date_full_format, R.string.dateFormatMyeSlash, R.string.dateTimeFormat,
        R.string.dateTimeSpecificFormat, R.string.dayPattern, R.string.expirationDateFormatMdeParen,
        R.string.formatHhmm, R.string.format_year, R.string.monthPattern, R.string.multipleReceiptPeriod,
        R.string.payment_history_detail_title, R.string.premium_receive_date_format, R.string.vtsUpdateTimeFormat,
        R.string.yearPattern,
    };

    @Test
    public void everyPatternStringFormatsADate() {
        Context context = RuntimeEnvironment.getApplication();
        // A ZonedDateTime with a fixed offset supplies date, time and zone fields, so patterns
        // that use offset or zone letters can format too.
        ZonedDateTime dateTime = ZonedDateTime.of(2026, 12, 14, 9, 5, 0, 0, ZoneOffset.ofHours(9));
        for (int id : PATTERNS) {
            // Only non-emptiness is asserted; the formatted text itself is not compared.
            assertFalse(dateTime.format(DateTimeFormatter.ofPattern(context.getString(id))).isEmpty());
        }
    }
}
