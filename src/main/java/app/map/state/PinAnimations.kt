/*
 * Picks the up and down pin animation resources for an order type, and preloads every pin resource
 * ahead of use. forOrderType wraps the NORMAL or RESERVATION resource pair in a new PinAnimations.
 * preload warms all four resources whatever the order type, so one call covers either pair that
 * forOrderType can later return.
 */
package app.map.state

import android.content.Context
import app.di2.PinResources
import resource.ResourcePreloader
import jp.soldario.userapp.state.OrderType

/**
 * ピンの上下アニメーションのリソースを保持
 */
data class PinAnimations(
        val upAnimation: AnimationResource,
        val downAnimation: AnimationResource,
) {
    companion object {
        fun forOrderType(orderType: OrderType): PinAnimations {
            // Because this when is returned as a value, it must cover every OrderType, so adding
            // an order type requires adding its resource pair here.
            return when (orderType) {
                OrderType.NORMAL -> PinAnimations(
                    upAnimation = AnimationResource(PinResources.PIN_UP),
                    downAnimation = AnimationResource(PinResources.PIN_DOWN),
                )
                OrderType.RESERVATION -> PinAnimations(
                    upAnimation = AnimationResource(PinResources.RESERVATION_PIN_UP),
                    downAnimation = AnimationResource(PinResources.RESERVATION_PIN_DOWN),
                )
            }
        }

        /**
         * リソースをプリロード
         */
        fun preload(context: Context) {
            ResourcePreloader.preload(context, PinResources.PIN_UP)
            ResourcePreloader.preload(context, PinResources.PIN_DOWN)
            ResourcePreloader.preload(context, PinResources.RESERVATION_PIN_UP)
            ResourcePreloader.preload(context, PinResources.RESERVATION_PIN_DOWN)
        }
    }
}
