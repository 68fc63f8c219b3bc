package app.converter;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

import jp.soldario.userapp.domain.model.ZenmeDexMemberId;

/**
 * 経費連携のカード一覧用のTypeConverter: the member ids joined by ","; an empty list is stored as an
 * empty string and a null column reads as an empty list.
 */
public final class ExpenseLinkConverter {
    @TypeConverter
    public final List<ZenmeDexMemberId> decode(String value) {
        List<ZenmeDexMemberId> ids = new ArrayList<>();
        if (value == null || value.isEmpty()) {
            return ids;
        }
        for (String id : value.split(",")) {
            ids.add(new ZenmeDexMemberId(id));
        }
        return ids;
    }

    @TypeConverter
    public final String encode(List<ZenmeDexMemberId> ids) {
        StringBuilder builder = new StringBuilder();
        for (ZenmeDexMemberId id : ids) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(id.toString());
        }
        return builder.toString();
    }
}
