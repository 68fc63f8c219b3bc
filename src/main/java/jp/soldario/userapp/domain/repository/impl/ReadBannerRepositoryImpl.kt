/*
 * Persists ReadBanner as a single string preference; get returns an empty name when nothing has
 * been stored, and put overwrites the stored name.
 */
package jp.soldario.userapp.domain.repository.impl

import app.storage.SessionStore
import app.storage.TypedPreferences
import jp.soldario.userapp.domain.model.persist.ReadBanner
import jp.soldario.userapp.model.datastore.local.pref.ReadBannerSharedKey

class ReadBannerRepositoryImpl(private val keyValueStore: TypedPreferences<Enum<*>>) : SessionStore<ReadBanner> {
	override fun get(): ReadBanner {
		return ReadBanner(
			readBannerName = keyValueStore.getString(ReadBannerSharedKey.READ_BANNER_NAME, "")
		)
	}

	override fun put(value: ReadBanner) {
		keyValueStore.execute(false) {
			it.putString(ReadBannerSharedKey.READ_BANNER_NAME, value.readBannerName)
		}
	}
}
