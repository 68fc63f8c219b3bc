/*
 * Declares data access for stored BusinessPaymentMethodEntity rows. Suspending reads and writes
 * take a Continuation and return Object, while the observe methods return Flows that emit whole
 * lists. Most lookups are keyed by BusinessAccountId.
 */
package app.dao;

import java.util.List;

import app.entity.BusinessPaymentMethodEntity;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface BusinessAccountDao {
   /**
    * Suspending batch write that completes with Unit and produces no value.
    */
   Object insertAll(List<BusinessPaymentMethodEntity> entities, Continuation<? super kotlin.Unit> continuation);

   Flow<List<BusinessPaymentMethodEntity>> observeAll();

   Object getBillings(Continuation<? super List<BusinessPaymentMethodEntity>> continuation);

   /**
    * Emits the matching list again whenever the stored rows change, rather than reading once.
    */
   Flow<List<BusinessPaymentMethodEntity>> observeById(BusinessAccountId businessAccountId);

   /**
    * Yields a single entity, unlike the list-returning lookups keyed by account id.
    */
   Object findByName(String name, Continuation<? super BusinessPaymentMethodEntity> continuation);

   Object getDefaultByAccountId(BusinessAccountId businessAccountId, Continuation<? super List<BusinessPaymentMethodEntity>> continuation);

   Object getByAccountId(BusinessAccountId businessAccountId, Continuation<? super List<BusinessPaymentMethodEntity>> continuation);

   Object deleteByAccountId(BusinessAccountId businessAccountId, Continuation<? super kotlin.Unit> continuation);

   Object getAll(Continuation<? super List<BusinessPaymentMethodEntity>> continuation);
}
