/*
 * Reorders a triple of view states, service and service state into a nested pair that puts the
 * service and its state first.
 */
package jp.soldario.userapp.viewmodel.top

import jh.ServiceState
import jp.soldario.userapp.service.DriveService
import jp.soldario.userapp.state.ViewStates

/**
 * ドライブセッション情報をマッピングする関数。
 *
 * この関数は、DriveService、ServiceState、ViewStates を組み合わせて、最終的な結果を生成します。
 */
object DriveSessionMapper: Function1<Triple<ViewStates, DriveService, ServiceState>, Pair<Pair<DriveService, ServiceState>, ViewStates>> {
    override operator fun invoke(q: Triple<ViewStates, DriveService, ServiceState>): Pair<Pair<DriveService, ServiceState>, ViewStates> {
        // For an input (v, s, st), this builds (s, st) and returns ((s, st), v).
        val dp = q.second to q.third
        return dp to q.first
    }
}
