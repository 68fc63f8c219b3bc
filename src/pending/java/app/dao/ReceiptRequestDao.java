package app.dao;

import java.util.List;

import app.entity.ReceiptRequestEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style access to stored `ReceiptRequestEntity` rows.
 */
public interface ReceiptRequestDao {
   Object loadRequests(Continuation<? super List<ReceiptRequestEntity>> continuation);

   /**
    * Completes with `Unit` once the entity is stored.
    */
   Object saveRequest(ReceiptRequestEntity entity, Continuation<? super Unit> continuation);
}
