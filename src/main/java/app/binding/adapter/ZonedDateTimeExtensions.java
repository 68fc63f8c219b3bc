/*
 * Moves a zoned time to the first valid instant of its date, in the same zone.
 */
package app.binding.adapter;

import org.threeten.bp.ZonedDateTime;

public abstract class ZonedDateTimeExtensions
{
	public static final ZonedDateTime startOfDay (ZonedDateTime time) {
		return time.toLocalDate().atStartOfDay(time.getZone());
	}
}
