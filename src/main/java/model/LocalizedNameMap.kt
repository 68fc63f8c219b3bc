package model

import jp.soldario.userapp.model.datastore.local.config.LanguageCode

/**
 * A prize's names by language, as a lottery draw gave them; a language the draw left out has no entry.
 */
data class LocalizedNameMap(val map: Map<LanguageCode, String>)
