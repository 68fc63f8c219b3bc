/*
 * Fetches configuration documents from fixed .json paths relative to the Retrofit base URL, with
 * no parameters or body. Each Single emits one decoded response or an error. It uses the RxJava 2
 * Single type, like the auth service, rather than the rxjava3 type used by the base-system
 * interfaces. The Retrofit instance that builds it therefore needs an RxJava 2 call adapter.
 */
package jp.soldario.userapp.domain.repository.api.retrofit

import io.reactivex.Single
import jp.soldario.userapp.data.api.soldario_config.response.LegalServiceAreaResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.config.CompanyExtraInfoListResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.config.QrPaymentTypeResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.config.SuggestPlacesResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.config.TaxiRestrictedAreaResponse
import retrofit2.http.GET

interface RetrofitSoldarioConfigService {
    @GET("companyExtraInfoList.json")
    fun companyExtraInfoList(): Single<CompanyExtraInfoListResponse>

    @GET("legalServiceArea.json")
    fun legalServiceArea(): Single<LegalServiceAreaResponse>

    @GET("prefectureList.json")
    fun prefectureList(): Single<PrefectureListResponse>

    @GET("qrPaymentType.json")
    fun qrPaymentType(): Single<QrPaymentTypeResponse>

    @GET("suggestPlaces.json")
    fun suggestPlaces(): Single<SuggestPlacesResponse>

    @GET("taxiRestrictedArea.json")
    fun taxiRestrictedArea(): Single<TaxiRestrictedAreaResponse>
}
