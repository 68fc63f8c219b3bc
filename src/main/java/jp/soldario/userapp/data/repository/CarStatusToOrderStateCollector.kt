/*
 * Turns each order's car status into an order state. For each incoming order it reads the
 * repository's current order state, picks a new state from the car status and sends it to the
 * wrapped collector. Only WAITING_FOR_CAR looks at the current state; every other status maps to
 * one fixed state.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.FlowCollector
import state.NormalOrderProgress
import state.NormalOrderState
import state.RequestingState

/**
 * Holds the downstream collector that receives the mapped states. Also holds the repository whose
 * state flow is read again on every emission.
 */
class CarStatusToOrderStateCollector(private val collector :FlowCollector<NormalOrderState>, private val repository :NormalOrderRepositoryImpl) : FlowCollector<Option<OrderModel>>{
    override suspend fun emit(value: Option<OrderModel>) {
        // unwrap is called without checking that a value is present, so this stage assumes its
        // upstream passes present values only.
        val order = value.unwrap()

        //車両のステータス → 注文のステータスへ変換
        val currentState = repository.normalOrderStateFlow().value

        // Because this when is used as an expression, it must cover every CarStatus value. A new
        // car status will not compile until it gets a branch here.
        val newValue = when(order.car.carStatus){
            CarStatus.DELIVERY_UNDETERMINED             -> NormalOrderProgress.Waiting.DeliveryUndetermined(RequestingState.Undetermined.INSTANCE)
            CarStatus.SEARCHING_FAILED                  -> NormalOrderState.SearchingFailed.Default.INSTANCE                             //探索失敗
            CarStatus.WAITING_FOR_CAR                   -> {
                //同じ車両ステータスでも、現在の注文ステータスによって変換先が変わる。
                // The request's search wait (Requesting, which an undetermined car leaves in place) is 待機中 too.
                when(currentState is NormalOrderProgress.Waiting || currentState is NormalOrderState.Request.Requesting){
                    // Example: if the repository's current state is Waiting.DeliveryUndetermined,
                    // WAITING_FOR_CAR becomes Waiting.Assigned. If the current state is Arrived,
                    // it becomes Active.WaitingForCar instead.
                    true    -> NormalOrderProgress.Waiting.Assigned      //待機中の場合は割り当て済みへ
                    else    -> NormalOrderState.Active.WaitingForCar.INSTANCE    //それ以外は配車待ちへ
                }

            }
            CarStatus.CURRENT_ARRIVED                   -> NormalOrderProgress.Arrived  //車両到着
            CarStatus.ACTUAL_CAR                        -> NormalOrderProgress.Boarded                                           //配車完了
            // A QR car leads to the same Boarded state as ACTUAL_CAR.
            CarStatus.QR_CAR                            -> NormalOrderProgress.Boarded
            CarStatus.REQUESTING_SUBSTITUTE             -> NormalOrderState.Active.RequestingSubstitute.INSTANCE                       //代行中
            CarStatus.PAYMENT_COMPLETE                  -> NormalOrderProgress.Finished                                              //支払い完了
            CarStatus.NET_SETTLEMENT_FAILED             -> NormalOrderState.NetSettlementFailed.INSTANCE                                          //支払い失敗
            CarStatus.USER_CANCEL                       -> NormalOrderProgress.Cancelled.UserCancel                                         //ユーザーキャンセル
            CarStatus.OPERATOR_CANCEL                   -> NormalOrderProgress.Cancelled.OperatorCancel                                     //オペキャンセル
            CarStatus.QR_CANCEL                         -> NormalOrderProgress.Cancelled.QrCancel
        }

        collector.emit(newValue)
    }
}
