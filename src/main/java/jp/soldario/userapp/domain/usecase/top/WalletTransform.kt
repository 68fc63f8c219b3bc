/*
 * Replaces any state with SoldarioWallet, carrying the launch state's uuid and sticker type; the
 * launch state must be a SoldarioWalletState, or the cast throws.
 */
package jp.soldario.userapp.domain.usecase.top

import app.launch.SoldarioLaunchState as LaunchState

class WalletTransform(private val state: LaunchState) {
    fun transform(it: TopState2): TopState2 {
        val walletState = state as LaunchState.SoldarioWalletState
        return TopState2.SoldarioWallet(
            walletState.uuid,
            walletState.stickerType
        )
    }
}
