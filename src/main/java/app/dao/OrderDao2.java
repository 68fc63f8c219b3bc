package app.dao;

import app.entity.SearchingOrderEntity;

import java.util.List;

import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores searching orders and loads them all or by order number.
 */
public interface OrderDao2 {

    Object insert(SearchingOrderEntity searchingOrderEntity, Continuation<? super Unit> continuation);

    Object loadAll(Continuation<? super List<SearchingOrderEntity>> continuation);

    /**
     * The lookup resolves to a Result, so a missing order comes back as a failure value instead of
     * null.
     */
    Object loadByOrderNo(OrderNo orderNo, Continuation<? super Result<SearchingOrderEntity>> continuation);
}
