/*
 * Contract for the car type preference: a suspending insert that takes a Continuation, and a Flow
 * that observes the stored entity.
 */
package app.dao;

import app.entity.CarTypePreferenceEntity;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CarTypePreferenceDao {

    Object insert(CarTypePreferenceEntity carTypePreference2, Continuation<? super Unit> continuation);

    Flow<CarTypePreferenceEntity> observe();
}
