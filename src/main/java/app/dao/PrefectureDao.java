/*
 * Declares coroutine-style bulk insert and lookup by Japanese name for prefecture records.
 */
package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PrefectureDao {
    Object insertAll(List prefecture_table, Continuation $completion);

    Object findByName(String name, Continuation<? super app.entity.PrefectureEntity> $completion);
}
