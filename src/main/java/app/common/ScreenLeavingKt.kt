package app.common

import androidx.fragment.app.Fragment
import app.binding.adapter.hideKeyboardInFragment

/**
 * Called by an editing screen just before it leaves (or tries to leave, saving first): the
 * keyboard of its text field is closed so it does not stay over the screen shown next.
 */
fun Fragment.notifyScreenLeaving() {
    hideKeyboardInFragment()
}
