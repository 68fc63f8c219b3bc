/*
 * Declares Retrofit GET endpoints for six static JSON resources. Each path is resolved against the
 * base URL of the Retrofit instance that builds this service. Each suspend method returns the
 * parsed response body directly.
 */
package jp.soldario.userapp.data.api.soldario_config

import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse
import jp.soldario.userapp.data.api.soldario_config.response.LegalServiceAreaResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.config.CompanyExtraInfoListResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.config.QrPaymentTypeResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.config.SuggestPlacesResponse
import retrofit2.http.GET

/**
 * Because the methods return plain bodies rather than Response, Retrofit throws HttpException on a
 * non-2xx status instead of returning an error value.
 */
interface SoldarioConfigApiService {

    @GET("prefectureList.json")
    suspend fun prefectureList(): PrefectureListResponse

    @GET("config.json")
    suspend fun config(): AppConfigResponse

    @GET("legalServiceArea.json")
    suspend fun legalServiceArea(): LegalServiceAreaResponse

    @GET("qrPaymentType.json")
    suspend fun qrPaymentType(): QrPaymentTypeResponse

    @GET("companyExtraInfoList.json")
    suspend fun companyExtraInfoList(): CompanyExtraInfoListResponse

    @GET("suggestPlaces.json")
    suspend fun suggestPlaces(): SuggestPlacesResponse
}
