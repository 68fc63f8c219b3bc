package app.remote.api;

import app.booking.data.DeparturePoint;

import jp.soldario.userapp.domain.model.ReserveDateTimeString;

import kotlin.coroutines.Continuation;

/**
 * Reserves a ride from a departure point, with a reserve time and a due time.
 */
public interface ReserveApi {

    Object reserve(DeparturePoint2 departurePoint, ReserveDateTimeString reserveAt, ReserveDateTimeString dueAt, Continuation<? super Object> continuation);
}
