package app.converter;

import java.io.IOException;

import androidx.room.TypeConverter;

import app.entity.DispatchSettingsEntity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection;

import org.jetbrains.annotations.NotNull;

/**
 * 配車設定のTypeConverter。Stores one DispatchSettingsEntity as JSON text (the three TEXT columns
 * of normal_dispatch_settings_table). Gson, because Moshi without codegen refuses Kotlin classes;
 * the fare type is written as its numeric code, as FareTypeSelection.Adapter writes it.
 */
public final class DispatchSettingsConverter {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(FareTypeSelection.class, new TypeAdapter<FareTypeSelection>() {
                @Override
                public void write(JsonWriter out, FareTypeSelection value) throws IOException {
                    out.value(value.getValue());
                }

                @Override
                public FareTypeSelection read(JsonReader in) throws IOException {
                    return FareTypeSelection.Companion.of(in.nextInt());
                }
            })
            .create();

    @TypeConverter
    @NotNull
    public final DispatchSettingsEntity parse(@NotNull String stringData) {
        return GSON.fromJson(stringData, DispatchSettingsEntity.class);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull DispatchSettingsEntity objectData) {
        return GSON.toJson(objectData);
    }
}
