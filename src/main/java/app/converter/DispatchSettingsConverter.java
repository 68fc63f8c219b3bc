/*
 * Serialises a whole dispatch-settings entity to one JSON string and rebuilds it through a single
 * Gson instance configured once in a static field. Four adapters fix the JSON form of some nested
 * values: fare type selections, the two card expiry types and ZonedDateTime. The last three
 * delegate to the matching single-column converter. parse and format mirror each other, so what
 * format writes reads back through parse.
 */
package app.converter;

import java.io.IOException;

import androidx.room.TypeConverter;

import app.entity.DispatchSettingsEntity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import jp.soldario.userapp.domain.model.CABCardExpirationDate;
import jp.soldario.userapp.domain.model.CreditCardExpirationDate;
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.ZonedDateTime;

/**
 * 配車設定のTypeConverter。Stores one DispatchSettingsEntity as JSON text (the three TEXT columns
 * of normal_dispatch_settings_table). Gson, because Moshi without codegen refuses Kotlin classes;
 * the fare type is written as its numeric code, as FareTypeSelection.Adapter writes it.
 */
public final class DispatchSettingsConverter {

    /**
     * registerTypeHierarchyAdapter, unlike registerTypeAdapter, also routes subclasses of
     * FareTypeSelection through this adapter instead of reflection.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(FareTypeSelection.class, new TypeAdapter<FareTypeSelection>() {
                @Override
                public void write(JsonWriter out, FareTypeSelection value) throws IOException {
                    // The selection becomes a plain JSON number, for example 2 for a selection
                    // whose getValue() is 2.
                    out.value(value.getValue());
                }

                @Override
                public FareTypeSelection read(JsonReader in) throws IOException {
                    // nextInt needs a numeric token, and FareTypeSelection.of maps the code back
                    // to its selection.
                    return FareTypeSelection.Companion.of(in.nextInt());
                }
            })
            // A stored card's expiry dates and update time, as their own columns store them (Gson can't rebuild their
            // lazy fields or ZonedDateTime's abstract zone).
            .registerTypeAdapter(CABCardExpirationDate.class, new TypeAdapter<CABCardExpirationDate>() {
                @Override
                public void write(JsonWriter out, CABCardExpirationDate value) throws IOException {
                    out.value(new CabCardExpirationDateConverter().format(value));
                }

                @Override
                public CABCardExpirationDate read(JsonReader in) throws IOException {
                    // Must mirror write(): the string from CabCardExpirationDateConverter.format
                    // goes back into its parse.
                    return new CabCardExpirationDateConverter().parse(in.nextString());
                }
            }.nullSafe())
            .registerTypeAdapter(CreditCardExpirationDate.class, new TypeAdapter<CreditCardExpirationDate>() {
                @Override
                public void write(JsonWriter out, CreditCardExpirationDate value) throws IOException {
                    out.value(new CreditCardExpirationDateConverter().toValue(value));
                }

                @Override
                public CreditCardExpirationDate read(JsonReader in) throws IOException {
                    return new CreditCardExpirationDateConverter().toExpirationDate(in.nextString());
                }
            }.nullSafe())
            .registerTypeAdapter(ZonedDateTime.class, new TypeAdapter<ZonedDateTime>() {
                @Override
                public void write(JsonWriter out, ZonedDateTime value) throws IOException {
                    out.value(new ZonedDateTimeConverter().format(value));
                }

                @Override
                public ZonedDateTime read(JsonReader in) throws IOException {
                    // Hands nextLong's result to ZonedDateTimeConverter.parse, the inverse of the
                    // format call in write().
                    return new ZonedDateTimeConverter().parse(in.nextLong());
                }
            }.nullSafe())
            .create();

    @TypeConverter
    @NotNull
    public final DispatchSettingsEntity parse(@NotNull String stringData) {
        // All other fields are filled by Gson reflection on DispatchSettingsEntity, and a
        // malformed string makes fromJson throw JsonSyntaxException.
        return GSON.fromJson(stringData, DispatchSettingsEntity.class);
    }

    @TypeConverter
    @NotNull
    public final String format(@NotNull DispatchSettingsEntity objectData) {
        // Values of the registered types go through the adapters above, and every other field uses
        // Gson's default reflective mapping.
        return GSON.toJson(objectData);
    }
}
