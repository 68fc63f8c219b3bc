/*
 * Converts a persisted reserve area section into a PrefectureAddress for the booking code.
 */
package app.mapper.reserve;

import app.booking.PrefectureAddress;

import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.AreaSection;

public abstract class AreaSectionMapper {
    public static final PrefectureAddress toSectionEntity(AreaSection section) {
        // The id is wrapped in AreaSectionId and prefecture and city pass through unchanged, but a
        // null address becomes an empty string.
        return new PrefectureAddress(
                new AreaSectionId(section.getAreaSectionId()),
                section.getPrefecture(),
                section.getCity(),
                section.getAddress() != null ? section.getAddress() : ""
        );
    }
}
