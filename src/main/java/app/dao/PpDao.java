/*
 * Declares coroutine-style insert and latest-record lookup for PpEntity records.
 */
package app.dao;

import app.entity.PpEntity;

import kotlin.coroutines.Continuation;

public interface PpDao {

    Object insert(PpEntity pp_table, Continuation $completion);

    Object getLatest(Continuation<? super PpEntity> $completion);
}
