/*
 * Declares a suspending batch insert of PushDataEntity rows and a Flow that emits the whole stored
 * list.
 */
package app.dao;

import app.entity.PushDataEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface NormalPushDataDao {
    Object insertNormalPushData(List<PushDataEntity> list, Continuation<? super Unit> continuation);

    Flow<List<PushDataEntity>> observeNormalPushData();
}
