/*
 * Saves the favorite company radios as one list, and the reply is typed as GetCarInfoResponse.
 */
package api2

import app.booking.CompanyRadio
import jp.soldario.userapp.data.api.base_system.response.GetCarInfoResponse

interface FavoriteListApi {
    /**
     * Saves the whole favorite list.
     */
    suspend fun saveFavoriteList(list: List<CompanyRadio>): GetCarInfoResponse
}
