/*
 * Turns a triple of view states, an untyped service value and a flag into a triple that carries
 * the typed DriveService and a freshly computed ServiceState.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function
import jh.ServiceState
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.service.DriveService
import jp.soldario.userapp.state.ViewStates

/**
 * `ServiceState.from` を使用して `ServiceState` を作成し、その結果を `Triple` に保存するクラス。
 *
 * このクラスは、`ViewStates`, `DriveService`, `Boolean` の値から
 * `ServiceState.from` を呼び出し、`ViewStates` と `DriveService` と共に `Triple` にまとめます。
 */
object DriveServiceStateMapper : Function<Triple<ViewStates, Any?, Boolean>, Triple<ViewStates, DriveService, ServiceState>> {
    override fun apply(triple: Triple<ViewStates, Any?, Boolean>): Triple<ViewStates, DriveService, ServiceState> {
        val viewStates = triple.first
        // The middle element must already be a DriveService; any other value, including null,
        // makes this cast throw.
        val service = triple.second as DriveService
        val booleanValue = triple.third
        return Triple(viewStates, service, ServiceState.from(viewStates, TaxiApplication.applicationContext, booleanValue))
    }
}
