/*
 * Drives a three-wheel date, hour and minute picker for a quick reserve-order dialog and turns the
 * wheels' choices into a corrected departure date-time. Candidate data from the domain service
 * flows into dateTimeCandidatesSubject. Date and time choices are copied back into that same
 * stream, so each selection re-derives the hour and minute lists that the picker adapters show.
 * Picker listeners and resetDateTime push into the date, hour and minute subjects, and hour and
 * minute combine into timeSubject. A final combine of date, time and candidates replaces disabled
 * choices with the first enabled ones and publishes the result to correctedDateTimeLiveData and
 * getCorrectedDateTime, with every subscription bound to this ViewModel through AutoDispose.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog

import base.BaseViewModel
import jp.soldario.userapp.domain.service.ReserveOrderQuickDateTimeSlotsDomainService
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.recyclerview.widget.RecyclerView
import app.binding.util.ClickAction
import autodispose2.AutoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.withLatestFrom
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.ReserveShowScreenValue
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.domain.model.ui.ReserveOrderQuickDepartureDateTimeCandidates
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.rx3.asFlowable
import net.crimsonwoods.wheelpicker.WheelPicker
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import threading.MainThreadChecker

/**
 * Keeps the latest candidates and the corrected date-time in plain fields written from main-thread
 * chains, so the index lookups and getCorrectedDateTime can read them without subscribing.
 */
class ReserveOrderQuickSetupDatetimeViewModel(
    analyticsEventProvider: AnalyticsTracker2,
    private val reserveOrderRepository: SessionRepository,
    reserveOrderQuickDateTimeSlotsDomainService: ReserveOrderQuickDateTimeSlotsDomainService
) :
    BaseViewModel() {

    /**
     * A PublishProcessor keeps no value, so a click made while nothing subscribes to buttonActions
     * is lost. toSerialized lets onNext be called from any thread while subscribers still see one
     * event at a time.
     */
    private val buttonActionsSubject =
        io.reactivex.rxjava3.processors.PublishProcessor.create<ButtonActions>().toSerialized()
    /**
     * These behavior processors start as empty Options so that combineLatest over them can emit at
     * once. The filters downstream drop the empty state until a real date or time is chosen.
     */
    private val dateSubject =
        io.reactivex.rxjava3.processors.BehaviorProcessor.createDefault<Option<LocalDate>>(Optionals.empty()).toSerialized()
    private val timeSubject =
        io.reactivex.rxjava3.processors.BehaviorProcessor.createDefault<Option<LocalTime>>(Optionals.empty()).toSerialized()
    private val hourSubject =
        io.reactivex.rxjava3.processors.BehaviorProcessor.createDefault<Option<Int>>(Optionals.empty()).toSerialized()
    private val minuteSubject =
        io.reactivex.rxjava3.processors.BehaviorProcessor.createDefault<Option<Int>>(Optionals.empty()).toSerialized()
    /**
     * Every chain that feeds this processor observes on the main thread before subscribing. It
     * replays nothing, so withLatestFrom on it drops date and time choices made before the first
     * candidates arrive.
     */
    private val dateTimeCandidatesSubject =
        io.reactivex.rxjava3.processors.PublishProcessor.create<ReserveOrderQuickDepartureDateTimeCandidates>()
    /**
     * Receives each corrected result and feeds both correctedDateTimeLiveData and the
     * correctedDateTime field.
     */
    private val correctedDateTimeSubject = io.reactivex.rxjava3.processors.PublishProcessor.create<LocalDateTime>()


    /**
     * Copied in by a main-thread chain in init. It stays null until the service first emits, and
     * until then the indexOf methods return -1.
     */
    private var candidates: ReserveOrderQuickDepartureDateTimeCandidates? = null

    /**
     * hide stops callers from casting back to the processor and pushing their own actions.
     */
    val buttonActions: io.reactivex.rxjava3.core.Flowable<ButtonActions> = buttonActionsSubject.hide()

    /**
     * lateinit: the picker listeners return early until the matching create*PickerAdapter has run
     * once.
     */
    private lateinit var datePickerAdapter: ReserveOrderQuickSetupDateTimePickerAdapter
    private lateinit var hourPickerAdapter: ReserveOrderQuickSetupDateTimePickerAdapter
    private lateinit var minutePickerAdapter: ReserveOrderQuickSetupDateTimePickerAdapter
    /**
     * Created on the first adapter build and reused on every rebuild, so each later adapter reads
     * the same LiveData and the list it last held.
     */
    private var dateLiveData: LiveData<List<ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement>>? = null
    private var hourLiveData: LiveData<List<ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement>>? = null
    private var minuteLiveData: LiveData<List<ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement>>? = null
    /**
     * Zoned in the system default zone from each corrected LocalDateTime. It is null until the
     * first correction is produced.
     */
    private var correctedDateTime: ZonedDateTime? = null
    public fun getCorrectedDateTime() = correctedDateTime

    val cancelListener: ClickAction = object : ClickAction {
        override fun perform() {
            buttonActionsSubject.onNext(ButtonActions.CANCEL)
        }
    }

    val determineListener: ClickAction = object : ClickAction {
        override fun perform() {
            buttonActionsSubject.onNext(ButtonActions.DETERMINE)
        }
    }

    /**
     * fromPublisher subscribes only while the LiveData has active observers, so a correction
     * emitted with none attached is not delivered later. The correctedDateTime field still records
     * it.
     */
    val correctedDateTimeLiveData: LiveData<LocalDateTime> =
        LiveDataReactiveStreams.fromPublisher(correctedDateTimeSubject)


    enum class ButtonActions {
        CANCEL, DETERMINE
    }

    /**
     * Maps a wheel index to the adapter's item and pushes its date into dateSubject. Indexes past
     * the current item count are ignored, so a stale index after the list shrinks emits nothing.
     * The cast expects the date adapter to hold only Date elements.
     */
    fun createDatePickerListener() = object : WheelPicker.b_2 {
        override fun a(index: Int, itemId: Long) {
            if (! ::datePickerAdapter.isInitialized) return
            if (index >= datePickerAdapter.getItemCount()) return
            val date =
                datePickerAdapter.getItem(index) as ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Date
            dateSubject.onNext(Optionals.of(date.value))
        }
    }

    /**
     * Same lookup as the date listener, pushing the hour value into hourSubject, which combines
     * with minuteSubject into timeSubject.
     */
    fun createHourPickerListener() = object : WheelPicker.b_2 {
        override fun a(index: Int, itemId: Long) {

            if (!::hourPickerAdapter.isInitialized) return
            if (index >= hourPickerAdapter.getItemCount()) return

            val hour =
                hourPickerAdapter.getItem(index) as ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Hour
            hourSubject.onNext(Optionals.of(hour.value))
        }
    }

    /**
     * Pushes the minute value into minuteSubject; a time is formed only once an hour is also
     * present.
     */
    fun createMinutePickerListener() = object : WheelPicker.b_2 {
        override fun a(index: Int, itemId: Long) {
            if (!::minutePickerAdapter.isInitialized) return
            if (index >= minutePickerAdapter.getItemCount()) return

            val minute =
                minutePickerAdapter.getItem(index) as ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Minute
            minuteSubject.onNext(Optionals.of(minute.value))
        }
    }

    /**
     * Gives the wheel position of a date in the current candidates, or -1 before any candidates
     * exist. The main-thread check matches the thread on which the candidates field is written.
     */
    fun indexOfDate(date: LocalDate): Int {
        MainThreadChecker.check()
        return candidates?.indexOfDate(date) ?: -1
    }

    /**
     * Passes the hour of day to candidates.toHour and returns its result as the wheel position.
     */
    fun indexOfHour(time: LocalTime): Int {
        MainThreadChecker.check()
        return candidates?.toHour(time.hour) ?: -1
    }

    /**
     * Passes the minute to candidates.toMinuteIndex and returns the result, or -1 before
     * candidates exist.
     */
    fun indexOfMinute(time: LocalTime): Int {
        MainThreadChecker.check()
        return candidates?.toMinuteIndex(time.minute) ?: -1
    }

    /**
     * Builds the date wheel from the dates of each candidates emission. Empty date lists are
     * filtered out so the wheel keeps its last items, and distinctUntilChanged skips re-posting an
     * equal list after a time-only change. Before any list arrives, the wheel shows one entry for
     * today.
     */
    fun createDatePickerAdapter(lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<*> {
        MainThreadChecker.check()

        // An adapter is rebuilt only when the lifecycleOwner changes. Its data source is kept, so
        // the last values carry over to the new adapter.
        if (::datePickerAdapter.isInitialized.not() || datePickerAdapter.lifecycleOwner !== lifecycleOwner) {
            // 空の値を入れる
            val dataProcessotr = dateTimeCandidatesSubject
                .map<List<ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement>> { it.dates }
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
            val dataLiveData = dateLiveData
                ?: LiveDataReactiveStreams.fromPublisher(dataProcessotr).also { dateLiveData = it }

            datePickerAdapter = ReserveOrderQuickSetupDateTimePickerAdapter(
                source = dataLiveData,
                lifecycleOwner = lifecycleOwner,
                initialValue = listOf(
                    ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Date(
                        LocalDate.now()
                    )
                )
            )
        }
        return datePickerAdapter
    }

    /**
     * Hours come from getHours for the candidates' own date. Because a date choice is copied into
     * the candidates in init, choosing a date refreshes this wheel. The placeholder before any
     * data is a single hour 0.
     */
    fun createHourPickerAdapter(lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<*> {
        MainThreadChecker.check()

        if (::hourPickerAdapter.isInitialized.not() || hourPickerAdapter.lifecycleOwner !== lifecycleOwner) {
            // 空の値を入れる
            val dataProcessor = dateTimeCandidatesSubject
                .map<List<ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement>> { candidates ->
                    candidates.getHours(candidates.date)
                }
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
            val dataLiveData = hourLiveData
                ?: LiveDataReactiveStreams.fromPublisher(dataProcessor).also { hourLiveData = it }

            hourPickerAdapter = ReserveOrderQuickSetupDateTimePickerAdapter(
                source = dataLiveData,
                lifecycleOwner = lifecycleOwner,
                initialValue = listOf(
                    ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Hour(
                        0
                    )
                )
            )

        }

        return hourPickerAdapter
    }

    /**
     * Minutes depend on both the candidates' date and hour, so a change to either one re-derives
     * this list. The placeholder before any data is a single minute 0.
     */
    fun createMinutePickerAdapter(lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<*> {
        MainThreadChecker.check()

        if (::minutePickerAdapter.isInitialized.not() || minutePickerAdapter.lifecycleOwner !== lifecycleOwner) {
            // 選択時間に変更があった時、候補をすべてセットしなおす
            val dataProcessor = dateTimeCandidatesSubject
                .map<List<ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement>> {
                    it.getMinutes(it.date, it.hour)
                }
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
            val dataLiveData = minuteLiveData
                ?: LiveDataReactiveStreams.fromPublisher(dataProcessor).also { minuteLiveData = it }

            minutePickerAdapter = ReserveOrderQuickSetupDateTimePickerAdapter(
                source = dataLiveData,
                lifecycleOwner = lifecycleOwner,
                initialValue = listOf(
                    ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Minute(
                        0
                    )
                )
            )

        }

        return minutePickerAdapter
    }

    /**
     * Waits for the next candidates emission rather than the last one, because the processor keeps
     * no value, and pairs it with the latest logoutStateFlow value. withLatestFrom drops the
     * candidates if that flow has not yet emitted. firstElement makes this a one-shot that ends
     * after one success.
     */
    fun resetDateTime() {
        dateTimeCandidatesSubject
            .observeOn(AndroidSchedulers.mainThread())
            .withLatestFrom(reserveOrderRepository.logoutStateFlow().asFlowable())
            .firstElement()
            .doOnSuccess { (candidate, reserveOrderData) ->
                val departureDateTime = reserveOrderData.currentSlot?.startDateTime
                // A current slot's start time takes priority over the candidates' own date, hour
                // and minute.
                if (departureDateTime != null) {
                    dateSubject.onNext(Optionals.of(departureDateTime.toLocalDate()))
                    timeSubject.onNext(
                        Optionals.of(
                            LocalTime.of(
                                departureDateTime.hour,
                                departureDateTime.minute
                            )
                        )
                    )
                    // hourSubject and minuteSubject also feed timeSubject through combineLatest.
                    // For example, setting 10:15 after a previous minute of 30 briefly yields
                    // 10:30 from the hour push, and the minute push then restores 10:15.
                    hourSubject.onNext(Optionals.of(departureDateTime.hour))
                    minuteSubject.onNext(Optionals.of(departureDateTime.minute))
                } else {
                    dateSubject.onNext(Optionals.of(candidate.date))
                    timeSubject.onNext(
                        Optionals.of(
                            LocalTime.of(
                                candidate.hour,
                                candidate.minute
                            )
                        )
                    )
                    hourSubject.onNext(Optionals.of(candidate.hour))
                    minuteSubject.onNext(Optionals.of(candidate.minute))
                }
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe()
    }

    init {

        // Logs the screen-shown event once for each ViewModel instance.
        analyticsEventProvider.track(
            AnalyticsData(
                eventType = AnalyticsEventType.QUICK_RESERVE_SHOW_SCREEN,
                eventParams = mapOf(
                    EventParamsKey.VALUE to ReserveShowScreenValue.DETAIL_PICKUP_DATETIME
                )
            )
        )

        // Service candidates go straight into the shared processor. The chains below receive only
        // what is emitted after they subscribe.
        reserveOrderQuickDateTimeSlotsDomainService
            .getSetupDateTimeCandidates()
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe(dateTimeCandidatesSubject)

        // 選択された日付を候補に反映する
        dateSubject
            .withLatestFrom(dateTimeCandidatesSubject)
            .filter { (selectedDate, _) -> selectedDate.isSome() }
            .map { (selectedDate, candidates) ->
                val date = selectedDate.unwrap()
                // Only the date changes, and the result is fed back into
                // dateTimeCandidatesSubject, which re-derives the hour and minute wheels. This
                // does not loop, because withLatestFrom fires only on a new date and not on the
                // candidates it just produced.
                return@map candidates.copy(date = date)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe(dateTimeCandidatesSubject)


        // date/hour/minuteがセットされたら、それに応じて再計算する
        timeSubject
            .withLatestFrom(dateTimeCandidatesSubject)
            .filter { (selectedDate, _) -> selectedDate.isSome() }
            .map { (selectedDate, candidates) ->
                val time = selectedDate.unwrap()
                // Hour and minute are written into the candidates, so the minute wheel re-derives
                // its list for the new hour. Like the date chain, this fires only on timeSubject.
                return@map candidates.copy(
                    hour = time.hour,
                    minute = time.minute
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe(dateTimeCandidatesSubject)

        // A time exists only once both hour and minute are chosen. Otherwise an empty Option is
        // sent, which the timeSubject chain and the final combine both filter out.
        Flowables.combineLatest(
            hourSubject,
            minuteSubject
        ).map { (hour, minute) ->
            if (hour.isSome() && minute.isSome()) {
                return@map Optionals.of(
                    LocalTime.of(
                        hour.unwrap().toInt(),
                        minute.unwrap().toInt()
                    )
                )
            } else {
                return@map Optionals.empty<LocalTime>()
            }
        }
            .to(AutoDispose.autoDisposable(this))
            .subscribe(timeSubject)


        // 現在のcandidateの値を更新する
        dateTimeCandidatesSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Kept for the main-thread index lookups.
                candidates = it
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe()


        // date, hour, minuteがセットされたら選択日時をセットする
        Flowables.combineLatest(
            dateSubject,
            timeSubject,
            dateTimeCandidatesSubject
        )
            .observeOn(AndroidSchedulers.mainThread())
            .filter { (selectedDate, time, _) -> selectedDate.isSome() && time.isSome() }
            .map { (selectedDate, time, candidates) ->
                val date = selectedDate.unwrap()
                // This re-runs on any change of date, time or candidates, including the candidates
                // fed back above, so one selection can publish more than one correction.
                val selectedTime = time.unwrap()
                return@map Triple(date, selectedTime, candidates)
            }
            .map { (date, time, candidates) ->
                val hourIndex = candidates.toHour(time.hour)
                // Both indexes are positions in the lists below, found through the candidates' own
                // mapping rather than by searching the lists.
                val minuteIndex = candidates.toMinuteIndex(time.minute)
                // 無効かチェックする
                val hours = candidates.getHours(date)
                val minutes = candidates.getMinutes(date, time.hour)

                val selectedHour: ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Hour =
                    hours[hourIndex]
                val selectedMinute = minutes[minuteIndex]

                // Example: a choice of 09:45 where hour 9 is disabled and hour 11 is the first
                // enabled hour becomes hour 11.
                val correctedHour = if (selectedHour.isEnabled.not()) {
                    val firstEnabled =
                        hours.first { it.isEnabled }
                    firstEnabled.value
                } else {
                    selectedHour.value
                }

                // The selected minute was looked up under the original hour. An enabled minute is
                // kept even if the hour changed, but a disabled one is replaced from the corrected
                // hour's list. For example, 09:45 becomes 11:00 when minute 0 is the first enabled
                // minute under 11.
                val correctedMinute = if (selectedMinute.isEnabled.not()) {
                    // 時が補正された場合は補正後の時の分候補から探す
                    if (selectedHour.isEnabled.not()) {
                        val firstEnabledMinute =
                            candidates.getMinutes(date, correctedHour).firstOrNull { it.isEnabled }
                        // -1 marks that no minute is enabled. The range filter below then drops
                        // the result, so no correction is published.
                        firstEnabledMinute?.value ?: -1
                    } else {
                        val firstEnabledMinute = minutes.firstOrNull { it.isEnabled }
                        firstEnabledMinute?.value ?: -1
                    }
                } else {
                    selectedMinute.value
                }

                return@map Triple(date, correctedHour, correctedMinute)
            }
            .filter { (_, hour, minute) ->
                hour >= 0 && hour < 24 && minute >= 0 && minute < 60
            }
            .map { (date, hour, minute) ->
                LocalDateTime.of(
                    date,
                    LocalTime.of(
                        hour,
                        minute
                    )
                )
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe(correctedDateTimeSubject)

        // Keeps a zoned copy for getCorrectedDateTime, which can be read whether or not the
        // LiveData is observed.
        correctedDateTimeSubject
            .doOnNext { datetime ->
                correctedDateTime = ZonedDateTime.of(datetime, ZoneId.systemDefault())
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe()


        // Requested last, after every chain above has subscribed, because the candidates processor
        // does not replay values to later subscribers.
        reserveOrderQuickDateTimeSlotsDomainService.updateSetupDateTimeCandidates()
    }
}
