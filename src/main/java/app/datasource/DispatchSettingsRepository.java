/*
 * Contract for NormalDispatchSettings: a Flow of them to observe, a suspending refresh that yields
 * one, and a suspending save of one that completes with Unit.
 */
package app.datasource;

import app.dispatch2.NormalDispatchSettings;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface DispatchSettingsRepository {
    Flow<NormalDispatchSettings> observeUserPlaces();
    Object refreshUserPlaces(Continuation<? super NormalDispatchSettings> $completion);
    Object saveUserPlace(NormalDispatchSettings place, Continuation<? super kotlin.Unit> $completion);
}
