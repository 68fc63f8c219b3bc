/*
 * Runs the premium subscription join screen. It turns the user's subscription status and payment
 * methods into one SubscriptionPaymentData, held in a replaying processor, and a
 * PremiumApplication for the view. The init block fills both from a combined status and
 * payment-method stream, and updatePaymentMethod replaces them when the user picks another method.
 * A join tap reads the current payment data and calls the join or the enable endpoint, then
 * refetches subscriptions; progress and outcome go out as ProgressAction values and failures as
 * dialog events. Button text and enablement come from a MediatorLiveData that recomputes only once
 * the application and the auto payment flag both have values.
 */
package jp.soldario.userapp.viewmodel.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autodispose2.AutoDispose.autoDisposable
import base.BaseViewModel
import app.booking.UserSubscriptionStatus
import app.core.AesCipher
import app.di2.ResourceIds
import app.storage.ManagedStore
import jp.soldario.userapp.domain.model.persist.AutoPaymentFailureSign
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.CreditCardBrand
import jp.soldario.userapp.domain.model.EncryptedPaymentValue
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPaymentMethod
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.model.ui.premium.PremiumApplication
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import subscription.SubscriptionPaymentSource

class PremiumJoinViewModel(
    private val useCase: SubscriptionPaymentSource,
    private val autoPaymentFailureSignRepository: ManagedStore<AutoPaymentFailureSign>,
    private val soldarioAuthDataRepository: SoldarioAuthDataRepository,
) : BaseViewModel() {
    /**
     * Stages pushed through actionProcessor; START is the only stage sent with progress true, and
     * every other stage is sent with progress false.
     */
    enum class Action {
        START,
        SUCCESSFUL_ENABLE_AUTO_PAYMENT,
        SUCCESSFUL_JOIN,
        ERROR,
    }

    /**
     * Text and enabled state for the join button; combinedState starts from the default, and
     * onCombinedChanged derives each later value.
     */
    data class JoinCommandInfo(val text: Text, val enabled: Boolean) {
        companion object {
            /**
             * Created once, when the companion object is first used; enabled is false, so the
             * button starts disabled until onCombinedChanged computes a state.
             */
            private val DEFAULT = JoinCommandInfo(
                Text.factory.fromResource(ResourceIds.joinCommandDefaultText), false
            )

            fun getDefault(): JoinCommandInfo = DEFAULT
        }
    }

    /**
     * Pairs a progress flag with a stage; the view receives these only through the 200 ms debounce
     * in debouncedActions.
     */
    data class ProgressAction(
        val progress: Boolean, val action: Action
    )

    /**
     * プレミアムサブスクリプションを登録するのに必要な情報
     */
    sealed interface SubscriptionPaymentData {
        /**
         * Target subscription passed to both the join call and the enable call.
         */
        val subscriptionId: SubscriptionId
        /**
         * True when the user already has an active joined subscription; onClickJoinButton then
         * uses the enable call instead of the join call.
         */
        val isPremium: Boolean
        val paymentMethodUniqueKey: PaymentMethodUniqueKey
        /**
         * The method's id, encrypted with the client secret by create; this is the value passed to
         * the join and enable calls.
         */
        val encryptedPaymentValue: EncryptedPaymentValue
        /**
         * Nullable here; Billing narrows it to String and Unknown fixes it to an empty string.
         */
        val paymentMethodName: String?
        val paymentType: SubscriptionPaymentType

        data class CreditCard(
            override val paymentMethodUniqueKey: PaymentMethodUniqueKey,
            override val paymentMethodName: String?,
            override val encryptedPaymentValue: EncryptedPaymentValue,
            override val subscriptionId: SubscriptionId,
            override val isPremium: Boolean,
            val maskedCardNumber: String,
            val creditCardBrand: CreditCardBrand,
        ) : SubscriptionPaymentData {
            override val paymentType: SubscriptionPaymentType
                get() = SubscriptionPaymentType.CREDIT_CARD
        }

        /**
         * The name comes from the billing method's groupName, so unlike the card variants it is
         * never null.
         */
        data class Billing(
            override val paymentMethodUniqueKey: PaymentMethodUniqueKey,
            override val paymentMethodName: String,
            override val encryptedPaymentValue: EncryptedPaymentValue,
            override val subscriptionId: SubscriptionId,
            override val isPremium: Boolean,
        ) : SubscriptionPaymentData {
            override val paymentType: SubscriptionPaymentType
                get() = SubscriptionPaymentType.BILLING
        }

        data class CabCard(
            override val paymentMethodUniqueKey: PaymentMethodUniqueKey,
            override val paymentMethodName: String?,
            override val encryptedPaymentValue: EncryptedPaymentValue,
            override val subscriptionId: SubscriptionId,
            override val isPremium: Boolean,
            val maskedCardNumber: String,
        ) : SubscriptionPaymentData {
            override val paymentType: SubscriptionPaymentType
                get() = SubscriptionPaymentType.CAB_CARD
        }

        /**
         * Used when no supported method was found; only the subscription fields carry data, and
         * the payment fields are constants: key None and type UNKNOWN.
         */
        data class Unknown(
            override val subscriptionId: SubscriptionId,
            override val isPremium: Boolean,
        ) : SubscriptionPaymentData {
            override val paymentMethodUniqueKey: PaymentMethodUniqueKey = PaymentMethodUniqueKey.None
            override val encryptedPaymentValue: EncryptedPaymentValue = EncryptedPaymentValue("")
            override val paymentMethodName: String = ""
            override val paymentType: SubscriptionPaymentType = SubscriptionPaymentType.UNKNOWN
        }

        companion object {
            /**
             * Maps a payment method to its data variant; for each known kind, the member or
             * payment id is turned into a string and encrypted with clientSecret through
             * AesCipher. Example: a CABCard with memberId 42 gives key CABCard(42) and the
             * encryption of "42".
             */
            fun create(
                method: SubscriptionPaymentMethod?,
                subscriptionId: SubscriptionId,
                isPremium: Boolean,
                clientSecret: String
            ): SubscriptionPaymentData {
                // The when is an expression with no else over the method type plus null, so a new
                // SubscriptionPaymentMethod subtype needs a branch here before this compiles.
                return when (method) {
                    is SubscriptionPaymentMethod.CreditCard -> CreditCard(
                        paymentMethodUniqueKey = PaymentMethodUniqueKey.CreditCard(method.zenmeDexMemberId),
                        paymentMethodName = method.cardName,
                        encryptedPaymentValue = EncryptedPaymentValue(
                            AesCipher.INSTANCE.encrypt(
                                method.zenmeDexMemberId.toString(),
                                clientSecret
                            )
                        ),
                        subscriptionId = subscriptionId,
                        isPremium = isPremium,
                        maskedCardNumber = method.maskedCardNumber,
                        creditCardBrand = method.brand,
                    )
                    is SubscriptionPaymentMethod.CABCard -> CabCard(
                        paymentMethodUniqueKey = PaymentMethodUniqueKey.CABCard(memberId = method.memberId),
                        paymentMethodName = method.cardName,
                        encryptedPaymentValue = EncryptedPaymentValue(
                            AesCipher.INSTANCE.encrypt(
                                method.memberId.toString(),
                                clientSecret
                            )
                        ),
                        subscriptionId = subscriptionId,
                        isPremium = isPremium,
                        maskedCardNumber = method.maskedCardNumber,
                    )
                    is SubscriptionPaymentMethod.Billing -> Billing(
                        paymentMethodUniqueKey = PaymentMethodUniqueKey.Billing(paymentId = method.paymentId),
                        paymentMethodName = method.groupName,
                        encryptedPaymentValue = EncryptedPaymentValue(
                            AesCipher.INSTANCE.encrypt(
                                method.paymentId.toString(),
                                clientSecret
                            )
                        ),
                        subscriptionId = subscriptionId,
                        isPremium = isPremium,
                    )
                    // A null method comes only from init, when neither a matched method nor a
                    // supported applied method exists.
                    null -> {
                        Unknown(
                            subscriptionId = subscriptionId,
                            isPremium = isPremium
                        )
                    }
                }
            }
        }
    }

    /**
     * View側での再描画用
     */
    private val _combinedState = MediatorLiveData<PremiumJoinViewModel.JoinCommandInfo>()
    /**
     * Seeded with the default in init and fed by _joinCommandInfo and autoPaymentEnabled;
     * onCombinedChanged also reads its own previous value.
     */
    val combinedState: LiveData<PremiumJoinViewModel.JoinCommandInfo>
        get() = _combinedState

    /**
     * Written with .value, so both writers run on the main thread: the viewModelScope collector in
     * init and the observeOn(mainThread) chain in updatePaymentMethod.
     */
    private val _joinCommandInfo: MutableLiveData<PremiumApplication> = MutableLiveData()
    val joinCommandInfo: LiveData<PremiumApplication>
        get() = _joinCommandInfo

    /**
     * Stays null until enableAutoPayment sets it to true; while it is null, onCombinedChanged does
     * nothing and the button keeps its default state.
     */
    private val autoPaymentEnabled: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Holds the latest payment data and replays it, so firstOrError in the click handlers reads
     * the current value; if nothing has been emitted yet, they wait for the first emission.
     * toSerialized serialises onNext calls from the init collector and updatePaymentMethod.
     */
    private val subscriptionPaymentDataProcessor = BehaviorProcessor
        .create<SubscriptionPaymentData>()
        .toSerialized()

    /**
     * Emits string resource ids from toErrorMessageRes, or BaseSystem error categories, for the
     * generic error dialog; as a PublishProcessor, it drops events sent while nothing subscribes.
     */
    private val errorDialogProcessor = PublishProcessor
        .create<Int>()
        .toSerialized()

    /**
     * hide() hands out a plain Flowable, so subscribers cannot cast it back and emit.
     */
    val errorDialogObservable get() = errorDialogProcessor.hide()

    /**
     * Carries the error code of the first payment in the latest list when that payment failed on
     * the user side; only fetchLatestSubscriptionPayment emits here.
     */
    private val paymentErrorDialogProcessor = PublishProcessor
        .create<BaseSystemErrorCode>()
        .toSerialized()

    val paymentErrorDialogObservable get() = paymentErrorDialogProcessor.hide()

    private val actionProcessor = PublishProcessor
        .create<ProgressAction>()
        .toSerialized()

    /**
     * Only the last action in each 200 ms quiet window reaches the view: START followed 50 ms
     * later by ERROR delivers just ERROR, so each stage has to stand for the whole state.
     */
    val debouncedActions = actionProcessor.debounce(200, TimeUnit.MILLISECONDS)

    /**
     * Emits the current method key when the payment method row is tapped.
     */
    private val showPaymentMethodListProcessor = PublishProcessor
        .create<PaymentMethodUniqueKey>()
        .toSerialized()

    val showPaymentMethodListObservable get() = showPaymentMethodListProcessor.hide()

    // Updates only once the current state, the application and the auto payment flag are all set
    private fun onCombinedChanged() {
        // Its own current value is the base state; after init seeds the default, it is never null.
        val state = _combinedState.value
        val command = joinCommandInfo.value
        val autoPayment = autoPaymentEnabled.value

        if (state != null && command != null && autoPayment != null) {
            // Example: with autoPayment true and canJoin true, the text is selectPaymentText and
            // the button is enabled; with canJoin false, the button stays disabled whatever the
            // flag.
            _combinedState.value = JoinCommandInfo(
                text =
                    if (autoPayment) {
                        command.selectPaymentText
                    } // 自動決済の設定を状態から引き継ぐ
                    else {
                        state.text
                    },
                enabled = autoPayment && command.canJoin
            )
        }
    }

    /**
     * Maps a failure to a string resource: an unresolved host or a socket timeout gives the
     * network message, a Retrofit HttpException gives the server message, and any other
     * non-Soldario throwable gives the generic one.
     */
    private fun toErrorMessageRes(throwable: Throwable): Int {
        return when (throwable) {
            is UnknownHostException -> ResourceIds.errorNetwork
            is SocketTimeoutException -> ResourceIds.errorNetwork
            is HttpException -> ResourceIds.errorServer
            is SoldarioApiException -> when (throwable.error) {
                // Among Soldario codes, only E00001 maps to the generic message.
                SoldarioErrorCode.E00001 -> ResourceIds.errorGeneric
                // Every other listed code and UNKNOWN map to the server message; the inner when
                // has no else, so a new SoldarioErrorCode needs a branch here before this
                // compiles.
                SoldarioErrorCode.E00009,
                SoldarioErrorCode.E00040,
                SoldarioErrorCode.E00041,
                SoldarioErrorCode.E00002,
                SoldarioErrorCode.E00003,
                SoldarioErrorCode.E00011,
                SoldarioErrorCode.E00012,
                SoldarioErrorCode.E00013,
                SoldarioErrorCode.E00014,
                SoldarioErrorCode.E00015,
                SoldarioErrorCode.E00016,
                SoldarioErrorCode.E00017,
                SoldarioErrorCode.E00018,
                SoldarioErrorCode.E00019,
                SoldarioErrorCode.E00020,
                SoldarioErrorCode.E00021,
                SoldarioErrorCode.E00022,
                SoldarioErrorCode.E00023,
                SoldarioErrorCode.E00024,
                SoldarioErrorCode.E00025,
                SoldarioErrorCode.E00026,
                SoldarioErrorCode.E00027,
                SoldarioErrorCode.E00028,
                SoldarioErrorCode.E00029,
                SoldarioErrorCode.E00030,
                SoldarioErrorCode.E00031,
                SoldarioErrorCode.E00032,
                SoldarioErrorCode.E00033,
                SoldarioErrorCode.E00034,
                SoldarioErrorCode.E00035,
                SoldarioErrorCode.E00036,
                SoldarioErrorCode.E00037,
                SoldarioErrorCode.E00038,
                SoldarioErrorCode.E00039,
                SoldarioErrorCode.E00044,
                SoldarioErrorCode.E00045,
                SoldarioErrorCode.E00046,
                SoldarioErrorCode.E00047,
                SoldarioErrorCode.E00048,
                SoldarioErrorCode.E00054,
                SoldarioErrorCode.E00055,
                SoldarioErrorCode.E00056,
                SoldarioErrorCode.E00057,
                SoldarioErrorCode.E00058,
                SoldarioErrorCode.E00060,
                SoldarioErrorCode.E00061,
                SoldarioErrorCode.E00062,
                SoldarioErrorCode.E00063,
                SoldarioErrorCode.UNKNOWN -> ResourceIds.errorServer
            }
            else -> ResourceIds.errorGeneric
        }
    }

    /**
     * Picks one of three application states from the status, and each state carries the given
     * payment data. It throws IllegalStateException when the subscription that the chosen branch
     * needs is null.
     */
    private fun buildPremiumApplication(
        status: UserSubscriptionStatus,
        data: SubscriptionPaymentData
    ): PremiumApplication {
        // Branches are tested in order, so an active membership wins over trial availability;
        // cases 2 and 3 together cover every inactive status, and the else is reached only if
        // isFreeTrialAvailable answers differently across its two calls.
        return when {
            // 1.ユーザがすでにプレミアムサブスクリプションを登録済み
            status.isJoinedSubscriptionActive -> {
                // Needs both the joined subscription and the joined user subscription; the latter
                // supplies the next payment date.
                PremiumApplication.Purchased.of(
                    subscription = status.joinedSubscription ?: error("Required value was null."),
                    nextPaymentDatetime = (status.joinedUserSubscription ?: error("Required value was null."))
                        .nextPaymentDatetime,
                    subscriptionPaymentData = data,
                )
            }

            // 2.ユーザが無料トライアルをすでに利用済か、無料トライアルを提供しているサブスクリプションが存在しない
            !status.isJoinedSubscriptionActive && !status.isFreeTrialAvailable() -> {
                PremiumApplication.FreeTrialNotAvailable.create(
                    subscription = status.joinableSubscription ?: error("Required value was null."),
                    subscriptionPaymentData = data,
                )
            }

            // 3.ユーザが未加入で、無料トライアルが利用可能
            !status.isJoinedSubscriptionActive && status.isFreeTrialAvailable() -> {
                PremiumApplication.FreeTrialAvailable.create(
                    subscription = status.joinableSubscription ?: error("Required value was null."),
                    subscriptionPaymentData = data,
                )
            }

            // ここには到達しない
            else -> error("Must not be reached here.")
        }
    }

    /**
     * Two codes start a recovery fetch instead of the error dialog: E00041 looks up the latest
     * payment for a user-side failure code, and E00045 refetches subscriptions as if auto payment
     * had just been enabled. Errors from these fetches are dropped by onErrorComplete after the
     * fetches' own handlers have run.
     */
    private fun handleSoldarioApiException(exception: SoldarioApiException) {
        when (exception.error) {
            SoldarioErrorCode.E00041 -> {
                fetchLatestSubscriptionPayment()
                    .onErrorComplete()
                    .to(autoDisposable(this))
                    .subscribe()
            }
            SoldarioErrorCode.E00045 -> {
                fetchSubscription(isImmediately = true)
                    .onErrorComplete()
                    .to(autoDisposable<Any>(this))
                    .subscribe()
            }
            else -> {
                // Any other code ends progress with ERROR and shows the mapped message.
                actionProcessor.onNext(ProgressAction(false, Action.ERROR))
                errorDialogProcessor.onNext(toErrorMessageRes(exception))
            }
        }
    }

    /**
     * Reads the payment list on the main thread and treats the first entry as the latest. The
     * payment dialog is shown only when that entry failed on the user side and has a code;
     * doFinally sends ERROR on both success and failure, which ends the progress state.
     */
    private fun fetchLatestSubscriptionPayment() =
        rxSingle { useCase.latestPaymentList() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { subscriptionPayments ->
                val latestSubscriptionPayment = subscriptionPayments.payments.firstOrNull()
                // Both values stay null when the list is empty, and then no payment dialog is
                // shown.
                val errorCode = latestSubscriptionPayment?.errorCode
                val subscriptionPaymentResultType = latestSubscriptionPayment?.resultType
                if (subscriptionPaymentResultType == SubscriptionPaymentResultType.USER_FAILURE) {
                    errorCode?.let { paymentErrorDialogProcessor.onNext(errorCode) }
                }
            }
            .doOnError { errorDialogProcessor.onNext(toErrorMessageRes(it)) }
            .doFinally { actionProcessor.onNext(ProgressAction(false, Action.ERROR)) }

    /**
     * Refetches all subscription data. On completion it sends SUCCESSFUL_ENABLE_AUTO_PAYMENT when
     * isImmediately is true and SUCCESSFUL_JOIN otherwise; on error it always sends ERROR.
     */
    private fun fetchSubscription(isImmediately: Boolean): Completable =
        Completable.merge(
            listOf(
                rxCompletable { useCase.fetchAll() },
            )
        )
            .doOnComplete {
                actionProcessor.onNext(
                    ProgressAction(
                        false,
                        if (!isImmediately) Action.SUCCESSFUL_JOIN else Action.SUCCESSFUL_ENABLE_AUTO_PAYMENT
                    )
                )
            }
            .doOnError { throwable ->
                actionProcessor.onNext(ProgressAction(false, Action.ERROR))
                // BaseSystem errors send their code's category straight to the dialog stream;
                // errors of any other non-Soldario type end progress with no dialog.
                when (throwable) {
                    is BaseSystemApiException -> errorDialogProcessor.onNext(throwable.errorCode.category)
                    is SoldarioApiException -> errorDialogProcessor.onNext(toErrorMessageRes(throwable))
                    else -> Unit
                }
            }

    /**
     * 決済の開始処理
     * 1.再登録時処理のみ、isPremium = true
     * 2.新規登録の場合は isPremium = false
     */
    private fun joinSubscription(data: SubscriptionPaymentData): Completable =
        useCase.joinSubscription(
            data.paymentType,
            data.encryptedPaymentValue,
            data.subscriptionId
        )
            .doOnError { handlePaymentError(it) }
            .flatMapCompletable {
                // doOnError sits above flatMapCompletable, so handlePaymentError sees only
                // failures of the join call, while refetch failures are handled inside
                // fetchSubscription. The stored failure sign is cleared after a successful join
                // and before the refetch starts.
                autoPaymentFailureSignRepository.clear()
                // onClickJoinButton calls this only with isPremium false, so success is reported
                // as SUCCESSFUL_JOIN.
                fetchSubscription(isImmediately = data.isPremium)
            }

    /**
     * 決済の再開処理
     * 1.再登録時処理のみ、isPremium = true
     * 2.新規登録の場合は isPremium = false
     */
    private fun resumeSubscription(data: SubscriptionPaymentData): Completable =
        useCase.enableSubscription(
            data.paymentType,
            data.encryptedPaymentValue,
            data.subscriptionId
        )
            .doOnError { handlePaymentError(it) }
            .flatMapCompletable {
                // Called only with isPremium true, so the refetch reports
                // SUCCESSFUL_ENABLE_AUTO_PAYMENT; the failure sign is cleared at the same point as
                // in joinSubscription.
                autoPaymentFailureSignRepository.clear()
                fetchSubscription(isImmediately = data.isPremium)
            }

    /**
     * Runs from doOnError of the join and enable calls; Soldario API errors may start a recovery
     * fetch instead of the dialog, and every other error ends progress and shows the mapped
     * message.
     */
    private fun handlePaymentError(throwable: Throwable) {
        when (throwable) {
            is SoldarioApiException -> handleSoldarioApiException(throwable)
            else -> {
                actionProcessor.onNext(ProgressAction(false, Action.ERROR))
                errorDialogProcessor.onNext(toErrorMessageRes(throwable))
            }
        }
    }

    /**
     * START is sent on subscribe, before the payment data is read, so progress shows even while
     * waiting for the first data. onErrorComplete swallows the error because each failure path
     * above has already sent an action or a dialog.
     */
    fun onClickJoinButton() {
        subscriptionPaymentDataProcessor.firstOrError()
            .doOnSubscribe {
                actionProcessor.onNext(
                    ProgressAction(
                        true,
                        Action.START
                    )
                )
            }
            .flatMapCompletable { paymentData ->
                when (paymentData.isPremium) {
                    // An active membership goes through the enable call rather than a new join.
                    true -> resumeSubscription(paymentData)
                    false -> joinSubscription(paymentData)
                }
            }
            .onErrorComplete()
            .to(autoDisposable<Any>(this))
            .subscribe()
    }

    /**
     * Sends the current method key to the view; if no data has been loaded yet, it waits for the
     * first emission.
     */
    fun onClickPaymentMethod() {
        subscriptionPaymentDataProcessor.firstOrError()
            .doOnSuccess {
                showPaymentMethodListProcessor.onNext(it.paymentMethodUniqueKey)
            }
            .to(autoDisposable(this))
            .subscribe()
    }

    /**
     * This is the only writer of the flag, so once set, auto payment stays on for the life of this
     * view model.
     */
    fun enableAutoPayment() {
        this.autoPaymentEnabled.value = true
    }

    /**
     * 決済変更のエントリ
     */
    fun updatePaymentMethod(paymentMethod: SubscriptionPaymentMethod) {
        // Takes one status value and the current payment data, then rebuilds the data with the new
        // method while keeping the subscription id and isPremium. A later emission from the init
        // collector replaces this data with the data it derives.
        Single.zip(
            useCase.stateFlow().asFlowable().firstOrError(),
            subscriptionPaymentDataProcessor.firstOrError()
        ) { status, subscriptionPaymentData -> Pair(status, subscriptionPaymentData) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { (joinedUserSubscription, subscriptionPaymentData) ->
                val previousSubscriptionPaymentMethodData = SubscriptionPaymentData.create(
                    paymentMethod,
                    subscriptionPaymentData.subscriptionId,
                    subscriptionPaymentData.isPremium,
                    clientSecret = soldarioAuthDataRepository.getRideProgramClientSecret()
                )

                // The click handlers read the chosen method from the processor from this point on.
                subscriptionPaymentDataProcessor.onNext(previousSubscriptionPaymentMethodData)

                this._joinCommandInfo.value = buildPremiumApplication(
                    joinedUserSubscription,
                    previousSubscriptionPaymentMethodData
                )
            }
            .to(autoDisposable(this))
            .subscribe()
    }

    init {
        // Seeded before the sources are added, so the null check on the own state in
        // onCombinedChanged passes from the first update.
        _combinedState.value = JoinCommandInfo.getDefault()

        _combinedState.addSource(_joinCommandInfo) { onCombinedChanged() }
        _combinedState.addSource(autoPaymentEnabled) { onCombinedChanged() }

        viewModelScope.launch {
            // Recomputes the payment data and the application whenever either the status or the
            // payment method list emits.
            combine(
                useCase.stateFlow(),
                useCase.observePaymentMethod()
            ) { status, subscriptionPaymentMethods ->
                val previousSubscriptionPaymentData =
                    subscriptionPaymentMethods.toSubscriptionPaymentMethods()
                        .firstOrNull {
                            // Selects the method marked as the premium settlement target for the
                            // user's joined subscription; with no joined user subscription,
                            // nothing matches.
                            status.joinedUserSubscription != null &&
                                it.premiumServiceSettlementTarget &&
                                it.userSubscriptionId == status.joinedUserSubscription?.userSubscriptionId
                        }

                val subscriptionPaymentMethod: SubscriptionPaymentMethod? =
                    when (previousSubscriptionPaymentData) {
                        // When no method matches, the applied payment method is used.
                        // Private methods that cannot pay for a subscription become null, which
                        // leads to Unknown.
                        null -> useCase.loadAppliedPaymentMethod()?.toSubscriptionPaymentMethodInstance()
                        else -> previousSubscriptionPaymentData
                    }

                // The subscription id prefers the joined subscription and falls back to the
                // joinable one; if neither exists, the combine block throws IllegalStateException.
                val subscriptionPaymentData = SubscriptionPaymentData.create(
                    method = subscriptionPaymentMethod,
                    subscriptionId = status.joinedSubscription?.subscriptionId
                        ?: status.joinableSubscription?.subscriptionId ?: error("Required value was null."),
                    isPremium = status.isJoinedSubscriptionActive,
                    clientSecret = soldarioAuthDataRepository.getRideProgramClientSecret()
                )

                Pair(status, subscriptionPaymentData)
            }
                .onEach { (status, subscriptionPaymentData) ->
                    subscriptionPaymentDataProcessor.onNext(subscriptionPaymentData)

                    // Both outputs are set on every emission, which replaces any method chosen
                    // through updatePaymentMethod.
                    this@PremiumJoinViewModel._joinCommandInfo.value = buildPremiumApplication(
                        status,
                        subscriptionPaymentData
                    )
                }
                .launchIn(this)

            // launchIn starts collecting in a child coroutine, so sendAnalyticsEventPremiumView runs right away and
            // its result reaches the combine above.
            useCase.sendAnalyticsEventPremiumView()
        }
    }

    /**
     * Business billing, private credit card and private CAB card convert; the other private kinds
     * listed return null. The when has no else, so a new PaymentMethod subtype needs a branch
     * here.
     */
    private fun PaymentMethod.toSubscriptionPaymentMethodInstance(): SubscriptionPaymentMethod? {
        return when (this) {
            is PaymentMethod.Business.Billing -> SubscriptionPaymentMethod.Billing.fromBilling(
                this
            )
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass -> null
            is PaymentMethod.Private.CreditCard -> SubscriptionPaymentMethod.CreditCard.fromCreditCard(
                this
            )
            is PaymentMethod.Private.CABCard -> SubscriptionPaymentMethod.CABCard.fromCabCard(
                this
            )
        }
    }

    /**
     * Drops each method that maps to null and keeps the order of the rest, so firstOrNull in init
     * sees only convertible methods.
     */
    private fun List<PaymentMethod>.toSubscriptionPaymentMethods(): List<SubscriptionPaymentMethod> =
        mapNotNull { it.toSubscriptionPaymentMethodInstance() }
}
