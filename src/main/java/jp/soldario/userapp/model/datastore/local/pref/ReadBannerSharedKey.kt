/*
 * An enum whose single constant's name can serve as a preference key.
 */
package jp.soldario.userapp.model.datastore.local.pref

/**
 * SharedPreferences Key
 */
enum class ReadBannerSharedKey {
    READ_BANNER_NAME,
}
