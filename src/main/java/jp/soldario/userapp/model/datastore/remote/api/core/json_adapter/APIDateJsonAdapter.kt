/*
 * Moshi adapter that turns API date text into a Date and a Date back into text, with both
 * directions handled by MTDateFormat.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.Date

import jp.soldario.userapp.util.MTDateFormat

class APIDateJsonAdapter {
    @FromJson
    fun fromJson(dateText: String?): Date? {
        // The text may be null, and what a null or unparsable string yields is decided by
        // parseDate.
        return MTDateFormat.parseDate(dateText)
    }

    @ToJson
    fun toJson(response: Date): String {
        return MTDateFormat.formatIso(response)
    }
}
