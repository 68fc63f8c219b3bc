package app.converter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import androidx.room.TypeConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import jp.soldario.userapp.domain.model.persist.api.soldario.Name;

import org.jetbrains.annotations.Nullable;

/**
 * サブスクリプション名のTypeConverter。
 * The list is stored as a JSON array of names with their language; a null list stays null, which
 * SubscriptionDbRepositoryImpl reads as no names.
 */
public final class NameListConverter {
    @TypeConverter
    @Nullable
    public final List<Name> parse(@Nullable String stringData) throws IOException {
        if (stringData == null) {
            return null;
        }
        Type type = Types.newParameterizedType(List.class, Name.class);
        JsonAdapter<List<Name>> adapter = new Moshi.Builder().build().adapter(type);
        return adapter.fromJson(stringData);
    }

    @TypeConverter
    @Nullable
    public final String format(@Nullable List<Name> objectData) {
        if (objectData == null) {
            return null;
        }
        Type type = Types.newParameterizedType(List.class, Name.class);
        JsonAdapter<List<Name>> adapter = new Moshi.Builder().build().adapter(type);
        return adapter.toJson(objectData);
    }
}
