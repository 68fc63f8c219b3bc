/*
 * Holds one place suggestion row, with two flags that mark logo rows. Equality and hash use only
 * placeId, so two rows with the same id are equal even when their texts, search type or flags
 * differ.
 */
package jp.soldario.userapp.view.edit_area

class SuggestPlaceData(
    val searchType: SearchType = SearchType.GOOGLE,
    val placeId: String = "",
    val primaryText: String = "",
    val secondaryText: String = "",
    val isGoogleLogoData: Boolean = false,
    val isElneviaLogoData: Boolean = false
) {
    enum class SearchType {
        GOOGLE, WHAT_3_WORDS
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Classes must match exactly, so an instance of a subclass never equals an instance of
            // this class.
            other == null || javaClass != other.javaClass -> false
            else -> (other as SuggestPlaceData).placeId == placeId
        }
    }

    // equals と揃えて placeId のみを使う
    override fun hashCode(): Int {
        return placeId.hashCode()
    }

    override fun toString(): String {
        // Lists every property, unlike equals, which compares only placeId.
        return "SuggestPlaceData(searchType=$searchType, placeId=$placeId, primaryText=$primaryText, secondaryText=$secondaryText, isGoogleLogoData=$isGoogleLogoData, isElneviaLogoData=$isElneviaLogoData)"
    }
}
