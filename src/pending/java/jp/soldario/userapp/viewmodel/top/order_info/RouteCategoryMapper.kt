/*
 * Rx mapper that pulls the dispatch type out of each service status it receives.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import dispatch.DispatchType
import dispatch.ServiceStatus

import io.reactivex.rxjava3.functions.Function

/**
 * 配車種別を取り出す<br>
 */
object RouteCategoryMapper : Function<ServiceStatus, DispatchType> {
    override fun apply(it: ServiceStatus): DispatchType = it.dispatchType
}
