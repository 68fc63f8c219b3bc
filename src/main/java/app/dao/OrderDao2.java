package app.dao;

import app.entity.SearchingOrderEntity;


import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores searching orders, clears them, and loads one by order number.
 */
public interface OrderDao2 {

    Object insert(SearchingOrderEntity searchingOrderEntity, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * A missing order comes back as null.
     */
    Object loadByOrderNo(OrderNo orderNo, Continuation<? super SearchingOrderEntity> continuation);
}
