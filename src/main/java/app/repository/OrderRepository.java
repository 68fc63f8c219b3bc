/*
 * Repository over two remote sources. The history methods send a page number, page size and status
 * filter to DriverRouteRepository.fetchRouteCandidates and map the response into a list of
 * OrderModel through a stateless mapper. The receipt methods pass order or payment numbers, a
 * recipient name and an email to ReserveApi and return its Completable unchanged. Both sources are
 * fixed in the constructor.
 */
package app.repository;

import io.reactivex.rxjava3.core.Single;

import app.data.remote.DriverRouteRepository;
import app.data.remote.ReserveApi;
import app.rx.RxInteropKt;

import java.util.List;

import jp.soldario.userapp.model.repository.base.BaseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class OrderRepository extends BaseRepository {
   public final DriverRouteRepository service;
   public final ReserveApi soldarioService;

   public OrderRepository(DriverRouteRepository service, ReserveApi soldarioService) {
      super();
      Intrinsics.checkNotNullParameter(service, "service");
      Intrinsics.checkNotNullParameter(soldarioService, "soldarioService");
      this.service = service;
      this.soldarioService = soldarioService;
   }

   /**
    * Returns a typed Single of OrderModel lists; the status list must be non-null, while the page
    * numbers are passed on unchecked.
    */
   public final Single<List<jp.soldario.userapp.domain.model.OrderModel>> fetchOrderHistory(int page, int pageSize, List orderStatusList) {
      Intrinsics.checkNotNullParameter(orderStatusList, "orderStatusList");
      Single single = this.service.fetchRouteCandidates(page, pageSize, orderStatusList)
         .map(OrderHistoryMapper.INSTANCE);
      // The string only labels the exception; the check throws if map ever returned null.
      Intrinsics.checkNotNullExpressionValue(single, "service.getOrderHistory(\u2026odel.convertModel(it) } }");
      return single;
   }

   /**
    * Makes the same request as fetchOrderHistory but maps through OrderHistoryPageMapper and
    * returns an untyped Single.
    */
   public final Single fetchOrderHistoryPage(int page, int pageSize, List orderStatusList) {
      Intrinsics.checkNotNullParameter(orderStatusList, "orderStatusList");
      Single single = this.service.fetchRouteCandidates(page, pageSize, orderStatusList)
         .map(OrderHistoryPageMapper.INSTANCE);
      Intrinsics.checkNotNullExpressionValue(single, "service.getOrderHistory(\u2026odel.convertModel(it) } }");
      return single;
   }

   /**
    * Every argument must be non-null; the order numbers go to sendReceipt.
    */
   public final io.reactivex.rxjava3.core.Completable sendOrderReceipts(List orderNoList, String recipientName, String email) {
      Intrinsics.checkNotNullParameter(orderNoList, "orderNoList");
      Intrinsics.checkNotNullParameter(recipientName, "recipientName");
      Intrinsics.checkNotNullParameter(email, "email");
      return this.soldarioService.sendReceipt(orderNoList, recipientName, email);
   }

   /**
    * Payment numbers go to sendSubscriptionReceipt, not sendReceipt.
    */
   public final io.reactivex.rxjava3.core.Completable sendPaymentReceipts(List paymentNoList, String recipientName, String email) {
      Intrinsics.checkNotNullParameter(paymentNoList, "paymentNoList");
      Intrinsics.checkNotNullParameter(recipientName, "recipientName");
      Intrinsics.checkNotNullParameter(email, "email");
      return this.soldarioService.sendSubscriptionReceipt(paymentNoList, recipientName, email);
   }
}
