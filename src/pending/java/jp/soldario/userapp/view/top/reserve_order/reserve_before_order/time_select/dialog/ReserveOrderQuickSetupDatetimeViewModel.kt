package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog

import base.BaseViewModel
import jp.soldario.userapp.domain.service.ReserveOrderQuickDateTimeSlotsDomainService
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.s_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.util.ClickAction
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.ReserveShowScreenValue
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.domain.model.ui.ReserveOrderQuickDepartureDateTimeCandidates
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.rx3.d
import net.crimsonwoods.wheelpicker.WheelPicker
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import threading.MainThreadChecker

class ReserveOrderQuickSetupDatetimeViewModel(
    analyticsEventProvider: AnalyticsTracker2,
    private val reserveOrderRepository: SessionRepository,
    reserveOrderQuickDateTimeSlotsDomainService: ReserveOrderQuickDateTimeSlotsDomainService
) :
    BaseViewModel() {

    /**
     * Clicks are not replayed, so a subscriber sees only actions after it subscribes.
     */
    private val buttonActionsSubject =
        io.reactivex.rxjava3.processors.PublishProcessor.x0<ButtonActions>().v0()
    /**
     * Date, time, hour and minute start empty, so nothing downstream fires until a value is chosen
     * or restored.
     */
    private val dateSubject =
        io.reactivex.rxjava3.processors.BehaviorProcessor.y0<Option<LocalDate>>(Optionals.empty()).v0()
    private val timeSubject =
        io.reactivex.rxjava3.processors.BehaviorProcessor.y0<Option<LocalTime>>(Optionals.empty()).v0()
    private val hourSubject =
        io.reactivex.rxjava3.processors.BehaviorProcessor.y0<Option<Int>>(Optionals.empty()).v0()
    private val minuteSubject =
        io.reactivex.rxjava3.processors.BehaviorProcessor.y0<Option<Int>>(Optionals.empty()).v0()
    private val dateTimeCandidatesSubject =
        io.reactivex.rxjava3.processors.PublishProcessor.x0<ReserveOrderQuickDepartureDateTimeCandidates>()
    private val correctedDateTimeSubject = io.reactivex.rxjava3.processors.PublishProcessor.x0<LocalDateTime>()


    private var candidates: ReserveOrderQuickDepartureDateTimeCandidates? = null

    val buttonActions: io.reactivex.rxjava3.core.Flowable<ButtonActions> = buttonActionsSubject.M()

    private lateinit var datePickerAdapter: ReserveOrderQuickSetupDateTimePickerAdapter
    private lateinit var hourPickerAdapter: ReserveOrderQuickSetupDateTimePickerAdapter
    private lateinit var minutePickerAdapter: ReserveOrderQuickSetupDateTimePickerAdapter
    private var correctedDateTime: ZonedDateTime? = null
    public fun getCorrectedDateTime() = correctedDateTime

    val cancelListener: ClickAction = object : ClickAction {
        override fun perform() {
            buttonActionsSubject.b(ButtonActions.CANCEL)
        }
    }

    val determineListener: ClickAction = object : ClickAction {
        override fun perform() {
            buttonActionsSubject.b(ButtonActions.DETERMINE)
        }
    }

    val correctedDateTimeLiveData: LiveData<LocalDateTime> =
        s_2.a(correctedDateTimeSubject)


    enum class ButtonActions {
        CANCEL, DETERMINE
    }

    fun createDatePickerListener() = object : WheelPicker.b_2 {
        override fun a(index: Int, itemId: Long) {
            // The wheel may report a selection before the adapter exists. Such calls are ignored.
            if (! ::datePickerAdapter.isInitialized) return
            val date =
                datePickerAdapter.getItem(index) as ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Date
            dateSubject.b(Optionals.of(date.value))
        }
    }

    fun createHourPickerListener() = object : WheelPicker.b_2 {
        override fun a(index: Int, itemId: Long) {

            if (!::hourPickerAdapter.isInitialized) return
            // This guards against an index past the current list, for example while a shorter list
            // replaces a longer one.
            if (index >= hourPickerAdapter.getItemCount()) return

            val hour =
                hourPickerAdapter.getItem(index) as ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Hour
            hourSubject.b(Optionals.of(hour.value))
        }
    }

    fun createMinutePickerListener() = object : WheelPicker.b_2 {
        override fun a(index: Int, itemId: Long) {
            if (!::minutePickerAdapter.isInitialized) return
            if (index >= minutePickerAdapter.getItemCount()) return

            val minute =
                minutePickerAdapter.getItem(index) as ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Minute
            minuteSubject.b(Optionals.of(minute.value))
        }
    }

    fun indexOfDate(date: LocalDate): Int {
        MainThreadChecker.check()
        // -1 means the candidates are not yet loaded or the date is not among them.
        return candidates?.indexOfDate(date) ?: -1
    }

    fun indexOfHour(time: LocalTime): Int {
        MainThreadChecker.check()
        return candidates?.toHour(time.u()) ?: -1
    }

    fun indexOfMinute(time: LocalTime): Int {
        MainThreadChecker.check()
        return candidates?.minuteToIndex(time.v()) ?: -1
    }

    fun createDatePickerAdapter(lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<*> {
        MainThreadChecker.check()

        // Each adapter is built once. Later calls return the same instance, still bound to the
        // lifecycleOwner of the first call.
        if (::datePickerAdapter.isInitialized.not()) {
            // 空の値を入れる
            val dataProcessotr = dateTimeCandidatesSubject
                .O { it.getDates() }
                .A { it.isNotEmpty() }
                .s()
            val dataLiveData = s_2.a(dataProcessotr)

            // The one placeholder item keeps the picker non-empty until real dates arrive. Empty
            // date lists never replace it.
            datePickerAdapter = ReserveOrderQuickSetupDateTimePickerAdapter(
                data = dataLiveData,
                lifecycleOwner = lifecycleOwner,
                initialList = listOf(
                    ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Date(
                        LocalDate.X()
                    )
                )
            )
        }
        return datePickerAdapter
    }

    fun createHourPickerAdapter(lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<*> {
        MainThreadChecker.check()

        if (::hourPickerAdapter.isInitialized.not()) {
            // 空の値を入れる
            val dataProcessor = dateTimeCandidatesSubject
                .O { candidates ->
                    candidates.getHours(candidates.date)
                }
                .A { it.isNotEmpty() }
                .s()
            val dataLiveData = s_2.a(dataProcessor)

            hourPickerAdapter = ReserveOrderQuickSetupDateTimePickerAdapter(
                data = dataLiveData,
                lifecycleOwner = lifecycleOwner,
                initialList = listOf(
                    ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Hour(
                        0
                    )
                )
            )

        }

        return hourPickerAdapter
    }

    fun createMinutePickerAdapter(lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<*> {
        MainThreadChecker.check()

        if (::minutePickerAdapter.isInitialized.not()) {
            // 選択時間に変更があった時、候補をすべてセットしなおす
            val dataProcessor = dateTimeCandidatesSubject
                .O {
                    it.getMinutes(it.date, it.hour)
                }
                .A { it.isNotEmpty() }
                .s()
            val dataLiveData = s_2.a(dataProcessor)

            minutePickerAdapter = ReserveOrderQuickSetupDateTimePickerAdapter(
                data = dataLiveData,
                lifecycleOwner = lifecycleOwner,
                initialList = listOf(
                    ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Minute(
                        0
                    )
                )
            )

        }

        return minutePickerAdapter
    }

    fun resetDateTime() {
        Y6.e_2.a(
            dateTimeCandidatesSubject
                .Q(H6.b_2.c()),
            reserveOrderRepository.logoutStateFlow().d()
        )
            .B()
            .l() { (candidate, reserveOrderData) ->
                val departureDateTime = reserveOrderData.currentSlot?.startDateTime
                // A departure time already stored in the session takes priority over the
                // candidates' default date and time.
                if (departureDateTime != null) {
                    dateSubject.b(Optionals.of(departureDateTime.y()))
                    timeSubject.b(
                        Optionals.of(
                            LocalTime.D(
                                departureDateTime.G(),
                                departureDateTime.H()
                            )
                        )
                    )
                    // Hour and minute are set along with time, so the separate hour and minute
                    // stream agrees with it instead of sending an older value.
                    hourSubject.b(Optionals.of(departureDateTime.G()))
                    minuteSubject.b(Optionals.of(departureDateTime.H()))
                } else {
                    dateSubject.b(Optionals.of(candidate.date))
                    timeSubject.b(
                        Optionals.of(
                            LocalTime.D(
                                candidate.hour,
                                candidate.minute
                            )
                        )
                    )
                    hourSubject.b(Optionals.of(candidate.hour))
                    minuteSubject.b(Optionals.of(candidate.minute))
                }
            }
            .H(S0.a_2.b(this))
            .a()
    }

    init {

        analyticsEventProvider.track(
            AnalyticsData(
                eventType = AnalyticsEventType.QUICK_RESERVE_SHOW_SCREEN,
                params = mapOf(
                    EventParamsKey.VALUE to ReserveShowScreenValue.DETAIL_PICKUP_DATETIME
                )
            )
        )

        reserveOrderQuickDateTimeSlotsDomainService
            .dateTimeSlots()
            .Q(H6.b_2.c())
            .p0(S0.a_2.b(this))
            .c(dateTimeCandidatesSubject)

        // 選択された日付を候補に反映する
        Y6.e_2.a(
            dateSubject,
            dateTimeCandidatesSubject
        )
            .A { (selectedDate, _) -> selectedDate.isSome() }
            .O { (selectedDate, candidates) ->
                val date = selectedDate.unwrap()
                // The copy is pushed back into the same subject that feeds this combination, so
                // every date choice re-emits candidates to all pickers.
                return@O candidates.copy(date = date)
            }
            .Q(H6.b_2.c())
            .p0(S0.a_2.b(this))
            .c(dateTimeCandidatesSubject)


        // date/hour/minuteがセットされたら、それに応じて再計算する
        Y6.e_2.a(
            timeSubject,
            dateTimeCandidatesSubject
        )
            .A { (selectedDate, _) -> selectedDate.isSome() }
            .O { (selectedDate, candidates) ->
                val time = selectedDate.unwrap()
                // This writes into the subject it reads from, like the date stream. The hour and
                // minute lists are recalculated for the new time.
                return@O candidates.copy(
                    hour = time.u(),
                    minute = time.v()
                )
            }
            .Q(H6.b_2.c())
            .p0(S0.a_2.b(this))
            .c(dateTimeCandidatesSubject)

        // A time exists only once both hour and minute are chosen. Until then an empty value is
        // sent, and the time consumers skip it.
        Y6.d_2.a(
            hourSubject,
            minuteSubject
        ).O { (hour, minute) ->
            if (hour.isSome() && minute.isSome()) {
                return@O Optionals.of(
                    LocalTime.D(
                        hour.unwrap().toInt(),
                        minute.unwrap().toInt()
                    )
                )
            } else {
                return@O Optionals.empty<LocalTime>()
            }
        }
            .p0(S0.a_2.b(this))
            .c(timeSubject)


        // 現在のcandidateの値を更新する
        dateTimeCandidatesSubject
            .Q(H6.b_2.c())
            .w {
                // This caches the latest candidates for the indexOf lookups. Before the first
                // emission those lookups return -1.
                candidates = it
            }
            .p0(S0.a_2.b(this))
            .a()


        // date, hour, minuteがセットされたら選択日時をセットする
        Y6.d_2.b(
            dateSubject,
            timeSubject,
            dateTimeCandidatesSubject
        )
            .Q(H6.b_2.c())
            .A { (selectedDate, time, _) -> selectedDate.isSome() && time.isSome() }
            .O { (selectedDate, time, candidates) ->
                val date = selectedDate.unwrap()
                val time2 = time.unwrap()
                return@O Triple(date, time2, candidates)
            }
            .O { (date, time, candidates) ->
                val hourIndex = candidates.toHour(time.u())
                val minuteIndex = candidates.minuteToIndex(time.v())
                // 無効かチェックする
                val hours = candidates.getHours(date)
                // This uses the requested hour, not the corrected one. It only matters when the
                // hour stays enabled.
                val minutes = candidates.getMinutes(date, time.u())

                // Hour and minute positions come from the requested time, but each list is rebuilt
                // for the selected date. Entries at those positions may therefore be disabled and
                // need correcting below.
                val selectedHour: ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement.Hour =
                    hours[hourIndex]
                val selectedMinute = minutes[minuteIndex]

                val selectedHour2 = if (selectedHour.isEnabled.not()) {
                    val firstEnabled =
                        hours.first { it.isEnabled }
                    firstEnabled.value
                } else {
                    selectedHour.value
                }

                val selectedMinute2 = if (selectedMinute.isEnabled.not()) {
                    // 時が補正された場合は補正後の時の分候補から探す
                    if (selectedHour.isEnabled.not()) {
                        val firstEnabledMinute =
                            candidates.getMinutes(date, selectedHour2).firstOrNull { it.isEnabled }
                        // -1 marks "no enabled minute". The 0..59 range check after this lambda
                        // drops such a result, so no corrected time is emitted.
                        firstEnabledMinute?.value ?: -1
                    } else {
                        val firstEnabledMinute = minutes.firstOrNull { it.isEnabled }
                        firstEnabledMinute?.value ?: -1
                    }
                } else {
                    selectedMinute.value
                }

                // Worked case: requested 9:30 with hour 9 disabled and hour 10 first enabled.
                // Minutes come from hour 10's list, giving (date, 10, first enabled minute of 10).
                return@O Triple(date, selectedHour2, selectedMinute2)
            }
            .A { (_, hour, minute) ->
                hour >= 0 && hour < 24 && minute >= 0 && minute < 60
            }
            .O { (date, hour, minute) ->
                LocalDateTime.P(
                    date,
                    LocalTime.D(
                        hour,
                        minute
                    )
                )
            }
            .p0(S0.a_2.b(this))
            .c(correctedDateTimeSubject)

        correctedDateTimeSubject
            .w { datetime ->
                correctedDateTime = ZonedDateTime.W(datetime, ZoneId.w())
            }
            .p0(S0.a_2.b(this))
            .a()


        // Load is started only after every subscription above is in place. The candidates subject
        // is a PublishProcessor and does not replay, so slots emitted earlier would be lost.
        reserveOrderQuickDateTimeSlotsDomainService.load()
    }
}
