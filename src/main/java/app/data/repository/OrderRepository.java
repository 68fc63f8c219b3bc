package app.data.repository;

import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import places.HasCoordinate;

/**
 * 注文の情報を提供するリポジトリ
 */
public interface OrderRepository {

	/**
	 * 注文の状態を購読する。
	 *
	 * @return 注文の状態を流すフロー。
	 */
	Flow stateFlow();

	/**
	 * 注文を読み込む。
	 */
	Object loadOrders(Continuation continuation);

	/**
	 * 乗車料金を推定する。
	 *
	 * @param latitude 緯度
	 * @param longitude 経度
	 * @param gear 車種
	 */
	Object estimateFare(double latitude, double longitude, int gear, Continuation continuation);

	/**
	 * 乗車注文をキャンセルする
	 *
	 * @param orderNo 注文番号
	 * @param cancelInfo キャンセル情報
	 */
	Object cancelOrder(OrderNo orderNo, HasCoordinate cancelInfo, Continuation continuation);
}
