/*
 * Moshi adapter that maps an integer to the Gender constant with that type value, and writes the
 * type back.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import jp.soldario.userapp.model.datastore.local.config.Gender

class GenderJsonAdapter {
    @FromJson
    fun fromJson(type: Int): Gender? {
        return run {
            val codeObjects = Gender.values().filter { it.type == type }
            // Unmatched integers give null, not a default. If type values repeat, the first
            // declared constant wins.
            if (codeObjects.isNotEmpty()) codeObjects[0] else null
        }
    }

    @ToJson
    fun toJson(gender: Gender): Int {
        return gender.type
    }
}
