package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function

import jp.soldario.userapp.util.OrderResult

/**
 * Unwraps the first and third results and leaves the second wrapped, since it may be absent.
 */
internal object ValueUnwrapper : Function<Triple<*, *, *>, Triple<*, *, *>> {
    fun unwrap(p: Triple<*, *, *>): Triple<*, *, *> {
        val o1 = p.first as OrderResult
        val o0 = p.second as OrderResult
        val o2 = p.third as OrderResult
        // get() on the first and third assumes a presence check was made beforehand.
        return Triple(o1.unwrap(), o0, o2.unwrap())
    }

    override fun apply(p: Triple<*, *, *>): Triple<*, *, *> = unwrap(p)
}
