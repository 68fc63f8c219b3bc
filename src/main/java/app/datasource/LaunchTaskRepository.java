package app.datasource;

import app.entity.PreviouslyUsedSuggestPlaceEntity;

import kotlin.coroutines.Continuation;

/**
 * Tasks are saved as entities and deleted by their string id.
 */
public interface LaunchTaskRepository {
    Object deleteLaunchTask(String taskId, Continuation $completion);
    Object saveLaunchTask(PreviouslyUsedSuggestPlaceEntity task, Continuation $completion);
}
