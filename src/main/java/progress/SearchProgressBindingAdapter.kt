/*
 * Passes bound values into a ReserveSearchProgressView, one function per value. The JvmName makes
 * SearchProgressBindingAdapter the Java class that holds these top-level functions.
 */
@file:JvmName("SearchProgressBindingAdapter")

package progress

import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress.ReserveSearchProgressView
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress.ReserveSearchProgressViewUiModel
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress.SearchProgressEvent
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress.SearchProgressState

/**
 * Binding adapters of [ReserveSearchProgressView]: the ui model it renders and the handlers it
 * reports taps and progress to.
 */
fun setUiModel(view: ReserveSearchProgressView, uiModel: ReserveSearchProgressViewUiModel?) {
    // A null model leaves the view showing whatever it last rendered; the view is not cleared.
    uiModel?.let { view.render(it) }
}

fun setActionHandler(view: ReserveSearchProgressView, handler: ((SearchProgressEvent) -> Unit)?) {
    // Unlike the model, a null handler is stored, so it replaces any earlier handler.
    view.uiAction = handler
}

fun setEventHandler(view: ReserveSearchProgressView, handler: ((SearchProgressState) -> Unit)?) {
    view.uiEvent = handler
}
