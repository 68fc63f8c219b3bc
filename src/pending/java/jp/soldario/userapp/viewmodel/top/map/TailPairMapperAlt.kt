/*
 * Turns a triple into the pair of its d() and e() results.
 */
package jp.soldario.userapp.viewmodel.top.map

import function.ThrowingFunction

object TailPairMapperAlt : ThrowingFunction<Triple<Any, Any, Any>, Pair<Any, Any>> {

	override fun apply(it: Triple<Any, Any, Any>): Pair<Any, Any> = it.d() to it.e()
}
