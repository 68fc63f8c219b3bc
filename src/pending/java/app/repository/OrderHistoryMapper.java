package app.repository;

import L6.i_2;

import hc.o_2;

import java.util.ArrayList;
import java.util.List;

import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse;
import jp.soldario.userapp.data.api.base_system.response.OrderResponse;
import jp.soldario.userapp.domain.model.OrderModel;

import kotlin.support.j_2;

/**
 * Stateless, so the one shared INSTANCE can be reused across every subscription.
 */
public final class OrderHistoryMapper implements i_2 {
   public static final OrderHistoryMapper INSTANCE = new OrderHistoryMapper();

   /**
    * One OrderModel per order, in the same order; an empty orders list gives an empty result.
    */
   public final List mapResponse(GetOrderHistoryResponse response) {
      j_2.h(response, "response");
      Iterable orders = (Iterable) response.getOrders();
      ArrayList models = new ArrayList<>(o_2.u(orders, 10));

      for (OrderResponse order : (Iterable<OrderResponse>) orders) {
         models.add(OrderModel.Companion.fromResponse(order));
      }

      return models;
   }

   @Override
   public Object apply(Object o) {
      return mapResponse((GetOrderHistoryResponse) o);
   }
}
