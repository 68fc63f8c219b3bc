/*
 * Moshi adapter that maps an integer to the OSType constant with that type value, and writes the
 * type back.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import jp.soldario.userapp.model.datastore.local.config.OSType

class OSTypeJsonAdapter {
    @FromJson
    fun fromJson(type: Int): OSType {
        val codeObjects = OSType.values().filter { it.type == type }
        // Any unmatched number becomes ANDROID, so unknown values are never rejected.
        return if (codeObjects.isNotEmpty()) codeObjects[0] else OSType.ANDROID
    }

    @ToJson
    fun toJson(os: OSType): Int {
        return os.type
    }
}
