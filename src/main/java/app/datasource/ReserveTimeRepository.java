/*
 * Contract for ReserveDateTimeString values: a raw Flow to observe, a suspending save of one
 * value, and a suspending save of a raw list together with one value.
 */
package app.datasource;

import java.util.List;

import jp.soldario.userapp.domain.model.ReserveDateTimeString;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ReserveTimeRepository {
    Flow observeReserveTime();
    Object saveReserveTime(ReserveDateTimeString value, Continuation $completion);
    Object saveReserveTimes(List values, ReserveDateTimeString value, Continuation $completion);
}
