package app.dao;

import app.entity.CarTypePreference2;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores the car type preference and exposes it as a stream that updates on every change.
 */
public interface CarTypePreferenceDao {

    Object insert(CarTypePreference2 carTypePreference2, Continuation<? super Unit> continuation);

    /**
     * May emit null while no preference row is stored.
     */
    Flow<CarTypePreference2> observe();
}
