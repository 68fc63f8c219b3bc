package jp.soldario.userapp.data.repository;

/**
 * Schedule operations are keyed by departure point, date or pickup time, depending on the call.
 */
public interface ScheduleRepository {
    Object fetchSchedule(app.booking.data.DeparturePoint departurePoint, kotlin.coroutines.Continuation continuation);
    /**
     * Takes a ZonedDateTime, so the date is looked up together with its zone.
     */
    Object fetchScheduleByDate(org.threeten.bp.ZonedDateTime date, kotlin.coroutines.Continuation continuation);
    Object updateSchedule(app.booking.data.DeparturePoint departurePoint, kotlin.coroutines.Continuation continuation);
    Object cancelSchedule(app.booking.data.PickupTime pickupTime, kotlin.coroutines.Continuation continuation);
    Object clearSchedule(kotlin.coroutines.Continuation continuation);
    kotlinx.coroutines.flow.Flow scheduleFlow();
    kotlinx.coroutines.flow.StateFlow scheduleStateFlow();
    kotlinx.coroutines.flow.Flow reservationFlow();
}
