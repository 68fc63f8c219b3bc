package app.dao;

import app.entity.PushData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Stores and streams normal push records.
 */
public interface NormalPushDataDao {
    Object insertNormalPushData(List<PushData> list, Continuation<? super Unit> continuation);

    Flow<List<PushData>> observeNormalPushData();
}
