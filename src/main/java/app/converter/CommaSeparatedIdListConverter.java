/*
 * Stores a nullable list of CompanyId as comma-joined values in one text column and rebuilds it by
 * splitting on ",", keeping null apart from any list.
 */
package app.converter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.room.TypeConverter;

import app.booking.CompanyId;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

/**
 * カンマ区切りのID一覧のTypeConverter。
 */
public final class CommaSeparatedIdListConverter {
    @TypeConverter
    @Nullable
    public final List<CompanyId> parse(@Nullable String value) {
        // A null column gives a null list; otherwise "a,b" splits, with no limit, into "a" and
        // "b".
        List<String> list = value != null ? StringsKt.split(value, new String[]{","}, false, 0) : null;
        if (list != null) {
            Iterable<String> items = list;
            Collection<CompanyId> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (String item : items) {
                // Each piece passes through CompanyId.requireValid, and its result goes to
                // CompanyId.of.
                destination.add(CompanyId.of(CompanyId.requireValid(item)));
            }
            return (List<CompanyId>) destination;
        }
        return null;
    }

    @TypeConverter
    @Nullable
    public final String format(@Nullable List<CompanyId> list) {
        // Joins the ids' values with "," and no truncation, as parse reads them. A null list stays null and is never
        // written as "".
        return list != null ? CollectionsKt.joinToString(list, ",", "", "", -1, "...", CompanyId::getValue) : null;
    }

}
