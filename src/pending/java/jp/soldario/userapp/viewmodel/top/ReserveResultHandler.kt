/*
 * Handles a message key, the current order type and an order result, and ignores empty results. It
 * then acts only for an order whose progress is incomplete and whose id and key type match the
 * given key and the repository's current key type. If reserve code and order type agree, it emits
 * a fresh order result through normalResultRelay. If they disagree, it lights the footer badge for
 * the order's kind.
 */
package jp.soldario.userapp.viewmodel.top

import app.message.repository.MessageRepository
import io.reactivex.rxjava3.functions.Consumer as f_2
import jh.FooterKind
import jh.Order
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals

internal class ReserveResultHandler(
    private val model: TopViewActivityModel,
) : f_2<Pair<Pair<MessageRepository.Key, OrderType>, OrderResult>> {
    override fun accept(value: Pair<Pair<MessageRepository.Key, OrderType>, OrderResult>) {
        value.let { (keyPair, reserveItem) ->
            val (key, orderType) = keyPair
            // Returning here means the unwrap and Order cast below only run on a held value.
            if (reserveItem == OrderResult.None) {
                return
            }
            with(reserveItem.unwrap() as Order) {
                val currentKey = model.messageRepository().currentKey()
                when {
                    // key.id is a string, so the order id is compared via toString. If any of the
                    // three checks fails, nothing is emitted or badged.
                    progress().isIncomplete() &&
                            key.id == id().toString() &&
                            key.type == currentKey.type -> {
                        // Agreement means NORMAL with NORMAL or RESERVE with RESERVATION. For
                        // example, a RESERVE order while the order type is NORMAL falls to the
                        // else branch.
                        when {
                            (reserveCode() == ReserveCode.NORMAL && orderType == OrderType.NORMAL) ||
                                    (reserveCode() == ReserveCode.RESERVE && orderType == OrderType.RESERVATION) -> {
                                model.normalResultRelay().c(Optionals.of(model.createOrderResult(key)))
                            }
                            else -> {
                                // The badge follows the order's reserve code, not the current
                                // order type: NORMAL lights NORMAL, and every other code lights
                                // RESERVATION.
                                model.setFooterBadge(
                                    when (reserveCode()) {
                                        ReserveCode.NORMAL -> FooterKind.NORMAL
                                        else -> FooterKind.RESERVATION
                                    },
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
