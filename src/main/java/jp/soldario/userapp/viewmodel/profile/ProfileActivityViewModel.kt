/*
 * Backs a profile screen: initData loads the user through useCase.save() into userInfo,
 * loadUserInfo copies that user into the editable LiveData fields, and the mediators re-run
 * validation and produce message strings as those fields change. Edits go out through
 * saveUserData, which calls userRepository.updateUser and then reloads through initData before
 * reporting back. Account deletion is an Rx pipeline: requestDeleteAccount pushes into
 * deleteAccountTrigger, the latest order state decides whether deletion may go ahead, and the
 * outcome comes out of deleteAccountResult as a UiEvent. Loading indicators are shown and hidden
 * around each remote call, and genderType is the gender state shared by setGenderType, gender and
 * saveUserInfo.
 */
package jp.soldario.userapp.viewmodel.profile

import app.binding.adapter.isJapanese
import app.business.AccountSource
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.datasource.OrderDbRepository
import app.booking.OrderSet
import app.booking.User
import app.binding.adapter.hideLoading
import app.binding.adapter.isEmailValid
import app.binding.adapter.isValidPassword
import app.binding.adapter.showLoading
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.withLatestFrom
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.repository.user.UserRepository
import jp.soldario.userapp.util.MTDateFormat
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlowable
import logging.ErrorLogger
import org.threeten.bp.format.DateTimeFormatter
import app.di2.ResourceIds
import app.core.StringResources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileActivityViewModel(
    private val resources: StringResources,
    private val reserveRepository: ReserveOrderListRepository,
    private val userRepository: UserRepository,
    private val orderDbRepository: OrderDbRepository,
    private val useCase: AccountSource,
) : BaseViewModel() {

    /**
     * Emits one item per requestDeleteAccount call. A PublishProcessor keeps nothing, so triggers
     * sent while deleteAccountResult has no subscriber are lost.
     */
    private val deleteAccountTrigger = PublishProcessor.create<Unit>()

    // Data
    val userInfo = MutableLiveData<User>()
    /**
     * Raw gender code, written only by setGenderType. Codes 1 and 2 get their own messages there,
     * and null or any other code shows as not set.
     */
    private var genderType: Int? = null
    val gender: Gender
        get() = Gender.getGenderFromType(genderType)

    // View editing type
    val viewType = MutableLiveData<ViewType>().apply { value = ViewType.PROFILE }

    // Validation
    val nameInput = MutableLiveData<String>().apply {
        // At construction userInfo has no value yet, so this yields "". loadUserInfo fills in the
        // real email later.
        value = run {
            val name = userInfo.value?.email ?: ""
            if (name.isEmailValid().not()) "" else name
        }
    }

    val passwordInput = MutableLiveData<String>().apply { value = "" }
    /**
     * emailInput is compared with passwordInput in validatePassword and emailValidity, so it holds
     * the second entry of the password.
     */
    val emailInput = MutableLiveData<String>().apply { value = "" }

    // Normal
    val kanaName = MutableLiveData<String>().apply { value = "" }
    val genderMessage = MutableLiveData<String>()
    val birthdate = MutableLiveData<Date>().apply { value = Date() }
    /**
     * Re-formats whenever birthdate changes, and a null date shows the notSet string. Like any
     * MediatorLiveData, it follows its source only while it is observed.
     */
    val birthdateText = MediatorLiveData<String>().apply {
        addSource(birthdate) {
            value = formatBirthdate(birthdate.value) ?: resources.getString(ResourceIds.notSet)
        }
    }

    // Visible
    val nameErrorVisible = MutableLiveData<Boolean>().apply { value = false }
    val passwordErrorVisible = MutableLiveData<Boolean>().apply { value = false }
    val emailErrorVisible = MutableLiveData<Boolean>().apply { value = false }

    /**
     * The validity mediators hold true when the field has a problem. For example, "" or a
     * non-email gives true, and a valid email gives false.
     */
    val nameValidity = MediatorLiveData<Boolean>().apply {
        addSource(nameInput) {
            val name = nameInput.value
            value = if (!name.isNullOrEmpty()) !name.isEmailValid() else true
        }
    }
    /**
     * True unless the password is at least 8 characters long and passes isValidPassword. For
     * example, "abc" gives true because of its length alone.
     */
    val passwordValidity = MediatorLiveData<Boolean>().apply {
        addSource(passwordInput) {
            val password = passwordInput.value
            value = !(password != null && password.length >= 8 && password.isValidPassword())
        }
    }
    /**
     * True unless the password and the confirmation are both non-empty and equal. It recomputes
     * when emailInput changes and reads passwordInput as it is at that moment.
     */
    val emailValidity = MediatorLiveData<Boolean>().apply {
        addSource(emailInput) {
            val password = passwordInput.value
            val email = emailInput.value
            value = !(!password.isNullOrEmpty() && !email.isNullOrEmpty() && password == email)
        }
    }
    val kanaNameValidity = MediatorLiveData<Boolean>().apply {
        addSource(kanaName) {
            // In Japanese only the hiragana range is accepted. Otherwise ASCII letters are allowed
            // as well.
            val kanaNamePattern = if (resources.isJapanese) "^[\u3041-\u3093]+\$" else "^[A-Za-z\u3041-\u3093]+\$"
            val kana = kanaName.value
            // True when the name is empty, longer than 10 characters or off-pattern. For example,
            // "abc" in English gives false, and 11 matching letters give true.
            value = kana.isNullOrEmpty() || !(kana.length <= 10 && kana matches kanaNamePattern.toRegex())
        }
    }
    /**
     * Holds the message from validatePassword, not a flag. Each error-visible flag latches: it
     * turns true on the first non-empty input for its field and stays true until loadUserInfo
     * resets it.
     */
    val submitEnabled = MediatorLiveData<String>().apply {
        addSource(nameInput) {
            nameErrorVisible.value = if (nameErrorVisible.value == true) true else it.isNotEmpty()
            value = validatePassword()
        }

        addSource(passwordInput) {
            passwordErrorVisible.value = if (passwordErrorVisible.value == true) true else it.isNotEmpty()
            value = validatePassword()
        }

        addSource(emailInput) {
            emailErrorVisible.value = if (emailErrorVisible.value == true) true else it.isNotEmpty()
            value = validatePassword()
        }
    }
    /**
     * Re-runs validateKanaName on every kanaName change. The noError string is the message for a
     * valid name.
     */
    val kanaNameMessage = MediatorLiveData<String>().apply {
        addSource(kanaName) {
            value = validateKanaName()
        }
    }

    /**
     * Each trigger is paired with the latest order state, where true means deletion is blocked. A
     * blocked trigger short-circuits to INVALID_STATUS_EXECUTION without reaching the server.
     */
    val deleteAccountResult = deleteAccountTrigger
        .combineWithOrderState()
        .flatMapSingle { shouldBePrevented ->
            // Deletion is refused while the current orders prevent it
            if (shouldBePrevented) {
                Single.just(APIErrorCode.INVALID_STATUS_EXECUTION)
            } else {
                // Wraps the callback-based deleteAccount in a Single. Both outcomes go through
                // onSuccess, so an API error becomes a value and does not end the stream. The
                // isDisposed checks skip callbacks that arrive after the subscriber has gone.
                Single.create<APIErrorCode> { emitter ->
                    deleteAccount(
                        success = {
                            if (!emitter.isDisposed) {
                                emitter.onSuccess(APIErrorCode.NONE)
                            }
                        },
                        error = { errorCode ->
                            if (!emitter.isDisposed) {
                                emitter.onSuccess(errorCode)
                            }
                        }
                    )
                }
            }
        }
        .map { errorCode ->
            when (errorCode) {
                APIErrorCode.NONE ->
                    UiEvent.NoError

                // A server reply of INVALID_STATUS_EXECUTION lands here too, next to the local
                // order-state refusal.
                APIErrorCode.INVALID_STATUS_EXECUTION ->
                    UiEvent.InvalidStatusError

                else ->
                    UiEvent.ShowErrorDialog(errorCode)
            }
        }

    /**
     * Result of one deletion attempt, as emitted by deleteAccountResult.
     */
    sealed class UiEvent {
        object NoError : UiEvent()
        data class ShowErrorDialog(val errorCode: APIErrorCode) : UiEvent()
        object InvalidStatusError : UiEvent()
    }

    /**
     * Resets the form from userInfo. postValue is applied later on the main thread, so the fields
     * are not yet updated when this returns.
     */
    fun loadUserInfo() {
        // An email that fails isEmailValid is replaced by "", so the login form starts empty.
        nameInput.postValue(if ((userInfo.value?.email ?: "").isEmailValid()) userInfo.value?.email else "")
        passwordInput.postValue("")
        emailInput.postValue("")
        kanaName.postValue(userInfo.value?.name ?: "")
        setGenderType(userInfo.value?.gender?.type)
        // A null birthday becomes the string "null", the parse fails, and birthdate ends up null,
        // so birthdateText shows notSet.
        birthdate.postValue(parseBirthdate(userInfo.value?.birthday.toString()))
        nameErrorVisible.postValue(false)
        passwordErrorVisible.postValue(false)
        emailErrorVisible.postValue(false)
        hideLoading()
    }

    /**
     * Uses the pattern from resources with a Japanese or English locale that follows
     * resources.isJapanese. A null date gives null.
     */
    private fun formatBirthdate(date: Date?): String? {
        val birthdate = date ?: return null
        val formatter = SimpleDateFormat(resources.getString(ResourceIds.birthdateFormat), if (resources.isJapanese) Locale.JAPANESE else Locale.ENGLISH)
        return formatter.format(birthdate)
    }

    /**
     * Runs the deletion sequence in viewModelScope and reports through the success or error
     * callback.
     */
    private fun deleteAccount(success: () -> Unit, error: (APIErrorCode) -> Unit) {
        viewModelScope.launch {
            showLoading()
            val data = mapOf(EventParamsKey.VALUE to "")

            AnalyticsTracker2.track(AnalyticsData(AnalyticsEventType.RESIGNED, data))

            // load and clear run at the same time. Each failure is logged and swallowed, and
            // awaitAll makes unregistering wait for both.
            listOf(
                async {
                    runCatching { useCase.load() }.getOrElse {
                        ErrorLogger.logException(it)
                    }
                },
                async {
                    runCatching { useCase.clear() }.getOrElse {
                        ErrorLogger.logException(it)
                    }
                }
            ).awaitAll()

            // On success, useCase.delete runs inside a fresh launch before loading is hidden and
            // success fires. On failure, delete is skipped.
            userRepository.unregisterUser(
                success = {
                    viewModelScope.launch {
                        useCase.delete()
                        hideLoading()
                        success.invoke()
                    }
                },
                failure = {
                    hideLoading()
                    error.invoke(it)
                }
            )
        }
    }

    /**
     * Checks run in order and the first failure wins: missing name, invalid email, missing
     * password, under 8 characters, isValidPassword, then the confirmation match. passwordInput
     * starts as "", so an untouched password reports too short rather than required. For example,
     * a valid email with password "abc" gives passwordTooShort with 8.
     */
    private fun validatePassword(): String {
        val name = nameInput.value ?: return resources.getString(ResourceIds.emailRequired)

        if (!name.isEmailValid()) return resources.getString(ResourceIds.emailInvalid)

        passwordInput.value ?: return resources.getString(ResourceIds.passwordRequired)

        val password = passwordInput.value!!
        return when {
            password.length < 8 -> {
                resources.getFormattedString(ResourceIds.passwordTooShort, "8")
            }

            !password.isValidPassword() -> {
                resources.getString(ResourceIds.passwordInvalid)
            }

            // Reaching this branch means the password passed every check, so matching the
            // confirmation yields noError and anything else yields passwordMismatch.
            emailInput.value != null && passwordInput.value == emailInput.value -> {
                resources.getString(ResourceIds.noError)
            }

            else -> {
                resources.getString(ResourceIds.passwordMismatch)
            }
        }
    }

    /**
     * Same rule as kanaNameValidity, but as a message. An empty name gives kanaNameRequired, and
     * an off-pattern name or one over 10 characters gives kanaNameInvalid with 10.
     */
    private fun validateKanaName(): String {
        val kanaNamePattern = if (resources.isJapanese) "^[\u3041-\u3093]+\$" else "^[A-Za-z\u3041-\u3093]+\$"
        val kana = kanaName.value
        if (kana.isNullOrEmpty()) {
            return resources.getString(ResourceIds.kanaNameRequired)
        }
        return if (!(kana matches kanaNamePattern.toRegex() && kana.length <= 10)) {
            resources.getFormattedString(ResourceIds.kanaNameInvalid, "10")
        } else {
            resources.getString(ResourceIds.noError)
        }
    }

    /**
     * Fetches the user with useCase.save() and publishes it to userInfo. success runs only when
     * the fetch succeeds, right after postValue, so userInfo.value may not show the new user
     * inside it yet. On failure the error is only logged.
     */
    fun initData(success: (() -> Unit)? = null) {
        showLoading()
        viewModelScope.launch {
            runCatching {
                useCase.save()
            }.onSuccess {
                hideLoading()
                // Fall back to the unverified email when the fetched user has none
                userInfo.postValue(
                    if (it.email.isNullOrEmpty()) {
                        it.copy(email = userRepository.getUnverifiedEmail())
                    } else {
                        it
                    }
                )
                success?.invoke()
            }.onFailure { error ->
                hideLoading()
                ErrorLogger.logError(error)
            }
        }
    }

    // region Account deletion

    fun requestDeleteAccount() {
        deleteAccountTrigger.onNext(Unit)
    }

    // endregion

    // region User edit

    fun saveUserInfoWithCallback(success: (Boolean) -> Unit) {
        val gender = userInfo.value?.gender
        // Gender codes of 0 or below are sent as null.
        val genderType: Int? = gender?.type?.takeIf { it > 0 }
        // The birthday is sent as yyyyMMdd, and a missing birthday becomes null.
        val birthDay = userInfo.value?.birthday?.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
            ?.takeIf { it.isNotEmpty() }

        // Name, gender and birthday come unchanged from userInfo. Only the email (from nameInput)
        // and the password come from the login form.
        saveUserData(
            passengerName = userInfo.value?.name ?: "",
            gender = genderType,
            birthday = birthDay,
            email = nameInput.value,
            password = passwordInput.value,
            success = success
        )
    }

    /**
     * success receives whether the email changed. It is called only after updateUser succeeds and
     * initData has reloaded the user, while failure only hides loading.
     */
    fun saveUserData(
        passengerName: String,
        gender: Int?,
        birthday: String?,
        email: String?,
        password: String?,
        success: ((Boolean) -> Unit),
    ) {
        // Check if email has changed
        val currentEmail = userInfo.value?.email?.lowercase()
        val newEmail = email?.lowercase()
        val isEmailChanged = currentEmail != newEmail

        showLoading()
        userRepository.updateUser(
            passengerName = passengerName,
            gender = gender,
            birthday = birthday,
            email = email,
            password = password,
            success = {
                if (isEmailChanged) {
                    // The new address is stored as unverified so that initData can fall back to it
                    // while the fetched user has no email.
                    userRepository.setUnverifiedEmail(email)
                }
                hideLoading()
                initData {
                    success.invoke(isEmailChanged)
                }
            },
            failure = {
                hideLoading()
            }
        )
    }

    // endregion

    // region User info edit

    fun saveUserInfo(success: () -> Unit) {
        // Unlike saveUserInfoWithCallback, a missing date is sent here as "" rather than null.
        val birthdate = birthdate.value?.let { MTDateFormat.formatCompact(it) } ?: ""
        val gender = genderType
        // The email is resent only when it is verified. Otherwise null is passed.
        val email = userInfo.value?.takeIf { it.isEmailVerified }?.email
        // kanaName starts as "" and loadUserInfo posts a non-null name, so the value is normally
        // present here.
        val kanaName = kanaName.value!!

        saveUserData(kanaName, gender, birthdate, email, null, { success.invoke() })
    }

    // endregion

    fun setGenderType(value: Int?) {
        genderType = value
        // Uses postValue, so genderMessage lags behind genderType until the main thread runs it.
        genderMessage.postValue(
            when (value ?: 0) {
                1 -> resources.getString(ResourceIds.genderMale)
                2 -> resources.getString(ResourceIds.genderFemale)
                else -> resources.getString(ResourceIds.notSet)
            }
        )
    }

    // region Order state
    fun Flowable<Unit>.combineWithOrderState(): Flowable<Boolean> =
        withLatestFrom(
            orderDbRepository.observe().asFlowable(),
            reserveRepository.reserveOrderFlow().asFlowable(),
        )
            .map { (_, order, reserveOrder) ->
                OrderSet(order, reserveOrder)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { orderSet ->
                orderSet.resolveDisplayState().isOn
            }
    // endregion

    // region Helper functions
    fun parseBirthdate(dateStr: String?): Date? {
        if (dateStr == null) {
            return null
        }
        // Parses with a fixed yyyy-MM-dd pattern, and any parse error yields null instead of
        // throwing.
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd", if (resources.isJapanese) Locale.JAPANESE else Locale.ENGLISH)
            format.parse(dateStr)
        } catch (e: Exception) {
            null
        }
    }
    // endregion

    fun changeViewType(type: ViewType) {
        // Uses setValue, so this must be called on the main thread.
        viewType.value = type
    }

    companion object {}

    /**
     * Screen mode held in viewType. PROFILE is the initial value.
     */
    enum class ViewType {
        PROFILE,
        EDIT_USER_INFO,
        EDIT_LOGIN_INFO,
        LINK_MIRAIRO,
        LINK_CONCUR,
        UNREGISTER_ACCOUNT,
        REGISTER_BUSINESS_ACCOUNT;
    }
}
