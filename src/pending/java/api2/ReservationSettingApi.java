package api2;

public interface ReservationSettingApi {
    /**
     * Turns the reservation setting on or off.
     */
    public Object setReservationEnabled(boolean enabled, lc.a_2 continuation);

    public Object fetchReservationSettings(lc.a_2 continuation);
}
