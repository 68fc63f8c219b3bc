/*
 * Deletes one saved favorite place on the server for the FavoritePlaceUpdateApi contract. The
 * place's id goes into a list, which is wrapped with the cached app key in a nested request object
 * serialized by Moshi. The call runs inside retryIO, with its reply checked by
 * BaseSystemResponseHelper.checkResponse under the "DeleteFavoriteLocation" label and then
 * unwrapped by processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.DeleteFavoriteLocationParam
import jp.soldario.userapp.data.api.base_system.request.DeleteFavoriteLocationRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import api2.FavoritePlaceUpdateApi
import response.processResponse
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import app.storage.CachedStore

class DeleteFavoriteLocationApiRepositoryImpl(
    private val service: RetrofitBaseSystemApiService,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker2
) : FavoritePlaceUpdateApi {

    override suspend fun deleteFavoriteLocation(place: FavoritePlace) {
        // The request field takes a list of locations, but this method always sends a
        // single-element list holding only place.id.
        val body = JsonRequestBody(
            moshi, DeleteFavoriteLocationRequestParam(
                DeleteFavoriteLocationParam(
                    appKey = appKeyRepository.get(),
                    locations = listOf(place.id)
                )
            )
        )

        retryIO {
            val response = BaseSystemResponseHelper.checkResponse(service.deleteFavoriteLocation(body), analyticsEventProvider, "DeleteFavoriteLocation")
            // The processed value is not used, so the deletion returns Unit.
            response.processResponse()
        }
    }
}
