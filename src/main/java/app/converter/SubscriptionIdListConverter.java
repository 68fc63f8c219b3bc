package app.converter;

import java.util.ArrayList;
import java.util.List;

import androidx.room.TypeConverter;

import kotlin.collections.CollectionsKt;

/**
 * The user_subscription_id_list column of current_reserve_order_table (CurrentReserveOrderDaoImpl):
 * the reservation's user subscription ids (numbers, as the reserve order response carries them)
 * joined with ","; a null list stays null.
 */
public final class SubscriptionIdListConverter {

    @TypeConverter
    public final List<Long> parse(String value) {
        if (value == null) {
            return null;
        }
        List<Long> ids = new ArrayList<>();
        if (value.isEmpty()) {
            return ids;
        }
        for (String part : value.split(",")) {
            ids.add(Long.parseLong(part));
        }
        return ids;
    }

    @TypeConverter
    public final String format(List<Long> ids) {
        return ids != null ? CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null) : null;
    }
}
