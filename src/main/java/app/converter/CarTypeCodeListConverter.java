/*
 * Stores a list of CarTypeCode as one comma-joined text column and splits it back into codes.
 */
package app.converter;

import java.util.ArrayList;
import java.util.List;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.car.CarTypeCode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * CarTypeCodeList用のTypeConverter。
 */
public final class CarTypeCodeListConverter {

    @TypeConverter
    @NotNull
    public final List<CarTypeCode> parse(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Kotlin's split of "" yields one empty piece, so without this check an empty column would
        // read back as a single empty code, not an empty list.
        if (value.length() == 0) {
            return CollectionsKt.emptyList();
        }
        List<String> parts = StringsKt.split(value, new String[]{","}, false, 0);
        List<CarTypeCode> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : parts) {
            list.add(new CarTypeCode(part));
        }
        return list;
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull List<CarTypeCode> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Joins each code's toString with "," and no truncation (limit -1), so codes A and B
        // become "A,B", which parse splits back into two codes.
        return CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
    }
}
