/*
 * Rx mapping function that unwraps an Option and casts its content to CameraAction.Move, so
 * content of any other type throws ClassCastException.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.util.Option
import app.map.state.CameraAction

object StateValueExtractor : Function<Option<*>, CameraAction.Move> {
    override fun apply(it: Option<*>): CameraAction.Move {
        return it.unwrap() as CameraAction.Move
    }
}
