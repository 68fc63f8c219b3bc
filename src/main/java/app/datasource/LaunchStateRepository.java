/*
 * Contract for LaunchTaskState values: a raw Flow to observe, a suspending refresh, and a
 * suspending save of one LaunchTaskState.
 */
package app.datasource;

import jp.soldario.userapp.data.repository.state.LaunchTaskState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface LaunchStateRepository {
    Flow observeLaunchTasks();
    Object refreshLaunchTasks(Continuation $completion);
    Object saveLaunchTask(LaunchTaskState task, Continuation $completion);
}
