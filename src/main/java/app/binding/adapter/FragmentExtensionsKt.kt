@file:JvmName("FragmentExtensionsKt")

package app.binding.adapter

import androidx.fragment.app.Fragment
import jp.soldario.userapp.util.extentions.FragmentTransaction

/**
 * The extension form of [FragmentExtensions.replaceChildFragment], for Kotlin callers, with the defaults its
 * `$default` form gives (added to the back stack, REPLACE, not forced over a fragment of the same class).
 */
fun Fragment.replaceChildFragment(
    childFragment: Fragment,
    childContainer: Int,
    addToBackStack: Boolean = true,
    action: FragmentTransaction = FragmentTransaction.REPLACE,
    ignoreAlreadyCommited: Boolean = false
) = FragmentExtensions.replaceChildFragment(this, childFragment, childContainer, addToBackStack, action, ignoreAlreadyCommited)
