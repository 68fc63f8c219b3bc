/*
 * A file-private callable whose invocation performs no work.
 */
package jp.soldario.userapp.viewmodel.top.map

private object ReserveDeparturePlaceAction : () -> Unit {

    override fun invoke() = noOp()

    fun noOp() {

    }

}
