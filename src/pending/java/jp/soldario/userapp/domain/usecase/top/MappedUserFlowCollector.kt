/*
 * For each user, syncs the user with the business and payment repositories and may apply the
 * user's name. It then forwards the same user downstream unchanged.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.User
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.flow.FlowCollector

class MappedUserFlowCollector(
    private val downstream: FlowCollector<User>,
    private val impl: TopViewActivityUseCaseImpl,
) :
    FlowCollector<User> {
    override suspend fun emit(value: User) {
        // A zero user id skips both repository syncs. Otherwise the business sync runs first and
        // the payment sync second.
        if (!value.userId.getIsZero()) {
            impl.businessRepository.syncUser(value.userId)
            impl.newPaymentRepository.syncUser(value.userId)
        }
        if (value.name.isNotEmpty()) {// ユーザー名が空でなく、通常注文が BEFORE の場合のみ名前を反映する
            val state =
                impl.orderStateRepository.orderStateOf(OrderType.NORMAL).state
            // The NORMAL order state is read at emission time, so a later state change affects
            // only users emitted after it.
            if (state == OrderState.BEFORE) {
                impl.updateForName(value.name)
            }
        }
        // Forwarding comes last, so downstream sees a user only after the syncs and the name
        // update finish. An exception from any of them stops this emission.
        downstream.emit(value)
    }
}
