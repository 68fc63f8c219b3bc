package jp.soldario.userapp.viewmodel.top.order_info

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData

import bi.In
import bi.InEx
import bi.NoticeCondition
import bi.OrderCondition
import bi.OrderSetup
import bi.isServiceNG

import ei.DisplayText
import ei.FareResult

import io.reactivex.rxjava3.functions.Predicate

import jp.soldario.userapp.domain.model.message.MessageText
import jh.Order

import kf.ResourceIds

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2

import ol.OrderResult

import rq.g_2

class OrderInfoSetupTopViewModel(
    private val orderSetupRepository: OrderSetupRepository
) {

    // 条件と注文状態を結果に変換する
    class ConditionMessageFlow(val original: Flow<Pair<OrderCondition, OrderStatus2>>) : Flow<FareResult> {
        override suspend fun collect(collector: FlowCollector<FareResult>) =
            original.collect(ConditionFlowMapper(collector))
    }

    class ConditionFlowMapper(val outer: FlowCollector<FareResult>) : FlowCollector<Pair<OrderCondition, OrderStatus2>> {
        override suspend fun emit(value: Pair<OrderCondition, OrderStatus2>) {
            val (condition, status) = value
            // Service-NG is checked first, so a service-NG condition never reaches the notice or
            // message branches below.
            val r = when {
                condition.isServiceNG() -> {
                    val text = when (status) {
                        OrderStatus2.UNKNOWN,
                        OrderStatus2.BEFORE -> DisplayText.fromResource(ResourceIds.serviceNgBeforeOrderMessage)
                        // RESERVING throws here, so the upstream flow must never pair a service-NG
                        // condition with this status.
                        OrderStatus2.RESERVING -> throw IllegalStateException("Must not be reached here.")
                        // Once searching, waiting or riding, the failure carries empty text, so no
                        // service-NG message is shown over an active order.
                        OrderStatus2.SEARCHING,
                        OrderStatus2.WAITING,
                        OrderStatus2.RIDING -> DisplayText.empty()
                    }
                    FareResult.Failure(text)
                }
                // 条件自身の通知を優先する
                condition is NoticeCondition && !condition.notice().isEmpty() ->
                    FareResult.Message(condition.notice().text())
                // The condition's own strings win over its generic message; when they are empty
                // the generic text becomes a DefaultMessage.
                !condition.message().isEmpty() -> {
                    val own = when (condition) {
                        is In -> condition.strings
                        is InEx -> condition.strings
                        else -> MessageText("", "")
                    }
                    if (!own.isEmpty()) FareResult.Message(own.text())
                    else FareResult.DefaultMessage(condition.message().text())
                }
                else -> FareResult.NoMessage
            }
            outer.emit(r)
        }
    }

    // 状態を結果に変換する関数
    class MappedStateFlow(val original: Flow<OrderSetup>) : Flow<FareResult> {
        override suspend fun collect(collector: FlowCollector<FareResult>) =
            original.collect(StateFlowMapper(collector))
    }

    class StateFlowMapper(val outer: FlowCollector<FareResult>) : FlowCollector<OrderSetup> {
        override suspend fun emit(state: OrderSetup) {
            val r = when {
                state.isServiceNG() -> FareResult.Failure(DisplayText.fromResource(ResourceIds.serviceNgSetupMessage))
                else -> {
                    val i = when (state) {
                        is In -> state.strings
                        is InEx -> state.strings
                        else -> MessageText("", "")
                    }
                    val m = state.detail()
                    when {
                        // With no own strings the generic message is used, and it gains a sub text
                        // only when detail() is non-empty; both empty gives NoMessage.
                        i.isEmpty() -> {
                            val message = state.message()
                            when {
                                message.isEmpty() -> FareResult.NoMessage
                                m.isEmpty() -> FareResult.DefaultMessage(message.text())
                                else -> FareResult.DetailedMessage(message.text(), m.subText())
                            }
                        }
                        // Own strings are present: detail() only decides whether a sub text is
                        // attached.
                        m.isEmpty() -> FareResult.Message(i.text())
                        else -> FareResult.DetailedMessage(i.text(), m.subText())
                    }
                }
            }
            outer.emit(r)
        }
    }

    object AvailabilityPredicate : Predicate<Triple<*, OrderResult<Order>, OrderState>> {
        override fun test(o: Triple<*, OrderResult<Order>, OrderState>): Boolean = isReady(o)
        fun isReady(q: Triple<*, OrderResult<Order>, OrderState>): Boolean {
            val (_, o, s) = q
            // A non-success result does not block readiness; only a successful order whose cancel
            // is disabled does.
            val b1 = if (o.isSuccess()) o.asSuccess().isCancelEnabled() else true

            val b2 = when (s.status()) {
                OrderStatus2.UNKNOWN,
                OrderStatus2.BEFORE -> true
                // As in the condition mapper, RESERVING is treated as unreachable and throws
                // rather than returning a value.
                OrderStatus2.RESERVING -> throw IllegalStateException("Must not be reached here.")
                OrderStatus2.SEARCHING,
                OrderStatus2.WAITING,
                OrderStatus2.RIDING -> false
            }
            // Ready only when cancelling is allowed and no order is active yet (UNKNOWN or
            // BEFORE).
            return b1 && b2
        }
    }

    class StatusMediator(model: OrderInfoSetupTopViewModel) : MediatorLiveData<FareResult>() {
        init {
            val stateFlow = model.orderSetupRepository.orderSetupFlow()
            // The mapped setup flow goes through g_2.o before becoming LiveData; both sources
            // update this same mediator.
            val statusData = g_2.o(MappedStateFlow(stateFlow)).asLiveData()
            val readyData = model.orderSetupRepository.readyFlow().asLiveData()
            addSource(
                statusData,
                StatusObserver(this)
            )
            addSource(
                readyData,
                ReadyObserver(this)
            )
        }
    }

    class StatusObserver(private val mediator: StatusMediator) : Observer<FareResult> {
        fun postStatus(status: FareResult) {
            mediator.p(status)
        }

        override fun onChanged(status: FareResult) =
            postStatus(status)
    }

    class ReadyObserver(private val mediator: StatusMediator) : Observer<Boolean> {
        fun onAvailable(b: Boolean) {
            // A false value posts nothing, so the last status result stays; true clears it to
            // NoMessage.
            if (b) {
                mediator.p(FareResult.NoMessage)
            }
        }

        override fun onChanged(b: Boolean) = onAvailable(b)
    }
}
