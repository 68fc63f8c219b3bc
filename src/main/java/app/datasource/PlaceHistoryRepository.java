/*
 * Contract for place history: a raw Flow to observe, and a suspending save of a DriveCarState.
 */
package app.datasource;

import app.drivedata.DriveCarState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PlaceHistoryRepository {
    Flow observePlaces();
    Object savePlace(DriveCarState driveData, Continuation $completion);
}
