/*
 * Maps a triple of three OrderResult values to a triple whose first and third are unwrapped while
 * the second stays wrapped; apply only delegates to unwrap.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function

import jp.soldario.userapp.util.OrderResult

internal object ValueUnwrapper : Function<Triple<*, *, *>, Triple<*, *, *>> {
    fun unwrap(p: Triple<*, *, *>): Triple<*, *, *> {
        val first = p.first as OrderResult
        val second = p.second as OrderResult
        val third = p.third as OrderResult
        return Triple(first.unwrap(), second, third.unwrap())
    }

    override fun apply(p: Triple<*, *, *>): Triple<*, *, *> = unwrap(p)
}
