package app.datasource;

import app.drivedata.DriveCarState;

import coroutines.Continuation;

import flow.Flow;

/**
 * Recent places are observed as a Flow and saved from drive data.
 */
public interface RecentPlaceRepository {
    Flow observeRecentPlaces();
    Object saveRecentPlace(DriveCarState driveData, Continuation $completion);
}
