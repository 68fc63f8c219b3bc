/*
 * Moshi adapter that maps a name string to CarType through fromName and writes the enum's name
 * back. A round trip therefore relies on fromName accepting that text.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import jp.soldario.userapp.domain.model.persist.CarType

class CarTypeJsonAdapter {
    @FromJson
    fun fromJson(name: String): CarType {
        return CarType.fromName(name)
    }

    @ToJson
    fun toJson(carType: CarType): String {
        return carType.name
    }
}
