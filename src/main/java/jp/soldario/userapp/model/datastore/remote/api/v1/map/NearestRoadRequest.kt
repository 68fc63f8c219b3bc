/*
 * Calls the nearestRoads endpoint for one point and stores the parsed result, which callers then
 * read through getResponse. A listener must be registered with setResponseListener before start,
 * because both the success and the error handlers call it. start formats the point and runs the
 * request on the configured schedulers with up to three retries. It then either parses the body
 * and reports success, or maps the failure to an error code.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.map

import com.google.android.gms.maps.model.LatLng
import app.core.MoshiJson
import core.orZero
import io.reactivex.Single
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.GoogleRoadAPIRequest
import logging.ErrorLogger
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Locale

class NearestRoadRequest : GoogleRoadAPIRequest() {

    /**
     * Starts as an empty response, so getResponse returns an empty snappedPoints list until a
     * request completes.
     */
    private var responseData: NearestRoadResponse = NearestRoadResponse()
    private lateinit var responseCallback: APIResponseInterface

    fun getResponse(): NearestRoadResponse{
        return responseData
    }

    /**
     * 失敗時にエラーレスポンスが無い場合は空のオブジェクトを生成する
     */
    override fun setResponse(resultJson: String) {
        responseData = MoshiJson.instance.parseOrDefault(NearestRoadResponse::class.java, resultJson, NearestRoadResponse())
    }

    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }


    /**
     * リクエスト詳細の設定、リクエスト実行処理
     */
    fun start(key: String, points: LatLng?, timestamp:Long) {
        // %f always prints six decimals, and the locale keeps the decimal separator a dot, giving
        // text such as 35.681236,139.767125.
        val pointsString = String.format(Locale.JAPAN,"%f,%f",
            points?.latitude.orZero(), points?.longitude.orZero())

        ErrorLogger.log("request points:" + pointsString + " timestamp:" + timestamp)

        disposable = createService(NearestRoadService::class.java)
            .getNearRoad(key, pointsString, timestamp)
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3L)
            .subscribe(Consumer{ body ->
                val response = body.string()
                ErrorLogger.log("response:" + response)
                // データをレスポンスを設定
                setResponse(response)
                // 完了通知
                responseCallback.onSuccess()
            }, Consumer {
                ErrorLogger.logError("response throw:" + it)
                // HTTP errors reach the callback with their status; other failures as NONE.
                if(it is HttpException) {
                    val resultCode = APIErrorCode.getHttpStatus(it.code())
                    responseCallback.onFailureWithCode(resultCode)
                } else {
                    responseCallback.onFailureWithCode(APIErrorCode.NONE)
                }
            })

    }




    /**
     * リクエスト用インタフェース
     */
    interface NearestRoadService {
        @GET("nearestRoads")
        fun getNearRoad(
            @Query("key") key: String,
            @Query("points") points: String,
            @Query("timestamp") timestamp: Long
        ): Single<ResponseBody>

    }
}
