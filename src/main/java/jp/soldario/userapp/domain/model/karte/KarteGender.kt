/*
 * Converts the stored gender setting into karte's lowercase gender strings.
 */
package jp.soldario.userapp.domain.model.karte

import jp.soldario.userapp.model.datastore.local.config.Gender

enum class KarteGender(
    val rawValue: String,
) {
    MALE("male"),
    FEMALE("female"),
    NOT_SELECTED("not_selected");

    /**
     * String templates therefore yield the value, such as not_selected, rather than the constant
     * name NOT_SELECTED.
     */
    override fun toString(): String {
        return rawValue
    }

    companion object {
        fun fromGender(gender: Gender): KarteGender {
            return when (gender) {
                Gender.MALE -> MALE
                Gender.FEMALE -> FEMALE
                // Gender.OTHER is sent as not_selected, since no separate other value exists.
                Gender.OTHER -> NOT_SELECTED
            }
        }
    }
}
