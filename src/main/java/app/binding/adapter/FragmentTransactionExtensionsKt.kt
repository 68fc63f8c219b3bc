@file:JvmName("FragmentTransactionExtensionsKt")

package app.binding.adapter

import androidx.fragment.app.FragmentTransaction
import jp.soldario.userapp.util.extentions.TransitionAnim

/**
 * The extension form of [FragmentTransactionExtensions.setTransitionAnim], for Kotlin callers.
 */
fun FragmentTransaction.setTransitionAnim(anim: TransitionAnim) = FragmentTransactionExtensions.setTransitionAnim(this, anim)
