/*
 * Decides whether the map camera counts as idle from a pair of camera state and car animation
 * state, where a running car animation overrides whatever the camera is doing.
 */
package jp.soldario.userapp.viewmodel.top.map

import function.ThrowingFunction

object CameraIdleFilter : ThrowingFunction<Pair<MapViewModel.MapCameraState, MapViewModel.WrappingCarAnimationState>,Boolean>{
    override fun apply(t: Pair<MapViewModel.MapCameraState, MapViewModel.WrappingCarAnimationState>): Boolean {
        val (cameraState, animationState) = t

        return when (animationState) {
            // 車回転中ならばカメラの状態に係らず、アイドルとみなす
            MapViewModel.WrappingCarAnimationState.ANIMATING -> true
            // Once the car has stopped, the camera state alone decides: IDLE gives true and MOVE
            // gives false.
            MapViewModel.WrappingCarAnimationState.STOPPED -> when(cameraState){
                MapViewModel.MapCameraState.IDLE -> true
                MapViewModel.MapCameraState.MOVE -> false
            }

        }
    }
}
