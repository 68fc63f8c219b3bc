/*
 * Drives the sign-in and onboarding screens: email/password login and password reset, phone-number
 * registration or update with SMS code entry, and passenger profile registration. Form input lands
 * in LiveData and plain fields, and the MediatorLiveData sources wired in init re-derive validity
 * flags whenever phoneNumber or profileForm is reassigned. Network work goes through
 * UserRepository callbacks, each of which hides the loading indicator before calling the screen's
 * own callback. Coroutine work reports one-shot outcomes through SharedFlows. setViewStatement
 * moves the screen between states, and two of those states also mark the user as logged in.
 */
package jp.soldario.userapp.viewmodel.intro

import app.binding.adapter.isJapanese
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import android.text.Editable
import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import app.binding.adapter.isJapaneseLocale
import app.binding.adapter.readAssetText
import app.core.MoshiJson
import app.core.PerformanceTimer
import app.core.StringResources
import crash.CrashReporter
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.InitialSettingEventValue
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.domain.error.FirestoreClientInfoDbConnectException
import jp.soldario.userapp.domain.error.FirestoreClientInfoFetchException
import jp.soldario.userapp.domain.error.FirestoreClientInfoNoDocumentException
import jp.soldario.userapp.model.datastore.local.config.CountryCodeData
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.model.datastore.local.config.PhoneData
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.v1.user.AuthPhoneNumberResponse
import jp.soldario.userapp.model.datastore.remote.api.v1.user.RegisterUserProfileParam
import jp.soldario.userapp.model.repository.user.UserRepository
import jp.soldario.userapp.util.MTDateFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.di2.ResourceIds
import jp.soldario.userapp.domain.usecase.intro.AuthUseCase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class IntroViewModel(
    private val authUseCase: AuthUseCase,
    private val appConfigRepository: AppSettingsRepository,
    private val resources: StringResources,
    private val userRepository: UserRepository,
    private val crashReporter: CrashReporter
) : BaseViewModel() {

    /**
     * extractSmsCode posts the extracted four-digit SMS code into this LiveData, despite its name.
     */
    val errorMessage = MutableLiveData<CharSequence>()

    val navigationEvent = MutableLiveData<Any>()
    /**
     * Written only by setSmsCode; read by validateSmsCode and sent as-is by sendAuthCode.
     */
    private var smsCode: String = ""
    /**
     * Starts as SIGN_UP; it is read only through isSignUp, which decides whether sendAuthCode
     * tracks the SMS_AUTHENTICATION event.
     */
    private var signRoute = IntroSignRoute.SIGN_UP
    val viewStatement = MutableLiveData<IntroViewStatement>()

    /**
     * Assigned in init, but loadCountryCodeDataList runs inside that assignment and reads this
     * property while it is still null, so the initial selection falls back to the "japan" id.
     */
    var countryCodeData: MutableLiveData<CountryCodeData?>?
        private set

    /**
     * Mutated in place by savePhoneNumberAndNavigate, registerPhoneNumber and updatePhoneNumber
     * rather than reassigned, so nothing observing it is notified.
     */
    private val phoneData = MutableLiveData<PhoneData>()
    /**
     * The setters below mutate the current form and then reassign the same instance, because
     * reassignment is what makes the profileValid source re-run.
     */
    val profileForm = MutableLiveData<RegistrationForm>()
    /**
     * Plain holder rather than LiveData; the onEmailChanged and onPasswordChanged handlers update
     * it and then push the result through refreshLoginEnabled.
     */
    private val loginData = LoginData("", "")
    val loginEnabled = MutableLiveData<Boolean>()
    val phoneErrorMessage = MutableLiveData<String?>()
    val phoneNumberValid = MediatorLiveData<Boolean>()
    val smsCodeValid = MutableLiveData<Boolean>()
    val profileValid = MediatorLiveData<Boolean>()

    val phoneNumber = MutableLiveData<String>()
    /**
     * Default MutableSharedFlow settings keep no replay, so an emit with no active collector is
     * dropped rather than delivered later; the same holds for the other three channels.
     */
    private val taskDoneChannel = MutableSharedFlow<Unit>()

    val taskDoneFlow: SharedFlow<Unit> = taskDoneChannel.asSharedFlow()
    private val errorCodeChannel = MutableSharedFlow<APIErrorCode>()
    val errorCodeFlow: SharedFlow<APIErrorCode> = errorCodeChannel.asSharedFlow()
    private val resetChannel = MutableSharedFlow<Unit>()
    val resetFlow: SharedFlow<Unit> = resetChannel.asSharedFlow()
    private val authFailureChannel = MutableSharedFlow<AuthorizationEvent>()
    val authFailureFlow: SharedFlow<AuthorizationEvent> = authFailureChannel.asSharedFlow()

    init {
        viewStatement.value = IntroViewStatement.INTRO
        countryCodeData = MutableLiveData<CountryCodeData?>().apply {
            value = loadCountryCodeDataList().asSequence().find { it.isSelected }
        }
        profileForm.value = RegistrationForm()
        phoneData.value = PhoneData()

        loginEnabled.value = false
        phoneErrorMessage.value = null
        phoneNumberValid.value = false
        smsCodeValid.value = false
        profileValid.value = false
        phoneNumber.value = ""

        phoneNumberValid.addSource(phoneNumber) {
            // Japanese resources require exactly 11 digits after hyphens are removed, so
            // "090-1234-5678" becomes "09012345678" and is valid; otherwise 1 to 15 digits are
            // accepted, and a leading "+" fails the digit regex.
            val minLength = if (resources.isJapanese) 11 else 1
            val maxLength = if (resources.isJapanese) 11 else 15

            phoneNumberValid.value = it != null &&
                    it.replace("-", "").matches("^[0-9]+\$".toRegex()) &&
                    it.replace("-", "").length >= minLength && it.replace("-", "").length <= maxLength
        }

        profileValid.addSource(profileForm) {
            val name = profileForm.value?.passengerName.orEmpty()
            val gender = profileForm.value?.gender
            val datetime = profileForm.value?.birthday

            // In Japanese only hiragana in the ぁ-ん range is allowed; otherwise ASCII letters or
            // hiragana are allowed, and spaces are rejected in both cases.
            val validCharacter = name.matches(
                if (resources.isJapanese) "^[ぁ-ん]+$".toRegex() else "^[A-Za-zぁ-ん]+$".toRegex()
            )
            // Length counts chars, so "たなか" (3) passes and an 11-character name fails.
            val validLength = name.length in 1..10

            val isValidName = validCharacter && validLength
            val isValidGender = gender != null
            val isValidBirthday = datetime != null

            // The name error goes into phoneErrorMessage, only for a non-empty invalid name, and
            // this source does not reset it when the name becomes valid.
            if (!isValidName && name.isNotEmpty()) {
                phoneErrorMessage.value = resources.getString(ResourceIds.name_format)
            }

            profileValid.value = isValidName && isValidGender && isValidBirthday
        }
        PerformanceTimer.INSTANCE.reset()
    }

    /**
     * Exactly four ASCII digits pass: "0123" is valid, while "123", "12345" and "" are not.
     */
    fun validateSmsCode() {
        smsCodeValid.value = smsCode.matches("^[0-9]+$".toRegex()) && smsCode.length == 4
    }

    /**
     * 各種判定
     */

    fun refreshLoginEnabled(): Boolean {
        // The value is written only when it changes, so observers are not notified on every
        // keystroke; the computed result is returned either way.
        val nextLoginEnabled = isEmailValid() && isPasswordValid()

        if (nextLoginEnabled != loginEnabled.value) {
            loginEnabled.value = nextLoginEnabled
        }
        return nextLoginEnabled
    }

    fun isEmailValid(): Boolean {
        val email = loginData.address
        val emailLength = email.length

        // The address must be 1 to 255 chars and match Android's Patterns.EMAIL_ADDRESS.
        return emailLength in 1..255 && Patterns.EMAIL_ADDRESS.matcher(
            email
        ).matches()
    }

    fun isPasswordValid(): Boolean {
        val password = loginData.password
        val passwordLength = password.length
        // The lookaheads require at least one uppercase letter, one lowercase letter and one
        // digit; every char must be an ASCII letter, a digit or one of the listed symbols, so a
        // space fails. "Abcdefg1" passes, while "abcdefg1" (no uppercase) and "Abcdef1" (7 chars)
        // fail.
        val pattern =
            "^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])[A-Z0-9a-z!\"#\$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~]+\$"

        return passwordLength in 8..50 && password.matches(pattern.toRegex())
    }

    /**
     * API/インターフェース
     */

    fun executeBaseSystemAuthorization() {
        // Any failure from fetchClientInfo or requestAppToken emits AuthorizationEvent.Failed. Only
        // Firestore client-info errors are also sent to the crash reporter, and the loading
        // indicator is hidden in every case.
        viewModelScope.launch {
            try {
                this@IntroViewModel.showLoading()
                authUseCase.fetchClientInfo()
                // The trailing lambda handed to requestAppToken is what calls fetchAppKey.
                userRepository.requestAppToken(false) { fetchAppKey() }
            } catch (error: Throwable) {
                ErrorLogger.log(error)
                authFailureChannel.emit(AuthorizationEvent.Failed)
                if (isClientInfoErrorInstance(error)) {
                    crashReporter.report(error)
                }
            } finally {
                this@IntroViewModel.hideLoading()
            }
        }
    }

    fun extractSmsCode(authCode: String) {
        // Whitespace is stripped first, so "<#> Code: 1234 abc" becomes "<#>Code:1234abc" and the
        // "<#>" prefix must then be at the very start.
        val removedWhitespaceAuthCode = authCode.replace("\\s".toRegex(), "")
        // The greedy leading ".*" makes the group capture the last four consecutive digits; for
        // example "<#>code123456" yields "3456".
        val otpPattern = "^<#>.*([0-9]{4}).*\$".toRegex()

        // SMS 本文から 4 桁の認証コードを取り出す
        otpPattern.find(removedWhitespaceAuthCode)?.groups?.let {
            // A match always has two groups here: the whole match plus the single capture.
            if (it.size == 2) {
                val code = it[1]?.value
                if (!code.isNullOrEmpty()) {
                    // postValue lets this method be called off the main thread.
                    errorMessage.postValue(code)
                }
            }
        }
    }

    /**
     * Runs as the callback from requestAppToken in executeBaseSystemAuthorization; its own
     * completion does nothing.
     */
    private fun fetchAppKey() {
        userRepository.requestAppKey {
            // 完了時には何もしない
        }
    }

    /**
     * 表示用 getter
     */

    fun getFormattedPhoneCountryCode(): String? =
        phoneData.value?.phoneCountryCode?.let { "+${it.code}" }

    /**
     * Parses the asset again on every call and gives an empty list for empty text. Entries whose
     * id equals the current selection (or "japan") get isSelected set, while the full list is kept
     * and then sorted by nameJa or nameEn depending on resources.isJapanese. The init block picks
     * the initial country from these flags.
     */
    fun loadCountryCodeDataList(): List<CountryCodeData> =
        (TaxiApplication.applicationContext.readAssetText("country_list.json")
            .takeIf { it.isNotEmpty() }
            ?.run {
                MoshiJson.instance.parseList(
                    CountryCodeData::class.java,
                    this
                )
            }
            ?.also { list ->
                val id = countryCodeData?.value?.id ?: "japan"
                // 選択中の国に選択済みの印を付ける (一覧自体は絞り込まない)
                list.asSequence()
                    .filter { it.id == id }
                    .onEach {
                        it.isSelected = true
                    }
                    .toList()
            } ?: emptyList()
        ).sortedWith { c1, c2 ->
            compareValues(
                if (resources.isJapanese) c1.nameJa else c1.nameEn,
                if (resources.isJapanese) c2.nameJa else c2.nameEn
            )
        }

    /**
     * Same parsing and sorting as loadCountryCodeDataList, but the currently selected id is
     * removed, so with "japan" selected every other country is returned.
     */
    fun loadFilterCountryCodeDataList(): List<CountryCodeData> =
        (TaxiApplication.applicationContext.readAssetText("country_list.json")
            .takeIf { it.isNotEmpty() }
            ?.run {
                MoshiJson.instance.parseList(
                    CountryCodeData::class.java,
                    this
                )
            }
            ?.run {
                val id = countryCodeData?.value?.id ?: "japan"
                asSequence()
                    .filterNot { it.id == id }
                    .toList()
            } ?: emptyList()
        ).sortedWith { c1, c2 ->
            compareValues(
                if (resources.isJapanese) c1.nameJa else c1.nameEn,
                if (resources.isJapanese) c2.nameJa else c2.nameEn
            )
        }


    fun getSelectedGender() = profileForm.value?.gender


    /**
     * Only these three Firestore client-info exception types return true, which decides whether
     * executeBaseSystemAuthorization also reports the failure to the crash reporter.
     */
    private fun isClientInfoErrorInstance(exception: Throwable): Boolean =
        when (exception) {
            is FirestoreClientInfoFetchException,
            is FirestoreClientInfoDbConnectException,
            is FirestoreClientInfoNoDocumentException -> true
            else -> false
        }

    fun isSignUp(): Boolean = signRoute == IntroSignRoute.SIGN_UP

    fun launchTask() {
        viewModelScope.launch {
            // taskDone is emitted before launchTasks runs, so collectors see it even if it later
            // fails. A failure is reported as APIErrorCode.NONE.
            taskDoneChannel.emit(Unit)
            runCatching {
                authUseCase.launchTasks()
            }.onSuccess {
                // resetFlow fires only after launchTasks succeeds; taskDoneFlow has already fired
                // by then.
                resetChannel.emit(Unit)
            }.onFailure {
                ErrorLogger.log(it)
                errorCodeChannel.emit(APIErrorCode.NONE)
            }
        }
    }

    /**
     * On failure, the three arguments are ignored and only the loading indicator is hidden;
     * success is not called.
     */
    fun login(success: () -> Unit) {
        this.showLoading()
        userRepository.loginUser(
            loginData.address,
            loginData.password,
            {
                // setEulaPpAccepted only launches a coroutine, so success() runs before the
                // settings are cleared and the language is fetched.
                setEulaPpAccepted()
                this.hideLoading()
                success()
            },
            { _, _, _ ->
                this.hideLoading()
            })
    }

    /**
     * If phoneData has no value, the repository is not called and neither callback runs.
     */
    fun registerPhoneNumber(handleCustomError: Boolean = false, success: () -> Unit, failure: () -> Unit) {
        phoneData.value?.let { phoneData ->
            userRepository.registerPhoneNumber(
                phoneData.apply {
                    // Hyphens are stripped before sending ("090-1234-5678" becomes "09012345678"),
                    // and the shared PhoneData instance is updated in place.
                    phoneNumber = this@IntroViewModel.phoneNumber.value!!.replace("-", "")
                },
                handleCustomError,
                success,
                failure
            )
        }
    }

    /**
     * The USER_REGISTRATION event is tracked before the request is sent. Only a success callback
     * exists, and if profileForm has no value nothing after showLoading runs.
     */
    fun registerUserProfile(success: () -> Unit) {
        this.showLoading()
        profileForm.value?.let {
            val param = RegisterUserProfileParam().apply {
                passengerName = it.passengerName
                if (null != it.birthday) {
                    // The birthday is sent only when one was set, converted with
                    // MTDateFormat.formatCompact.
                    birthday = MTDateFormat.formatCompact(it.birthday?.time)
                }
                gender = it.gender
            }

            AnalyticsTracker2.track(
                AnalyticsData(
                    AnalyticsEventType.INITIAL_SETTING,
                    mapOf(EventParamsKey.VALUE to InitialSettingEventValue.USER_REGISTRATION.value)
                )
            )
            userRepository.registerUser(param) {
                this.hideLoading()
                success()
            }
        }
    }

    /**
     * The address is validated locally first, so isValidateFailed runs without a network call or
     * loading indicator. The third repository callback only hides loading.
     */
    fun resetPassword(success: () -> Unit, mailNotFound: () -> Unit, isValidateFailed: () -> Unit) {
        if (isEmailValid()) {
            this.showLoading()
            userRepository.sendPasswordReset(
                loginData.address,
                {
                    this.hideLoading()
                    success()
                },
                {
                    this.hideLoading()
                    mailNotFound()
                },
                {
                    this.hideLoading()
                }
            )
        } else {
            isValidateFailed()
        }
    }

    /**
     * Copies the chosen country and the repository language code into phoneData, then branches on
     * the current viewStatement. In any state other than the two telephone-number states,
     * completion is not called and loading stays shown.
     */
    fun savePhoneNumberAndNavigate(
        completion: () -> Unit
    ) {
        this.showLoading()
        countryCodeData?.value?.let { phoneData.value?.phoneCountryCode = it }

        phoneData.value?.phoneCountry = userRepository.getLanguageCode()

        when (viewStatement.value) {
            IntroViewStatement.REGISTER_TELEPHONE_NUMBER ->
                with(InitialSettingEventValue.PHONE_NUMBER_REGISTRATION) {
                    AnalyticsTracker2.track(
                        AnalyticsData(
                            AnalyticsEventType.INITIAL_SETTING,
                            mapOf(EventParamsKey.VALUE to value)
                        )
                    )
                    // Success moves to the SMS code state; failure only hides loading, so the
                    // screen stays on phone entry.
                    registerPhoneNumber(
                        false,
                        {
                            this@IntroViewModel.hideLoading()
                            setViewStatement(IntroViewStatement.REGISTER_SMS_AUTH_CODE)
                            completion()
                        },
                        {
                            this@IntroViewModel.hideLoading()
                            completion()
                        }
                    )
                }
            IntroViewStatement.UPDATE_TELEPHONE_NUMBER ->
                updatePhoneNumber(
                    false,
                    {
                        this@IntroViewModel.hideLoading()
                        setViewStatement(IntroViewStatement.UPDATE_SMS_AUTH_CODE)
                        completion()
                    },
                    {
                        this@IntroViewModel.hideLoading()
                        completion()
                    }
                )
            else -> Unit
        }

    }

    /**
     * SMS_AUTHENTICATION is tracked only on the sign-up route, while SMS_AUTHENTICATION_PASSED is
     * tracked on every success regardless of route.
     */
    fun sendAuthCode(success: (AuthPhoneNumberResponse) -> Unit, error: () -> Unit) {
        this.showLoading()

        if (isSignUp()) {
            AnalyticsTracker2.track(
                AnalyticsData(
                    AnalyticsEventType.INITIAL_SETTING,
                    mapOf(
                        EventParamsKey.VALUE to InitialSettingEventValue.SMS_AUTHENTICATION.value
                    )
                )
            )
        }

        userRepository.sendAuthPhoneNumber(smsCode, { response ->

            AnalyticsTracker2.track(
                AnalyticsData(
                    AnalyticsEventType.INITIAL_SETTING,
                    mapOf(
                        EventParamsKey.VALUE to InitialSettingEventValue.SMS_AUTHENTICATION_PASSED.value
                    )
                )
            )

            this.hideLoading()
            success(response)
        }, {
            this.hideLoading()
            error()
        })
    }

    fun logCompleteRegistration() {
        AnalyticsTracker2.track(AnalyticsData(AnalyticsEventType.AF_COMPLETE_REGISTRATION))
    }

    /**
     *  Binding
     */

    fun setSmsCode(code: String) {
        smsCode = code
        validateSmsCode()
    }

    fun onEmailChanged(editable: Editable) {
        loginData.address = editable.toString()
        refreshLoginEnabled()
    }

    /**
     * clearSettings finishes before fetchLanguage starts, because both run in the same coroutine.
     */
    fun setEulaPpAccepted() {
        viewModelScope.launch {
            appConfigRepository.clearSettings()
            appConfigRepository.fetchLanguage()
        }
    }

    fun onPasswordChanged(editable: Editable) {
        loginData.password = editable.toString()

        refreshLoginEnabled()
    }

    /**
     * month is 1-based while Calendar.MONTH is 0-based, so (1990, 4, 15) stores MONTH 3, which is
     * April; time-of-day fields keep the current time from getInstance.
     */
    fun setBirthday(year: Int, month: Int, day: Int) {
        profileForm.value = profileForm.value?.apply {
            birthday = Calendar.getInstance(Locale.getDefault()).apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1)
                set(Calendar.DAY_OF_MONTH, day)
            }
        }
    }

    fun setGender(genderType: Gender) {
        profileForm.value = profileForm.value?.apply {
            gender = genderType
        }
    }

    fun setPassengerName(editable: Editable) {
        profileForm.value = profileForm.value?.apply {
            passengerName = editable.toString()
        }
    }

    /**
     * No-op while countryCodeData is null. It changes neither isSelected flags nor phoneData;
     * savePhoneNumberAndNavigate copies the value into phoneData later.
     */
    fun setCountryCodeData(code: CountryCodeData) {
        countryCodeData?.value = code
    }

    fun setSignRoute(route: IntroSignRoute) {
        signRoute = route
    }

    /**
     * INTRO_COMPLETE and REGISTER_PAYMENT both mark the user logged in, and only INTRO_COMPLETE
     * logs the registration-complete event. postValue applies the new state later on the main
     * thread, so a read of viewStatement.value right after this call can still return the old
     * state.
     */
    fun setViewStatement(viewState: IntroViewStatement) {
        when (viewState) {
            IntroViewStatement.INTRO_COMPLETE -> {
                finishAuthentication()
                logCompleteRegistration()
            }
            IntroViewStatement.REGISTER_PAYMENT -> {
                finishAuthentication()
            }
            else -> Unit
        }
        viewStatement.postValue(viewState)
    }

    fun finishAuthentication() {
        userRepository.setLoggedIn()
    }

    /**
     * Same flow as registerPhoneNumber, but sent to the repository's update endpoint.
     */
    fun updatePhoneNumber(handleCustomError: Boolean = false, success: () -> Unit, failure: () -> Unit) {
        phoneData.value?.let { phoneData ->
            userRepository.updatePhoneNumber(
                phoneData.apply {
                    phoneNumber = this@IntroViewModel.phoneNumber.value!!.replace("-", "")
                },
                handleCustomError,
                success,
                failure
            )
        }
    }

    companion object

    /**
     * Only Failed exists; it is emitted by executeBaseSystemAuthorization on any error.
     */
    sealed interface AuthorizationEvent {
        object Failed : AuthorizationEvent
    }

    /**
     * Mutable so the text-change handlers can overwrite each field in place.
     */
    data class LoginData(
        var address: String,
        var password: String
    )

    /**
     * Mutable form that the setters change in place before reassigning it to profileForm.
     */
    class RegistrationForm {

        var gender: Gender? = null
        var birthday: Calendar? = null
        var passengerName: String = ""
        var extraText: String = ""
        var extraNote: String = ""

        /**
         * Returns an empty string when no birthday is set. With a Japanese locale the format
         * receives year, 1-based month and day; otherwise it receives the standalone abbreviated
         * English month from "LLL" (for example "Apr"), then day, then year.
         */
        fun getBirthdayText(): String =
            if (TaxiApplication.applicationContext.isJapaneseLocale) {
                birthday?.let {
                    String.format(
                        Locale.JAPANESE,
                        TaxiApplication.applicationContext.getString(ResourceIds.birthyday_format),
                        it[Calendar.YEAR],
                        it[Calendar.MONTH] + 1,
                        it[Calendar.DAY_OF_MONTH])
                }
            } else {
                birthday?.let {
                    String.format(
                        Locale.ENGLISH,
                        TaxiApplication.applicationContext.getString(ResourceIds.birthyday_format2),
                        SimpleDateFormat("LLL", Locale.ENGLISH).format(it.time),
                        it[Calendar.DAY_OF_MONTH],
                        it[Calendar.YEAR])
                }
            }.orEmpty()

        /**
         * Looks up the gender's string resource, or returns an empty string when no gender is
         * selected.
         */
        fun getGenderText(): String = gender?.let { TaxiApplication.applicationContext.getString(it.resId) }.orEmpty()
    }
}
