package app.dao;

import java.util.List;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Data access for business accounts; suspend methods take the coroutine continuation and return
 * their result through it.
 */
public interface BusinessAccountDao {
   Object insertAll(List entities, Continuation continuation);

   Flow observeAll();

   Object getAll(Continuation continuation);

   Flow observeById(BusinessAccountId businessAccountId);

   Object findByName(String name, Continuation continuation);

   Object insertOne(BusinessAccountId businessAccountId, Continuation continuation);

   Object delete(BusinessAccountId businessAccountId, Continuation continuation);

   Object update(BusinessAccountId businessAccountId, Continuation continuation);

   Object deleteAll(Continuation continuation);
}
