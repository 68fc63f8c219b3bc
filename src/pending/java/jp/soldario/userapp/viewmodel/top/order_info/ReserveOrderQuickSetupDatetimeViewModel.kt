/*
 * Drives the quick-reservation date-and-time picker screen: three wheel pickers (date, hour,
 * minute) feed their scrolled values into processors, and those are combined with the latest
 * DateTimeCandidates to produce updated candidates and a corrected LocalDateTime. Candidates
 * arrive from ReserveOrderQuickDateTimeSlotsDomainService, and every updated copy is pushed back
 * into dateTimeCandidatesProcessor, so the hour and minute adapters, which read selectedDate and
 * selectedHour, follow the current selection. Adapters must be created through the create methods
 * before scroll events have any effect, and resetDateTime seeds the selection from the stored
 * order or from the candidates' defaults.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import analytics.AnalyticsTracker2
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.toLiveData
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewModel
import domain.ReserveOrderDomainService
import jp.soldario.userapp.domain.service.ReserveOrderQuickDateTimeSlotsDomainService
import net.crimsonwoods.wheelpicker.WheelPicker
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import phase.ReserveOrderPhase
import picker.WheelPickerAdapter
import schedule.DateTimeCandidates
import schedule.DateTimeCandidates.Item.DateItem
import schedule.DateTimeCandidates.Item.HourItem
import schedule.DateTimeCandidates.Item.MinuteItem
import io.reactivex.rxjava3.functions.Action
import threading.MainThreadChecker

/**
 * Holds picker state for the quick-reservation date/time step; the init block wires all streams
 * and triggers the first fetch, so candidates may still be missing when the view first binds.
 */
class ReserveOrderQuickSetupDatetimeViewModel(
    analyticsEventProvider: Analytics,
    private val reserveOrderDomainService: ReserveOrderDomainService,
    reserveOrderQuickDateTimeSlotsDomainService: ReserveOrderQuickDateTimeSlotsDomainService
) : BaseViewModel() {

    /**
     * Values emitted on buttonActions by cancelAction and determineAction respectively.
     */
    enum class ButtonActions {
        CANCEL,
        DETERMINE;
    }

    private val buttonActionsProcessor: bf.b_2<ButtonActions> =
        bf.c_2.K0<ButtonActions>().I0()
    /**
     * Starts with ol.u_2.a() as its first value, and is combined with the candidates stream below.
     */
    private val dateProcessor: bf.b_2<ol.t_2<LocalDate>> =
        bf.a_2.L0(ol.u_2.a<LocalDate>()).I0()
    private val timeProcessor: bf.b_2<ol.t_2<LocalTime>> =
        bf.a_2.L0(ol.u_2.a<LocalTime>()).I0()
    /**
     * Hour and minute are kept apart so each wheel can update independently; TimeCombiner merges
     * them into timeProcessor.
     */
    private val hourSubject: bf.b_2<ol.t_2<Int>> =
        bf.a_2.L0(ol.u_2.a<Int>()).I0()
    private val minuteSubject: bf.b_2<ol.t_2<Int>> =
        bf.a_2.L0(ol.u_2.a<Int>()).I0()

    /**
     * Central candidates stream: it is fed by the domain service and by the date and time mappers,
     * and it is read by the adapters and the correction pipeline.
     */
    private val dateTimeCandidatesProcessor: bf.b_2<DateTimeCandidates> =
        bf.c_2.K0()
    private val correctedDateTimeProcessor: bf.b_2<LocalDateTime> =
        bf.c_2.K0()

    /**
     * Observed by the view to react to cancel or determine taps.
     */
    val buttonActions: fe.i_2<ButtonActions> = run {
        buttonActionsProcessor.X()
    }
    val correctedDateTimeData: LiveData<LocalDateTime> = run {
        correctedDateTimeProcessor.toLiveData()
    }
    /**
     * Both actions only emit into buttonActionsProcessor; deciding what a tap does is left to
     * whoever subscribes to buttonActions.
     */
    val cancelAction: Action = object : Action {
        override fun run() {
            buttonActionsProcessor.c(ButtonActions.CANCEL)
        }
    }
    val determineAction: Action = object : Action {
        override fun run() {
            buttonActionsProcessor.c(ButtonActions.DETERMINE)
        }
    }
    /**
     * These fields are written only from stream callbacks or the create methods, so every reader
     * first checks isInitialized.
     */
    private lateinit var correctedDateTime: ZonedDateTime
    private lateinit var dateTimeCandidates: DateTimeCandidates
    private lateinit var datePickerAdapter: WheelPickerAdapter<DateItem>
    private lateinit var hourPickerAdapter: WheelPickerAdapter<HourItem>
    private lateinit var minutePickerAdapter: WheelPickerAdapter<MinuteItem>

    /**
     * Logs the screen view with the pickup date-time phase as its parameter before any stream is
     * wired.
     */
    init {
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.QUICK_RESERVE_SHOW_SCREEN,
                mapOf(EventParamsKey.VALUE to ReserveOrderPhase.DETAIL_PICKUP_DATETIME)
            )
        )

        // Forwards slot candidates from the domain service into the shared processor; fetch at the
        // end of init is what makes them arrive.
        reserveOrderQuickDateTimeSlotsDomainService.observeCandidates()
            .b0(ee.b_2.c())
            .C0(g2.c_2.b(this))
            .h(dateTimeCandidatesProcessor)

        // 変更された日付の状態をオブ ザーバブ ルと して公開する (日付が無い場合、 スキップする) 。
        xe.f_2.a(dateProcessor, dateTimeCandidatesProcessor)
            .J(DatePresentFilter)
            .Z(SelectedDateMapper)
            .b0(ee.b_2.c())
            .C0(g2.c_2.b(this))
            .h(dateTimeCandidatesProcessor)

        // 変更された時間の状態をオブ ザーバブ ルと して公開する (時間が無い場合、 スキップする) 。
        xe.f_2.a(timeProcessor, dateTimeCandidatesProcessor)
            .J(TimePresentFilter)
            .Z(SelectedTimeMapper)
            .b0(ee.b_2.c())
            .C0(g2.c_2.b(this))
            .h(dateTimeCandidatesProcessor)

        // 変更された時と分の状態の組み合わせを、 変更された時間の状態と して発行する。 (時の状態か分の状態の一方が無い場合、 空の状態を発行する)
        xe.e_2.a(hourSubject, minuteSubject)
            .Z(TimeCombiner)
            .C0(g2.c_2.b(this))
            .h(timeProcessor)

        // Caches the newest candidates so findDateIndex, findHourIndex and findMinuteIndex can
        // answer synchronously.
        dateTimeCandidatesProcessor
            .b0(ee.b_2.c())
            .F {
                dateTimeCandidates = it
            }
            .C0(g2.c_2.b(this))
            .b()

        // 訂正可能な DateTime を発行する。 無効な DateTime の場合は、 選択済みの DateTime を最初の有効な値に自動的に補正する。
        xe.e_2
            .b(dateProcessor, timeProcessor, dateTimeCandidatesProcessor)
            .b0(ee.b_2.c())
            .J(BothPresentFilter)
            .Z(SelectionTupleMapper)
            .Z(SelectionResolver)
            .J(HourMinuteValidator)
            .Z(DateTimeMapper)
            .C0(g2.c_2.b(this))
            .h(correctedDateTimeProcessor)

        // Converts each corrected value with the system default zone at the moment it is emitted,
        // for correctedZonedDateTime.
        correctedDateTimeProcessor
            .F {
                correctedDateTime = ZonedDateTime.of(it, ZoneId.systemDefault())
            }
            .C0(g2.c_2.b(this))
            .b()

        // Called last so that every subscription above is already in place when the first
        // candidates are emitted.
        reserveOrderQuickDateTimeSlotsDomainService.fetch()
    }

    /**
     * The getter builds a new listener object on each access, so callers should keep the instance
     * they attach.
     */
    val dateScrollListener: WheelPicker.b_2
        get() = object : WheelPicker.b_2 {
            override fun a(position: Int, itemId: Long) {
                // Scrolls arriving before createDatePickerAdapter has run are dropped, because
                // there is no list to read an item from.
                if (!this@ReserveOrderQuickSetupDatetimeViewModel::datePickerAdapter.isInitialized) {
                    return
                }

                // Positions at or past itemCount are ignored, which guards against the list
                // shrinking while a scroll event is in flight.
                if (position < datePickerAdapter.itemCount) {
                    dateProcessor.c(
                        ol.u_2.b(datePickerAdapter.getItem(position).date)
                    )
                }
            }
        }

    /**
     * Same pattern as the date listener, but it emits into hourSubject, which reaches
     * timeProcessor through TimeCombiner.
     */
    val hourScrollListener: WheelPicker.b_2
        get() = object : WheelPicker.b_2 {
            override fun a(position: Int, itemId: Long) {
                if (!this@ReserveOrderQuickSetupDatetimeViewModel::hourPickerAdapter.isInitialized) {
                    return
                }

                if (position < hourPickerAdapter.itemCount) {
                    hourSubject.c(
                        ol.u_2.b(hourPickerAdapter.getItem(position).hour)
                    )
                }
            }
        }

    /**
     * Emits into minuteSubject; time only updates once both an hour and a minute are present.
     */
    val minuteScrollListener: WheelPicker.b_2
        get() = object : WheelPicker.b_2 {
            override fun a(position: Int, itemId: Long) {
                if (!this@ReserveOrderQuickSetupDatetimeViewModel::minutePickerAdapter.isInitialized) {
                    return
                }

                if (position < minutePickerAdapter.itemCount) {
                    minuteSubject.c(
                        ol.u_2.b(minutePickerAdapter.getItem(position).minute)
                    )
                }
            }
        }

    // 補正済みの日時がまだ無い場合は null
    val correctedZonedDateTime: ZonedDateTime?
        get() = if (!::correctedDateTime.isInitialized) null else correctedDateTime

    /**
     * Returns -1 until the first candidates have been cached; otherwise the result comes from
     * DateTimeCandidates.indexOfDate.
     */
    fun findDateIndex(date: LocalDate): Int {
        MainThreadChecker.check()

        if (!::dateTimeCandidates.isInitialized) {
            return -1
        }
        return dateTimeCandidates.indexOfDate(date)
    }

    /**
     * Only the hour of the given time is used; the minute is ignored.
     */
    fun findHourIndex(time: LocalTime): Int {
        MainThreadChecker.check()

        if (!::dateTimeCandidates.isInitialized) {
            return -1
        }
        return dateTimeCandidates.indexOfHour(time.hour)
    }

    /**
     * Only the minute of the given time is used, looked up without regard to the hour.
     */
    fun findMinuteIndex(time: LocalTime): Int {
        MainThreadChecker.check()

        if (!::dateTimeCandidates.isInitialized) {
            return -1
        }
        return dateTimeCandidates.indexOfMinute(time.minute)
    }

    /**
     * Builds the adapter once and returns the same instance on later calls, so the first
     * lifecycleOwner passed in is the one it stays bound to.
     */
    fun createDatePickerAdapter(lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<*> {
        MainThreadChecker.check()

        if (!::datePickerAdapter.isInitialized) {
            // Until a non-empty date list arrives, the wheel shows a single placeholder item
            // holding today's date.
            datePickerAdapter = WheelPickerAdapter(
                // 日付の選択肢が未だ無い場合スキップする。
                dateTimeCandidatesProcessor
                    .Z(DateListExtractor)
                    .J(NonEmptyListFilter)
                    .B().toLiveData(),
                lifecycleOwner,
                listOf(
                    DateItem(LocalDate.now())
                )
            )
        }

        return datePickerAdapter
    }

    fun createHourPickerAdapter(lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<*> {
        MainThreadChecker.check()

        if (!::hourPickerAdapter.isInitialized) {
            // The hour list is hoursOf(selectedDate), so it changes whenever a date scroll updates
            // the candidates; the placeholder is hour 0.
            hourPickerAdapter = WheelPickerAdapter(
                // 選択された日に選択できる時がある場合、 イベントを発行する。
                dateTimeCandidatesProcessor
                    .Z(HourListExtractor)
                    .J(NonEmptyListFilter)
                    .B().toLiveData(),
                lifecycleOwner,
                listOf(
                    HourItem(0)
                )
            )
        }

        return hourPickerAdapter
    }

    fun createMinutePickerAdapter(lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<*> {
        MainThreadChecker.check()

        if (!::minutePickerAdapter.isInitialized) {
            // The minute list depends on both selectedDate and selectedHour; the placeholder is
            // minute 0.
            minutePickerAdapter = WheelPickerAdapter(
                // 選択された日 & 時に選択できる分がある場合、 イベントを発行する。
                dateTimeCandidatesProcessor
                    .Z(MinuteListExtractor)
                    .J(NonEmptyListFilter)
                    .B().toLiveData(),
                lifecycleOwner,
                listOf(
                    MinuteItem(0)
                )
            )
        }

        return minutePickerAdapter
    }

    /**
     * Combines candidates with the stored reserve order and pushes one selection into date, time,
     * hour and minute, so all the pickers and the correction pipeline restart from a single point.
     */
    fun resetDateTime() {
        xe.f_2.a(
            dateTimeCandidatesProcessor.b0(ee.b_2.c()),
            reserveOrderDomainService.observeReserveOrder()
        )
            .K()
            .p { (candidates, reserveOrder) ->
                val dateTime = reserveOrder.orderDateTime
                // A previously chosen order date-time takes priority over the candidates' own
                // default selection.
                if (dateTime != null) {
                    // 前回選択済みの日時がある場合はそれを選択状態に戻す
                    dateProcessor.c(ol.u_2.b(dateTime.toLocalDate()))
                    // The time is pushed directly and also through hour and minute, so the
                    // correction pipeline does not have to wait for TimeCombiner.
                    timeProcessor.c(
                        ol.u_2.b(
                            LocalTime.of(
                                dateTime.hour,
                                dateTime.minute
                            )
                        )
                    )
                    hourSubject.c(ol.u_2.b(dateTime.hour))
                    minuteSubject.c(ol.u_2.b(dateTime.minute))
                } else {
                    // With no stored date-time, the candidates' selectedDate, selectedHour and
                    // selectedMinute become the initial selection.
                    dateProcessor.c(ol.u_2.b(candidates.selectedDate))
                    timeProcessor.c(
                        ol.u_2.b(
                            LocalTime.of(
                                candidates.selectedHour,
                                candidates.selectedMinute
                            )
                        )
                    )
                    hourSubject.c(ol.u_2.b(candidates.selectedHour))
                    minuteSubject.c(ol.u_2.b(candidates.selectedMinute))
                }
            }
            .M(g2.c_2.b(this))
            .b()
    }

    /**
     * Lets a date pair through only when the date side passes its f() check, so SelectedDateMapper
     * can read it with b().
     */
    object DatePresentFilter :
        io.reactivex.rxjava3.functions.Predicate<Pair<ol.t_2<LocalDate>, DateTimeCandidates>> {
        override fun test(t: Pair<ol.t_2<LocalDate>, DateTimeCandidates>): Boolean {
            return t.first.f()
        }
    }

    /**
     * Returns a copy of the candidates with selectedDate replaced; all other fields are carried
     * over from the latest candidates.
     */
    object SelectedDateMapper :
        io.reactivex.rxjava3.functions.Function<Pair<ol.t_2<LocalDate>, DateTimeCandidates>, DateTimeCandidates> {
        override fun apply(t: Pair<ol.t_2<LocalDate>, DateTimeCandidates>): DateTimeCandidates {
            val (dateOrNull, candidates) = t

            return candidates.copy(
                selectedDate = dateOrNull.b()
            )
        }
    }

    object TimePresentFilter :
        io.reactivex.rxjava3.functions.Predicate<Pair<ol.t_2<LocalTime>, DateTimeCandidates>> {
        override fun test(t: Pair<ol.t_2<LocalTime>, DateTimeCandidates>): Boolean {
            return t.first.f()
        }
    }

    /**
     * Copies hour and minute from the scrolled time into selectedHour and selectedMinute, which
     * MinuteListExtractor then reads.
     */
    object SelectedTimeMapper :
        io.reactivex.rxjava3.functions.Function<Pair<ol.t_2<LocalTime>, DateTimeCandidates>, DateTimeCandidates> {
        override fun apply(t: Pair<ol.t_2<LocalTime>, DateTimeCandidates>): DateTimeCandidates {
            val (timeOrNull, candidates) = t

            return candidates.copy(
                selectedHour = timeOrNull.b().hour,
                selectedMinute = timeOrNull.b().minute
            )
        }
    }

    /**
     * Emits ol.u_2.a() unless both the hour and the minute pass f(); for example, hour 14 with no
     * minute yet gives the empty value, not 14:00.
     */
    object TimeCombiner :
        io.reactivex.rxjava3.functions.Function<Pair<ol.t_2<Int>, ol.t_2<Int>>, ol.t_2<LocalTime>> {
        override fun apply(t: Pair<ol.t_2<Int>, ol.t_2<Int>>): ol.t_2<LocalTime> {
            val (hourOrNull, minuteOrNull) = t

            return if (hourOrNull.f() && minuteOrNull.f()) {
                ol.u_2.b(
                    LocalTime.of(
                        hourOrNull.b(),
                        minuteOrNull.b()
                    )
                )
            } else {
                ol.u_2.a()
            }
        }
    }

    /**
     * Both the date and the time must pass f() before SelectionTupleMapper reads them with b().
     */
    object BothPresentFilter :
        io.reactivex.rxjava3.functions.Predicate<Triple<ol.t_2<LocalDate>, ol.t_2<LocalTime>, DateTimeCandidates>> {
        override fun test(t: Triple<ol.t_2<LocalDate>, ol.t_2<LocalTime>, DateTimeCandidates>): Boolean {
            return t.first.f() && t.second.f()
        }
    }

    /**
     * Unwraps the date and time so that later steps work on plain values.
     */
    object SelectionTupleMapper :
        io.reactivex.rxjava3.functions.Function<Triple<ol.t_2<LocalDate>, ol.t_2<LocalTime>, DateTimeCandidates>, Triple<LocalDate, LocalTime, DateTimeCandidates>> {
        override fun apply(t: Triple<ol.t_2<LocalDate>, ol.t_2<LocalTime>, DateTimeCandidates>): Triple<LocalDate, LocalTime, DateTimeCandidates> {
            return Triple(t.first.b(), t.second.b(), t.third)
        }
    }

    /**
     * Resolves the scrolled date and time into an hour and minute that are selectable on that
     * date, falling back to the first selectable entry.
     */
    object SelectionResolver :
        io.reactivex.rxjava3.functions.Function<Triple<LocalDate, LocalTime, DateTimeCandidates>, Triple<LocalDate, Int, Int>> {
        override fun apply(t: Triple<LocalDate, LocalTime, DateTimeCandidates>): Triple<LocalDate, Int, Int> {
            val (lastScrolledDate, lastScrolledTime, candidates) = t

            var hourIsAltered = false

            // 編集後の時間を取得する
            val newHourIndex = candidates.indexOfHour(lastScrolledTime.hour)
            // Both indexes come from the candidates' index lookups; they are then used to index
            // the lists for lastScrolledDate.
            val newMinuteIndex =
                candidates.indexOfMinute(lastScrolledTime.minute)

            // 選択肢から有効な項目を見つける。(無効だった場合、 有効な値に補正する)
            val hours = candidates.hoursOf(lastScrolledDate)
            val minutes = candidates.minutesOf(lastScrolledDate, lastScrolledTime.hour)

            // Direct list indexing: an index outside the hours or minutes list throws instead of
            // falling back.
            val hour = hours[newHourIndex]
            val minute = minutes[newMinuteIndex]

            // Example: if 14:30 is scrolled but hour 14 is not selectable and the first selectable
            // hour is 16, newHour becomes 16 and the hour counts as altered.
            val newHour = if (hour.selectable) {
                hour.hour
            } else {
                hourIsAltered = true

                // Requires at least one selectable hour for the date; Kotlin's first throws if
                // there is none.
                hours.first { candidate ->
                    candidate.selectable
                }.hour
            }

            // If minute 30 is selectable, it is kept even when the hour was altered, because this
            // test uses the minute list of the scrolled hour.
            val newMinute = if (minute.selectable) {
                minute.minute
            } else {
                // After an hour change, the minutes are re-read for the new hour, so the fallback
                // minute belongs to the hour that is actually emitted.
                when {
                    hourIsAltered -> {
                        candidates.minutesOf(lastScrolledDate, newHour)
                    }
                    else -> {
                        minutes
                    }
                }
                    .firstOrNull { candidate ->
                        candidate.selectable
                    }
                    ?.minute ?: -1
            }

            // The minute may be -1 when no minute is selectable; HourMinuteValidator drops that
            // triple further down the chain.
            return Triple(lastScrolledDate, newHour, newMinute)
        }
    }

    /**
     * Placed after HourMinuteValidator because LocalTime.of throws for an hour outside 0..23 or a
     * minute outside 0..59.
     */
    object DateTimeMapper :
        io.reactivex.rxjava3.functions.Function<Triple<LocalDate, Int, Int>, LocalDateTime> {
        override fun apply(t: Triple<LocalDate, Int, Int>): LocalDateTime {
            val (date, hour, minute) = t

            return LocalDateTime.of(
                date,
                LocalTime.of(
                    hour,
                    minute
                )
            )
        }
    }

    object DateListExtractor :
        io.reactivex.rxjava3.functions.Function<DateTimeCandidates, List<DateItem>> {
        override fun apply(t: DateTimeCandidates): List<DateItem> {
            return t.dates
        }
    }

    /**
     * Hours for whatever selectedDate the candidates carry, so a date scroll changes the hour
     * wheel's contents.
     */
    object HourListExtractor :
        io.reactivex.rxjava3.functions.Function<DateTimeCandidates, List<HourItem>> {
        override fun apply(t: DateTimeCandidates): List<HourItem> {
            return t.hoursOf(t.selectedDate)
        }
    }

    /**
     * Minutes for the selected date and hour together, refreshed whenever either of them changes.
     */
    object MinuteListExtractor :
        io.reactivex.rxjava3.functions.Function<DateTimeCandidates, List<MinuteItem>> {
        override fun apply(t: DateTimeCandidates): List<MinuteItem> {
            return t.minutesOf(
                t.selectedDate,
                t.selectedHour
            )
        }
    }

    /**
     * Keeps empty lists away from the adapters, which then keep showing their previous items or
     * the placeholder.
     */
    object NonEmptyListFilter :
        io.reactivex.rxjava3.functions.Predicate<List<*>> {
        override fun test(t: List<*>): Boolean {
            return t.isNotEmpty()
        }
    }

    /**
     * Rejects the -1 minute produced by SelectionResolver; for example, (date, 16, -1) emits
     * nothing, so correctedDateTimeData keeps its previous value.
     */
    object HourMinuteValidator :
        io.reactivex.rxjava3.functions.Predicate<Triple<LocalDate, Int, Int>> {
        override fun test(t: Triple<LocalDate, Int, Int>): Boolean {
            val (_, hour, minute) = t

            return hour in 0..23 && minute in 0..59
        }
    }
}
