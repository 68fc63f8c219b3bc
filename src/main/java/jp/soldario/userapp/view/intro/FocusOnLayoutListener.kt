/*
 * Waits until a view is measured with a nonzero size, then focuses it and has the login fragment
 * toggle the keyboard.
 */
package jp.soldario.userapp.view.intro

import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import app.binding.adapter.toggleKeyboard

class FocusOnLayoutListener(
    val view: View,
    val fragment: LoginFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if(view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            // Unregistering first makes the focus and keyboard step run only once.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            view as EditText
            view.requestFocus()
            fragment.toggleKeyboard()
        }
    }
}
