/*
 * Maps a triple to a pair made of its d() and e() values.
 */
package jp.soldario.userapp.viewmodel.top.map

import function.ThrowingFunction

object TailPairMapper : ThrowingFunction<Triple<Any, Any, Any>, Pair<Any, Any>> {
	override fun apply(it: Triple<Any, Any, Any>): Pair<Any, Any> = it.d() to it.e()
}
