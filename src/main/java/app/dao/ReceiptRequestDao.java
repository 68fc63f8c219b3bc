/*
 * Both calls are Kotlin suspend functions seen from Java: the trailing Continuation carries the
 * outcome, which is a single entity for loads and Unit for saves.
 */
package app.dao;

import java.util.List;

import app.entity.SoldarioAppStateEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style access to stored `SoldarioAppStateEntity` rows.
 */
public interface ReceiptRequestDao {
   Object loadRequests(Continuation<? super SoldarioAppStateEntity> continuation);

   Object saveRequest(SoldarioAppStateEntity entity, Continuation<? super Unit> continuation);
}
