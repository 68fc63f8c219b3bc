package app.datasource;

import jp.soldario.userapp.domain.model.persist.CarType;

import coroutines.Continuation;

import flow.Flow;

/**
 * Car types are observed as a Flow and saved one at a time.
 */
public interface CarTypeRepository {
    Flow observeCarTypes();
    Object saveCarType(CarType carType, Continuation $completion);
}
