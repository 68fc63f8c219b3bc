/*
 * RxJava Function that turns a GetOrderHistoryResponse into a list of OrderModel, one per
 * OrderResponse and in the same order. OrderRepository.fetchOrderHistory passes the shared
 * INSTANCE to Single.map.
 */
package app.repository;

import io.reactivex.rxjava3.functions.Function;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse;
import jp.soldario.userapp.data.api.base_system.response.OrderResponse;
import jp.soldario.userapp.domain.model.OrderModel;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryMapper implements Function {
   /**
    * Holds no state, so this single instance can be shared across streams.
    */
   public static final OrderHistoryMapper INSTANCE = new OrderHistoryMapper();

   public final List mapResponse(GetOrderHistoryResponse response) {
      Intrinsics.checkNotNullParameter(response, "response");
      List<OrderResponse> orders = response.getOrders();
      // The list is sized to the order count (10 only when the orders are not a Collection), so it
      // does not grow while filling.
      ArrayList models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orders, 10));

      for (OrderResponse order : orders) {
         models.add(OrderModel.Companion.fromResponse(order));
      }

      return models;
   }

   @Override
   public Object apply(Object o) {
      // Any input other than a GetOrderHistoryResponse fails here with ClassCastException.
      return mapResponse((GetOrderHistoryResponse) o);
   }
}
