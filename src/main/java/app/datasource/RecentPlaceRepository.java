/*
 * Contract for recent places: a raw Flow to observe, and a suspending save of a DriveCarState.
 */
package app.datasource;

import app.drivedata.DriveCarState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface RecentPlaceRepository {
    Flow observeRecentPlaces();
    Object saveRecentPlace(DriveCarState driveData, Continuation $completion);
}
