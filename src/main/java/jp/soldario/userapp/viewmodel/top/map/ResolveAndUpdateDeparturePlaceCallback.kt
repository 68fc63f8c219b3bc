/*
 * A no-argument callback whose invocation has no effect.
 */
package jp.soldario.userapp.viewmodel.top.map

object ResolveAndUpdateDeparturePlaceCallback : () -> Unit {
    override fun invoke() {
        // NOP
    }
}
