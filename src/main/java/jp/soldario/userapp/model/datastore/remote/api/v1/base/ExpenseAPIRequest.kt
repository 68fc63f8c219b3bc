/*
 * Base for expense service requests. It keeps its own headers, schedulers and disposable, and
 * builds Retrofit with a lenient Moshi converter and the error-handling call adapter. onThrowable
 * sorts failures into ExpenseError categories on an ExpenseAPIResponseInterface. The generic
 * APIResponseInterface listener is sealed as a no-op, so subclasses implement only the Expense
 * overload.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.base

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.domain.error.InvalidTokenException
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.APIRequestInterface
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory.RxErrorHandlingCallAdapterFactory
import logging.ErrorLogger
import io.reactivex.disposables.Disposable
import app.di2.ResourceIds
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class ExpenseAPIRequest : APIRequestInterface {

    /**
     * This is a public var, and header() returns whatever map it holds, so replacing it also drops
     * the Content-Type and token set here.
     */
    var headers: HashMap<String, String> = HashMap()
    lateinit var subscribe: Scheduler
    lateinit var observe: Scheduler
    var disposable: Disposable? = null

    init {
        headers["Content-Type"] = "application/json"
        // The constructor runs initParam, so an override executes before subclass fields are
        // initialized.
        initParam()
    }

    open fun initParam() {
        subscribe = io.reactivex.schedulers.Schedulers.io()
        observe = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    }

    override fun baseUrl(): String {
        val resId = ResourceIds.expense_url


        return TaxiApplication.applicationContext.getString(resId)
    }

    /**
     * Appended to the expense_url resource; the trailing "/" satisfies Retrofit's base URL check.
     */
    override fun apiVersion(): String = "v1/"

    override fun header(): HashMap<String, String> {
        return headers
    }

    fun addAuthHeader(accessToken: String) {
        headers["Authorization"] = "Bearer $accessToken"
    }

    override fun setSubscribeSchedulers(sc: Scheduler) {
        subscribe = sc
    }

    override fun setObserveSchedulers(sc: Scheduler) {
        observe = sc
    }

    override fun cancelRequest() {
        disposable?.dispose()
    }

    /**
     * asLenient lets Moshi accept JSON that strict parsing would reject, such as unquoted names.
     */
    fun <S> createService(serviceClazz: Class<S>): S {
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl() + apiVersion())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).asLenient())
                .client(APIClient.createClient(this))
                .build()
        return retrofit.create(serviceClazz)
    }

    /**
     * Checks run in order: token first, then both UnknownHostException and SocketTimeoutException
     * map to CONNECTION_ERR. Next comes the 404 text test, and everything else is SYSTEM_ERR.
     */
    open fun onThrowable(throwable: Throwable, callback: ExpenseAPIResponseInterface) {
        if (throwable is InvalidTokenException) {
            callback.onInvalidToken()
        } else if (throwable is UnknownHostException) {
            // 「通信時に何らかの理由で失敗」 通信エラー
            callback.onFailure(ExpenseError.CONNECTION_ERR)
        } else if (throwable is SocketTimeoutException) {
            // 「時間内に通信が完了しなかった場合」 通信エラー
            callback.onFailure(ExpenseError.CONNECTION_ERR)
        } else if (throwable.message?.contains("HTTP 404") == true) {
            // A Retrofit HttpException message such as "HTTP 404 Not Found" matches here, while
            // "HTTP 500 ..." or a null message falls through to SYSTEM_ERR.
            callback.onFailure(ExpenseError.NOT_FOUND)
        } else {
            // 想定外のその他 システムエラー
            callback.onFailure(ExpenseError.SYSTEM_ERR)
        }
    }

    fun createJsonRequest(body: String): RequestBody {
        ErrorLogger.instance.log("request json body:"+body)
        // The body's media type carries a charset, while the header set in init is plain
        // "application/json".
        return body.toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    final override fun setResponseListener(callback: APIResponseInterface) {
        // Expense requests report through the ExpenseAPIResponseInterface overload.
    }

    /**
     * Subclasses implement this overload; it receives the ExpenseAPIResponseInterface that
     * onThrowable reports to.
     */
    abstract fun setResponseListener(callback: ExpenseAPIResponseInterface)
}
