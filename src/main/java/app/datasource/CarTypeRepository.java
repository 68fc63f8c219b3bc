/*
 * Contract for CarType data: a raw Flow to observe, and a suspending save of one CarType.
 */
package app.datasource;

import jp.soldario.userapp.domain.model.persist.CarType;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CarTypeRepository {
    Flow observeCarTypes();
    Object saveCarType(CarType carType, Continuation $completion);
}
