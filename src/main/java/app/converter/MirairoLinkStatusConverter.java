/*
 * Stores a MirairoLinkStatus as its integer code and rebuilds it through fromValue. Neither
 * direction handles null, since the column is a primitive int.
 */
package app.converter;

import androidx.room.TypeConverter;

import jp.soldario.userapp.domain.model.MirairoLinkStatus;

/**
 * MirairoLinkStatus用のTypeConverter: stored as its value code, read back through fromValue.
 */
public final class MirairoLinkStatusConverter {
    @TypeConverter
    public final MirairoLinkStatus toMirairoLinkStatus(int value) {
        return MirairoLinkStatus.Companion.fromValue(value);
    }

    @TypeConverter
    public final int fromMirairoLinkStatus(MirairoLinkStatus status) {
        return status.getValue();
    }
}
