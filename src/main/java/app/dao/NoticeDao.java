/*
 * Declares coroutine-style insert and getAll for TaxiRestrictedAreaEntity records, each taking a
 * Continuation and returning Object.
 */
package app.dao;

import app.entity.TaxiRestrictedAreaEntity;

import kotlin.coroutines.Continuation;

public interface NoticeDao {
    Object insert(TaxiRestrictedAreaEntity taxi_restricted_area_subscription_table, Continuation<? super kotlin.Unit> $completion);

    Object getAll(Continuation<? super TaxiRestrictedAreaEntity> $completion);
}
