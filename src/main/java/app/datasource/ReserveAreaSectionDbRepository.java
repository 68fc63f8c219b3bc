package app.datasource;

import app.booking.AreaSectionMap;
import app.booking.PrefectureAddress;

import java.util.List;

import jp.soldario.userapp.domain.model.ReserveDateTimeString;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The reserve area sections kept in the system database, with the update time they were saved under.
 */
public interface ReserveAreaSectionDbRepository {
    Object insert(List<PrefectureAddress> list, ReserveDateTimeString dateTime, Continuation<? super Unit> $completion);
    Flow<AreaSectionMap> observe();
    Object findIsUpdate(ReserveDateTimeString reserveDateTime, Continuation<? super Boolean> $completion);
}
