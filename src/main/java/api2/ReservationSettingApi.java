/*
 * Declares a suspending boolean toggle, setReservationEnabled, and a suspending fetch with no
 * input.
 */
package api2;

public interface ReservationSettingApi {
    public Object setReservationEnabled(boolean enabled, kotlin.coroutines.Continuation continuation);

    public Object fetchReservationSettings(kotlin.coroutines.Continuation continuation);
}
