package jp.soldario.userapp.domain.usecase.splash

import stateupdate.DomainModel

/**
 * スプラッシュのドメインモデル
 */
data class SplashDomainModel(
    /**
     * 状態通知をする
     */
    val domainState: SplashEvent = SplashEvent.RetryEvent
) : DomainModel
