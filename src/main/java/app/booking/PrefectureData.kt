package app.booking

import jp.soldario.userapp.domain.model.MultilingualString

/**
 * A stored prefecture as the prefecture store hands it out: its name in Japanese and English.
 */
data class PrefectureData(
    val name: MultilingualString,
)
