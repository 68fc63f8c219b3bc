/*
 * Collects the fields of a CAB card form, keeps a live validity flag from them and submits the
 * card through AddCardUseCase. Setters write into private LiveData holders. The card number,
 * expiry and password holders feed a MediatorLiveData that reruns validate on each change.
 * addCABCard sends the current values on the io scheduler, signals StreamHolder around the call,
 * logs a registration event on success and posts either completion or the error. Expiry is kept as
 * the first day of a month at midnight in the +09:00 offset, so formatting and comparison work on
 * whole months.
 */
package jp.soldario.userapp.viewmodel.payment

import base.BaseViewModel
import app.network2.AddCardUseCase
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.booking.CabCardData
import app.core.StreamHolder
import app.rx.EmptyActions.noop
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import autodispose2.AutoDispose
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.IsDefaultValue
import jp.soldario.userapp.analytics.firebase.PaymentMethodRegistrationValue
import jp.soldario.userapp.analytics.firebase.PaymentMethodValue
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.rx3.rxCompletable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * comeFromPageType only selects the screen value sent with the registration analytics event.
 */
class AddCABCardViewModel(
        private val useCase: AddCardUseCase,
        private val analyticsEventProvider: AnalyticsTracker2,
        private val comeFromPageType: ComeFromPageType
) : BaseViewModel() {
    /**
     * Creates the view model for a given page type; the use case and tracker are not parameters
     * here.
     */
    interface Factory {
        fun create(comeFromPageType: ComeFromPageType): AddCABCardViewModel
    }

    private val cabCardNo = MutableLiveData<CharSequence>("")
    /**
     * Holds an empty Option until setExpiredDate is called, and validate treats an empty Option as
     * invalid.
     */
    private val expiredDateSource = MutableLiveData<Option<ZonedDateTime>>(Optionals.none())
    private val cardPass = MutableLiveData<CharSequence>("")
    private val description = MutableLiveData<CharSequence>("")
    /**
     * Has no value until a source emits while it is observed, because MediatorLiveData only
     * listens to its sources while it has active observers.
     */
    private val validity = MediatorLiveData<Boolean>()
    /**
     * Turns true only after a successful submit and is never reset here.
     */
    private val completedState = MutableLiveData(false)
    private val errorState = MutableLiveData<Throwable>()

    //region カード利用有効期限
    val expiredDateString = expiredDate.map {
        // For example, a stored 1 May 2027 shows as "05/27", and no date shows as an empty string.
        when {
            it.isNone() -> ""
            else -> DateTimeFormatter
                    .ofPattern("MM/yy")
                    .format(it.unwrap())
        }
    }

    /**
     * Each read of this getter builds a new mapped LiveData, so bind it once. The hint shows only
     * while no expiry is chosen.
     */
    val expiredDateHintVisibility: LiveData<Int>
        get() = expiredDateString.map {
            when {
                it.isEmpty() -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }

    /**
     * This is the opposite of the hint: the formatted date shows only once an expiry is set.
     */
    val expiredDateVisibility: LiveData<Int>
        get() = expiredDateString.map {
            when {
                it.isEmpty() -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }
    //endregion

    val isValid: LiveData<Boolean>
        get() = validity

    //region カード利用有効期限
    val expiredDate: LiveData<Option<ZonedDateTime>>
        get() = expiredDateSource
    //endregion

    val completed: LiveData<Boolean>
        get() = completedState

    val error: LiveData<Throwable>
        get() = errorState

    /**
     * Description is not a source, so editing it does not rerun validation.
     */
    init {
        validity.addSource(cabCardNo) {
            validate()
        }
        validity.addSource(expiredDate) {
            validate()
        }
        validity.addSource(cardPass) {
            validate()
        }
    }

    fun addCABCard() {
        noop()

        // Sends the expiry as year then month, so May 2027 becomes "2705". This value is read now,
        // while the other fields are read inside the block when it is subscribed.
        val yearMonthFormatter = DateTimeFormatter.ofPattern("yyMM")
        val exp = yearMonthFormatter.format(expiredDate.value?.unwrap())
        val completable: Completable = rxCompletable {
            val cabCab = CabCardData(
                    cabCardNo.value.toString(),
                    cardPass.value.toString(),
                    exp,
                    description.value.toString(),
                    false
            )
            useCase.addCABCard(cabCab)
        }

        completable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Emits true when the request starts, and doFinally emits false on success,
                    // error or disposal, so the two signals stay paired.
                    StreamHolder.instance.emit(true)
                }
                .doOnComplete {
                    // Logged only on success, before the subscriber posts completion.
                    analyticsEventProvider.track(AnalyticsData(AnalyticsEventType.PAYMENT_METHOD_REGISTRATION, mapOf(
                            EventParamsKey.VALUE to PaymentMethodValue.CAB,
                            EventParamsKey.SCREEN to when (comeFromPageType) {
                                // Several entry pages share one screen value. Because this when is
                                // used as a value, a new page type needs a branch here before the
                                // code compiles.
                                ComeFromPageType.RESERVE_CONFIRM,
                                ComeFromPageType.TOP_PAGE -> PaymentMethodRegistrationValue.MAP
                                ComeFromPageType.MENU_PAYMENT,
                                ComeFromPageType.SCHEME_CONCUR -> PaymentMethodRegistrationValue.MENU
                                ComeFromPageType.QR_PAYMENT -> PaymentMethodRegistrationValue.WALLET
                                ComeFromPageType.CANCEL_FEE -> PaymentMethodRegistrationValue.CANCEL_FEE
                                ComeFromPageType.SOLDARIO_PREMIUM -> PaymentMethodRegistrationValue.PREMIUM
                            },
                            EventParamsKey.DEFAULT to IsDefaultValue.fromBoolean(false)
                    )))
                }
                .doFinally {
                    StreamHolder.instance.emit(false)
                }
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                    // postValue is needed because no observeOn is applied, so these callbacks run
                    // on an io thread, where setValue is not allowed.
                    completedState.postValue(true)
                }, { error ->
                    errorState.postValue(error)
                })
    }

    /**
     * The setters use setValue, so call them from the main thread. Each change to the card number,
     * expiry or password reruns validate.
     */
    fun setCabCardNo(number: CharSequence) {
        cabCardNo.value = number
    }

    /**
     * year is read as epoch milliseconds, and only its year in +09:00 is kept. month is
     * zero-based, so month 4 with a 2027 timestamp stores 1 May 2027 00:00 +09:00.
     */
    fun setExpiredDate(year: Long, month: Int) {
        expiredDateSource.value = Optionals.of(ZonedDateTime.of(
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(year), ZoneId.of("+09:00")).year,
                month + 1,
                1,
                0,
                0,
                0,
                0,
                ZoneId.of("+09:00")
        ))
    }

    fun setDescription(value: CharSequence) {
        description.value = value
    }

    fun setCardPass(value: CharSequence) {
        cardPass.value = value
    }

    private fun validate() {
        noop()

        // A null value skips this block and is handled by the null branch below, while an empty
        // Option fails at once.
        expiredDate.value?.let {
            if (it.isNone()) {
                validity.value = false
                return
            }
        }

        val cabCabNo = cabCardNo.value ?: ""
        val pass = cardPass.value ?: ""

        //下記にしないんが「現在」が5月18日時刻が13：20などになる。
        val currentMonth = ZonedDateTime.now()
                .with(TemporalAdjusters.firstDayOfMonth())
                .run {
                    // Rebuilds the first of the current month at midnight in +09:00, so it
                    // compares equal to a stored expiry of the same month. now() itself uses the
                    // system zone.
                    ZonedDateTime.of(
                            year, month.value,
                            dayOfMonth, 0, 0, 0, 0,
                            ZoneId.of("+09:00")
                    )
                }

        when {
            // The card number must be exactly 16 characters and start with "6800".
            cabCabNo.isEmpty() -> false
            cabCabNo.length != 16 -> false
            cabCabNo.startsWith("6800")
                    .not() -> false
            expiredDate.value == null -> false
            //現在以降の有効期限を入れさせる。5月20日の場合、5月が入れられるようにする
            expiredDate.value?.unwrap()
                    ?.isAfter(currentMonth) != true
                    &&
                    expiredDate.value?.unwrap()
                            ?.isEqual(currentMonth) != true
                    -> false
            // Reached only when the expiry is the current month or later. On 20 May, a May expiry
            // passes through isEqual while April fails. The password must then be exactly 4
            // characters.
            pass.isNotEmpty() && pass.length == 4 -> true
            else -> false
        }.let {
            validity.value = it
        }
    }

    companion object

}
