package app.repository;

import I6.x_2;

import app.data.remote.DriverRouteRepository;
import app.data.remote.ReserveApi;
import app.rx.RxInteropKt;

import java.util.List;

import jp.soldario.userapp.model.repository.base.BaseRepository;

import kotlin.support.j_2;

/**
 * Reads order history through DriverRouteRepository and sends receipts through ReserveApi.
 */
public final class OrderRepository extends BaseRepository {
   public final DriverRouteRepository service;
   public final ReserveApi soldarioService;

   public OrderRepository(DriverRouteRepository service, ReserveApi soldarioService) {
      j_2.h(service, "service");
      j_2.h(soldarioService, "soldarioService");
      super();
      this.service = service;
      this.soldarioService = soldarioService;
   }

   /**
    * Converts the call to a Single and maps each order response one to one into OrderModel,
    * keeping response order.
    */
   public final x_2 fetchOrderHistory(int page, int pageSize, List orderStatusList) {
      j_2.h(orderStatusList, "orderStatusList");
      x_2 single = RxInteropKt.toV3Single(this.service.getOrderHistory(page, pageSize, orderStatusList))
         .t(OrderHistoryMapper.INSTANCE);
      j_2.g(single, "service.getOrderHistory(\u2026odel.convertModel(it) } }");
      return single;
   }

   /**
    * Same request and the same per-order mapping as fetchOrderHistory; only the mapper instance
    * differs.
    */
   public final x_2 fetchOrderHistoryPage(int page, int pageSize, List orderStatusList) {
      j_2.h(orderStatusList, "orderStatusList");
      x_2 single = RxInteropKt.toV3Single(this.service.getOrderHistory(page, pageSize, orderStatusList))
         .t(OrderHistoryPageMapper.INSTANCE);
      j_2.g(single, "service.getOrderHistory(\u2026odel.convertModel(it) } }");
      return single;
   }

   /**
    * Takes order numbers; sendPaymentReceipts takes payment numbers, and each goes to a different
    * ReserveApi call.
    */
   public final I6.a_2 sendOrderReceipts(List orderNoList, String recipientName, String email) {
      j_2.h(orderNoList, "orderNoList");
      j_2.h(recipientName, "recipientName");
      j_2.h(email, "email");
      // The returned Completable is not subscribed here, so nothing is sent until the caller
      // subscribes.
      return this.soldarioService.submitSelectedFriendCodes(orderNoList, recipientName, email);
   }

   public final I6.a_2 sendPaymentReceipts(List paymentNoList, String recipientName, String email) {
      j_2.h(paymentNoList, "paymentNoList");
      j_2.h(recipientName, "recipientName");
      j_2.h(email, "email");
      return this.soldarioService.submitFriendCodes(paymentNoList, recipientName, email);
   }
}
