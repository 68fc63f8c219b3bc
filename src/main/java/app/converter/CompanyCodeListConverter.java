/*
 * Stores a list of CompanyCode as one comma-joined text column. parse splits the text on "," and
 * wraps each piece with the CompanyCode constructor.
 */
package app.converter;

import java.util.ArrayList;
import java.util.List;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.CompanyCode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * CompanyCodeList用のTypeConverter。
 */
public final class CompanyCodeListConverter {
    @TypeConverter
    @NotNull
    public final List<CompanyCode> parse(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Splitting "" gives one empty piece, which would become a single empty code. format
        // writes an empty list as "", so this check is what lets an empty list read back as empty.
        if (value.length() == 0) {
            return CollectionsKt.emptyList();
        }
        List<String> parts = StringsKt.split(value, new String[]{","}, false, 0);
        List<CompanyCode> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : parts) {
            list.add(new CompanyCode(part));
        }
        return list;
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull List<CompanyCode> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Joins each code's toString with ",", with no prefix, suffix or truncation.
        return CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
    }
}
