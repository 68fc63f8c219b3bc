/*
 * Contract for the stored last-updated value: a suspending load and a suspending save, each taking
 * a Continuation.
 */
package app.dao;

import app.entity.LegalServiceAreaUpdatedAtEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LegalServiceAreaUpdatedAtDao {

    Object load(Continuation<? super LegalServiceAreaUpdatedAtEntity> continuation);

    Object save(LegalServiceAreaUpdatedAtEntity legalServiceAreaUpdatedAtEntity, Continuation<? super Unit> continuation);
}
