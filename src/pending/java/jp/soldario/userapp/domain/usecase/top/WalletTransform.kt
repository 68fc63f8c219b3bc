package jp.soldario.userapp.domain.usecase.top

import launch.LaunchState

class WalletTransform(private val state: LaunchState) {
    fun transform(it: TopState2): TopState2 {
        // Throws ClassCastException unless the launch state is WalletState; the input is ignored.
        val walletState = state as LaunchState.WalletState
        return TopState2.Wallet(
            walletState.uuid,
            walletState.stickerType
        )
    }
}
