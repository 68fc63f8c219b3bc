/*
 * Manages a user's account session. It reads and writes flags, encrypted values and the last map
 * position in shared preferences, and builds the remote API requests for tokens, app key, login,
 * registration, phone verification, profile updates, password reset and withdrawal. Each request
 * method fills a parameter object with the stored app key, a language code and a token, attaches a
 * callback object that usually receives the repository itself, and then starts the request, so
 * results arrive through the callbacks rather than as return values. requestAppToken stores the
 * access token that requestAppKey, sendPasswordReset and registerPhoneNumber later read from
 * preferences. Beyond preferences, the instance keeps in-memory state: the last device Location, a
 * launch location stream and a counter of consecutive invalid-token replies.
 */
package jp.soldario.userapp.model.repository.user

import android.content.Context
import logging.ErrorLogger
import android.content.Intent
import android.location.Location
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.atomic.AtomicReference
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import jp.soldario.userapp.model.datastore.local.config.OSType
import jp.soldario.userapp.model.datastore.local.config.PhoneData
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys
import jp.soldario.userapp.model.datastore.local.pref.SharedKey
import jp.soldario.userapp.model.datastore.local.pref.getCipherString
import jp.soldario.userapp.model.datastore.local.pref.getLastLatLng
import jp.soldario.userapp.model.datastore.local.pref.getSharedBoolean
import jp.soldario.userapp.model.datastore.local.pref.putCipherString
import jp.soldario.userapp.model.datastore.local.pref.putSharedBoolean
import jp.soldario.userapp.model.datastore.local.pref.saveLastLatLng
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AppKeyParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AppKeyRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AppKeyRequestParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AppTokenRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberRequestParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberResponse
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RegisterPhoneNumberParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RegisterPhoneNumberRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RegisterPhoneNumberRequestParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RegisterUserProfileParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RegisterUserProfileRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RegisterUserProfileRequestParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.ResetPasswordParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.ResetPasswordRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.user.ResetPasswordRequestParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.UnregisterUserRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.user.UnregisterUserRequestParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.UpdatePhoneNumberParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.UpdatePhoneNumberRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.user.UpdatePhoneNumberRequestParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.UpdateUserRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.user.UpdateUserRequestParam
import jp.soldario.userapp.model.datastore.remote.api.v1.user.UserTokenRequest
import jp.soldario.userapp.model.repository.base.BaseRepository
import kotlinx.coroutines.runBlocking
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.binding.adapter.isJapaneseLocale

/**
 * Holds the Context used for the logout broadcast and the ConfigRepository that supplies the two
 * values sent with token requests.
 */
class UserRepository(
    private val context: Context,
    internal val configRepository: ConfigRepository,
) : BaseRepository() {

    /**
     * SharedPreferenceに保存した最終位置情報を返す
     * @return 緯度経度がない場合はnullを返す
     */
    fun getLastLatLng(): LatLng? = getSharedPreferences().getLastLatLng()

    /**
     * Returns an empty string when no receipt address has been stored, so callers never get null.
     */
    fun getReceiptEmail(): String {
        return getSharedPreferences().getCipherString(CipherKeys.RECEIPT_EMAIL, "")
    }

    fun getUserToken(
        userId: String,
        userPass: String,
        success: () -> Unit,
        failure: ((String?, String?, String?) -> Unit)? = null,
        isLogin: Boolean = false
    ) {
        // The callback receives the credentials and the isLogin flag, and loginUser is the caller
        // that passes true.
        val request = UserTokenRequest()
        val listener =
            UserTokenRequestCallback(
                request,
                this,
                success,
                isLogin,
                failure,
                userId,
                userPass
            )
        request.setResponseListener(listener)
        // Both config values are fetched by blocking the calling thread with runBlocking until the
        // suspend calls finish. checkNotNull throws IllegalStateException if either returns null,
        // and in that case the request is never started.
        val clientId = runBlocking { checkNotNull(configRepository.fetchAppConfig()) }
        val clientSecret = runBlocking { checkNotNull(configRepository.fetchBanners()) }
        request.start(userId, userPass, clientId, clientSecret)
    }

    /**
     * メールアドレスとパスワードでログインします。
     * @param email ユーザーのメールアドレス
     * @param userPass アカウントのパスワード
     * @param success ログイン成功時に実行されます
     * @param failure ログイン失敗時に実行されます
     */
    fun loginUser(
        email: String,
        userPass: String,
        success: () -> Unit,
        failure: (String?, String?, String?) -> Unit
    ) {
        // Passing true as isLogin is the only difference from calling getUserToken directly.
        getUserToken(email, userPass, success, failure, true)
    }

    /**
     * ログイン状態の場合はtrueを返す
     * @return 未ログインの場合は false、ログイン済の場合は true
     */
    fun isLoggedIn(): Boolean {
        // Defaults to false, so a fresh install or cleared preferences reads as logged out.
        // Nothing in this class writes false to this key directly.
        return getSharedPreferences().getSharedBoolean(SharedKey.IS_LOGIN, false)
    }

    fun clearSession2() {
        // Delegates to the base class clearSession with no extra steps.
        clearSession()
    }

    /**
     * App Key要求を行います（未ログイン時用）
     * @param success 成功時にはコールバック関数
     */
    fun requestAppKey(success: () -> Unit) {
        val request = AppKeyRequest()

        val responseListener =
            AppKeyRequestCallback(
                request,
                this,
                success,
            )
        request.setResponseListener(responseListener)

        // Uses the app-level access token saved by requestAppToken, not getUserAccessToken, so a
        // successful requestAppToken has to come first for a token to be present.
        val accessToken = getSharedPreferences().getCipherString(CipherKeys.ACCESS_TOKEN)

        // The platform is sent twice, once as the enum and once as its osName string, alongside
        // the device's Android release string.
        val appPlatform = OSType.ANDROID
        val deviceOSVersion = Build.VERSION.RELEASE
        val deviceOSPlatform = appPlatform.osName

        val appKeyParam =
            AppKeyParam(
                appPlatform,
                deviceOSVersion,
                "1",
                "16.2.0",
                deviceOSPlatform
            )
        val param = AppKeyRequestParam(appKeyParam)

        request.start(accessToken, param)
    }

    /**
     * パスワード再設定メールを送信します。
     * @param email 再設定メールを送信する先のメールアドレス
     * @param success 送信成功時の処理
     * @param mailNotRegistered 未登録のメールアドレス用の失敗処理
     * @param error 通信エラー・APIエラー時の処理
     */
    fun sendPasswordReset(
        email: String,
        success: () -> Unit,
        mailNotRegistered: () -> Unit,
        error: () -> Unit
    ) {
        // Three separate outcome callbacks let the callback tell an unregistered address apart
        // from communication or API errors. The email is handed over as well.
        val request = ResetPasswordRequest()
        val responseListener =
            UserRepositorySendPasswordResetCallback(
                request,
                success,
                mailNotRegistered,
                error,
                this,
                email
            )
        request.setResponseListener(responseListener)

        val appKey = getAppKey()
        // Like requestAppKey, this reads the stored app-level access token and does not call
        // getUserAccessToken.
        val accessToken = getSharedPreferences().getCipherString(CipherKeys.ACCESS_TOKEN)

        // Chosen from the device locale: Japanese when the locale is Japanese, English otherwise.
        val languageCode = getLanguageCode()

        val resetParam =
            ResetPasswordParam(
                appKey,
                email,
                languageCode
            )
        val param = ResetPasswordRequestParam(resetParam)

        request.start(accessToken, param)
    }

    /**
     * A missing value reads as an empty string. setUnverifiedEmail also accepts null.
     */
    fun getUnverifiedEmail() = getSharedPreferences().getCipherString(CipherKeys.USER_LOGIN_UNVERIFIED_EMAIL, "")
    fun setUnverifiedEmail(email: String?) =
        getSharedPreferences().putCipherString(CipherKeys.USER_LOGIN_UNVERIFIED_EMAIL, email)

    fun registerPhoneNumber(
        phoneData: PhoneData,
        regenerateCode: Boolean,
        success: () -> Unit,
        failure: () -> Unit
    ) {

        // Uses the stored app access token, whereas updatePhoneNumber uses getUserAccessToken for
        // the same kind of phone data.
        val accessToken = getSharedPreferences().getCipherString(CipherKeys.ACCESS_TOKEN)
        val appKey = getAppKey()
        val request = RegisterPhoneNumberRequest()
        // A missing phone country code is sent as an empty string through orEmpty rather than as
        // null.
        val regParam =
            RegisterPhoneNumberParam(
                appKey,
                phoneData.phoneCountryCode?.code.orEmpty(),
                phoneData.phoneNumber,
                phoneData.phoneCountry
            )
        val param = RegisterPhoneNumberRequestParam(regParam)
        // The phone data and the regenerateCode flag go only to the callback, not into the
        // request, so they affect how the response is handled.
        val listener =
            RegisterPhoneNumberCallback(
                request,
                this,
                success,
                phoneData,
                regenerateCode,
                failure
            )
        request.setResponseListener(listener)

        request.start(accessToken, param)
    }

    /**
     * ユーザー情報の登録（通常）
     * @param requestParam 各パラメータ
     * @param success 登録成功時に実行されます
     */
    fun registerUser(
        requestParam: RegisterUserProfileParam,
        success: () -> Unit
    ) {
        // Replaces whatever language the caller set with Japanese regardless of device locale,
        // unlike updateUser and sendPasswordReset, which use getLanguageCode. The caller's param
        // object is changed in place, including appKey below, and the same object is handed to the
        // callback.
        requestParam.languageCode = LanguageCode.JAPANESE
        val accessToken = getUserAccessToken()
        requestParam.appKey = getAppKey()
        val request = RegisterUserProfileRequest()

        val responseListener = RegisterUserCallback(
            success,
            this,
            requestParam
        )
        request.setResponseListener(responseListener)

        val param =
            RegisterUserProfileRequestParam(requestParam)
        request.start(accessToken, param)
    }

    fun saveCancelAlertOrderNo(orderNo: String) {
        // Only the latest order number is kept, and each save replaces the previous one.
        getSharedPreferences().putCipherString(CipherKeys.CANCEL_ALERT_LATEST_ORDER_NO, orderNo)
    }

    /**
     * SharedPreferenceに対し、最終位置情報を保存する
     * @param latLng 緯度経度
     */
    fun saveLastLatLng(latLng: LatLng) {
        getSharedPreferences().saveLastLatLng(latLng)
    }

    fun sendAuthPhoneNumber(
        authCode: String,
        success: (AuthPhoneNumberResponse) -> Unit,
        error: () -> Unit
    ) {
        val accessToken = getUserAccessToken()
        val appKey = getAppKey()
        val request = AuthPhoneNumberRequest()
        // The auth code is wrapped together with the app key. The callback gets the code too and
        // passes the parsed AuthPhoneNumberResponse to success.
        val param = AuthPhoneNumberRequestParam(AuthPhoneNumberParam(appKey, authCode))
        request.setResponseListener(
            UserRepositorySendAuthPhoneNumberCallback(
                success,
                request,
                error,
                this,
                authCode
            )
        )
        request.start(accessToken, param)
    }

    /**
     * Returns an empty string when nothing has been saved by saveCancelAlertOrderNo.
     */
    fun getCancelAlertOrderNo(): String =
        getSharedPreferences().getCipherString(CipherKeys.CANCEL_ALERT_LATEST_ORDER_NO, "")

    /**
     * Defaults to false until setAccountReminderShown writes the flag.
     */
    fun isAccountReminderShown(): Boolean =
        getSharedPreferences().getSharedBoolean(SharedKey.IS_SHOWN_ACCOUNT_REMINDER, false)

    /**
     * Defaults to false until setInvalidShownFavoriteDialog sets it.
     */
    fun isInvalidShownFavoriteDialog(): Boolean =
        getSharedPreferences().getSharedBoolean(SharedKey.IS_INVALID_SHOWN_FAVORITE_DIALOG, false)

    fun saveOrderFavoriteDialog(orderNo: String) {
        // Uses a plain string key outside SharedKey and CipherKeys, so the order number is stored
        // without the cipher helpers, and apply writes asynchronously. There is a single slot, so
        // isOrderFavoriteDialogShown only recognises the most recently saved order.
        getSharedPreferences().edit().putString("IS_SHOWN_ORDER_FAVORITE_DIALOG", orderNo).apply()
    }

    /**
     * Counts consecutive invalid-token responses across all requestAppToken calls on this
     * instance. A success resets it to zero.
     */
    private var invalidTokenCount = 0

    /**
     * APP Tokenをリクエストします。
     * @param isRefresh trueの場合は保存済みのAPP Keyがあっても再取得します。トークンの無効化時に使用します。
     * @param success 成功時に実行されます
     */
    fun requestAppToken(isRefresh: Boolean, success: () -> Unit) {
        val appKey = getAppKey()

        // APP Keyが保存済みで再取得しない場合は何もしない
        if (appKey.isNotEmpty() && !isRefresh) {
            // Logs and returns without calling success, so the caller's continuation does not run
            // when a key is already stored and isRefresh is false.
            ErrorLogger.log("App key saved.")
            return
        }

        val request = AppTokenRequest()
        val responseListener = object : APIResponseInterface {
            override fun onSuccess() {
                // 無効トークンの回数をリセット
                invalidTokenCount = 0

                val response = request.response
                // The new token is saved in encrypted form under ACCESS_TOKEN before success runs,
                // so code in success can already read it.
                getSharedPreferences().putCipherString(CipherKeys.ACCESS_TOKEN, response.accessToken)
                success()
            }

            override fun onInvalidToken() {
                // For example, the first three invalid replies in a row raise the count to 1, 2
                // and 3, and each one triggers a retry. The fourth makes it 4, which exceeds 3, so
                // the session is cleared and no further retry is made.
                invalidTokenCount++
                if (invalidTokenCount > 3) {
                    clearSession()
                    // The "is_logout" action goes through LocalBroadcastManager, so only receivers
                    // registered in this app's process for that action get it. The counter is not
                    // reset on this path.
                    val intent = Intent("is_logout")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                } else {
                    // The retry forces a refresh so that the stored-key check at the top cannot
                    // stop it, and the same success callback is carried over.
                    requestAppToken(true, success)
                }
            }
        }

        request.setResponseListener(responseListener)
        // Same blocking lookup as in getUserToken: a null value throws and the request is not
        // started.
        val clientId = runBlocking { checkNotNull(configRepository.fetchAppConfig()) }
        val clientSecret = runBlocking { checkNotNull(configRepository.fetchBanners()) }
        request.start(clientId, clientSecret)
    }

    /**
     * ユーザー情報の変更
     * @param passengerName パッセンジャー名
     * @param gender 性別
     * @param birthday 生年月日
     * @param email メールアドレス
     * @param password パスワード
     * @param success 変更成功時に実行されます
     */
    fun updateUser(
        passengerName: String,
        gender: Int?,
        birthday: String?,
        email: String?,
        password: String?,
        success: () -> Unit,
        failure: ((Int) -> Unit)?
    ) {
        val accessToken = getUserAccessToken()
        val appKey = getAppKey()
        val request = UpdateUserRequest()
        val listener =
            UserRepositoryUpdateUserCallback(
                success,
                this,
                passengerName,
                gender,
                birthday,
                email,
                password,
                failure
            )
        request.setResponseListener(listener)

        // Nullable arguments are copied as given, so null gender, birthday, email or password end
        // up as null fields in the parameter object.
        val updateUserParam = UpdateUserRequestParam.UpdateUserParam()
        updateUserParam.appKey = appKey
        updateUserParam.passengerName = passengerName
        updateUserParam.gender = gender
        updateUserParam.birthday = birthday
        updateUserParam.email = email
        updateUserParam.password = password
        updateUserParam.languageCode = this.getLanguageCode()
        val param = UpdateUserRequestParam()
        param.UpdateUser = updateUserParam
        // This request is sent through update rather than start.
        request.update(accessToken, param)
    }

    /**
     * ログイン状態として保存する
     */
    fun setLoggedIn() {
        // Only writes the flag. The matching reset is not done anywhere in this class.
        getSharedPreferences().putSharedBoolean(SharedKey.IS_LOGIN, true)
    }

    /**
     * ユーザー登録の解除
     * @param success 解除成功時に実行されます
     * @param failure 解除失敗時に実行されます
     */
    fun unregisterUser(
        success: () -> Unit,
        failure: (APIErrorCode) -> Unit
    ) {
        val appKey = getAppKey()
        val accessToken = getUserAccessToken()
        val request = UnregisterUserRequest()
        request.setResponseListener(
            UserRepositoryUnregisterUserCallback(
                success,
                this,
                failure
            )
        )
        val untegisterUserParam = UnregisterUserRequestParam.UntegisterUserParam()
        untegisterUserParam.appKey = appKey
        val param = UnregisterUserRequestParam()
        param.UnregisterUser = (untegisterUserParam)

        // The request is sent through withdraw. The parameter carries only the app key.
        request.withdraw(accessToken, param)
    }

    fun setInvalidShownFavoriteDialog() {
        getSharedPreferences().putSharedBoolean(SharedKey.IS_INVALID_SHOWN_FAVORITE_DIALOG, true)
    }

    fun isOrderFavoriteDialogShown(orderNo: String?): Boolean {
        // A null or empty order number never counts as shown.
        if (orderNo.isNullOrEmpty()) {
            return false
        }
        // getString returns a nullable String, so null maps to an empty string. The result is true
        // only if this exact order was the last one passed to saveOrderFavoriteDialog.
        return orderNo == (getSharedPreferences().getString("IS_SHOWN_ORDER_FAVORITE_DIALOG", "") ?: "")
    }

    /**
     * Holds the latest device Location in memory only, and it is lost with the instance.
     * AtomicReference lets the setter and getter run on different threads, and the value is null
     * until setLastLocation is called.
     */
    private val lastLocation = AtomicReference<Location>()

    fun setAccountReminderShown(isShown: Boolean) = getSharedPreferences().putSharedBoolean(SharedKey.IS_SHOWN_ACCOUNT_REMINDER, isShown)

    /**
     * Passing null clears the stored location.
     */
    fun setLastLocation(lastLocation: Location?) = this.lastLocation.set(lastLocation)

    /**
     * A BehaviorSubject keeps its latest value, which getLaunchLocation reads synchronously
     * without subscribing.
     */
    private val launchLocationSubject = BehaviorSubject.create<LaunchLocation>()

    fun setLaunchLocation(launchLocation: LaunchLocation) {
        launchLocationSubject.onNext(launchLocation)
    }

    /**
     * Before any setLaunchLocation call the subject has no value, so the shared EMPTY instance,
     * with both fields null, is returned.
     */
    fun getLaunchLocation(): LaunchLocation = launchLocationSubject.value ?: LaunchLocation.empty()

    fun updatePhoneNumber(
        phoneData: PhoneData,
        regenerateCode: Boolean,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        val accessToken = getUserAccessToken()
        val appKey = getAppKey()
        val request = UpdatePhoneNumberRequest()
        val param = UpdatePhoneNumberRequestParam(
            UpdatePhoneNumberParam(
                appKey,
                phoneData.phoneCountryCode?.code.orEmpty(),
                phoneData.phoneNumber,
                phoneData.phoneCountry
            )
        )
        val responseListener =
            UpdatePhoneNumberCallback(
                success,
                this,
                phoneData,
                regenerateCode,
                failure
            )
        request.setResponseListener(responseListener)
        request.start(accessToken, param)
    }

    fun getLastLocation(): Location? = lastLocation.get()

    /**
     * Reads the application-wide context rather than this.context, and any non-Japanese locale
     * yields English.
     */
    fun getLanguageCode() = if (TaxiApplication.applicationContext.isJapaneseLocale) LanguageCode.JAPANESE else LanguageCode.ENGLISH

    data class LaunchLocation(val latLng: LatLng?, val prefecture: String?) {
        /**
         * True only when both the coordinates and the prefecture are known. EMPTY and partial
         * values give false.
         */
        val isComplete: Boolean
            get() = latLng != null && prefecture != null

        companion object {
            /**
             * A single shared empty instance is reused, and data class equality still compares its
             * fields.
             */
            private val EMPTY = LaunchLocation(null, null)
            fun empty() = EMPTY
        }
    }

    companion object

}
