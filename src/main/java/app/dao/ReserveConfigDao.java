package app.dao;

import app.entity.ReserveConfigEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes the reserve config row (reserve_config_table).
 */
public interface ReserveConfigDao {
    public Object upsertReserveConfig(ReserveConfigEntity entity, Continuation<? super Unit> $completion);
}
