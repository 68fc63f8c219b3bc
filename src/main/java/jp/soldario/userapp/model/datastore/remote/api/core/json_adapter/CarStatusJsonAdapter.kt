/*
 * Moshi adapter that maps an integer status to CarStatus through fromStatusNumber and writes
 * statusNumber back. Unknown numbers are handled by fromStatusNumber.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import jp.soldario.userapp.domain.model.CarStatus

class CarStatusJsonAdapter {
    @FromJson
    fun fromJson(status: Int): CarStatus {
        return CarStatus.fromStatusNumber(status)
    }

    @ToJson
    fun toJson(carStatus: CarStatus): Int {
        return carStatus.statusNumber
    }
}
