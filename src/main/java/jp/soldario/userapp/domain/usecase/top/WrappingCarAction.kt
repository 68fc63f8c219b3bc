package jp.soldario.userapp.domain.usecase.top

import app.rx.Change
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.WrappingCarContentId
import kotlinx.coroutines.flow.FlowCollector
import state.NormalOrderProgress
import state.NormalOrderState

/**
 * Action that emits the wrapping car content id when a normal order moves from
 * pending dispatch to completed with an upcoming delivery while the app is in
 * the limited normal dispatch mode and the content id is not empty.
 */
internal class WrappingCarAction {
    suspend operator fun invoke(
        fragmentEvent: FlowCollector<WrappingCarContentId>,
        change: Change<NormalOrderState?>,
        appMode: AppMode.NormalDispatchMode,
        contentId: WrappingCarContentId,
    ) {
        // Both sides may be null; a null on either side fails the type checks, so nothing is
        // emitted.
        val before = change.previous.orNull()
        val after = change.current.orNull()
        // All four conditions must hold: the order was pending dispatch, it is now completed with
        // an upcoming delivery, the app is in the limited dispatch mode, and the content id is not
        // empty. Any other change, such as pending to another state, emits nothing.
        if (before is NormalOrderProgress.Pending &&
            after is NormalOrderProgress.Waiting &&
            appMode is AppMode.NormalDispatchMode.Limited &&
            contentId.isNotEmpty
        ) {
            fragmentEvent.emit(contentId)
        }
    }
}
