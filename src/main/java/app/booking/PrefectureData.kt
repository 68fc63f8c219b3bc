package app.booking

import jp.soldario.userapp.domain.model.MultilingualString

/**
 * A stored prefecture's name in each language.
 */
data class PrefectureData(val name: MultilingualString)
