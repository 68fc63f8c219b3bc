package app.dao;

import app.entity.UseCompanySettingEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Storage contract for the company setting entity, with a one-shot read and an observed stream.
 */
public interface ReserveOrderStore {
   Object saveReserveOrder(UseCompanySettingEntity entity, Continuation<? super Unit> continuation);

   /**
    * Unlike getReserveOrder, this keeps emitting as the stored value changes.
    */
   Flow<UseCompanySettingEntity> observeReserveOrder();

   Object getReserveOrder(Continuation<? super UseCompanySettingEntity> continuation);
}
