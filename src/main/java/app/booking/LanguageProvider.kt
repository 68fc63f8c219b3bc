/*
 * Exposes one read-only language code for callers to read.
 */
package app.booking

import jp.soldario.userapp.model.datastore.local.config.LanguageCode

interface LanguageProvider {
    val languageCode: LanguageCode
}
