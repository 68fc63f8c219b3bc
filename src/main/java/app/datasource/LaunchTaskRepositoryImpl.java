/*
 * Backs launch-task lookups and saves with a SettingsStore. A lookup by landmark id goes to
 * findSetting, and a save goes to saveSetting with the caller's Continuation and completes with
 * Unit.
 */
package app.datasource;

import app.dao.SettingsStore;

import app.entity.PreviouslyUsedSuggestPlaceEntity;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchTaskRepositoryImpl implements LaunchTaskRepository {
    public final SettingsStore dao;

    @Override
    public Object findByLandmarkId(String landmarkId, Continuation $completion) {
        return dao.findSetting(landmarkId);
    }

    @Override
    public Object save(PreviouslyUsedSuggestPlaceEntity task, Continuation $completion) {
        Object result = dao.saveSetting(task, $completion);
        // 中断中の場合は中断マーカーをそのまま返す
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        // This is reached only when saveSetting finished without suspending; the store's own
        // result is dropped and the caller sees Unit.
        return Unit.INSTANCE;
    }

    public LaunchTaskRepositoryImpl(SettingsStore dao) {
        // A null store is rejected here at construction rather than on the first lookup or save.
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }
}
