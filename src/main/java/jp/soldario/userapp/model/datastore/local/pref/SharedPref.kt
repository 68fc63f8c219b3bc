/*
 * Extension helpers over SharedPreferences. Context.shared picks a file by SharedType. CipherKeys
 * values are encrypted through RsaKeyStoreManager before storing and decrypted on read, while
 * SharedKey values are stored as they are. Most writes use apply, which is asynchronous, while
 * clearAll and putSharedBooleanSync use commit, which blocks until the write finishes.
 */
package jp.soldario.userapp.model.datastore.local.pref

import app.core.RsaKeyStoreManager

import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.maps.model.LatLng

import java.util.LinkedHashSet

private const val PREF_NAME = "minnano_taxi"

/**
 * ファイル名のプレフィックス
 */
internal val FILE_PREFIX: String = ""

/**
 * SharedPreferences Extensions
 */

fun Context.shared(): SharedPreferences =
    shared(SharedType.DEFAULT)

/**
 * The file name comes from SharedType.identifierName, so DEFAULT and BANNER_CONTROL are separate
 * stores.
 */
fun Context.shared(type: SharedType): SharedPreferences =
    getSharedPreferences(type.identifierName, Context.MODE_PRIVATE)

/**
 * Cipher
 */

fun SharedPreferences.isSaved(key: CipherKeys): Boolean =
    contains(key.name)

fun SharedPreferences.clearAll() {
    // Removes every key in this file, SharedKey and CipherKeys alike, and blocks until the write
    // is done.
    edit().clear().commit()
}

fun SharedPreferences.clearKey(key: CipherKeys) {
    edit().remove(key.name).apply()
}

fun SharedPreferences.putCipherString(key: CipherKeys, value: String?) {
    // Null or empty input is ignored silently, so an earlier value for the key stays; clearKey
    // removes one.
    if (value == null || value.isEmpty()) {
        return
    }

    edit().putString(key.name, RsaKeyStoreManager.INSTANCE.encryptValue(value)).apply()
}

fun SharedPreferences.getCipherString(key: CipherKeys, defValue: String = ""): String {
    val content = getString(key.name, defValue)
    // An empty stored string, or an absent key with the default "", returns defValue without
    // decrypting.
    return if (content.isNullOrEmpty()) {
        defValue
    } else {
        RsaKeyStoreManager.INSTANCE.decryptValue(content)
    }
}

/**
 * SharedKey
 */

fun SharedPreferences.putSharedBoolean(key: SharedKey, value: Boolean) {
    edit().putBoolean(key.name, value).apply()
}

fun SharedPreferences.putSharedBooleanSync(key: SharedKey, value: Boolean) {
    // Uses commit so the value is on disk when the call returns.
    edit().putBoolean(key.name, value).commit()
}

fun SharedPreferences.getSharedBoolean(
    key: SharedKey,
    defValue: Boolean = false
): Boolean =
    getBoolean(key.name, defValue)

fun SharedPreferences.putSharedLong(key: SharedKey, value: Long) {
    edit().putLong(key.name, value).apply()
}

fun SharedPreferences.getSharedLong(key: SharedKey, defValue: Long = 0L): Long =
    getLong(key.name, defValue)

fun SharedPreferences.getSharedString(key: SharedKey) =
    getString(key.name, "").orEmpty()

fun SharedPreferences.putSharedString(key: SharedKey, str: String) {
    edit().putString(key.name, str).apply()
}

fun SharedPreferences.getSharedStringSet(key: SharedKey) =
    getStringSet(key.name, emptySet<String>()) ?: LinkedHashSet<String>()

fun SharedPreferences.putSharedStringSet(key: SharedKey, value: Set<String>) {
    edit().putStringSet(key.name, value).apply()
}

/**
 * LastInfo
 */

fun SharedPreferences.getLastLatLng(): LatLng? {
    val lat = getFloat(SharedKey.LAST_LAT.name, 0f)
    val lon = getFloat(SharedKey.LAST_LON.name, 0f)
    // Returns null only when neither value is positive; for example, lat 35.6 with lon -0.1 is
    // returned, but a point with both coordinates negative is dropped.
    return if (!(lat > 0f) && !(lon > 0f)) null else LatLng(lat.toDouble(), lon.toDouble())
}

fun SharedPreferences.saveLastLatLng(latLng: LatLng) {
    val edit = edit()
    // Narrowing to Float keeps about 7 significant digits, so 139.691706 keeps only four to five
    // decimals.
    edit.putFloat(SharedKey.LAST_LAT.name, latLng.latitude.toFloat())
    edit.putFloat(SharedKey.LAST_LON.name, latLng.longitude.toFloat())
    // Both coordinates go in one editor, so a single apply writes them together.
    edit.apply()
}

fun SharedPreferences.getLastDistance(): String? =
    getString(SharedKey.LAST_DISTANCE.name, "0.0km")

fun SharedPreferences.saveLastDistance(totalDistance: String) {
    val edit = edit()
    edit.putString(SharedKey.LAST_DISTANCE.name, totalDistance)
    edit.apply()
}

fun SharedPreferences.getPreferredFareType(defaultValue: Int): Int =
    getInt(SharedKey.PREFERRED_FARE_TYPE.name, defaultValue)

fun SharedPreferences.savePreferredFareType(fareType: Int) {
    edit().putInt(SharedKey.PREFERRED_FARE_TYPE.name, fareType).apply()
}

fun SharedPreferences.getMirairoLinkStatus(defaultValue: Int): Int =
    getInt(SharedKey.MIRAIRO_LINK_STATUS.name, defaultValue)

fun SharedPreferences.saveMirairoLinkStatus(mirairoLinkStatus: Int) {
    edit().putInt(SharedKey.MIRAIRO_LINK_STATUS.name, mirairoLinkStatus).apply()
}
