package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection;

/**
 * FareTypeSelection用のTypeConverter: stored as its value code, read back through
 * FareTypeSelection.of; a null column stays null.
 */
public final class FareTypeSelectionConverter {
    @TypeConverter
    public final FareTypeSelection parse(Integer value) {
        return value == null ? null : FareTypeSelection.Companion.of(value);
    }

    @TypeConverter
    public final Integer format(FareTypeSelection selection) {
        return selection == null ? null : selection.getValue();
    }
}
