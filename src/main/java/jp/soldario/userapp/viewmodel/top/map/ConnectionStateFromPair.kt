package jp.soldario.userapp.viewmodel.top.map

import jp.soldario.userapp.domain.service.ConnectivityDomainService
import jp.soldario.userapp.domain.service.LocationDomainService

/**
 * 通信状態と位置情報の状態から接続状態を生成する。
 */
internal fun connectionStateOf(
    connectivity : ConnectivityDomainService.Connectivity,
    location : LocationDomainService.State
) =
    MapViewModel.ConnectionState(
        connectivity.isConnected,
        location.isAvailable
    )
