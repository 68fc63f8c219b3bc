package jp.soldario.userapp.domain.service

import io.reactivex.Flowable

/**
 * Network connectivity of the device, as ConnectivityDomainServiceImpl reports it.
 */
interface ConnectivityDomainService {

    data class Connectivity(val isConnected: Boolean)

    fun observeConnectivity(): Flowable<Connectivity>
}
