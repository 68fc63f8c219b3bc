/*
 * Merges a message state with a new-message flag. When the flag is true, it returns an Unread
 * state that keeps the old label, uses the new-message text and passes 0 as its third argument.
 * When the flag is false, the state passes through unchanged.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.model.ui.Text as FareResult
import jp.soldario.userapp.domain.model.ui.MessageState

import io.reactivex.rxjava3.functions.Function as l_2

import kf.ResourceIds

internal object NewMessageMapper : l_2<Pair<*, *>, MessageState> {
    override fun apply(p: Pair<*, *>): MessageState {
        val state = p.first as MessageState
        val newMessage = p.second as Boolean
        return if (newMessage) {
            MessageState.Unread(state.label(), FareResult.fromResource(ResourceIds.newMessage), 0)
        } else {
            state
        }
    }
}
